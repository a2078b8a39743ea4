/*
 * Base Fragment with the same flow as ToolBarActivity but without a header bar. onCreateView
 * inflates the content, binds views into it, creates the presenter, gives it this fragment as its
 * view and calls initAllMembersView with the root. onDestroyView dismisses the shared progress
 * dialog and unbinds the views. Methods that need a context or Activity check for null first and
 * do nothing when the fragment is detached.
 */
package com.lm.yuandou.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Fragment 基类：加载 provideContentViewId()，ButterKnife 绑定，创建 Presenter，再调用
 * initAllMembersView(View)。（子类的 provideTitle() 都为 null，Fragment 不加标题栏。）
 */
public abstract class ToolBarFragment<P extends BasePresenter> extends Fragment implements BaseView {

    /**
     * Null when createPresenter returns null, and then no view is assigned to it.
     */
    protected P presenter;
    protected View rootView;
    /**
     * Created on first show with the host Activity and reused after that.
     */
    private ProgressDialog dialog;

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();

    public abstract P createPresenter();

    protected void initAllMembersView(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false leaves attaching the view to the fragment manager.
        rootView = inflater.inflate(provideContentViewId(), container, false);
        // Binding must come before initAllMembersView so subclasses see their fields set.
        ButterKnife.bind(this, rootView);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.view = this;
        }
        initAllMembersView(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed while the view still exists, before the fields are released.
        hideDyDialog();
        super.onDestroyView();
        // unbind clears the bound fields, for example recyclerView through
        // RecycleViewFragment$$ViewBinder.unbind.
        ButterKnife.unbind(this);
    }

    @Override
    public void toast(String msg) {
        // getContext is null once the fragment is detached, and then the message is dropped.
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void finishActivity() {
        // When the fragment is detached there is no Activity to finish, so nothing happens.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** 加载框：showDyDialog / showLoading / showNewLoading 共用一个 */
    @Override
    public void showDyDialog() {
        // Without a host Activity the dialog cannot be created, so nothing is shown.
        if (getActivity() == null) {
            return;
        }
        if (dialog == null) {
            // The dialog needs an Activity context because it opens its own window.
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage("加载中...");
            dialog.setCanceledOnTouchOutside(false);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideDyDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        showDyDialog();
    }

    @Override
    public void hideLoading() {
        hideDyDialog();
    }

    @Override
    public void showNewLoading() {
        showDyDialog();
    }
}
