/*
 * Collects a city partner application: real name, ID number, phone, a free text note and front and
 * back photos of the ID card. Each photo goes through a bottom sheet that opens the camera or the
 * gallery with that photo's request code; onActivityResult shows the compressed image, remembers
 * its path under that code and asks the presenter for an upload token. successToken then uploads
 * the file to Qiniu and stores the returned key in mFrontImg or mReverseImg. Submitting only
 * reaches presenter.real once both keys and the text fields are filled, and success opens
 * RealNameAuthStateActivity and closes this screen.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lm.yuandou.R;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.Token;
import com.lm.yuandou.presenter.CityPartnerPresenter;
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

import fj.edittextcount.lib.FJEditTextCount;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * Describe: 城市合伙人
 */
public class CityPartnerActivity extends ToolBarColorActivity<CityPartnerPresenter> implements Cast1View<List<String>> {

    @Bind(R.id.et_city_name)
    EditText etCityName;
    @Bind(R.id.et_city_phone)
    TextView etCityPhone;
    @Bind(R.id.et_city_id)
    EditText etCityId;
    @Bind(R.id.iv_city_front)
    ImageView ivCityFront;
    @Bind(R.id.iv_city_observe)
    ImageView ivCityObserve;
    @Bind(R.id.fjEdit)
    FJEditTextCount fjEdit;
    @Bind(R.id.bt_ok)
    TextView btOk;

    /**
     * FRONT_IMG and REVERSE_IMG serve both as activity request codes for the picker and as the
     * code passed through getToken back into successToken, so they decide which image view, path
     * slot and key field a photo fills.
     */
    public static final int FRONT_IMG = 11;
    public static final int REVERSE_IMG = 12;
    /**
     * Result list of the most recent picker return; successToken returns early while it is still
     * null, that is before any photo has been picked.
     */
    private List<LocalMedia> selectList;
    private UploadManager mUploadManager;
    private String name, num, phone;
    /**
     * Qiniu keys of the uploaded ID photos, set only in the upload callback; submitting is refused
     * while either is empty.
     */
    private String mFrontImg, mReverseImg;
    /**
     * Compressed local path of each picked photo keyed by FRONT_IMG or REVERSE_IMG, so a token
     * response for one side uploads that side's file even if the other side was picked after it.
     */
    private final SparseArray<String> mPickedPaths = new SparseArray<String>();
    private String mFjEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected String provideTitle() {
        return "城市合伙人";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_city_partner;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // initQCloud must run here, before any photo can be picked, because successToken uses the
        // UploadManager it builds; a permission denial only shows a toast and the form stays
        // usable.
        checkPermissions();
        initQCloud();
    }

