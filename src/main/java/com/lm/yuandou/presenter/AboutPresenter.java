/*
 * Requests the about-page data with no parameters and passes the result to the attached view's
 * model method. No dialog is shown, so completeDialog is left empty and errors only go through the
 * base logging.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.view.View;

import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.AboutBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.view.base.EntityView;

public class AboutPresenter extends BasePresenter<EntityView<AboutBean>>{
    private Context context;

    public AboutPresenter(Context context) {
        this.context = context;
    }

    public void about(View root) {
        // Passes null as the parameter map because this request takes no fields.
        HttpUtils.about(new SubscriberRes<AboutBean>(root) {
            @Override
            public void onSuccess(AboutBean aboutBean) {
                view.model(aboutBean);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {

            }
        } , null);
    }
}
