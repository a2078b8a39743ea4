/*
 * ToolBarActivity and ToolBarFragment implement it, and in both, showDyDialog, showLoading and
 * showNewLoading show one shared progress dialog.
 */
package com.lm.yuandou.base;

/**
 * 所有 View 接口的基础：Presenter 通过它显示/关闭加载框、提示和关闭页面。
 */
public interface BaseView {

    void showDyDialog();

    void hideDyDialog();

    void showLoading();

    void hideLoading();

    void showNewLoading();

    void toast(String msg);

    void finishActivity();
}
