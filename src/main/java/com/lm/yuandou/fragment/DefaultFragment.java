/*
 * Placeholder screen under the toolbar: it supplies the fragment_default layout with no title and
 * no presenter, and create() builds a new instance without arguments.
 */
package com.lm.yuandou.fragment;

import com.lm.yuandou.R;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.base.ToolBarFragment;

public class DefaultFragment extends ToolBarFragment {
    public static DefaultFragment create() {
        return new DefaultFragment();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_default;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
