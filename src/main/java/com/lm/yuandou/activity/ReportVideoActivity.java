/*
 * Builds a report from the intent extras, an optional text note and picked screenshots, then
 * submits it through ReportVideoPresenter. The add button opens PictureSelector. onActivityResult
 * appends the compressed paths to mImgList and notifies the adapter. The submit button passes the
 * id, reason, note, images, type and member ids to reportVideo. On success, model shows a toast
 * and closes the screen.
 */
package com.lm.yuandou.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lm.yuandou.R;
import com.lm.yuandou.adapter.RepImgAdapter;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.presenter.ReportVideoPresenter;
import com.lm.yuandou.view.base.EntityView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报（由 ReportReasonActivity 打开，extras：videoId、content = 选的原因，举报用户时另有 type "16" 和
 * memberIds）：可写补充说明、附截图，提交 → Video/videoOperate（举报视频 type 15）。
 */
public class ReportVideoActivity extends ToolBarColorActivity<ReportVideoPresenter> implements EntityView<List<String>> {

    @Bind(R.id.tv_reason)
    TextView mTvReason;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;

    /**
     * mVideoId, mReason, mType and mMemberIds are read once from the intent and sent unchanged on
     * submit.
     */
    private String mVideoId;
    private String mReason;
    private String mType;
    private String mMemberIds;
    /**
     * The same list object is handed to RepImgAdapter and to reportVideo, so new picks appended
     * here feed both the grid and the request.
     */
    private List<String> mImgList = new ArrayList<>();
    private RepImgAdapter mAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_report_video;
    }

    @Override
    protected String provideTitle() {
        return "举报";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public ReportVideoPresenter createPresenter() {
        return new ReportVideoPresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mVideoId = getIntent().getStringExtra("videoId");
        mReason = getIntent().getStringExtra("content");
        // hasExtra makes a missing type fall back to "15" instead of null. For example, no extra
        // gives "15", and an extra of "16" is used as is.
        mType = getIntent().hasExtra("type") ? getIntent().getStringExtra("type") : "15";
        // Stays null when the caller did not pass memberIds; it is forwarded as null.
        mMemberIds = getIntent().getStringExtra("memberIds");
        mTvReason.setText(mReason);
        // Shows the screenshots in a grid of three columns.
        mRecycleView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mAdapter = new RepImgAdapter(getContext(), mImgList);
        mRecycleView.setAdapter(mAdapter);
    }

    @OnClick({R.id.iv_add, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // Each pick allows up to three compressed images. The result comes back to
                // onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(3)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.bt_submit:
                // The note is trimmed and may be empty; no field is checked before sending.
                presenter.reportVideo(rootView, mVideoId, mReason, mEtContent.getText().toString().trim(), mImgList, mType, mMemberIds);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, and cancelled picks, are ignored.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // The compressed path is used, which depends on compress(true) having been set on
                // the picker.
                mImgList.add(media.getCompressPath());
            }
            // The whole grid is refreshed, because the new images are added at the end of the
            // shared list.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void model(List<String> list) {
        toast("举报成功");
        finish();
    }
}
