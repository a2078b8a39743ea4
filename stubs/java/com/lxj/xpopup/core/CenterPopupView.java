/**
 * Stand-in for XPopup (com.lxj:xpopup 1.8), not served here: a popup whose content sits in the centre of the
 * screen.
 */
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }
}
