/*
 * Builds and publishes a short video post. The user picks one video, whose frame becomes a local
 * cover. Optional music, place and product come from other screens, and onActivityResult stores
 * their results in fields. bt_publish checks the video and title, then asks the presenter for an
 * upload token. successToken uploads the video file with Qiniu and, once a key comes back, calls
 * presenter.uploadVideo with every collected field; success then closes the page. mUploadManager
 * is created in initAllMembersView and must exist before a token arrives.
 */
package com.lm.yuandou.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.lm.yuandou.R;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.ProListBean;
import com.lm.yuandou.bean.Token;
import com.lm.yuandou.presenter.PublishPresenter;
import com.lm.yuandou.utils.GlideLoad;
import com.lm.yuandou.view.PublishView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.json.JSONObject;

/**
 * 发布视频：选择视频，填写标题，可选音乐、位置、商品和谁可以看；视频传到七牛后提交视频信息
 */
public class PublishActivity extends ToolBarColorActivity<PublishPresenter> implements PublishView<List<String>> {

    /**
     * These are request codes for startActivityForResult, so onActivityResult can tell which
     * picker answered.
     */
    public static final int VIDEO = 1;
    public static final int MUSIC = 2;
    public static final int POI = 3;
    public static final int PRODUCT = 4;
    @Bind(R.id.iv_video)
    ImageView mIvVideo;
    @Bind(R.id.tv_video)
    TextView mTvVideo;
    @Bind(R.id.et_title)
    EditText mEtTitle;
    @Bind(R.id.tv_music)
    TextView mTvMusic;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.tv_product)
    TextView mTvProduct;
    @Bind(R.id.rg_look)
    RadioGroup mRgLook;
    /**
     * 本地视频和封面
     */
    private String mVideoPath;
    private String mCoverPath;
    /**
     * The music, product and place fields stay null until their picker returns, and they are
     * passed to uploadVideo as null when the user skips them.
     */
    private String mMusicId;
    private String mProductId;
    private String mCity;
    private String mAddress;
    private LatLonPoint mPoint;
    private UploadManager mUploadManager;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Qiniu settings: files over 1 MiB go up in 512 KiB chunks, the connect timeout is 10 s
        // and the response timeout is 20 s, over HTTPS to a fixed zone.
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

    @Override
    protected String provideTitle() {
        return "发布视频";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_publish;
    }

    @Override
    public PublishPresenter createPresenter() {
        return new PublishPresenter(getContext());
    }

    @Override
    public void success(List<String> data) {
        toast("发布成功");
        finish();
    }

    @Override
    public void successToken(Token data) {
        showDyDialog();
        // A null key leaves naming to Qiniu and the upload token; the stored name comes back as
        // the key field of res.
        mUploadManager.put(new File(mVideoPath), null, data.token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // The dialog is hidden before the result is checked, so it also closes on failure.
                hideDyDialog();
                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                // A null response means the upload failed; tapping publish again requests a fresh
                // token and repeats the upload.
                if (res == null) {
                    toast("视频上传失败，请重试");
                    return;
                }
                // The title is read and trimmed again here, when the upload ends, so any edits
                // made during the upload are the ones sent.
                presenter.uploadVideo(rootView, mEtTitle.getText().toString().trim(), res.optString("key"), mCoverPath,
                        mMusicId, mProductId, lookType(), mCity, mAddress, mPoint);
            }
        }, null);
    }

    /**
     * 谁可以看：1 公开，2 私密（仅自己可见，同 VideoInfoActivity），3 好友可见
     */
    private int lookType() {
        // No checked button (id -1), or any button other than the two named, falls through to 1.
        switch (mRgLook.getCheckedRadioButtonId()) {
            case R.id.rb_friend:
                return 3;
            case R.id.rb_self:
                return 2;
            default:
                return 1;
        }
    }

    @OnClick({R.id.iv_video, R.id.tv_video, R.id.tv_music, R.id.tv_address, R.id.tv_product, R.id.bt_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_video:
                // Before a video is chosen the thumbnail opens the picker; afterwards it opens a
                // preview of the chosen file, and only tv_video can replace the video.
                if (mVideoPath == null) {
                    chooseVideo();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("videoPath", mVideoPath);
                    startActivity(PlayPreviewActivity.class, bundle);
                }
                break;
            case R.id.tv_video:
                chooseVideo();
                break;
            case R.id.tv_music:
                startActivityForResult(MusicListActivity.class, MUSIC);
                break;
            case R.id.tv_address:
                startActivityForResult(PoiActivity.class, POI);
                break;
            case R.id.tv_product:
                startActivityForResult(ChooseProActivity.class, PRODUCT);
                break;
            case R.id.bt_publish:
                // The checks run in order, so with neither a video nor a title only the video
                // message shows.
                if (TextUtils.isEmpty(mVideoPath)) {
                    toast("请选择视频");
                    return;
                }
                if (TextUtils.isEmpty(mEtTitle.getText().toString().trim())) {
                    toast("标题不能为空");
                    return;
                }
                presenter.getToken(rootView);
                break;
        }
    }

    private void chooseVideo() {
        // Opens the gallery limited to exactly one video; the selection comes back under request
        // code VIDEO.
        PictureSelector.create(PublishActivity.this)
                .openGallery(PictureMimeType.ofVideo())// 仅视频
                .maxSelectNum(1)
                .minSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(VIDEO);
    }

    /**
     * 视频第一帧存为封面图片，取不到时为 null（不传封面）
     */
    private String saveCover(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime();
            if (frame == null) {
                return null;
            }
            // The millisecond timestamp in the name gives each pick its own cache file instead of
            // overwriting the last cover.
            File file = new File(getCacheDir(), "cover_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            return file.getPath();
        } catch (RuntimeException | IOException e) {
            return null;
        } finally {
            // release runs on every path, and its own exception is swallowed so it cannot replace
            // the value being returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty pick returns early, so earlier choices stay as they were.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case VIDEO:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.isEmpty()) {
                    return;
                }
                mVideoPath = selectList.get(0).getPath();
                // The cover is made on the main thread right after picking; a null cover just
                // leaves the thumbnail unchanged.
                mCoverPath = saveCover(mVideoPath);
                mTvVideo.setText(new File(mVideoPath).getName());
                if (mCoverPath != null) {
                    GlideLoad.getInstance().glideLoad(getContext(), mCoverPath, mIvVideo, 1);
                }
                break;
            case MUSIC:
                // 音乐文件以歌名命名（name.mp3）
                mMusicId = data.getStringExtra("musicId");
                // The regex strips one trailing .mp3, e.g. the path /x/Song.mp3 shows Song; a name
                // without that ending is shown whole.
                mTvMusic.setText(new File(data.getStringExtra("path")).getName().replaceFirst("\\.mp3$", ""));
                break;
            case POI:
                mPoint = data.getParcelableExtra("latLon");
                mCity = data.getStringExtra("city");
                mAddress = data.getStringExtra("adr");
                mTvAddress.setText(mAddress);
                break;
            case PRODUCT:
                ProListBean.ProList pro = (ProListBean.ProList) data.getSerializableExtra("pro");
                mProductId = pro.productId;
                mTvProduct.setText(pro.product_name);
                break;
        }
    }
}
