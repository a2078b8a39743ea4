/*
 * Binds the three power TextViews of MyPowerFragment from the inflated layout and clears them
 * again on unbind. If any of the ids is missing, findRequiredView fails, and the quoted field
 * description names the field in the error.
 */
package com.lm.yuandou.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lm.yuandou.R;
import com.lm.yuandou.base.RecycleViewFragment$$ViewBinder;

public class MyPowerFragment$$ViewBinder<T extends MyPowerFragment> extends RecycleViewFragment$$ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// The parent binder runs first, so fields declared higher in the hierarchy are set before
		// these three.
		super.bind(finder, target, source);

		View view;
		view = finder.findRequiredView(source, R.id.tv_my_powers, "field 'tvMyPowers'");
		target.tvMyPowers = finder.castView(view, R.id.tv_my_powers, "field 'tvMyPowers'");
		view = finder.findRequiredView(source, R.id.tv_base_powers, "field 'tvBasePowers'");
		target.tvBasePowers = finder.castView(view, R.id.tv_base_powers, "field 'tvBasePowers'");
		view = finder.findRequiredView(source, R.id.tv_add_powers, "field 'tvAddPowers'");
		target.tvAddPowers = finder.castView(view, R.id.tv_add_powers, "field 'tvAddPowers'");
	}

	@Override public void unbind(T target) {
		super.unbind(target);

		// Nulling the fields drops the fragment's references to views that no longer exist once
		// its view is torn down.
		target.tvMyPowers = null;
		target.tvBasePowers = null;
		target.tvAddPowers = null;
	}
}
