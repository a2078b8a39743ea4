/*
 * Handles three requests for the Cast1View screen: fetching an upload Token, submitting a skill
 * video application, and submitting a real-name check with identity card images. The video and
 * real-name requests encrypt their fields under "parameter" and show a loading dialog. They hide
 * it on success, on a non-200 response or on a stream error; the token request shows none.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.Token;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.Cast1View;

import java.util.HashMap;
import java.util.List;

public class CastPresenter extends BasePresenter<Cast1View<List<String>>> {
    private Context context;

    public CastPresenter(Context context) {
        this.context = context;
    }

    /**
     * code is not sent to the server; it is returned unchanged with the token to
     * view.successToken.
     */
    public void getToken(View rootView,int code){
        HttpUtils.getToken(new SubscriberRes<Token>(rootView) {
            @Override
            public void onSuccess(Token token) {
                view.successToken(token,code);
            }

            @Override
            public void completeDialog() {

            }
        },null);
    }

    private String area;

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Sends memberId, skill, skill_intro and video_path through HttpUtils.apply and passes the
     * returned list to view.success.
     */
    public void uploadVideo(View rootView, String skill, String skillIntro, String videoPath){
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", BaseApp.getModel().getIds());
        params.put("skill", skill);
        params.put("skill_intro", skillIntro);
        params.put("video_path", videoPath);
        String json = GeneralUtil.encryptParams(params);
        HashMap<String, Object> p = new HashMap<>();
        p.put("parameter", json);
        view.showDyDialog();
        HttpUtils.apply(new SubscriberRes<List<String>>(rootView) {
            @Override
            public void onSuccess(List<String> token) {
                view.hideDyDialog();
                view.success(token);
            }

            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                // super.onError already calls completeDialog, which hides the dialog, so the
                // following hide is a second call.
                super.onError(e);
                view.hideDyDialog();
            }
        }, p);
    }

    /**
     * Keys card_frond and card_reverse are sent as spelled. On success a toast asks the user to
     * pay, and view.realSuccess receives the returned list.
     */
    public void real(View rootView, String card, String trueName,
                     String cardFrond, String cardReverse, String area){
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", BaseApp.getModel().getIds());
        params.put("card", card);
        params.put("trueName", trueName);
        params.put("card_frond", cardFrond);
        params.put("card_reverse", cardReverse);
        params.put("area", area);
        String json = GeneralUtil.encryptParams(params);
        HashMap<String, Object> p = new HashMap<>();
        p.put("parameter", json);
        view.showDyDialog();
        HttpUtils.real(new SubscriberRes<List<String>>(rootView) {
            @Override
            public void onSuccess(List<String> token) {
                view.hideDyDialog();
                view.toast("实名认证申请成功，请付款");
                view.realSuccess(token);
            }

            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideDyDialog();
            }
        }, p);
    }

}
