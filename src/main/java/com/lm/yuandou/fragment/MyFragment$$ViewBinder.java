/*
 * Connects MyFragment's view fields and its click handler to views in an inflated layout. bind
 * looks up each id in source through the Finder, casts the view to the field's type and stores it
 * on target; for the nine clickable ids it also attaches a listener that forwards to
 * target.onViewClicked. unbind nulls every field that bind assigned, so the fields are usable only
 * between a bind and the following unbind. The clickable ids here are the same nine listed in the
 * @OnClick annotation on onViewClicked.
 */
package com.lm.yuandou.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

/**
 * ButterKnife.bind(this, view) in MyFragment.onCreateView reaches this binder, and
 * ButterKnife.unbind in onDestroyView reaches unbind below.
 */
public class MyFragment$$ViewBinder<T extends com.lm.yuandou.fragment.MyFragment> implements ButterKnife.ViewBinder<T> {

	/**
	 * source is the inflated fragment view. The quoted text in each lookup names the field or
	 * method that needs the id, and it appears in the error raised when a required view is absent,
	 * so a layout missing any of these ids fails here instead of leaving a null field.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup; each cast result is stored on target before the
		// variable is overwritten.
		View view;
		view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
		target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
		view = finder.findRequiredView(source, R.id.iv_headPic, "field 'mIvHeadPic'");
		target.mIvHeadPic = finder.castView(view, R.id.iv_headPic, "field 'mIvHeadPic'");
		view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
		target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
		view = finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
		target.mTvId = finder.castView(view, R.id.tv_id, "field 'mTvId'");
		view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
		target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
		view = finder.findRequiredView(source, R.id.iv_grade, "field 'mIvGrade'");
		target.mIvGrade = finder.castView(view, R.id.iv_grade, "field 'mIvGrade'");
		view = finder.findRequiredView(source, R.id.iv_gender, "field 'mIvGender'");
		target.mIvGender = finder.castView(view, R.id.iv_gender, "field 'mIvGender'");
		// fun_image_view serves as both a field and a click target, so the single lookup's
		// description names both, while the cast describes only the field.
		view = finder.findRequiredView(source, R.id.fun_image_view, "field 'headerView' and method 'onViewClicked'");
		target.headerView = finder.castView(view, R.id.fun_image_view, "field 'headerView'");
		// The debouncing listener ignores a click that arrives while an earlier click is still
		// pending, so a quick double tap calls onViewClicked once. The anonymous class reads
		// target, which is why the parameter is final.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_age, "field 'mTvAge'");
		target.mTvAge = finder.castView(view, R.id.tv_age, "field 'mTvAge'");
		view = finder.findRequiredView(source, R.id.ll_attention, "field 'mLlAttention'");
		target.mLlAttention = finder.castView(view, R.id.ll_attention, "field 'mLlAttention'");
		view = finder.findRequiredView(source, R.id.tv_gz_num, "field 'mTvGzNum'");
		target.mTvGzNum = finder.castView(view, R.id.tv_gz_num, "field 'mTvGzNum'");
		view = finder.findRequiredView(source, R.id.tv_fans_num, "field 'mTvFansNum'");
		target.mTvFansNum = finder.castView(view, R.id.tv_fans_num, "field 'mTvFansNum'");
		view = finder.findRequiredView(source, R.id.tv_heart_num, "field 'mTvHeartNum'");
		target.mTvHeartNum = finder.castView(view, R.id.tv_heart_num, "field 'mTvHeartNum'");
		view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
		target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
		view = finder.findRequiredView(source, R.id.vg, "field 'mVg'");
		target.mVg = finder.castView(view, R.id.vg, "field 'mVg'");
		view = finder.findRequiredView(source, R.id.app_bar, "field 'app_bar'");
		target.app_bar = finder.castView(view, R.id.app_bar, "field 'app_bar'");
		view = finder.findRequiredView(source, R.id.tv_bg, "field 'tv_bg'");
		target.tv_bg = finder.castView(view, R.id.tv_bg, "field 'tv_bg'");
		view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
		target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
		view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
		target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
		view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
		target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
		view = finder.findRequiredView(source, R.id.tv_real, "field 'tvReal' and method 'onViewClicked'");
		target.tvReal = finder.castView(view, R.id.tv_real, "field 'tvReal'");
		// tv_real gets the same forwarding as fun_image_view; onViewClicked tells the two apart by
		// view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// From here on the ids have only a click handler and no field, so the view is looked up,
		// given a listener and then dropped; unbind has nothing to clear for them.
		view = finder.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_shop, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_wallet, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_att, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_fans, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_like, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	/**
	 * Releases the fragment's references to its views by nulling the same 21 fields bind set.
	 * Listeners attached in bind stay on the views themselves.
	 */
	@Override public void unbind(T target) {
		target.mTvStatus = null;
		target.mIvHeadPic = null;
		target.mTvNickname = null;
		target.mTvId = null;
		target.mTvAddress = null;
		target.mIvGrade = null;
		target.mIvGender = null;
		target.headerView = null;
		target.mTvAge = null;
		target.mLlAttention = null;
		target.mTvGzNum = null;
		target.mTvFansNum = null;
		target.mTvHeartNum = null;
		target.mTabs = null;
		target.mVg = null;
		target.app_bar = null;
		target.tv_bg = null;
		target.tv_name = null;
		target.collapsingToolbar = null;
		target.mRefreshLayout = null;
		target.tvReal = null;
	}
}
