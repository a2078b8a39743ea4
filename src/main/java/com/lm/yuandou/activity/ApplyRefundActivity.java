/*
 * Files a refund request for one order. On start the "orderId" and "type" extras are read and
 * refundInfo loads the order, which model uses to fill the product row and the reason wheel.
 * Picking up to three images from the gallery adds their local paths to imgList for the preview
 * and starts one upload per image; each upload reply comes back through the same model with
 * image_path set and is added to upList. Submitting sends the reason under the wheel's current
 * position, the trimmed note and phone, and the uploaded paths joined with commas.
 */
package com.lm.yuandou.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.itheima.wheelpicker.WheelPicker;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.RepImgAdapter;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.RefundBean;
import com.lm.yuandou.presenter.RefundPresenter;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;
import com.lm.yuandou.view.base.EntityView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请退款："orderId"，"type" 1 仅退款、2 退货退款；选择原因，可填说明、电话，可上传凭证图片
 */
public class ApplyRefundActivity extends ToolBarColorActivity<RefundPresenter> implements EntityView<RefundBean> {
    @Bind(R.id.iv_pic)
    ImageView mIvPic;
    @Bind(R.id.tv_product_name)
    TextView mTvProductName;
    @Bind(R.id.tv_specs)
    TextView mTvSpecs;
    @Bind(R.id.tv_num)
    TextView mTvNum;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.wp_reason)
    WheelPicker mWpReason;
    @Bind(R.id.et_word)
    EditText mEtWord;
    @Bind(R.id.et_tel)
    EditText mEtTel;
    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;

    private String mOrderId;
    private int mType;
    /**
     * Starts empty, so a submit before the order info arrives is refused with a toast; model
     * replaces it with the server list.
     */
    private List<String> mReasons = new ArrayList<>();
    /**
     * RepImgAdapter is given this same list, so adding to it and calling notifyDataSetChanged
     * updates the preview grid.
     */
    private List<String> imgList = new ArrayList<>();
    private List<String> upList = new ArrayList<>();//上传的图片地址
    private RepImgAdapter mAdapter;

    @Override
    protected String provideTitle() {
        return getIntent().getExtras().getInt("type") == 2 ? "申请退货退款" : "申请退款";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_apply_refund;
    }

    @Override
    public RefundPresenter createPresenter() {
        return new RefundPresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mOrderId = getIntent().getExtras().getString("orderId");
        mType = getIntent().getExtras().getInt("type");
        mAdapter = new RepImgAdapter(getContext(), imgList);
        mRecycleView.setAdapter(mAdapter);
        presenter.refundInfo(rootView, mOrderId);
    }

    /**
     * 订单信息，或一张图片的上传结果（image_path）
     */
    @Override
    public void model(RefundBean bean) {
        // A non-null image_path marks an upload reply; it only extends upList and returns before
        // any order field is touched.
        if (bean.image_path != null) {
            upList.add(bean.image_path);
            return;
        }
        GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(bean.list_img), mIvPic, 1);
        mTvProductName.setText(bean.product_name);
        mTvSpecs.setText(bean.specs_name);
        mTvNum.setText("×" + bean.num);
        mTvMoney.setText("退款金额：¥" + bean.orders_total);
        mReasons = bean.reson;
        mWpReason.setData(mReasons);
    }

    @OnClick({R.id.iv_upload, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_upload:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(3)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.btn_ok:
                if (mReasons == null || mReasons.isEmpty()) {
                    toast("请选择退款原因");
                    return;
                }
                // The wheel shows this same list, so position 0 is the first reason from the
                // server.
                String reason = mReasons.get(mWpReason.getCurrentItemPosition());
                presenter.refund(rootView, 1, mOrderId, reason, mEtWord.getText().toString().trim(),
                        TextUtils.join(",", upList), mType, mEtTel.getText().toString().trim());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored.
        if (resultCode != RESULT_OK || requestCode != PictureConfig.CHOOSE_REQUEST) {
            return;
        }
        // Each chosen image is shown and uploaded at once; the uploads run separately and add to
        // upList in the order their replies arrive.
        for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
            imgList.add(media.getPath());
            presenter.uploadimage(rootView, media.getPath());
        }
        mAdapter.notifyDataSetChanged();
    }
}
