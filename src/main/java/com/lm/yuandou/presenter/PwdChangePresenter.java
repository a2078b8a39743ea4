/*
 * Sends the current member's old and new passwords to the server and passes the returned list to
 * the view's model. Both values go into the encrypted "parameter" field as given, and no checks on
 * them are made here.
 */
package com.lm.yuandou.presenter;

import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.base.EntityView;

import java.util.HashMap;
import java.util.List;

public class PwdChangePresenter extends BasePresenter<EntityView<List<String>>> {

    /**
     * No dialog is shown, and errors go to the superclass handler.
     */
    public void pwdChange(View rootView, String oldPwd, String pwd) {

        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("memberId", BaseApp.getModel().getIds());
        parameters.put("old_password", oldPwd);
        parameters.put("new_password", pwd);
        String mParameters = GeneralUtil.encryptParams(parameters);
        HashMap<String, Object> body = new HashMap<>();
        body.put("parameter", mParameters);
        HttpUtils.pwdChange(new SubscriberRes<List<String>>(rootView) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(List<String> bean) {
                view.model(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, body);
    }
}
