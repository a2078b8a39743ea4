/*
 * Runs a paged product search for a ShopSearchView. getList sends the stored search word and the
 * page through the shared product-list request, then routes the products to the view by
 * request_type. The word is held as state, so setWord must come before the next getList for a new
 * search to apply.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.view.View;

import com.lm.yuandou.base.ListPresenter;
import com.lm.yuandou.bean.ShopMainBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.view.ShopSearchView;

import java.util.HashMap;

/**
 * 商品搜索 列表
 */

public class ShopSearchListPresenter extends ListPresenter<ShopSearchView<ShopMainBean.ProductBeen>> {
    private Context context;
    private String word;

    public ShopSearchListPresenter(Context context,String word) {
        this.context = context;
        this.word = word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    @Override
    public void getList(View v,final int page, int limit, final int request_type) {
        // Only page and word are sent; the limit argument is not part of the request.
        final HashMap<String, Object> params = new HashMap<>();
        params.put("page",page);
        params.put("word",word);
        HttpUtils.allProductList(new SubscriberRes<ShopMainBean>(v) {
            @Override
            public void onSuccess(ShopMainBean response) {
                // 0: 初始化, 1: 刷新, 2: 加载更多
                switch (request_type) {
                    // Any request_type outside 0 to 2 matches no case, so that response reaches no
                    // view method.
                    case 0:
                        // The count given to the view is the size of this page, not a total, so a
                        // ten-item page reports 10.
                        view.addDatas(response.getProduct(), response.getProduct().size());
                        break;
                    case 1:
                        view.refresh(response.getProduct(), response.getProduct().size());
                        break;
                    case 2:
                        view.loadMore(response.getProduct(), response.getProduct().size());
                        break;
                }
            }
        },params);
    }
}
