/*
 * Holds two separate requests for the partner application: getToken fetches an upload token and
 * returns it together with the caller's code, and real submits the card number, name, both image
 * strings, remark and phone. Nothing here links the two; real sends whatever image strings it is
 * given.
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

/**
 * 城市合伙人申请：七牛上传凭证，提交资料
 */
public class CityPartnerPresenter extends BasePresenter<Cast1View<List<String>>> {
    private Context context;

    public CityPartnerPresenter(Context context) {
        this.context = context;
    }

    /**
     * code 随凭证原样交回，用来区分身份证正面和反面
     */
    public void getToken(View rootView, int code) {
        // No parameters and no dialog, so completeDialog has nothing to hide.
        HttpUtils.getToken(new SubscriberRes<Token>(rootView) {
            @Override
            public void onSuccess(Token token) {
                // code is captured unchanged, so two requests made at once, one per card side, can
                // still be told apart when they return.
                view.successToken(token, code);
            }

            @Override
            public void completeDialog() {

            }
        }, null);
    }

    public void real(View rootView, String num, String name, String frontImg, String reverseImg, String fjEdit, String phone) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", BaseApp.getModel().getIds());
        params.put("card", num);
        params.put("trueName", name);
        params.put("card_frond", frontImg);
        params.put("card_reverse", reverseImg);
        params.put("remark", fjEdit);
        params.put("tel", phone);
        String json = GeneralUtil.encryptParams(params);
        HashMap<String, Object> p = new HashMap<>();
        // The encrypted string goes in as is, without the ToolsUtils.getBody wrapping that
        // ChangePresenter uses.
        p.put("parameter", json);
        view.showDyDialog();
        HttpUtils.cityPartner(new SubscriberRes<List<String>>(rootView) {
            @Override
            public void onSuccess(List<String> list) {
                // The dialog closes on success or completeDialog; onError is not overridden here.
                view.hideDyDialog();
                view.success(list);
            }

            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }
        }, p);
    }
}
