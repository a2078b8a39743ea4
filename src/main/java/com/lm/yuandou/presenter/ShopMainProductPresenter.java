/*
 * Supplies product lists to an EntityView in two ways. getData republishes the products cached by
 * ShopMainPresenter without a request. store fetches a paged, optionally filtered list through
 * HttpUtils.allProductList with plain, unencrypted parameters, and stops the pull-to-refresh
 * spinner once it arrives.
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

public class ShopMainProductPresenter extends BasePresenter<EntityView<List<ShopMainBean.ProductBeen>>> {

    public void getData(){
        // Requires ShopMainPresenter.getData to have succeeded, because the static cache is null
        // until then.
        view.model(ShopMainPresenter.mShopMainBean.getProduct());
    }
    public void store(View v,final SwipeRefreshLayout pRefreshLayout,int order,int page,int category_one,int category_three){
        HashMap<String, Object> params = new HashMap<>();
        params.put("page",page);
        params.put("order",order);
        // Zero means no filter. For example, order 2, page 1, category_one 0 and category_three 5
        // sends only page, order and category_three.
        if(category_one !=0){
            params.put("category_one",category_one);
        }
        if(category_three !=0){
            params.put("category_three",category_three);
        }
        HttpUtils.allProductList(new SubscriberRes<ShopMainBean>(v) {
            @Override
            public void onSuccess(ShopMainBean response) {
        view.model(response.getProduct());
                // The spinner is cleared only inside onSuccess, after the list has reached the
                // view.
                if(pRefreshLayout.isRefreshing()){
                    pRefreshLayout.setRefreshing(false);
                }
            }
        },params);
    }

    /**
     * Sample data of eleven products (i from 0 through 10). Even ids are marked hot, and the price
     * for i = 3 comes out as "2393.00".
     */
    @Deprecated
    private List<ShopMainBean.ProductBeen> dataResource() {
        List<ShopMainBean.ProductBeen> productBeans = new ArrayList<>();
        for (int i = 0; i <= 10; i++) {
            ShopMainBean.ProductBeen been = new ShopMainBean.ProductBeen();
            been.setProductId(i);
            been.setList_img(DataResourceUtil.getInstance().getImage());
            been.setIsHot(i%2 == 0?1:0);
            been.setSell_price("239"+i+".00");
            been.setSell_count("2.6");
            productBeans.add(been);
            been.setProduct_name(DataResourceUtil.getInstance().getItem());
        }
        return productBeans;
    }
}
