/*
 * Wires the registration screen's layout to RegSecondActivity. bind looks up each view by id in
 * source, casts it to its field's type and stores it on target. It also attaches click listeners
 * that all route to target.onViewClicked, and unbind clears the same fields afterwards. Every
 * lookup requires the view to exist, so a layout missing one of these ids fails inside bind with
 * the description string naming the field, rather than leaving that field null.
 */
package com.lm.yuandou.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

/**
 * Assigns target's fields directly, so those fields must stay non-private and this class must stay
 * in the same package as RegSecondActivity, whose onCreate calls ButterKnife.bind(this) to run
 * bind.
 */
public class RegSecondActivity$$ViewBinder<T extends RegSecondActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One view variable is reused for every lookup, so each listener must be attached right after
    // its own lookup, before view is reassigned to the next id.
    View view;
    // The description names both the field and the method because this view serves both; it only
    // shows up in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.<ImageView>castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap runs onViewClicked once; the anonymous class uses the final target captured from bind's
    // parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only looked up, cast and stored.
    view = finder.findRequiredView(source, R.id.tv_head, "field 'tvHead'");
    target.tvHead = finder.<TextView>castView(view, R.id.tv_head, "field 'tvHead'");
    view = finder.findRequiredView(source, R.id.iv_col, "field 'ivCol'");
    target.ivCol = finder.<ImageView>castView(view, R.id.iv_col, "field 'ivCol'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
    target.tvEdit = finder.<TextView>castView(view, R.id.tv_edit, "field 'tvEdit'");
    view = finder.findRequiredView(source, R.id.rl_toolbar, "field 'rlToolbar'");
    target.rlToolbar = finder.<RelativeLayout>castView(view, R.id.rl_toolbar, "field 'rlToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.<Toolbar>castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.<AppBarLayout>castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.<EditText>castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.<EditText>castView(view, R.id.et_code, "field 'etCode'");
    // btnGetCode is typed as TextView, so the layout element may be any TextView subclass such as
    // a Button; castView fails with the field name if it is not a TextView.
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = finder.<TextView>castView(view, R.id.btn_get_code, "field 'btnGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_captcha, "field 'llCaptcha'");
    target.llCaptcha = finder.<LinearLayout>castView(view, R.id.ll_captcha, "field 'llCaptcha'");
    // lineCaptcha is declared as a plain View, so it is stored without a cast and any view type
    // with this id is accepted.
    view = finder.findRequiredView(source, R.id.line_captcha, "field 'lineCaptcha'");
    target.lineCaptcha = view;
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.<EditText>castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_confirm, "field 'etConfirm'");
    target.etConfirm = finder.<EditText>castView(view, R.id.et_confirm, "field 'etConfirm'");
    view = finder.findRequiredView(source, R.id.et_transaction, "field 'etTransaction'");
    target.etTransaction = finder.<EditText>castView(view, R.id.et_transaction, "field 'etTransaction'");
    view = finder.findRequiredView(source, R.id.et_transaction_confirm, "field 'etTransactionConfirm'");
    target.etTransactionConfirm = finder.<EditText>castView(view, R.id.et_transaction_confirm, "field 'etTransactionConfirm'");
    view = finder.findRequiredView(source, R.id.et_invite, "field 'etInvite'");
    target.etInvite = finder.<EditText>castView(view, R.id.et_invite, "field 'etInvite'");
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = finder.<TextView>castView(view, R.id.tv_register, "field 'tvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = finder.<TextView>castView(view, R.id.tv_login, "field 'tvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four eye icons each get their own listener but share onViewClicked, which tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.iv_psd_eye, "field 'ivPsdEye' and method 'onViewClicked'");
    target.ivPsdEye = finder.<ImageView>castView(view, R.id.iv_psd_eye, "field 'ivPsdEye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_confirm_eye, "field 'ivConfirmEye' and method 'onViewClicked'");
    target.ivConfirmEye = finder.<ImageView>castView(view, R.id.iv_confirm_eye, "field 'ivConfirmEye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_transaction_eye, "field 'ivTransactionEye' and method 'onViewClicked'");
    target.ivTransactionEye = finder.<ImageView>castView(view, R.id.iv_transaction_eye, "field 'ivTransactionEye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tt_eye, "field 'ivTtEye' and method 'onViewClicked'");
    target.ivTtEye = finder.<ImageView>castView(view, R.id.iv_tt_eye, "field 'ivTtEye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.snack_layout, "field 'snackLayout'");
    target.snackLayout = finder.<LinearLayout>castView(view, R.id.snack_layout, "field 'snackLayout'");
  }

  /**
   * Nulls the same 24 fields that bind set, so the activity stops holding the views; the click
   * listeners stay on the views, and onViewClicked reads these fields, so it must not run after
   * unbind.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvHead = null;
    target.ivCol = null;
    target.tvEdit = null;
    target.rlToolbar = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.llCaptcha = null;
    target.lineCaptcha = null;
    target.etPassword = null;
    target.etConfirm = null;
    target.etTransaction = null;
    target.etTransactionConfirm = null;
    target.etInvite = null;
    target.tvRegister = null;
    target.tvLogin = null;
    target.ivPsdEye = null;
    target.ivConfirmEye = null;
    target.ivTransactionEye = null;
    target.ivTtEye = null;
    target.snackLayout = null;
  }
}
