/*
 * Product picker that asks StorePresenter for the product list and shows it with single selection.
 * The finish click returns the checked item as the "pro" extra with RESULT_OK and then closes the
 * screen. The selection lives in each item's is_check flag, not in the activity.
 */
package com.lm.yuandou.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.ProsListAdapter;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.ProListBean;
import com.lm.yuandou.presenter.StorePresenter;
import com.lm.yuandou.view.base.EntityView;

import java.util.List;

public class ChooseProActivity extends ToolBarColorActivity<StorePresenter> implements EntityView<ProListBean>, BaseQuickAdapter.OnItemClickListener{

    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;

    private ProsListAdapter mAdapter;

    @Override
    protected String provideTitle() {
        return "选择产品";
    }

    @Override
    protected String provideButton() {
        return "完成";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_choose_product;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(manager);

        String kefu = BaseApp.getModel().getKefu();

        // A non-empty kefu value from the app model becomes the first store argument, and
        // otherwise 0 is passed; Integer.parseInt throws if the value is not numeric.
        if (!TextUtils.isEmpty(kefu)){
            presenter.store(rootView, Integer.parseInt(kefu), 0);
        }else {
            presenter.store(rootView, 0, 0);
        }

    }

    @Override
    public StorePresenter createPresenter() {
        return new StorePresenter(getContext());
    }

    @Override
    public void model(ProListBean model) {
        // A new adapter is built for each result and replaces the previous one, and the empty
        // layout shows when the list has no items.
        mAdapter = new ProsListAdapter(getContext(), model.list);
        mAdapter.bindToRecyclerView(mRecycleView);
        mAdapter.setEmptyView(R.layout.activity_empty);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ProListBean.ProList> data = adapter.getData();
        // Clearing every flag before setting one keeps at most one item checked, so tapping
        // position 2 after position 0 leaves only item 2 checked.
        for (ProListBean.ProList proList : data){
            proList.is_check = false;
        }

        data.get(position).is_check = true;
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_edit)
    public void onViewClicked() {
        if (mAdapter != null) {
            for (ProListBean.ProList proList : mAdapter.getData()){
                // The first checked item is returned. If none is checked, or the list never
                // loaded, no result is set and the screen still closes.
                if (proList.is_check){
                    Intent intent = new Intent();
                    intent.putExtra("pro", proList);
                    setResult(RESULT_OK, intent);
                    break;
                }
            }
        }
        finish();
    }
}
