/*
 * Supplies the store list for the shop's business section to an EntityView. The list comes either
 * from the ShopMainBean already held in a static field of ShopMainPresenter or from a request for
 * a page of stores. A private builder also fills stores with sample values from DataResourceUtil.
 */
package com.lm.yuandou.presenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.lm.yuandou.DataResourceUtil;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.ShopMainBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.view.base.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopMainBusinessPresenter extends BasePresenter<EntityView<List<ShopMainBean.BusinessBeen>>> {

    public void getData() {
        // Reads shared state: ShopMainPresenter.mShopMainBean must already be loaded before this
        // is called.
        view.model(ShopMainPresenter.mShopMainBean.getStore());
    }

    /**
     * Only page is sent; pageSize is not used. The refresh spinner is stopped in onSuccess after
     * the view gets the stores.
     */
    public void getList(View v, final SwipeRefreshLayout pRefreshLayout, int page, int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        HttpUtils.shopList(new SubscriberRes<ShopMainBean>(v) {
            @Override
            public void onSuccess(ShopMainBean shopMainBean) {
                view.model(shopMainBean.getStore());
                pRefreshLayout.setRefreshing(false);
            }
        }, map);
    }

    @Deprecated
    private List<ShopMainBean.BusinessBeen> dataResource() {
        List<ShopMainBean.BusinessBeen> businessBeens = new ArrayList<>();
        // Builds 6 stores, and store i gets i + 3 products, so the counts run from 3 to 8 and
        // total 33. Product ids restart at 0 for each store.
        for (int i = 0; i < 6; i++) {
            ShopMainBean.BusinessBeen businessBeen = new ShopMainBean.BusinessBeen();
            List<ShopMainBean.BusinessBeen.BusinessProductBeen> product = new ArrayList<>();
            for (int index = 0; index < i + 3; index++) {
                ShopMainBean.BusinessBeen.BusinessProductBeen businessProductBeen = new ShopMainBean.BusinessBeen.BusinessProductBeen();
                businessProductBeen.setProductId(index);
                businessProductBeen.setList_img(DataResourceUtil.getInstance().getImage());
                businessProductBeen.setSell_price("256.00");
                businessProductBeen.setProduct_name(DataResourceUtil.getInstance().getItem());
                product.add(businessProductBeen);
            }
            businessBeen.setStore_img(DataResourceUtil.getInstance().getImage());
            businessBeen.setStoreId(i);
            businessBeen.setStore_name(DataResourceUtil.getInstance().getTitle());
            businessBeen.setGoods_nums("25");
            businessBeen.setGoods_tui(product);
            businessBeens.add(businessBeen);
        }
        return businessBeens;
    }

}
