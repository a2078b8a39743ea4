/*
 * Binds UserInfoActivity's ten views to its layout: the avatar, name, id, sign and three count
 * labels, the follow button, and the tab strip with its pager. Each view is looked up as required
 * and cast into its field in one expression. Only the follow button also gets a debounced click
 * listener, which calls onViewClicked. unbind clears all ten fields so the activity stops holding
 * the views.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // When an id is missing or has the wrong class, the description string names the field in
        // the error message. That is why each call repeats the field's description.
        target.mIvHeadPic = finder.castView(finder.<View>findRequiredView(source, R.id.iv_headPic, "field 'mIvHeadPic'"), R.id.iv_headPic, "field 'mIvHeadPic'");
        target.mTvNickname = finder.castView(finder.<View>findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'"), R.id.tv_nickname, "field 'mTvNickname'");
        target.mTvId = finder.castView(finder.<View>findRequiredView(source, R.id.tv_id, "field 'mTvId'"), R.id.tv_id, "field 'mTvId'");
        target.mTvSign = finder.castView(finder.<View>findRequiredView(source, R.id.tv_sign, "field 'mTvSign'"), R.id.tv_sign, "field 'mTvSign'");
        target.mTvGzNum = finder.castView(finder.<View>findRequiredView(source, R.id.tv_gz_num, "field 'mTvGzNum'"), R.id.tv_gz_num, "field 'mTvGzNum'");
        target.mTvFansNum = finder.castView(finder.<View>findRequiredView(source, R.id.tv_fans_num, "field 'mTvFansNum'"), R.id.tv_fans_num, "field 'mTvFansNum'");
        target.mTvHeartNum = finder.castView(finder.<View>findRequiredView(source, R.id.tv_heart_num, "field 'mTvHeartNum'"), R.id.tv_heart_num, "field 'mTvHeartNum'");
        // The follow button goes through the shared view variable because it needs a listener as
        // well as a field.
        view = finder.findRequiredView(source, R.id.tv_attention, "field 'mTvAttention' and method 'onViewClicked'");
        target.mTvAttention = finder.castView(view, R.id.tv_attention, "field 'mTvAttention'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The tab strip and pager are only stored here; the activity links them the first time a
        // profile arrives.
        target.mTabs = finder.castView(finder.<View>findRequiredView(source, R.id.tabs, "field 'mTabs'"), R.id.tabs, "field 'mTabs'");
        target.mVg = finder.castView(finder.<View>findRequiredView(source, R.id.vg, "field 'mVg'"), R.id.vg, "field 'mVg'");
    }

    @Override
    public void unbind(T target) {
        target.mIvHeadPic = null;
        target.mTvNickname = null;
        target.mTvId = null;
        target.mTvSign = null;
        target.mTvGzNum = null;
        target.mTvFansNum = null;
        target.mTvHeartNum = null;
        target.mTvAttention = null;
        target.mTabs = null;
        target.mVg = null;
    }
}
