/*
 * Feedback screen where the user types text, attaches up to six images from the camera or gallery,
 * and submits. Each newly picked image is uploaded through the presenter as soon as it is chosen,
 * and model stores each answer in upMap under its local path. Submitting needs non-empty text and
 * at least one answered upload; the uploaded paths are then joined with commas and passed to the
 * presenter with the text. imgList is the list of shown images that everything else reads: the
 * picker appends to it, item clicks remove from it, and submit and model read it against upMap.
 * verification closes the screen.
 */
package com.lm.yuandou.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.EvaluateImgAdapter;
import com.lm.yuandou.base.ToolBarActivity;
import com.lm.yuandou.bean.ImgBean;
import com.lm.yuandou.presenter.FeedBackPresenter;
import com.lm.yuandou.view.base.EntitySmsView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class FeedBackActivity extends ToolBarActivity<FeedBackPresenter>implements EntitySmsView<ImgBean>, BaseQuickAdapter.OnItemChildClickListener {
    @Bind(R.id.et_yijian)
    EditText mEtYijian;
    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;

    private EvaluateImgAdapter mAdapter;
    /**
     * Last batch returned by the picker; only read inside onActivityResult.
     */
    private List<LocalMedia> selectList;
    private String imgPath;
    /**
     * Local compressed paths of the shown images, in display order; kept at six or fewer by the
     * upload button check and the picker loop.
     */
    private List<String> imgList = new ArrayList<>();
    private Map<String, String> upMap = new HashMap<>();//上传的图片地址，按所选图片
    private String content;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        newLoading();
        // Three images per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        mRecycleView.setLayoutManager(manager);
        imgList.clear();
        upMap.clear();
        mAdapter = new EvaluateImgAdapter(getContext(), imgList);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }

    @OnClick({R.id.iv_upload, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_upload:
                // imgList only grows in onActivityResult, which stops adding at six, so an
                // equality check is enough to block a seventh image.
                if (imgList.size() == 6) {
                    toast("评价最多上传6张照片");
                    return;
                }
                showPopPhoto();
                break;
            case R.id.btn_ok:
                // The text is not trimmed, so whitespace-only input passes this check.
                content = mEtYijian.getText().toString();
                if (content == null || "".equals(content)) {
                    toast("请输入反馈意见");
                    return;
                }
                // Only the shown images whose upload has answered are sent, in the order shown.
                List<String> upList = new ArrayList<>();
                for (String img : imgList) {
                    if (upMap.containsKey(img)) {
                        upList.add(upMap.get(img));
                    }
                }
                // Images still uploading are left out, so submission is refused if none has
                // answered yet, even when images are shown.
                if (upList == null || upList.size() <= 0) {
                    toast("请上传图片");
                    return;
                }

                // Example: answered uploads [p1, p2] become "p1,p2"; a local path listed twice in
                // imgList contributes its uploaded path twice.
                String imgString = listToString(upList, ',');
                // The constant 3 and the joined string go to the presenter unchanged; nothing
                // waits for the answer here, and verification is the callback that closes the
                // screen.
                presenter.doChange(rootView, content, 3, imgString);
                break;
        }
    }

    //把list转换为一个用separator分隔的字符串
    public String listToString(List list, char separator) {
        // The separator goes after every element but the last, so [a, b, c] with ',' gives
        // "a,b,c", one element gives just that element, and an empty list gives an empty string.
        // StringBuilder.append(Object) writes a null element as "null".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                sb.append(list.get(i));
            } else {
                sb.append(list.get(i)).append(separator);
            }
        }
        return sb.toString();
    }

    @Override
    protected String provideTitle() {
        return "意见反馈";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_feedback;
    }

    /**
     * Bottom sheet with camera, gallery and cancel; each option dismisses the sheet first. Camera
     * and gallery both use CHOOSE_REQUEST, so one branch of onActivityResult handles both.
     */
    private void showPopPhoto() {
        AnyLayer.with(this)
                .contentView(R.layout.pop_photo)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onClick(R.id.tv_take, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        anyLayer.dismiss();
                        // Camera capture crops with a fixed frame (free-style crop off), unlike
                        // choosePic, which lets the frame be dragged freely.
                        PictureSelector.create(FeedBackActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .sizeMultiplier(0.5f)
                                .setOutputCameraPath("/CustomPath")
                                .enableCrop(true)
                                .compress(true)// 是否压缩
                                .cropCompressQuality(50)
                                .circleDimmedLayer(false)
                                .freeStyleCropEnabled(false)  // 裁剪框是否可拖拽
                                .isDragFrame(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                })
                .onClick(R.id.tv_choose, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        anyLayer.dismiss();
                        choosePic(false, PictureConfig.CHOOSE_REQUEST);
                    }
                })
                .onClick(R.id.tv_cancel, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        anyLayer.dismiss();
                    }
                })
                .show();
    }

    /**
     * isCircle goes to circleDimmedLayer and code becomes the request code; this screen only calls
     * it with false and CHOOSE_REQUEST. The picker allows up to six per pick, but onActivityResult
     * still caps the total at six.
     */
    private void choosePic(boolean isCircle, int code) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(6)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .cropCompressQuality(50)
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(isCircle)
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .forResult(code);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK together with CHOOSE_REQUEST is handled; a cancelled picker or another
        // request code leaves the list and the uploads unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        // 图片、视频、音频选择结果回调
                        selectList = PictureSelector.obtainMultipleResult(data);
                        // start marks where this batch begins. Example: with 4 shown and 3 picked,
                        // two are added, the list reaches 6 and the loop stops with a toast;
                        // subList(4, 6) then uploads exactly those two.
                        int start = imgList.size();
                        for (int i = 0; i < selectList.size(); i++) {
                            // The compressed path is what the grid shows, what gets uploaded, and
                            // the key looked up in upMap on submit and removal.
                            imgList.add(selectList.get(i).getCompressPath());
                            if (imgList.size() == 6) {
                                toast("评价最多上传6张照片");
                                break;
                            }
                        }
                        // 只上传本次新选的图片
                        for (String img : imgList.subList(start, imgList.size())) {
                            // One upload call per new image; each answer reaches model separately.
                            presenter.uploadimage(rootView, img);
                        }
                        mAdapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }

    @Override
    public FeedBackPresenter createPresenter() {
        return new FeedBackPresenter();
    }

    @Override
    public void model(ImgBean entity) {
        // Called once per finished upload, in arrival order; the path is kept under the picked
        // image it is for. The loading indicator is hidden once every shown image has one.
        upMap.put(entity.path, entity.image_path);
        if (upMap.size() == imgList.size()) {
            hideLoading();
        }
    }

    @Override
    public void verification() {
        // Success path for the submission started from the submit button.
        hideDyDialog();
        toast("意见反馈成功");
        finishActivity();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The image's uploaded path goes with it.
        upMap.remove(imgList.remove(position));
        // position indexes imgList directly, so the adapter must show images in imgList's order.
        adapter.notifyDataSetChanged();
    }

}
