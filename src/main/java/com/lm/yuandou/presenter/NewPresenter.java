/*
 * Submits a product for the store whose id comes from BaseApp.getModel(). The product fields are
 * encrypted into a single "parameter" entry and sent with HttpUtils.newProduct, and the returned
 * string list goes to the EntityView through model(). A dynamic dialog is shown before the request
 * and hidden in the success, completion and error callbacks.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.base.EntityView;

import java.util.HashMap;
import java.util.List;

public class NewPresenter extends BasePresenter<EntityView<List<String>>> {

    private Context context;

    public NewPresenter(Context context) {
        this.context = context;
    }


    /**
     * 新建产品
     * @param view
     * @param productName
     * @param specs
     * @param carouselFigure
     * @param detailsFigure
     * @param postage
     * @param productId
     */
    public void newProduct(View view, String productName, String specs, String carouselFigure, String detailsFigure, String postage, String productId) {
        // The images arrive as strings and are sent as given under slide_image and detail_image;
        // nothing is uploaded here. Postage is sent under "freight".
        HashMap<String, Object> map = new HashMap<>();
        map.put("storeId", BaseApp.getModel().getIds());
        map.put("product_name", productName);
        map.put("specs", specs);
        map.put("slide_image", carouselFigure);
        map.put("detail_image", detailsFigure);
        map.put("freight", postage);
        // productId is added only when it is non-empty, so a blank id leaves the key out rather
        // than sending an empty value.
        if(!TextUtils.isEmpty(productId)){
            map.put("productId",productId);
        }
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);
        this.view.showDyDialog();
        HttpUtils.newProduct(new SubscriberRes<List<String>>(view) {
            @Override
            public void onSuccess(List<String> bean) {
                NewPresenter.this.view.hideDyDialog();
                NewPresenter.this.view.model(bean);
            }

            @Override
            public void completeDialog() {
                NewPresenter.this.view.hideDyDialog();
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                NewPresenter.this.view.hideDyDialog();
            }
        }, params);

    }
}
