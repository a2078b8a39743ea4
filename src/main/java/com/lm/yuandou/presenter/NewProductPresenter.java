/*
 * Backs the product-editing screen. It uploads single images, loads an existing product's details,
 * loads the category tree for a three-level picker, and submits the product. An image upload
 * returns an ImgBean tagged with the local file path, which lets the view pair each server reply
 * with the picked file before the image values are passed as strings to newProduct. Requests that
 * show a loading indicator hide it again on success, completion and error; the category request
 * shows none.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.ImgBean;
import com.lm.yuandou.bean.ProductCategoryBeen;
import com.lm.yuandou.bean.ProductInfoBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.ToolsUtils;
import com.lm.yuandou.view.NewProView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新建商品
 */
public class NewProductPresenter extends BasePresenter<NewProView<List<String>>> {

    private Context context;

    public NewProductPresenter(Context context) {
        this.context = context;
    }

    /**
     * Delegates to the full overload with an empty categoryId, so category_id is sent as an empty
     * string.
     */
    @Deprecated
    public void newProduct(View view, String productName, String specs, String carouselFigure, String detailsFigure, String postage, String productId,
                           String coverImg) {
        newProduct(view,productName,specs,carouselFigure,detailsFigure,postage,productId,"",coverImg);
    }

    /**
     * 新建产品
     *
     * @param productName
     * @param specs
     * @param carouselFigure
     * @param detailsFigure
     * @param postage
     * @param productId
     */
    public void newProduct(View view, String productName, String specs, String carouselFigure, String detailsFigure, String postage,
                           String productId, String categoryId, String coverImg) {
        // Unlike NewPresenter, this also sends type 1, category_id and list_img. Those two values
        // are put unconditionally, so a null categoryId or coverImg is handed to encryptParams as
        // null.
        HashMap<String, Object> map = new HashMap<>();
        map.put("storeId", BaseApp.getModel().getIds());
        map.put("product_name", productName);
        map.put("specs", specs);
        map.put("slide_image", carouselFigure);
        map.put("detail_image", detailsFigure);
        map.put("freight", postage);
        if (!TextUtils.isEmpty(productId)) {
            map.put("productId", productId);
        }
        map.put("type", 1);
        map.put("category_id", categoryId);
        map.put("list_img", coverImg);
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);
        this.view.showLoading();
        HttpUtils.newProduct(new SubscriberRes<List<String>>(view) {
            @Override
            public void onSuccess(List<String> bean) {
                NewProductPresenter.this.view.hideLoading();
                NewProductPresenter.this.view.model(bean);
            }

            @Override
            public void completeDialog() {
                NewProductPresenter.this.view.hideLoading();
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                NewProductPresenter.this.view.hideLoading();
            }
        }, params);

    }

    /**
     * 上传图片
     *
     * @param view
     * @param image
     */
    public void uploadimage(View view, String image) {
        // No encrypted fields are sent. When image is null the map stays empty and the request
        // still goes out with no file part.
        HashMap params = new HashMap<>();
        if (image != null) {
            File file = new File(image);
            // The key closes the quoted part name and appends a filename clause. For /x/p.png it
            // yields image"; filename="p.png, so a header built as name="<key>" names the part
            // "image" with filename "p.png".
            params.put("image\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }

        this.view.showLoading();
        HttpUtils.uploadimage(new SubscriberRes<ImgBean>(view) {
            @Override
            public void onSuccess(ImgBean bean) {
                // The local path is written into the reply before the view sees it, so the view
                // can tell which picked file this upload result belongs to.
                bean.path = image;
                NewProductPresenter.this.view.hideLoading();
                NewProductPresenter.this.view.success(bean);
            }

            @Override
            public void completeDialog() {
                NewProductPresenter.this.view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                NewProductPresenter.this.view.hideLoading();
            }
        }, params);
    }


    /**
     * 获取商品详情
     *
     * @param view
     * @param productId
     */
    public void productInfo(View view, String productId) {
        HashMap<String, Object> map = new HashMap<>();
        // Only the product id is sent, and the ProductInfoBean reply goes to view.info.
        map.put("productId", productId);
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);
        this.view.showLoading();
        HttpUtils.productInfo(new SubscriberRes<ProductInfoBean>(view) {
            @Override
            public void onSuccess(ProductInfoBean bean) {
                NewProductPresenter.this.view.hideLoading();
                NewProductPresenter.this.view.info(bean);
            }

            @Override
            public void completeDialog() {
                NewProductPresenter.this.view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                NewProductPresenter.this.view.hideLoading();
            }
        }, params);
    }

    /**
     * 获取商品分类
     *
     * @param view
     */
    public void getCategoryData(View view) {
        HashMap<String, Object> map = new HashMap<>();
        // type 2 is sent as a plain map without encryption, unlike the other requests in this
        // class.
        map.put("type", 2);
        HttpUtils.category(new SubscriberRes<List<ProductCategoryBeen>>(view) {
            @Override
            public void onSuccess(List<ProductCategoryBeen> data) {

                // This builds lists that run parallel to data for the picker. options2items_01[i]
                // holds the second-level categories of first-level item i, and
                // options2items_third[i][j] holds the third-level categories of second-level item
                // j under i. For example, if data[0] has 3 second-level entries, both
                // options2items_01.get(0) and options2items_third.get(0) have 3 elements.
                List<List<List<ProductCategoryBeen.SecondBean.ThirdBean>>> options2items_third = new ArrayList<>();

                List<List<ProductCategoryBeen.SecondBean>> options2items_01 = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {//遍历1级数据

                    // new ArrayList copies the references, so the picker lists are separate list
                    // objects from the ones inside the beans.
                    ArrayList<ProductCategoryBeen.SecondBean> CityList_01 = new ArrayList<>(data.get(i).getSecond());
                    List<List<ProductCategoryBeen.SecondBean.ThirdBean>> pro_city_list_City_area = new ArrayList<>();
                    for (int j = 0; j < data.get(i).getSecond().size(); j++) {//遍历2级数据
                        List<ProductCategoryBeen.SecondBean.ThirdBean> cityList_area = data.get(i).getSecond().get(j).getThird();
                        ArrayList<ProductCategoryBeen.SecondBean.ThirdBean> City_AreaList = new ArrayList<>(cityList_area);
                        pro_city_list_City_area.add(City_AreaList);//添加该二级分类下的所有三级分类
                    }

                    options2items_01.add(CityList_01);
                    options2items_third.add(pro_city_list_City_area);
                }
                // The raw first level and both derived levels are passed together so the view can
                // index all three with the same positions.
                NewProductPresenter.this.view.category(data, options2items_01, options2items_third);
            }
        }, map);
    }

}
