/*
 * Base Activity with an optional header bar. onCreate runs in a fixed order. It sets either the
 * plain content or the base_activity shell with the content inflated into base_content. Then it
 * binds views with ButterKnife, creates the presenter and gives it this Activity as its view. Last
 * it calls initAllMembersView, so subclasses can rely on bound views and a presenter there. One
 * ProgressDialog, created lazily, serves every loading method and is dismissed in onDestroy.
 */
package com.lm.yuandou.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lm.yuandou.R;

/**
 * 带标题栏的 Activity 基类：返回箭头（关闭页面）、标题 provideTitle()、右侧按钮 tv_edit（文字为
 * provideButton()，为 null 时隐藏），下面是 provideContentViewId() 的内容。标题为空时不加标题栏，
 * 页面用自己的头部。内容设置后 ButterKnife 绑定，再创建 Presenter 并调用 initAllMembersView()。
 */
public abstract class ToolBarActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * Null when createPresenter returns null, and then no view is assigned to it.
     */
    protected P presenter;
    /** 内容布局的根 View，传给 Presenter / SubscriberRes */
    protected View rootView;
    /** 标题栏（标题为空时为 null） */
    protected AppBarLayout appBar;
    /**
     * Created on first use by newLoading and reused after that.
     */
    private ProgressDialog dialog;

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();

    protected abstract String provideButton();

    /**
     * Called once in onCreate after the views are bound; it may return null.
     */
    public abstract P createPresenter();

    protected void initAllMembersView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = provideTitle();
        // TextUtils.isEmpty treats null and "" alike, so either one skips the header bar.
        if (TextUtils.isEmpty(title)) {
            setContentView(provideContentViewId());
            // android.R.id.content is the framework container that holds the set layout, and its
            // first child is the inflated root.
            rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        } else {
            setContentView(R.layout.base_activity);
            appBar = findViewById(R.id.app_bar_layout);
            ((TextView) findViewById(R.id.tv_head)).setText(title);
            findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            String button = provideButton();
            // Only null skips this; an empty string still makes tv_edit visible with no text.
            if (button != null) {
                TextView tvEdit = findViewById(R.id.tv_edit);
                tvEdit.setText(button);
                tvEdit.setVisibility(View.VISIBLE);
            }
            ViewGroup content = findViewById(R.id.base_content);
            // Inflating with content as parent and false gives the root layout params that suit
            // base_content, and the root is then added by hand.
            rootView = getLayoutInflater().inflate(provideContentViewId(), content, false);
            content.addView(rootView);
        }
        // Binding happens after either branch has set the content, so fields in both the header
        // and the content are found.
        ButterKnife.bind(this);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.view = this;
        }
        initAllMembersView();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the Activity is destroyed so its window is not left
        // attached to a dead Activity.
        hideDyDialog();
        super.onDestroy();
    }

    public Context getContext() {
        return this;
    }

    @Override
    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle just starts the Activity without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /** 加载框：showDyDialog / showLoading / showNewLoading 共用一个 */
    @Override
    public void showDyDialog() {
        // newLoading makes sure the dialog exists; it is not shown while the Activity is
        // finishing, when its window may no longer accept a dialog.
        newLoading();
        if (!dialog.isShowing() && !isFinishing()) {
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

    /** 只建好加载框，不显示 */
    public void newLoading() {
        // Created only once; later calls keep the same dialog and its settings.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setMessage("加载中...");
            dialog.setCanceledOnTouchOutside(false);
        }
    }
}
