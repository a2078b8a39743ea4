/*
 * Declares a view that receives a generic result and a Token. Unlike Cast1View's successToken,
 * this one has no type argument.
 */
package com.lm.yuandou.view;

import com.lm.yuandou.base.BaseView;
import com.lm.yuandou.bean.Token;

public interface PublishView<T> extends BaseView {
    void  success(T data);
    void  successToken(Token data);
}
