/*
 * Collects the first step of the 成为主播 sign-up: real name, ID number and three ID photos. Each
 * photo slot has a request code that travels from the tap, through the picture selector, to
 * onActivityResult. There the compressed path is kept in mPickedPaths, a preview is shown and the
 * presenter is asked for an upload token under the same code. successToken uploads the file for
 * that code to Qiniu and stores the returned key in the matching field. The confirm button checks
 * that every text and key is present, hands them to Cast2Activity in an OptionBean and closes this
 * screen.
 */
package com.lm.yuandou.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lm.yuandou.R;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.OptionBean;
import com.lm.yuandou.bean.Token;
import com.lm.yuandou.presenter.CastPresenter;
import com.lm.yuandou.utils.GlideLoad;
import com.lm.yuandou.view.Cast1View;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 成为主播1
 */
public class Cast1Activity extends ToolBarColorActivity<CastPresenter> implements Cast1View<List<String>> {

    /**
     * Request codes for the three photo slots. Each is also the selector's request code, the key
     * in mPickedPaths and the code successToken uses to choose which key field to fill.
     */
    public static final int FRONT_IMG = 11;
    public static final int REVERSE_IMG = 12;
    public static final int IDCARD_IMG = 13;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_num)
    EditText mEtNum;
    @Bind(R.id.iv_front)
    ImageView mIvFront;
    @Bind(R.id.iv_observe)
    ImageView mIvObserve;
    @Bind(R.id.iv_sfz)
    ImageView mIvSfz;
    /**
     * Upload keys returned by Qiniu for each slot. Each stays null until that slot's upload
     * returns a response, and bt_ok refuses to continue while any is empty.
     */
    private String mFrontImg;
    private String mReverseImg;
    private String mIdCardImg;

    private UploadManager mUploadManager;
    /**
     * This is the result of the latest pick. successToken uploads the path kept for its code in
     * mPickedPaths, falling back to this pick.
     */
    private List<LocalMedia> selectList;
    /**
     * Compressed file path of the latest pick for each request code. A new pick for the same slot
     * replaces the old path, so only the most recent photo per slot is uploaded.
     */
    private final SparseArray<String> mPickedPaths = new SparseArray<String>();

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Permissions are requested and the upload manager is built while the views are set up, so
        // mUploadManager exists before any pick can lead to successToken.
        checkPermissions();
        initQCloud();
    }

    private void initQCloud() {
        // Files over putThreshhold (1 MB) are sent in 512 KB chunks over HTTPS; for example, a 1.5
        // MB photo goes up as three chunks. The connect and response timeouts are 10 and 20
        // seconds.
        Configuration configuration = new Configuration.Builder()
                .chunkSize(512 * 1024)
                .putThreshhold(1024 * 1024)
                .connectTimeout(10)
                .useHttps(true)
                .responseTimeout(20)
                .zone(FixedZone.zone0)
                .build();
        mUploadManager = new UploadManager(configuration);
    }

    private void checkPermissions() {
        // Asks for storage read and write together. A refusal only shows a toast, and nothing here
        // stops the photo flow from going on.
        SoulPermission.getInstance().checkAndRequestPermissions(
                Permissions.build(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        toast("拒绝此权限将不正常定位");
                    }
                });
    }

    @Override
    protected String provideTitle() {
        return "成为主播";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cast_1;
    }

    @Override
    public CastPresenter createPresenter() {
        return new CastPresenter(getContext());
    }

    /**
     * List results are not used by this screen; the flow runs through successToken.
     */
    @Override
    public void success(List<String> data) {

    }

    @Override
    public void realSuccess(List<String> data) {

    }

    @Override
    public void successToken(Token data, final int code) {
        // No pick has returned yet, so there is nothing to upload.
        if (selectList == null) {
            return;
        }
        // The path stored for this code wins, and the latest pick is only a fallback. For example,
        // if the front photo is picked and then the reverse, a token for FRONT_IMG still uploads
        // the front file. The selector allows one item, so index 0 is that pick.
        File uploadFile = new File(mPickedPaths.get(code, selectList.get(0).getCompressPath()));
        String token = data.token;
        // The dialog stays up until complete runs.
        showDyDialog();
        // A null key leaves naming to the server, so the stored key is read back from the
        // response. The last argument passes no extra upload options.
        mUploadManager.put(uploadFile, null, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        try {
                            // res is null when the upload fails
                            if (res != null) {
                                // The code captured from the token callback decides which field
                                // the key goes into; an unknown code uploads but stores nothing.
                                if (code == FRONT_IMG) {
                                    mFrontImg = res.getString("key");
                                } else if (code == REVERSE_IMG) {
                                    mReverseImg = res.getString("key");
                                } else if (code == IDCARD_IMG) {
                                    mIdCardImg = res.getString("key");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // This runs after the try block, so a JSON parse error still closes the
                        // dialog.
                        hideDyDialog();

                        // isOK only affects the log; the key fields already reflect whether res
                        // came back.
                        if (info.isOK()) {
                            Log.i("qiniu", "Upload Success");
                        } else {
                            Log.i("qiniu", "Upload Fail");
                        }
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                    }
                }, null);
    }

    @OnClick({R.id.iv_front, R.id.iv_observe, R.id.iv_sfz, R.id.bt_ok})
    public void onViewClicked(View view) {
        // Each of the three photo previews opens the picker for its own slot; bt_ok validates the
        // form and moves on.
        switch (view.getId()) {
            case R.id.iv_front:
                showPopPhoto(FRONT_IMG);
                break;
            case R.id.iv_observe:
                showPopPhoto(REVERSE_IMG);
                break;
            case R.id.iv_sfz:
                showPopPhoto(IDCARD_IMG);
                break;
            case R.id.bt_ok:
                // Checks run in form order and stop at the first gap. For example, with name,
                // number and front key filled but no reverse key, the toast asks for the reverse
                // photo even if the hand-held one is also missing.
                String name = mEtName.getText().toString().trim();
                String num = mEtNum.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    toast("真实姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(num)) {
                    toast("身份证号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mFrontImg)) {
                    toast("身份证正面照片不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mReverseImg)) {
                    toast("身份证反面照片不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mIdCardImg)) {
                    toast("手持身份证照片不能为空");
                    return;
                }
                // Only the upload keys travel on, not local paths; Cast2Activity reads this bean
                // from the extras under "option".
                OptionBean optionBean = new OptionBean();
                optionBean.trueName = name;
                optionBean.card = num;
                optionBean.card_frond = mFrontImg;
                optionBean.card_reverse = mReverseImg;
                optionBean.card_head = mIdCardImg;
                Bundle bundle = new Bundle();
                bundle.putSerializable("option", optionBean);
                startActivity(Cast2Activity.class, bundle);
                // Turns off the transition animation, and finish removes this step from the back
                // stack, so Back from Cast2Activity does not return here.
                overridePendingTransition(0, 0);
                finish();
                break;
        }
    }

    /**
     * requestCode becomes the selector's request code, so onActivityResult knows which preview and field
     * the picture belongs to.
     */
    private void showPopPhoto(final int requestCode) {
        // The bottom sheet offers camera, gallery or cancel. Both the camera and gallery paths
        // pass requestCode on, so the result comes back tagged with its slot.
        AnyLayer.with(this)
                .contentView(R.layout.pop_photo)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onClick(R.id.tv_take, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                        //单独拍照
                        PictureSelector.create(Cast1Activity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                                .enableCrop(true)// 是否裁剪
                                .compress(true)// 是否压缩
                                .cropCompressQuality(50)// 裁剪压缩质量
                                .circleDimmedLayer(false)// 是否圆形裁剪
                                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                                .forResult(requestCode);
                    }
                })
                .onClick(R.id.tv_choose, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                        // enable is false, so gallery crops here are never circular.
                        choosePic(false, requestCode);
                    }
                })
                .onClick(R.id.tv_cancel, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {

                        anyLayer.dismiss();
                    }
                })
                .show();
    }

    /**
     * 调节相册
     *
     * @param enable 是否圆形剪切
     * @param requestCode   请求码
     */
    private void choosePic(boolean enable, int requestCode) {
        PictureSelector.create(Cast1Activity.this)
                .openGallery(PictureMimeType.ofImage())// 仅图片
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .cropCompressQuality(50)// 裁剪压缩质量
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(enable)// 是否圆形裁剪
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .forResult(requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the previous path, preview and key untouched.
        if (resultCode == RESULT_OK) {
            selectList = null;
            // Replaces the latest pick before branching; the per-slot path stored below is what
            // successToken prefers.
            selectList = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case FRONT_IMG:
                    mPickedPaths.put(FRONT_IMG, selectList.get(0).getCompressPath());
                    GlideLoad.getInstance().glideLoad(getContext(), selectList.get(0).getCompressPath(), mIvFront, 1);
                    // Each pick asks for a fresh token tagged with its slot. Picking a slot again
                    // uploads again and overwrites that slot's key if the new upload returns a
                    // response.
                    presenter.getToken(rootView, FRONT_IMG);
                    break;
                case REVERSE_IMG:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    mPickedPaths.put(REVERSE_IMG, selectList.get(0).getCompressPath());
                    GlideLoad.getInstance().glideLoad(getContext(), selectList.get(0).getCompressPath(), mIvObserve, 1);
                    presenter.getToken(rootView, REVERSE_IMG);
                    break;
                case IDCARD_IMG:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    mPickedPaths.put(IDCARD_IMG, selectList.get(0).getCompressPath());
                    GlideLoad.getInstance().glideLoad(getContext(), selectList.get(0).getCompressPath(), mIvSfz, 1);
                    presenter.getToken(rootView, IDCARD_IMG);
                    break;
            }
        }
    }

}
