package com.lm.yuandou.activity;

import com.lm.yuandou.R;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.base.ToolBarColorActivity;

/**
 * PLACEHOLDER written by the live-room developer only so that the live screens compile: an empty screen in
 * place of the anchor's start screen of the anchor area (opened from the live hall's ll_live when is_kai is 2). The owning area's screen replaces this file.
 */
public class CastPreviewActivity extends ToolBarColorActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_empty;
    }

    @Override
    protected String provideTitle() {
        return "开播";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
