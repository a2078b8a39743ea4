/*
 * Shows a list of RenWuBean items. The adapter is built once over the list field, and every
 * onResume fetches the current member's items through HttpUtils.getRenWu and replaces the list
 * contents in place. Because adapter and activity share the same list instance, an update needs
 * only notifyDataSetChanged, not a new adapter.
 */
package com.lm.yuandou.activity;

import android.util.Log;
import android.widget.ListView;

import butterknife.Bind;

import com.lm.yuandou.R;
import com.lm.yuandou.adapter.RenWuAdapter;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.RenWuBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RenWuActivity extends ToolBarColorActivity {
    @Bind(R.id.listView)
    ListView listView;
    RenWuAdapter adapter;
    List<RenWuBean> list = new ArrayList<>();

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        adapter = new RenWuAdapter(this, list);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getRenWuList();
    }

    public void getRenWuList() {
        // The member id is put in a map and encrypted by GeneralUtil.encryptParams into one
        // string, which is sent as the single "parameter" entry.
        HashMap map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        String userinfostr = GeneralUtil.encryptParams(map);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", userinfostr);
        Log.e("12123", userinfostr);
        HttpUtils.getRenWu(new SubscriberRes<List<RenWuBean>>(rootView) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(List<RenWuBean> bean) {
                // Clearing before adding means repeated resumes replace the items instead of
                // appending duplicates.
                list.clear();
                list.addAll(bean);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void completeDialog() {

            }
        }, params);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; this screen loads its data directly through HttpUtils.
        return null;
    }

    @Override
    protected String provideTitle() {
        return "任务";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_renwu;
    }
}
