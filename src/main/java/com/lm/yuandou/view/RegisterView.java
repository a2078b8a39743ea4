/*
 * Declares a view that receives a generic result, a LoginBean, a TokenBean, and two notices that
 * carry no data: validDateSuccess and verification.
 */
package com.lm.yuandou.view;

import com.lm.yuandou.base.BaseView;
import com.lm.yuandou.bean.LoginBean;
import com.lm.yuandou.bean.TokenBean;

public interface RegisterView<T> extends BaseView {

    void success(T data);
    void successData(LoginBean data);
    void token(TokenBean data);
    void validDateSuccess();
    void verification();
}
