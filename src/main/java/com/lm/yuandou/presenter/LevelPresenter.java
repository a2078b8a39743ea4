/*
 * Fetches the signed-in user's level list and passes it to a LevelView. The member id is encrypted
 * into the single parameter value. The dynamic dialog is hidden from both completeDialog and
 * onError.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.LevelBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.LevelView;

import java.util.HashMap;
import java.util.List;

public class LevelPresenter extends BasePresenter<LevelView<List<LevelBean>>> {


    private Context context;

    public LevelPresenter(Context context) {
        this.context = context;
    }

    public void level(View rootView) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        String s = GeneralUtil.encryptParams(map);
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("parameter", s);

        HttpUtils.level(new SubscriberRes<List<LevelBean>>(rootView) {
            @Override
            public void completeDialog() {
               // Hides the dynamic dialog; onError hides it too after the base class has handled
               // the error.
               view.hideDyDialog();
            }

            @Override
            public void onSuccess(List<LevelBean> levelBeans) {
                view.level(levelBeans);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideDyDialog();
            }
        },map1);
    }


}
