/*
 * Connects an EditInfoActivity to its views. bind finds each required view by id and stores it in
 * the matching field. The head image, sex, birthday, sign and spread rows and the save text each
 * get a debounced listener that passes the clicked view to onViewClicked, which tells them apart
 * by id. unbind sets the seven stored fields back to null.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class EditInfoActivity$$ViewBinder<T extends EditInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the listener. A layout without this id makes bind fail,
    // with a message naming both uses.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onViewClicked'");
    target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nickname and area boxes are only stored; their text is read when the user saves.
    target.mEtNickname = finder.castView(finder.findRequiredView(source, R.id.et_nickname, "field 'mEtNickname'"), R.id.et_nickname, "field 'mEtNickname'");
    view = finder.findRequiredView(source, R.id.miv_sex, "field 'mMivSex' and method 'onViewClicked'");
    target.mMivSex = finder.castView(view, R.id.miv_sex, "field 'mMivSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_birthday, "field 'mMivBirthday' and method 'onViewClicked'");
    target.mMivBirthday = finder.castView(view, R.id.miv_birthday, "field 'mMivBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtArea = finder.castView(finder.findRequiredView(source, R.id.et_area, "field 'mEtArea'"), R.id.et_area, "field 'mEtArea'");
    view = finder.findRequiredView(source, R.id.miv_sign, "field 'mMivSign' and method 'onViewClicked'");
    target.mMivSign = finder.castView(view, R.id.miv_sign, "field 'mMivSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_spread, "field 'mMivSpread' and method 'onViewClicked'");
    target.mMivSpread = finder.castView(view, R.id.miv_spread, "field 'mMivSpread'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save text is wired for clicks but kept in no field, so unbind does not touch it.
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mIvHead = null;
    target.mEtNickname = null;
    target.mMivSex = null;
    target.mMivBirthday = null;
    target.mEtArea = null;
    target.mMivSign = null;
    target.mMivSpread = null;
  }
}
