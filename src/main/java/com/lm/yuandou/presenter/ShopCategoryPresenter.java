/*
 * Loads product categories, keeps a copy of them, and serves each category's second-level list
 * when a group is chosen.
 */
package com.lm.yuandou.presenter;

import android.view.View;

import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.ProductCategoryBeen;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.view.ShopCategoryView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopCategoryPresenter extends BasePresenter<ShopCategoryView<ProductCategoryBeen>> {

    /**
     * Cache that getGroupItem indexes; it is filled only by successful getData calls.
     */
    private List<ProductCategoryBeen> mCategoryBeens = new ArrayList<>();

    public void getData(View v){

        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.category(new SubscriberRes<List<ProductCategoryBeen>>(v) {
            @Override
            public void onSuccess(List<ProductCategoryBeen> categoryBeens) {
                // Marks the first category checked before it is cached and shown; an empty list is
                // passed on unchanged.
                if (categoryBeens.size() > 0) categoryBeens.get(0).setCheck(true);
                mCategoryBeens.addAll(categoryBeens);
                view.model(categoryBeens);
            }
        }, map);

    }

    public void getGroupItem(int groupPosition, int childPosition) {
        // groupPosition must be a valid index into the cached list, so getData has to have
        // succeeded first.
        view.notify(mCategoryBeens.get(groupPosition).getSecond());
    }

}
