/*
 * Store home screen with rows for shop info, product management and order management. Each resume
 * asks the presenter for store info. The reply arrives in model, which keeps it for the click
 * handler and hands its storeId to the app model's setKefu. Product and order management open only
 * after that reply has arrived and the store profile is complete.
 */
package com.lm.yuandou.activity;

import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.lm.yuandou.R;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.ExpressBean;
import com.lm.yuandou.bean.StoreImgBean;
import com.lm.yuandou.bean.StoreInfoBean;
import com.lm.yuandou.presenter.StoreInfoPresenter;
import com.lm.yuandou.view.StoreInfoView;

import java.util.List;

public class MyShopActivity extends ToolBarColorActivity<StoreInfoPresenter> implements StoreInfoView<StoreInfoBean> {

    private StoreInfoBean mInfoBean;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_shop;
    }

    @Override
    protected String provideTitle() {
        return "我的店铺";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so store data changed on another screen is
        // reloaded when the user returns.
        presenter.storeInfo(rootView);
    }

    @Override
    public StoreInfoPresenter createPresenter() {
        return new StoreInfoPresenter();
    }

    @OnClick({R.id.ll_info, R.id.ll_manager, R.id.ll_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_info:
                startActivity(ShopInfoActivity.class);
                break;
            case R.id.ll_manager:
                // Until the first store-info reply arrives, mInfoBean is null and the tap is
                // ignored without a message.
                if (null == mInfoBean){
                    return;
                }
                // All seven profile fields must be neither null nor empty; for example, an empty
                // tel shows the toast asking to complete the store profile instead of opening the
                // product screen.
                if (!TextUtils.isEmpty(mInfoBean.area)&&!TextUtils.isEmpty(mInfoBean.company_name)&&!TextUtils.isEmpty(mInfoBean
                        .address)&&!TextUtils.isEmpty(mInfoBean.store_name)&&!TextUtils.isEmpty(mInfoBean.store_img)&&!TextUtils
                        .isEmpty(mInfoBean.send_area)&&!TextUtils.isEmpty(mInfoBean.tel)){
                    startActivity(ProductManagerActivity.class);
                }else {
                    toast("请完善店铺资料");
                }
                break;
            case R.id.ll_order:
                if (null == mInfoBean){
                    return;
                }
                // Same seven-field check as the manager row, in a different order.
                if (!TextUtils.isEmpty(mInfoBean.address)&&!TextUtils.isEmpty(mInfoBean.area)&&!TextUtils.isEmpty(mInfoBean
                        .company_name)&&!TextUtils.isEmpty(mInfoBean.store_name)&&!TextUtils.isEmpty(mInfoBean.store_img)&&!TextUtils
                        .isEmpty(mInfoBean.send_area)&&!TextUtils.isEmpty(mInfoBean.tel)){
                    startActivity(OrderManagerActivity.class);
                }else {
                    toast("请完善店铺资料");
                }
                break;
        }
    }

    @Override
    public void success(StoreImgBean infoBean) {

    }

    @Override
    public void model(StoreInfoBean infoBean) {
        // Kept for the row checks above and replaced by each new reply.
        mInfoBean = infoBean;
        BaseApp.getModel().setKefu(infoBean.storeId);
    }

    @Override
    public void expressList(List<ExpressBean> list) {

    }
}
