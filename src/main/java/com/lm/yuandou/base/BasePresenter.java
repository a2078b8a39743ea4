package com.lm.yuandou.base;

/**
 * Presenter 基类；页面创建 Presenter 后把自己赋给 view。
 */
public abstract class BasePresenter<V extends BaseView> {

    protected V view;
}
