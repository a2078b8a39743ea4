/*
 * Edits the user's profile. initAllMembersView fills the views from the "myBean" extra and copies
 * sex and birthday into mSex and mBirth, which the dialogs then change locally. A picked head
 * image is handed to MyPresenter in onActivityResult. Save passes nickname, area, sex and birthday
 * to MyPresenter and calls change, and success closes the page. Each time the page comes to the
 * front, onResume fetches the profile again. model then redraws only the sign and spread rows, so
 * unsaved edits to the other fields survive a trip to the sign or spread pages.
 */
package com.lm.yuandou.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lm.yuandou.R;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.MyBean;
import com.lm.yuandou.bean.TokenBean;
import com.lm.yuandou.presenter.MyPresenter;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.ChangeView;
import com.lm.yuandou.widget.CircleImageView;
import com.lm.yuandou.widget.MyItemView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Calendar;
import java.util.List;

/**
 * 编辑资料：头像、昵称、性别、生日、地区由本页经 MyPresenter.change 保存；简介和邀请码在
 * ChangeSignActivity / ChangeSpreadActivity 里修改，回到本页时 model() 重新显示。
 */
public class EditInfoActivity extends ToolBarColorActivity<MyPresenter> implements ChangeView<MyBean> {

    @Bind(R.id.iv_head)
    CircleImageView mIvHead;
    @Bind(R.id.et_nickname)
    EditText mEtNickname;
    @Bind(R.id.miv_sex)
    MyItemView mMivSex;
    @Bind(R.id.miv_birthday)
    MyItemView mMivBirthday;
    @Bind(R.id.et_area)
    EditText mEtArea;
    @Bind(R.id.miv_sign)
    MyItemView mMivSign;
    @Bind(R.id.miv_spread)
    MyItemView mMivSpread;
    /**
     * The latest profile, first from the intent and then replaced by each model answer.
     */
    private MyBean mMyBean;
    /**
     * The sex code as read by showSex: 1 shows male, 2 shows female, and any other value shows as
     * unset.
     */
    private int mSex;
    /**
     * The birthday text sent on save, in the form year-MM-dd when it was set through the date
     * picker.
     */
    private String mBirth;

    @Override
    protected String provideTitle() {
        return "编辑资料";
    }

    @Override
    protected String provideButton() {
        return "保存";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_edit_info;
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The activity must be started with a "myBean" serializable extra; everything below reads
        // from it.
        mMyBean = (MyBean) getIntent().getExtras().getSerializable("myBean");
        Glide.with(this).load(GeneralUtil.getImagePath(mMyBean.image_head)).into(mIvHead);
        mEtNickname.setText(mMyBean.nickName);
        mEtArea.setText(mMyBean.area);
        mSex = mMyBean.sex;
        showSex();
        mBirth = mMyBean.birthday;
        mMivBirthday.setStatus(mBirth);
        showSignAndSpread();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从修改简介、填写邀请码回来时取新资料
        presenter.my(rootView);
    }

    @Override
    public void model(MyBean bean) {
        // Only the sign and spread rows are redrawn; nickname, area, sex and birthday keep what
        // the user has entered.
        mMyBean = bean;
        showSignAndSpread();
    }

    private void showSignAndSpread() {
        // An empty or null sign or invite code shows a placeholder instead of a blank row.
        mMivSign.setStatus(TextUtils.isEmpty(mMyBean.sign) ? "未填写" : mMyBean.sign);
        mMivSpread.setStatus(TextUtils.isEmpty(mMyBean.spreadId1) ? "未填写" : mMyBean.spreadId1);
    }

    private void showSex() {
        if (mSex == 1) {
            mMivSex.setStatus("男");
        } else if (mSex == 2) {
            mMivSex.setStatus("女");
        } else {
            mMivSex.setStatus("未设置");
        }
    }

    @OnClick({R.id.iv_head, R.id.miv_sex, R.id.miv_birthday, R.id.miv_sign, R.id.miv_spread, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // Opens a single-image picker with camera, crop, compression and a circular dim
                // layer. The chosen image returns to onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .enableCrop(true)
                        .compress(true)
                        .circleDimmedLayer(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.miv_sex:
                new AlertDialog.Builder(this)
                        .setItems(new String[]{"男", "女"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The item index is 0 for the first entry and 1 for the second, so
                                // adding 1 yields the codes 1 and 2 that showSex reads.
                                mSex = which + 1;
                                showSex();
                            }
                        }).show();
                break;
            case R.id.miv_birthday:
                // The picker opens at today's date, not at the stored birthday.
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // The picker's month counts from 0: month 0 and day 5 give a year followed
                        // by "-01-05".
                        mBirth = String.format("%d-%02d-%02d", year, month + 1, day);
                        mMivBirthday.setStatus(mBirth);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.miv_sign:
                Bundle bundle = new Bundle();
                // The current sign goes along under "sign"; the new value comes back through the
                // onResume fetch.
                bundle.putString("sign", mMyBean.sign);
                startActivity(ChangeSignActivity.class, bundle);
                break;
            case R.id.miv_spread:
                startActivity(ChangeSpreadActivity.class);
                break;
            case R.id.tv_edit:
                // Values are trimmed and set on the presenter before change, which sends them.
                presenter.setNickName(mEtNickname.getText().toString().trim());
                presenter.setArea(mEtArea.getText().toString().trim());
                presenter.setSex(mSex);
                presenter.setBirth(mBirth);
                presenter.change(rootView);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the picker's own request is handled; a cancelled pick leaves the
        // head image as it was.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.isEmpty()) {
                return;
            }
            // The compressed path is used because the picker was asked to compress.
            String path = selectList.get(0).getCompressPath();
            // 保存时作为 image_head 文件上传
            presenter.setImage_head(path);
            // Previews the new head locally; nothing is sent until the user saves.
            Glide.with(this).load(path).into(mIvHead);
        }
    }

    @Override
    public void success(MyBean data) {
        // A successful change closes the page after the toast.
        toast("修改成功");
        finish();
    }

    @Override
    public void version(TokenBean data) {

    }

    @Override
    public void focus(List<String> data) {

    }
}
