/*
 * Loads the shop home data for a ShopMainView. getData sends an empty parameter map; on success
 * the response's categories are topped up to eight when exactly seven came back, and the bean is
 * cached in the static mShopMainBean and handed to the view's model.
 * ShopMainProductPresenter.getData reads its products from that cache, so it depends on a
 * successful getData here first.
 */
package com.lm.yuandou.presenter;

import android.view.View;

import com.lm.yuandou.DataResourceUtil;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.ShopMainBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.view.ShopMainView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商城主页的presenter
 */

public class ShopMainPresenter extends BasePresenter<ShopMainView<ShopMainBean>> {


    public void getData(View view){
        HashMap<String, Object> params = new HashMap<>();
        HttpUtils.shopHome(new SubscriberRes<ShopMainBean>(view) {
            @Override
            public void onSuccess(final ShopMainBean response) {
                // dealCategoryData changes and returns the same object. The second call on the
                // next line therefore sees eight categories and adds nothing, and the cache and
                // the view share one instance.
                mShopMainBean = dealCategoryData(response);
                ShopMainPresenter.this.view.model(dealCategoryData(response));
            }
        }, params);
    }
    //热点分类正好7个时，补一个“更多”入口
    private ShopMainBean dealCategoryData(ShopMainBean data){
        // The response's own list is changed in place. Only a count of exactly seven triggers the
        // extra entry, so six or nine categories pass through untouched.
        List<ShopMainBean.CategoryBeen> category = data.getCategory();
        if(category.size() == 7) {
            ShopMainBean.CategoryBeen been = new ShopMainBean.CategoryBeen();
            been.setId(-1);
            been.setImg_url("");
            been.setTitle("更多");
            been.setType(1);
            category.add(been);
        }
        return data;
    }
    /**
     * Builds a local sample bean: banners with ids 0 to 4 and categories with ids 0 to 7, where
     * only the last (i == 7) gets type 1.
     */
    @Deprecated
    private ShopMainBean dataResource() {
        ShopMainBean data = new ShopMainBean();
        List<ShopMainBean.BannerBeen> bannerBeenList = new ArrayList<>();
        List<ShopMainBean.CategoryBeen> categoryBeenList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ShopMainBean.BannerBeen been = new ShopMainBean.BannerBeen();
            been.setId(i);
            been.setImage_path(DataResourceUtil.getInstance().getImage());
            bannerBeenList.add(been);
        }
        for (int i = 0; i < 8; i++) {
            ShopMainBean.CategoryBeen been = new ShopMainBean.CategoryBeen();
            been.setId(i);
            been.setTitle(DataResourceUtil.getInstance().getTitle());
            been.setType(i==7?1:0);
            been.setImg_url(DataResourceUtil.getInstance().getImage());
            categoryBeenList.add(been);
        }
        data.setBanner(bannerBeenList);
        data.setCategory(categoryBeenList);
        return data;
    }
    /**
     * Static, so it is shared by every instance and outlives any one presenter. It stays null
     * until the first successful getData.
     */
    public static ShopMainBean mShopMainBean;
}
