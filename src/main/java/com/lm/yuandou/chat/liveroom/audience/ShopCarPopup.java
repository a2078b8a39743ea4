/*
 * Shows a store's goods in a bottom popup as a horizontal list. onCreate sends the store id
 * through HttpUtils.store, with this popup as the subscriber's owner. When the answer arrives, it
 * builds the list adapter from bean.list. Tapping an item opens GoodDetailActivity with that
 * item's productId and closes the popup.
 */
package com.lm.yuandou.chat.liveroom.audience;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.GoodDetailActivity;
import com.lm.yuandou.adapter.ProLiveAdapter;
import com.lm.yuandou.bean.ProListBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.HashMap;

/**
 * The anchor's shop in the live room: the store's goods (Product/goodsList by storeId); a tap opens the goods.
 */
public class ShopCarPopup extends BottomPopupView {

    /**
     * Fixed at construction; onCreate reads it for the only request the popup makes.
     */
    private final int mStoreId;

    public ShopCarPopup(Context context, int storeId) {
        super(context);
        mStoreId = storeId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_shop_car;
    }

    @Override
    protected void onCreate() {
        final RecyclerView recyclerView = findViewById(R.id.recycle_view);
        // The goods scroll sideways in one row rather than stacking vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        HashMap<String, Object> params = new HashMap<>();
        params.put("storeId", mStoreId);
        HashMap<String, Object> map = new HashMap<>();
        // The storeId map goes through GeneralUtil.encryptParams, and its result is sent as the
        // single "parameter" field.
        map.put("parameter", GeneralUtil.encryptParams(params));
        HttpUtils.store(new SubscriberRes<ProListBean>(this) {
            @Override
            public void onSuccess(ProListBean bean) {
                final ProLiveAdapter adapter = new ProLiveAdapter(getContext(), bean.list);
                // The int overload of setEmptyView inflates the empty layout against the bound
                // RecyclerView, so binding has to come first.
                adapter.bindToRecyclerView(recyclerView);
                adapter.setEmptyView(R.layout.activity_comment_empty);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter a, View view, int position) {
                        Intent intent = new Intent(getContext(), GoodDetailActivity.class);
                        // The id is read from the adapter's current data at the tapped position,
                        // not from the row's views.
                        intent.putExtra("productId", adapter.getData().get(position).productId);
                        getContext().startActivity(intent);
                        // The popup closes once the detail screen has been started.
                        dismiss();
                    }
                });
            }
        }, map);
    }
}
