/*
 * Binds the views of a ProductNewActivity to its fields and routes clicks to that activity's one
 * onViewClicked handler. bind looks up each view by id in the given source, casts it into the
 * matching target field, and puts a DebouncingOnClickListener on the six image views and the four
 * action views that forwards every click. unbind clears the same fourteen fields that bind sets.
 * bind has to run after the activity's layout exists, because every lookup here is a required one.
 */
package com.lm.yuandou.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

/**
 * T is bounded by ProductNewActivity so the binder can assign that class's package-private fields
 * directly, which is also why it sits in the same package.
 */
public class ProductNewActivity$$ViewBinder<T extends ProductNewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup, so every setOnClickListener call below applies to
        // the view that was found just before it.
        View view;
        // The description string names the field and the method that need this id, so a missing
        // view reports what depends on it.
        view = finder.findRequiredView(source, R.id.iv_1, "field 'mIv1' and method 'onViewClicked'");
        target.mIv1 = finder.castView(view, R.id.iv_1, "field 'mIv1'");
        // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a
        // double tap doesn't start two picks or two submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards to the same target method, which tells the views apart
                // by v.getId(); a new clickable id also needs a case there.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_2, "field 'mIv2' and method 'onViewClicked'");
        target.mIv2 = finder.castView(view, R.id.iv_2, "field 'mIv2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_3, "field 'mIv3' and method 'onViewClicked'");
        target.mIv3 = finder.castView(view, R.id.iv_3, "field 'mIv3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_4, "field 'mIv4' and method 'onViewClicked'");
        target.mIv4 = finder.castView(view, R.id.iv_4, "field 'mIv4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_5, "field 'mIv5' and method 'onViewClicked'");
        target.mIv5 = finder.castView(view, R.id.iv_5, "field 'mIv5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_feng, "field 'mIvFeng' and method 'onViewClicked'");
        target.mIvFeng = finder.castView(view, R.id.iv_feng, "field 'mIvFeng'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The form fields, the two lists and the category label are only cast and stored; none of
        // them gets a click listener.
        target.mEtTitle = finder.castView(finder.findRequiredView(source, R.id.et_title, "field 'mEtTitle'"), R.id.et_title, "field 'mEtTitle'");
        target.mEtFormat = finder.castView(finder.findRequiredView(source, R.id.et_format, "field 'mEtFormat'"), R.id.et_format, "field 'mEtFormat'");
        target.mEtPrice = finder.castView(finder.findRequiredView(source, R.id.et_price, "field 'mEtPrice'"), R.id.et_price, "field 'mEtPrice'");
        target.mEtNum = finder.castView(finder.findRequiredView(source, R.id.et_num, "field 'mEtNum'"), R.id.et_num, "field 'mEtNum'");
        target.mRecycleView = finder.castView(finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'"), R.id.recycle_view, "field 'mRecycleView'");
        target.mEtFee = finder.castView(finder.findRequiredView(source, R.id.et_fee, "field 'mEtFee'"), R.id.et_fee, "field 'mEtFee'");
        target.mRecycleView2 = finder.castView(finder.findRequiredView(source, R.id.recycle_view2, "field 'mRecycleView2'"), R.id.recycle_view2, "field 'mRecycleView2'");
        target.tvCategory = finder.castView(finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'"), R.id.tv_category, "field 'tvCategory'");
        // The add-spec row, the two buttons and the category row get a listener but no field,
        // because the activity only reacts to their clicks.
        view = finder.findRequiredView(source, R.id.ll_add, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_category, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners stay on the views, which
        // still point at the target until the views themselves are released.
        target.mIv1 = null;
        target.mIv2 = null;
        target.mIv3 = null;
        target.mIv4 = null;
        target.mIv5 = null;
        target.mIvFeng = null;
        target.mEtTitle = null;
        target.mEtFormat = null;
        target.mEtPrice = null;
        target.mEtNum = null;
        target.mRecycleView = null;
        target.mEtFee = null;
        target.mRecycleView2 = null;
        target.tvCategory = null;

    }
}
