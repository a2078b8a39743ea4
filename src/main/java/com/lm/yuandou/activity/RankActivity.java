/*
 * Shows a page titled 排行榜 using the shared empty layout, with no toolbar button and no presenter,
 * so it loads nothing.
 */
package com.lm.yuandou.activity;

import com.lm.yuandou.R;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.base.ToolBarColorActivity;

/**
 * 排行榜：MoreActivity 的 miv_rank 分支打开它，但 miv_rank 没有绑定点击，页面只有标题和“暂无数据”。
 */
public class RankActivity extends ToolBarColorActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_empty;
    }

    @Override
    protected String provideTitle() {
        return "排行榜";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Returns null, because this page makes no requests.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
