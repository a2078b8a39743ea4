/*
 * Lets the user rate and review one order item, with optional photos. The product comes from the
 * extras. Each picked image goes into imgList and is uploaded at once through
 * EvaluatePresenter.uploadimage, and model records each upload answer in upMap under the image's
 * path. On confirm, the server paths of images still shown whose upload has answered are sent to
 * presenter.evaluate with the order id, text and star count. imgList is also the adapter's data,
 * so every change to it is followed by notifyDataSetChanged.
 */
package com.lm.yuandou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.EvaluateImgAdapter;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.RefundBean;
import com.lm.yuandou.presenter.EvaluatePresenter;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;
import com.lm.yuandou.view.base.EntityView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评价订单："orderId"、"product_name"、"specs_name"、"list_img"；星级、内容、图片
 */
public class EvaluateActivity extends ToolBarColorActivity<EvaluatePresenter> implements EntityView<RefundBean>,
        BaseQuickAdapter.OnItemChildClickListener {
    @Bind(R.id.iv_pic)
    ImageView mIvPic;
    @Bind(R.id.tv_product_name)
    TextView mTvProductName;
    @Bind(R.id.tv_specs)
    TextView mTvSpecs;
    @Bind(R.id.ratingbar)
    RatingBar mRatingbar;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;

    /**
     * The order id from the "orderId" extra, sent with the review.
     */
    private String mOrderId;
    /**
     * Local paths of the shown images, in display order; the adapter holds this same list.
     */
    private List<String> imgList = new ArrayList<>();
    private Map<String, String> upMap = new HashMap<>();//上传的图片地址，按所选图片
    private EvaluateImgAdapter mAdapter;

    @Override
    protected String provideTitle() {
        return "评价";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_evaluate;
    }

    @Override
    public EvaluatePresenter createPresenter() {
        return new EvaluatePresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        Bundle bundle = getIntent().getExtras();
        mOrderId = bundle.getString("orderId");
        mTvProductName.setText(bundle.getString("product_name"));
        mTvSpecs.setText(bundle.getString("specs_name"));
        GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(bundle.getString("list_img")), mIvPic, 1);
        mAdapter = new EvaluateImgAdapter(getContext(), imgList);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }

    /**
     * 一张图片的上传结果，记在所选图片下
     */
    @Override
    public void model(RefundBean bean) {
        // Keyed by the path the upload answer carries, which confirm matches against the entries
        // of imgList.
        upMap.put(bean.path, bean.image_path);
    }

    @OnClick({R.id.iv_upload, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_upload:
                // The six-image limit applies to each pick; later picks add to the images already
                // shown.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(6)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.btn_ok:
                // the shown images whose upload has answered, in the order shown
                List<String> upList = new ArrayList<>();
                for (String img : imgList) {
                    if (upMap.containsKey(img)) {
                        upList.add(upMap.get(img));
                    }
                }
                // Star ratings are truncated by the int cast, so 3.5 stars is sent as 3.
                presenter.evaluate(rootView, 4, mOrderId, mEtContent.getText().toString().trim(),
                        (int) mRatingbar.getRating(), upList);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || requestCode != PictureConfig.CHOOSE_REQUEST) {
            return;
        }
        // Each image is uploaded as soon as it is picked; the answer lands in model.
        for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
            imgList.add(media.getPath());
            presenter.uploadimage(rootView, media.getPath());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Removing the shown path also drops its upload entry, so confirm will not send it. An
        // answer that arrives after removal goes into upMap, but confirm skips it because the path
        // is no longer in imgList.
        upMap.remove(imgList.remove(position));
        adapter.notifyDataSetChanged();
    }
}
