/*
 * Connects the login screen's views to a LoginActivity. bind looks up each required view by
 * resource id in the given source and casts it into the matching target field. For eight of those
 * views it also installs a debouncing click listener that forwards each click to the target's
 * single onViewClicked handler. unbind nulls the same seventeen fields. The fields stay null until
 * bind runs, so bind must come before any code reads them.
 */
package com.lm.yuandou.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the source, and castView fails when a view's
   * type does not match its field. The description strings name the field, and the method where a
   * listener is attached, so the failure message points at the binding that broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reassigned for each lookup, so each setOnClickListener must come right after its own
    // findRequiredView and before the next reassignment.
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // The debouncing listener drops repeat clicks that arrive before its reset is handled on the
    // main thread, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All eight listeners call the same method with the clicked view, and the handler tells
        // the buttons apart by that view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login_pass, "field 'btnLoginPass' and method 'onViewClicked'");
    target.btnLoginPass = finder.castView(view, R.id.btn_login_pass, "field 'btnLoginPass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login_code, "field 'btnLoginCode' and method 'onViewClicked'");
    target.btnLoginCode = finder.castView(view, R.id.btn_login_code, "field 'btnLoginCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone and password inputs and their container are bound as fields only; the activity
    // reads their text or sets their visibility rather than reacting to taps.
    view = finder.findRequiredView(source, R.id.et_pass_phone, "field 'etPassPhone'");
    target.etPassPhone = finder.castView(view, R.id.et_pass_phone, "field 'etPassPhone'");
    view = finder.findRequiredView(source, R.id.et_pass_pass, "field 'etPassPass'");
    target.etPassPass = finder.castView(view, R.id.et_pass_pass, "field 'etPassPass'");
    view = finder.findRequiredView(source, R.id.ll_login_with_pass, "field 'llLoginWithPass'");
    target.llLoginWithPass = finder.castView(view, R.id.ll_login_with_pass, "field 'llLoginWithPass'");
    view = finder.findRequiredView(source, R.id.et_code_phone, "field 'etCodePhone'");
    target.etCodePhone = finder.castView(view, R.id.et_code_phone, "field 'etCodePhone'");
    view = finder.findRequiredView(source, R.id.et_code_code, "field 'etCodeCode'");
    target.etCodeCode = finder.castView(view, R.id.et_code_code, "field 'etCodeCode'");
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = finder.castView(view, R.id.btn_get_code, "field 'btnGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_login_with_code, "field 'llLoginWithCode'");
    target.llLoginWithCode = finder.castView(view, R.id.ll_login_with_code, "field 'llLoginWithCode'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_forgot, "field 'tvLoginForgot' and method 'onViewClicked'");
    target.tvLoginForgot = finder.castView(view, R.id.tv_login_forgot, "field 'tvLoginForgot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox gets no listener; its checked state is read only when the login button is
    // clicked.
    view = finder.findRequiredView(source, R.id.cb, "field 'cb'");
    target.cb = finder.castView(view, R.id.cb, "field 'cb'");
    view = finder.findRequiredView(source, R.id.tv_agreement2, "field 'tvAgreement2' and method 'onViewClicked'");
    target.tvAgreement2 = finder.castView(view, R.id.tv_agreement2, "field 'tvAgreement2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_agreement, "field 'llAgreement'");
    target.llAgreement = finder.castView(view, R.id.ll_agreement, "field 'llAgreement'");
    view = finder.findRequiredView(source, R.id.snack_layout, "field 'snackLayout'");
    target.snackLayout = finder.castView(view, R.id.snack_layout, "field 'snackLayout'");
  }

  /**
   * Nulls exactly the fields bind assigned, so the target stops referencing the views. The click
   * listeners set in bind stay on the views and are not removed here.
   */
  @Override public void unbind(T target) {
    target.ivClose = null;
    target.btnLoginPass = null;
    target.btnLoginCode = null;
    target.etPassPhone = null;
    target.etPassPass = null;
    target.llLoginWithPass = null;
    target.etCodePhone = null;
    target.etCodeCode = null;
    target.btnGetCode = null;
    target.llLoginWithCode = null;
    target.tvLogin = null;
    target.tvLoginForgot = null;
    target.tvRegister = null;
    target.cb = null;
    target.tvAgreement2 = null;
    target.llAgreement = null;
    target.snackLayout = null;
  }
}
