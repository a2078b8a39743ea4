package com.lm.yuandou.network;

import android.content.Context;

/**
 * Network helper bound to a context. The screens only create it; no member is called yet.
 */
public class NetManager {

    private final Context context;

    public NetManager(Context context) {
        this.context = context;
    }
}
