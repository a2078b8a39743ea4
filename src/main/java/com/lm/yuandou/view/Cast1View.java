/*
 * Declares callbacks for a generic result through success or realSuccess, and for a Token paired
 * with an int type.
 */
package com.lm.yuandou.view;

import com.lm.yuandou.base.BaseView;
import com.lm.yuandou.bean.Token;

public interface Cast1View<T> extends BaseView {

    void success(T data);

    void successToken(Token data,int type);

    void realSuccess(T data);
}
