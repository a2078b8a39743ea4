/*
 * Shows the product management screen: a toolbar with a title and a "new product" button, a search
 * field, and a tab strip tied to a pager. initAllMembersView loads the tab titles from a string
 * array and then attaches the adapter, so the page count equals the number of titles. A search tap
 * opens ProductSearchActivity with the trimmed keyword under "key", and an edit tap opens
 * ProductNewActivity.
 */
package com.lm.yuandou.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lm.yuandou.R;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.factory.FragmentFactory;

public class ProductManagerActivity extends ToolBarColorActivity
{
    @Bind(R.id.et_key)
    EditText et_key;
    @Bind(R.id.tabs)
    SlidingTabLayout mTabs;
    @Bind(R.id.vg)
    ViewPager            mRechargeVg;
    private String[]                  mMainTitles;
    private MainFragmentStateAdapter  mAdapter;

    @Override
    protected int provideContentViewId() { return R.layout.activity_product_manager; }

    @Override
    protected String provideTitle() { return "产品管理"; }

    @Override
    protected String provideButton() { return "新建商品"; }

    /**
     * No presenter is used; the screen only hosts pages and launches other activities.
     */
    @Override
    public BasePresenter createPresenter() { return null; }

    @Override
    protected void initAllMembersView()
    {
        super.initAllMembersView();
        // Titles must be loaded before the adapter is attached, because getCount reads them. With
        // no titles the pager shows zero pages.
        mMainTitles = getResources().getStringArray(R.array.my_product_manager);
        mAdapter = new MainFragmentStateAdapter(getSupportFragmentManager());
        mRechargeVg.setAdapter(mAdapter);
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        mRechargeVg.setOffscreenPageLimit(4);
        mTabs.setViewPager(mRechargeVg);
    }

    @OnClick({R.id.tv_search, R.id.tv_edit})
    public void onViewClicked(View view)
    {
        switch(view.getId()) {
            case R.id.tv_search:
                // Input made only of whitespace counts as empty: "  " trims to "", so only the
                // toast shows and nothing is launched.
                if(TextUtils.isEmpty(et_key.getText().toString().trim())) {
                    toast("搜索内容不能为空");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("key", et_key.getText().toString().trim());
                startActivity(ProductSearchActivity.class, bundle);
                break;
            case R.id.tv_edit:
                startActivity(ProductNewActivity.class);
                break;
        }
    }

    private class MainFragmentStateAdapter extends FragmentStatePagerAdapter
    {
        public MainFragmentStateAdapter(FragmentManager fm) { super(fm); }

        @Override
        public Fragment getItem(int position)
        {
            // Each page comes from FragmentFactory keyed by position. FragmentStatePagerAdapter
            // may discard a page's state and call this again later to recreate it.
            return FragmentFactory.getFragment(position, 4);
        }

        @Override
        public int getCount()
        {
            if(mMainTitles != null)
                return mMainTitles.length;
            return 0;
        }

        /**
         * Relies on position being below mMainTitles.length, which holds because getCount returns
         * that length.
         */
        @Override
        public CharSequence getPageTitle(int position) { return mMainTitles[position]; }
    }
}
