/*
 * Lists order records in a swipe-refresh RecyclerView, using a UserOMPresenter built with code 6
 * and a UserOMAdapter over the inherited data list. The list reloads whenever the fragment resumes
 * or becomes visible again. Tapping a row opens RefundUserActivity for that order. Inside a row,
 * tv_apply dials the phone number from BaseApp's model, or shows a toast when no number is set,
 * and tv_tuihuo opens FillExpressActivity with the row's product details.
 */
package com.lm.yuandou.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.FillExpressActivity;
import com.lm.yuandou.activity.RefundUserActivity;
import com.lm.yuandou.adapter.UserOMAdapter;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.SwipeRefreshFragment;
import com.lm.yuandou.bean.OMBean;
import com.lm.yuandou.presenter.UserOMPresenter;
import com.lm.yuandou.view.base.ArrayView;

import java.util.List;

public class UserODFragment extends SwipeRefreshFragment<UserOMPresenter, UserOMAdapter, OMBean.OMList>
        implements ArrayView<OMBean.OMList>
{
    /**
     * Reused for each row tap and cleared first, so extras from an earlier tap never carry over.
     */
    private Bundle mBundle;

    @Override
    protected int provideContentViewId()
    {
        return R.layout.fragment_all_product;
    }

    @Override
    protected String provideTitle()
    {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager()
    {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initAllMembersView(View view)
    {
        super.initAllMembersView(view);
        // onItemClick relies on this having run, since it clears and fills mBundle without a null
        // check.
        mBundle = new Bundle();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // adapter stays null until the base class has built the list, so an early resume skips the
        // refresh.
        if (adapter != null)
            requestDataRefresh();
    }


    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        // Show and hide transactions do not call onResume, so the list is also refreshed here when
        // the fragment becomes visible again.
        if (!hidden)
        {
            if (adapter != null)
                requestDataRefresh();
        }
    }

    @Override
    protected UserOMAdapter provideAdapter()
    {
        return new UserOMAdapter(getContext(), data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        // Looks up the tapped order by its position in the adapter's data list.
        List result = adapter.getData();
        OMBean.OMList omList = (OMBean.OMList) result.get(position);
        String orderId = omList.orderId;
        mBundle.clear();
        mBundle.putString("orderId", orderId);
        startActivity(RefundUserActivity.class, mBundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
    {
        super.onItemChildClick(adapter, view, position);
        List result = adapter.getData();
        OMBean.OMList omList = (OMBean.OMList) result.get(position);
        String orderId = omList.orderId;
        switch (view.getId())
        {
            case R.id.tv_apply:
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                String userPhone = BaseApp.getModel().getUserPhone();
                if (!TextUtils.isEmpty(userPhone)){
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + userPhone);
                    intent.setData(data);
                    startActivity(intent);
                }else{
                    toast("客服电话暂未开通");
                }
                break;
            case R.id.tv_tuihuo:
                // Uses a new bundle rather than mBundle. num is sent as a string, so 2 becomes
                // "2".
                Bundle bundle = new Bundle();
                bundle.putString("product_name",omList.product_name);
                bundle.putString("num",omList.num+"");
                bundle.putString("list_img",omList.list_img);
                bundle.putString("specs_name",omList.specs_name);
                bundle.putString("orderId",omList.orderId);
                startActivity(FillExpressActivity.class,bundle);
                break;
        }
    }

    @Override
    public UserOMPresenter createPresenter()
    {
        return new UserOMPresenter(6);
    }

    @Override
    protected void setEmptyView()
    {
        super.setEmptyView();
      // Binding comes first because the layout-id setEmptyView inflates against the bound
      // RecyclerView.
      adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }
}
