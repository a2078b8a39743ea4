/*
 * Binds ChatSettingActivity's profile header (avatar, nickname, id), its two switches and its two
 * item rows. Only the rows get listeners here: a click on the report row calls toJuBao and a click
 * on the black row calls laHei. The switches get no listener in this binder, and unbind nulls all
 * seven fields.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class ChatSettingActivity$$ViewBinder<T extends ChatSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_headPic, "field 'mIvHeadPic'");
    target.mIvHeadPic = finder.castView(view, R.id.iv_headPic, "field 'mIvHeadPic'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
    target.mTvId = finder.castView(view, R.id.tv_id, "field 'mTvId'");
    view = finder.findRequiredView(source, R.id.sw_bother, "field 'mSwBother'");
    target.mSwBother = finder.castView(view, R.id.sw_bother, "field 'mSwBother'");
    view = finder.findRequiredView(source, R.id.sw_top, "field 'mSwTop'");
    target.mSwTop = finder.castView(view, R.id.sw_top, "field 'mSwTop'");
    // Each listener is a DebouncingOnClickListener, which ignores a second click that arrives
    // before the first has been handled.
    view = finder.findRequiredView(source, R.id.miv_report, "field 'mMivReport' and method 'toJuBao'");
    target.mMivReport = finder.castView(view, R.id.miv_report, "field 'mMivReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toJuBao();
      }
    });
    view = finder.findRequiredView(source, R.id.miv_black, "field 'mMivBlack' and method 'laHei'");
    target.mMivBlack = finder.castView(view, R.id.miv_black, "field 'mMivBlack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.laHei();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling all seven references lets the views be collected once the activity is unbound.
    target.mIvHeadPic = null;
    target.mTvNickname = null;
    target.mTvId = null;
    target.mSwBother = null;
    target.mSwTop = null;
    target.mMivReport = null;
    target.mMivBlack = null;
  }
}
