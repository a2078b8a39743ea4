/*
 * Shows an order confirmation screen. initAllMembersView reads "num" and "specsId" from the intent
 * extras and asks the presenter for order info. The presenter answers through model(), which
 * stores the ConfirmBean, fills the product, price, quantity and freight labels and computes the
 * total. Tapping the address row opens AddrActivity for a result, and onActivityResult copies the
 * chosen address into the stored bean and redraws it through showInfo. The buy button needs a
 * loaded bean that has an address. It then hands the bean, the total and the trimmed note to
 * PayOrderActivity and closes this screen.
 */
package com.lm.yuandou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lm.yuandou.R;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.AddrBean;
import com.lm.yuandou.bean.ConfirmBean;
import com.lm.yuandou.bean.PayBean;
import com.lm.yuandou.presenter.ConfirmPresenter;
import com.lm.yuandou.utils.AndroidBottomSoftBar;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;
import com.lm.yuandou.view.PayView;

public class ConfirmBuyActivity extends ToolBarColorActivity<ConfirmPresenter>implements PayView<ConfirmBean> {

    /**
     * Request code that links the AddrActivity launch in onViewClicked to the check in
     * onActivityResult.
     */
    private static final int ADDR_CODE = 100;

    @Bind(R.id.tv_receiver)
    TextView mTvReceiver;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_spec)
    TextView mTvSpec;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_num)
    TextView mTvNum;
    @Bind(R.id.tv_express)
    TextView mTvExpress;
    @Bind(R.id.et_des)
    EditText mEtDes;
    @Bind(R.id.iv_img)
    ImageView iv_img;

    @Bind(R.id.tv_total_price)
    TextView mTvTotalPrice;
    /**
     * Order total computed in model() and passed on as the "total" extra; it stays 0 until the
     * presenter responds.
     */
    private double mTotal;

    private double mTotalCount;

    /**
     * Null until the presenter calls model(), and both the buy click and the address result return
     * early while it is null.
     */
    private ConfirmBean mConfirmBean;


    @Override
    protected String provideTitle() {
        return "确认订单";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_confirm_buy;
    }

    @Override
    protected void initAllMembersView() {
        AndroidBottomSoftBar.assistActivity(findViewById(android.R.id.content),this);
        super.initAllMembersView();

        Bundle bundle = getIntent().getExtras();
        String num = bundle.getString("num");
        String specsId =  bundle.getString("specsId");

        // Both extras are passed through as strings; the response arrives later through model().
        presenter.addOrderInfo(rootView,num,specsId);
    }

    @Override
    public ConfirmPresenter createPresenter() {
        return new ConfirmPresenter(getContext());
    }

    @OnClick({R.id.ll_add_info, R.id.tv_express, R.id.btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_info:
                startActivityForResult(AddrActivity.class,ADDR_CODE);
                break;
            case R.id.btn_buy:
                // Ignores taps that come before the order info has loaded.
                if (mConfirmBean==null){
                    return;
                }
                //支付
                if (TextUtils.isEmpty(mConfirmBean.address)){
                    toast("请设置收货地址");
                    return;
                }
                String des = mEtDes.getText().toString().trim();

                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",mConfirmBean);
                bundle.putDouble("total",mTotal);
                bundle.putString("des",des);

                startActivity(PayOrderActivity.class, bundle);
                // Finishing removes this screen from the back stack, so going back from payment
                // does not return to a stale confirmation.
                finish();
                break;
        }
    }

    @Override
    public void success(PayBean bean) {
    }

    @Override
    public void model(ConfirmBean mConfirmBean) {
        this.mConfirmBean = mConfirmBean;
            // Receiver lines are drawn first, so a missing address shows the prompt even while the
            // product fields fill in.
            showInfo(mConfirmBean);

        GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(mConfirmBean.list_img),iv_img,1);

        mTvName.setText(mConfirmBean.product_name);
        mTvSpec.setText(mConfirmBean.specs_name);
        mTvPrice.setText("¥ "+mConfirmBean.sell_price);
        mTvNum.setText(mConfirmBean.num+"件");
        mTvExpress.setText("快递"+mConfirmBean.freight+"元");

        // Total is sell_price times num plus freight, then passed through
        // GeneralUtil.doubleFormat. For example, price 12.5, quantity 2 and freight 6 give 31.0
        // before formatting.
        mTotal = GeneralUtil.doubleFormat((double) (mConfirmBean.sell_price* mConfirmBean.num +mConfirmBean.freight));
        mTvTotalPrice.setText("合计：¥"+mTotal);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Skips cancelled picks and other request codes, so data is read only after AddrActivity
        // returned RESULT_OK.
        if (resultCode!=RESULT_OK||requestCode!=ADDR_CODE)
            return;
        Bundle bundle = data.getExtras();
        AddrBean addrBean = (AddrBean) bundle.getSerializable("addrInfo");

        // An address picked before the order info loaded is dropped, since there is no bean to put
        // it in.
        if (mConfirmBean==null){
            return;
        }

        mConfirmBean.trueName = addrBean.trueName;
        mConfirmBean.tel = addrBean.tel;
        mConfirmBean.address = addrBean.address;
        // addressId is copied along with the display fields so that the bean sent to payment names
        // the chosen address record.
        mConfirmBean.addressId = addrBean.addressId;

        showInfo(mConfirmBean);
    }

    /**
     * Draws the receiver lines only when address, name and phone are all non-empty. Otherwise only
     * the address label is replaced with a prompt, and the receiver label keeps whatever text it
     * had.
     */
    private void showInfo(ConfirmBean bean) {
        if (
              !TextUtils.isEmpty(bean.address)
            &&!TextUtils.isEmpty(bean.trueName)
            &&!TextUtils.isEmpty(bean.tel)

        ){
        }else {
            mTvAddress.setText("请设置收货地址");

            return;
        }

        mTvReceiver.setText("收货人："+bean.trueName+" "+bean.tel);
        mTvAddress.setText("收货地址："+bean.address);
    }

}
