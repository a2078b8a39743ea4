/*
 * Binds MyYuanDouFragment's two balance TextViews and its list from the layout, after the parent
 * binder has run, and nulls all three on unbind. rlvMyYuandou is taken from the recycle_view id,
 * and findRequiredView fails with the quoted field name if any id is absent.
 */
package com.lm.yuandou.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lm.yuandou.R;
import com.lm.yuandou.base.RecycleViewFragment$$ViewBinder;

public class MyYuanDouFragment$$ViewBinder<T extends MyYuanDouFragment> extends RecycleViewFragment$$ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);

		View view;
		view = finder.findRequiredView(source, R.id.tv_my_yuandou, "field 'tvMyYuandou'");
		target.tvMyYuandou = finder.castView(view, R.id.tv_my_yuandou, "field 'tvMyYuandou'");
		view = finder.findRequiredView(source, R.id.tv_today_yuandou, "field 'tvTodayYuandou'");
		target.tvTodayYuandou = finder.castView(view, R.id.tv_today_yuandou, "field 'tvTodayYuandou'");
		view = finder.findRequiredView(source, R.id.recycle_view, "field 'rlvMyYuandou'");
		target.rlvMyYuandou = finder.castView(view, R.id.recycle_view, "field 'rlvMyYuandou'");
	}

	@Override public void unbind(T target) {
		// The parent unbind runs first; then this subclass's own references are released.
		super.unbind(target);

		target.tvMyYuandou = null;
		target.tvTodayYuandou = null;
		target.rlvMyYuandou = null;
	}
}
