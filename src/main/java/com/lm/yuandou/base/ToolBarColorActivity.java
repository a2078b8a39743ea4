/*
 * After the whole ToolBarActivity.onCreate, including initAllMembersView, colours the status bar
 * with R.color.base_status_bar. Subclasses can override initImmersionBar to change or skip this.
 */
package com.lm.yuandou.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.lm.yuandou.R;

/**
 * ToolBarActivity，状态栏与标题栏同色。
 */
public abstract class ToolBarColorActivity<P extends BasePresenter> extends ToolBarActivity<P> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initImmersionBar();
    }

    /** 状态栏颜色 */
    protected void initImmersionBar() {
        // setStatusBarColor exists only from Lollipop (API 21) on; older devices keep the theme's
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.base_status_bar));
        }
    }
}
