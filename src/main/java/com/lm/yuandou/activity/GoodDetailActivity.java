package com.lm.yuandou.activity;

import com.lm.yuandou.R;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.base.ToolBarColorActivity;

/**
 * PLACEHOLDER written by the live-room developer only so that the live screens compile: an empty screen in
 * place of the goods screen of the shop area (opened from a live room's product card with "productId"). The owning area's screen replaces this file.
 */
public class GoodDetailActivity extends ToolBarColorActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_empty;
    }

    @Override
    protected String provideTitle() {
        return "商品详情";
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
