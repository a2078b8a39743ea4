/*
 * getList receives the page's root view, the page number (starting at 1), the page size and the
 * request_type; its results come back through ArrayView.
 */
package com.lm.yuandou.base;

import android.view.View;

import com.lm.yuandou.view.base.ArrayView;

/**
 * 列表 Presenter：request_type 0 = 初始化，1 = 刷新，2 = 加载更多。
 */
public abstract class ListPresenter<V extends ArrayView> extends BasePresenter<V> {

    public abstract void getList(View rootView, int page, int pageSize, int request_type);
}