    /**
     * 七牛初始化
     */
    private void initQCloud() {
        // 实例化UploadManager
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)  //分片上传时，每片的大小
                .putThreshhold(1024 * 1024)  // 启用分片上传阀值
                .connectTimeout(10) // 链接超时
                .useHttps(true)
                .responseTimeout(20) // 服务器响应超时
                .zone(FixedZone.zone0) //区域码
                .build();
        // Chunks are 512 * 1024 bytes and chunked upload starts above 1024 * 1024 bytes, so a
        // compressed photo under 1 MB goes up in one request.
        mUploadManager = new UploadManager(config);
    }

    private void checkPermissions() {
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
    public CityPartnerPresenter createPresenter() {
        return new CityPartnerPresenter(getContext());
    }

    /**
     * Single click handler for the submit button and both photo views, reached through the
     * listeners the view binder installs.
     */
    @OnClick({R.id.bt_ok, R.id.iv_city_front, R.id.iv_city_observe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_ok:
                // Fields are read and trimmed on each submit, so whitespace-only input counts as
                // empty; the checks stop at the first failure with a toast, e.g. a filled name
                // with an empty ID number shows only the ID number message.
                name = etCityName.getText().toString().trim();
                num = etCityId.getText().toString().trim();
                phone = etCityPhone.getText().toString().trim();
                // The note from fjEdit is never checked, so it may be submitted empty.
                mFjEdit = fjEdit.getText().trim();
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
                if (TextUtils.isEmpty(phone)) {
                    toast("手机号不能为空");
                    return;
                }
                // mFrontImg and mReverseImg hold upload keys, not local paths, so this point is
                // reached only after both uploads have returned a key.
                presenter.real(rootView, num, name, mFrontImg, mReverseImg, mFjEdit, phone);
                break;
            case R.id.iv_city_front:
                // The request code passed here comes back in onActivityResult and decides which
                // image view and key the picked photo fills.
                showPopPhoto(FRONT_IMG);
                break;
            case R.id.iv_city_observe:
                showPopPhoto(REVERSE_IMG);
                break;
            default:
                break;
        }
    }


    /**
     * 显示选择图片对话框
     *
     * @param requestCode
     */
    private void showPopPhoto(final int requestCode) {
        // Bottom sheet with three actions, each dismissing the layer first; a tap outside or the
        // back key closes it without picking anything.
        AnyLayer.with(this)
                .contentView(R.layout.pop_photo)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onClick(R.id.tv_take, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        layer.dismiss();
                        // Camera capture with a fixed crop frame and compression, returning to
                        // onActivityResult under the same request code.
                        PictureSelector.create(CityPartnerActivity.this)
                                .openCamera(PictureMimeType.ofImage())// 图片
                                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                                .enableCrop(true)// 是否裁剪 true or false
                                .compress(true)// 是否压缩 true or false
                                .cropCompressQuality(50)// 裁剪压缩质量 int
                                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                                .isDragFrame(true)//是否可拖动裁剪框(固定)
                                .forResult(requestCode);
                    }
                })
                .onClick(R.id.tv_choose, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        layer.dismiss();
                        choosePic(false, requestCode);
                    }
                })
                .onClick(R.id.tv_cancel, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        layer.dismiss();
                    }
                })
                .show();
    }

    /**
     * 选择图片
     *
     * @param isCircle
     * @param code
     */
    private void choosePic(boolean isCircle, int code) {
        // Gallery picker limited to exactly one image (minimum and maximum 1) with free style
        // cropping; isCircle only switches the round crop overlay, and the one caller passes
        // false.
        PictureSelector.create(CityPartnerActivity.this)
                .openGallery(PictureMimeType.ofImage())// 图片
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .cropCompressQuality(50)// 裁剪压缩质量 int
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(isCircle)// 是否圆形裁剪 true or false
                .isDragFrame(true)//是否可拖动裁剪框(固定)
                .forResult(code);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous image, stored path and key untouched.
        if (resultCode == RESULT_OK) {
            selectList = null;
            selectList = PictureSelector.obtainMultipleResult(data);// 图片选择结果回调
            switch (requestCode) {
                case FRONT_IMG:
                    // The compressed path is used because both pickers are set to compress(true);
                    // the same path is stored and later uploaded.
                    GlideLoad.getInstance().glideLoad(getContext(),selectList.get(0).getCompressPath(), ivCityFront, 1);
                    mPickedPaths.put(FRONT_IMG, selectList.get(0).getCompressPath());
                    // The token request carries FRONT_IMG so that successToken knows which file to
                    // upload and which key field to fill.
                    presenter.getToken(rootView, FRONT_IMG);
                    break;
                case REVERSE_IMG:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    GlideLoad.getInstance().glideLoad(getContext(), selectList.get(0).getCompressPath(), ivCityObserve, 1);
                    mPickedPaths.put(REVERSE_IMG, selectList.get(0).getCompressPath());
                    presenter.getToken(rootView, REVERSE_IMG);
                    break;
            }
        }
    }

    /**
     * Called after presenter.real succeeds; the list contents are not used.
     */
    @Override
    public void success(List<String> list) {
        //实名认证中
        Bundle bundle = new Bundle();
        // Passes is_ok = 3, the "under review" state that the comment above names.
        bundle.putInt("is_ok", 3);
        startActivity(RealNameAuthStateActivity.class, bundle);
        finishActivity();
    }

    /**
     * Runs once per token request; code is the FRONT_IMG or REVERSE_IMG value that was given to
     * getToken.
     */
    @Override
    public void successToken(Token token, int code) {
        if (selectList == null) {
            return;
        }
        // Takes the stored path for this code and falls back to the latest picked file only when
        // none is stored.
        File file=new File(mPickedPaths.get(code, selectList.get(0).getCompressPath()));
        // With a null key the server chooses the object name; the name actually used is read from
        // the response below.
        String key = null;
        String upToken = token.token;

        // 开始上传...
        showDyDialog();
        // The dialog shown before the upload is hidden in the callback whatever the outcome.
        mUploadManager.put(file,key,upToken,new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                try {
                    // A non-null response sets the key for this code; a response without a "key"
                    // field throws JSONException, which is only printed, so the field keeps its
                    // earlier value.
                    if (response!=null && code==FRONT_IMG){
                        mFrontImg=response.getString("key");
                    }else if(response!=null && code==REVERSE_IMG){
                        mReverseImg=response.getString("key");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hideDyDialog();
                // The outcome is only logged; the user gets no message from this callback.
                if(info.isOK()) {
                    Log.i("qiniu", "Upload Success");
                } else {
                    Log.i("qiniu", "Upload Fail");
                }
                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);

            }
        },null);
    }

    /**
     * Left empty, so this callback has no effect on this screen.
     */
    @Override
    public void realSuccess(List<String> list) {
    }
}
