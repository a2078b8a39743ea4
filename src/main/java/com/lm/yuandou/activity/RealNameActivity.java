/*
 * Collects real-name verification data and submits it. Tapping a photo view opens a bottom sheet,
 * and its camera or gallery choice returns a cropped, compressed image under FRONT_IMG or
 * REVERSE_IMG. onActivityResult previews that image, remembers its path under the same code and
 * asks the presenter for a token with that code. successToken uploads the path to Qiniu and stores
 * the returned key in mFrontImg or mReverseImg. bt_ok checks every field and key and calls
 * presenter.real, and realSuccess then moves on to payment.
 */
package com.lm.yuandou.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lm.yuandou.R;
import com.lm.yuandou.base.ToolBarColorActivity;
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
 * Describe: 实名认证：姓名、身份证号、身份证正反面照片（七牛上传）、所在地区，提交后去付款
 */
public class RealNameActivity extends ToolBarColorActivity<CastPresenter> implements Cast1View<List<String>> {

    @Bind(R.id.et_real_name)
    EditText etRealName;
    @Bind(R.id.et_real_card)
    EditText etRealCard;
    @Bind(R.id.et_real_area)
    EditText etRealArea;
    @Bind(R.id.iv_real_front)
    ImageView ivRealFront;
    @Bind(R.id.iv_real_reverse)
    ImageView ivRealReverse;

    /**
     * These request codes also travel through getToken and successToken, so one upload path serves
     * both sides of the card.
     */
    public static final int FRONT_IMG = 11;
    public static final int REVERSE_IMG = 12;
    /**
     * Holds the last picker result and is overwritten by each pick; successToken only uses it as a
     * fallback and to check that something was picked.
     */
    private List<LocalMedia> selectList;
    /**
     * Maps each request code to its compressed image path, so a token for the front uploads the
     * front image even if the reverse was picked after it.
     */
    private final SparseArray<String> mPickedPaths = new SparseArray<String>();
    private UploadManager mUploadManager;
    /**
     * 上传后七牛返回的 key
     */
    private String mFrontImg, mReverseImg;

    @Override
    protected String provideTitle() {
        return "实名认证";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_real_name;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public CastPresenter createPresenter() {
        return new CastPresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // A denial only shows a toast; picking photos is still offered afterwards.
        SoulPermission.getInstance().checkAndRequestPermissions(
                Permissions.build(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        toast("拒绝此权限将不能上传照片");
                    }
                });
        // These are the same Qiniu settings as the video upload: chunked above 1 MiB in 512 KiB
        // pieces, 10 s connect and 20 s response timeouts, HTTPS and a fixed zone.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)
                .putThreshhold(1024 * 1024)
                .connectTimeout(10)
                .useHttps(true)
                .responseTimeout(20)
                .zone(FixedZone.zone0)
                .build();
        mUploadManager = new UploadManager(config);
    }

    @OnClick({R.id.bt_ok, R.id.iv_real_front, R.id.iv_real_reverse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_ok:
                // The checks run in this order and stop at the first gap, e.g. an empty area with
                // no front photo reports the front photo.
                String name = etRealName.getText().toString().trim();
                String card = etRealCard.getText().toString().trim();
                String area = etRealArea.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    toast("真实姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(card)) {
                    toast("身份证号不能为空");
                    return;
                }
                // The photo checks test the uploaded keys, not the previews: a shown photo whose
                // upload failed still fails here.
                if (TextUtils.isEmpty(mFrontImg)) {
                    toast("身份证正面照片不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mReverseImg)) {
                    toast("身份证反面照片不能为空");
                    return;
                }
                if (TextUtils.isEmpty(area)) {
                    toast("所在地区不能为空");
                    return;
                }
                // The arguments go card first, then name, both keys and area, which differs from
                // the order of the inputs on screen.
                presenter.real(rootView, card, name, mFrontImg, mReverseImg, area);
                break;
            case R.id.iv_real_front:
                showPopPhoto(FRONT_IMG);
                break;
            case R.id.iv_real_reverse:
                showPopPhoto(REVERSE_IMG);
                break;
        }
    }

    /**
     * requestCode is captured by both picker callbacks, so whichever source the user chooses, the
     * result returns under the side that was tapped.
     */
    private void showPopPhoto(final int requestCode) {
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
                        PictureSelector.create(RealNameActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .enableCrop(true)
                                .compress(true)
                                .forResult(requestCode);
                    }
                })
                .onClick(R.id.tv_choose, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        layer.dismiss();
                        PictureSelector.create(RealNameActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .minSelectNum(1)
                                .selectionMode(PictureConfig.SINGLE)
                                .enableCrop(true)
                                .compress(true)
                                .forResult(requestCode);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code, and cancelled picks, are ignored here.
        if (resultCode == RESULT_OK && (requestCode == FRONT_IMG || requestCode == REVERSE_IMG)) {
            selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.isEmpty()) {
                return;
            }
            ImageView iv = requestCode == FRONT_IMG ? ivRealFront : ivRealReverse;
            // The path is stored before the token request so that successToken can look it up by
            // code when the token arrives.
            mPickedPaths.put(requestCode, selectList.get(0).getCompressPath());
            GlideLoad.getInstance().glideLoad(getContext(), selectList.get(0).getCompressPath(), iv, 1);
            // A new token is requested for each image, and each request is tagged with its code.
            presenter.getToken(rootView, requestCode);
        }
    }

    @Override
    public void successToken(Token token, int code) {
        // Nothing is uploaded if no pick has been made yet in this activity.
        if (selectList == null || selectList.isEmpty()) {
            return;
        }
        // Falls back to the latest pick's path if nothing is stored under this code.
        File file = new File(mPickedPaths.get(code, selectList.get(0).getCompressPath()));
        showDyDialog();
        // A null key lets Qiniu and the token decide the object name, which comes back in the
        // response's key field.
        mUploadManager.put(file, null, token.token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                hideDyDialog();
                // On failure the key for that side keeps its previous value, which is null before
                // the first success.
                if (!info.isOK()) {
                    toast("图片上传失败");
                    return;
                }
                try {
                    // code picks which key field receives the result; a missing key in the
                    // response is only logged and leaves the field unchanged.
                    if (code == FRONT_IMG) {
                        mFrontImg = response.getString("key");
                    } else if (code == REVERSE_IMG) {
                        mReverseImg = response.getString("key");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, null);
    }

    /**
     * Left empty; this screen reacts only through realSuccess and successToken.
     */
    @Override
    public void success(List<String> list) {
    }

    /**
     * 申请已提交（“实名认证申请成功，请付款”），去支付认证费用
     */
    @Override
    public void realSuccess(List<String> list) {
        startActivity(PayRealActivity.class);
        finishActivity();
    }
}
