/*
 * Builds the shop home screen: a search entry, a category button, an image banner, a category list
 * and a two-tab pager of product and business lists. initAllMembersView sets up the search click
 * and an empty category adapter. Each onResume asks the presenter for data, and the presenter's
 * model callback fills the banner and categories, loads the tab titles and builds the pager. The
 * pager's page count comes from the title array, so it has no pages until model has run. The
 * FragmentLifecycle and back-press hooks are left empty.
 */
package com.lm.yuandou.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.flyco.tablayout.SlidingTabLayout;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.ShopCategoryActivity;
import com.lm.yuandou.activity.ShopMainProductActivity;
import com.lm.yuandou.activity.ShopSearchActivity;
import com.lm.yuandou.adapter.ShopMainCategoryAdapter;
import com.lm.yuandou.base.ToolBarFragment;
import com.lm.yuandou.bean.ShopMainBean;
import com.lm.yuandou.interfaces.FragmentLifecycle;
import com.lm.yuandou.presenter.ShopMainPresenter;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;
import com.lm.yuandou.view.ShopMainView;

import java.util.ArrayList;

public class ShopMainFragment extends ToolBarFragment<ShopMainPresenter> implements ShopMainView<ShopMainBean>, FragmentLifecycle {

    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.tv_category)
    TextView tvCategory;
    @Bind(R.id.bga_banner)
    BGABanner bgaBanner;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.tabs)
    SlidingTabLayout tabs;
    @Bind(R.id.vg_attention)
    ViewPager vgAttention;

    private ShopMainCategoryAdapter mCategoryAdapter;
    /**
     * Tab titles from R.array.shop_title; null until model first runs, and the pager adapter uses
     * its length as the page count.
     */
    private String[] mMainTitles;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_shop_main;
    }

    @Override
    public ShopMainPresenter createPresenter() {
        return new ShopMainPresenter();
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Starts the category list empty so the RecyclerView has an adapter before data arrives.
        mCategoryAdapter = new ShopMainCategoryAdapter(new ArrayList<>());
        rvList.setAdapter(mCategoryAdapter);
        // Uses the base class's startActivity(Class) to open the search screen.
        tvSearch.setOnClickListener(view1 -> startActivity(ShopSearchActivity.class));
    }

    @Override
    public void model(ShopMainBean shopMainBean) {
        // Each banner item loads its image path, passed through GeneralUtil.getImagePath, into the
        // ImageView with GlideLoad.
        bgaBanner.setAdapter((BGABanner.Adapter<ImageView, ShopMainBean.BannerBeen>) (banner, itemView, model, position) -> GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(model.getImage_path()), itemView, 1));
        bgaBanner.setData(shopMainBean.getBanner(), null);

        mCategoryAdapter.setNewData(shopMainBean.getCategory());
        // Type 1 opens the full category screen; any other type opens the product list, passing
        // the category id as the "category_one" extra.
        mCategoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            ShopMainBean.CategoryBeen categoryBeen = (ShopMainBean.CategoryBeen) adapter.getData().get(position);
            if (categoryBeen.getType() == 1) {
                Intent intent = new Intent(getContext(), ShopCategoryActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), ShopMainProductActivity.class);
                intent.putExtra("category_one", categoryBeen.getId());
                startActivity(intent);
            }
        });
        // Titles are loaded before the adapter is set, because the adapter reads mMainTitles for
        // its count and page titles.
        mMainTitles = getResources().getStringArray(R.array.shop_title);
        // model runs after every resume, so a new pager adapter built on the child fragment
        // manager replaces the old one each time.
        vgAttention.setAdapter(new MainFragmentStateAdapter(getChildFragmentManager()));
        // Keeps pages within two positions of the current one alive instead of recreating them
        // when tabs change.
        vgAttention.setOffscreenPageLimit(2);
        // The tab strip reads its titles from the adapter's getPageTitle, so it is bound after the
        // adapter is set.
        tabs.setViewPager(vgAttention);
        tvCategory.setOnClickListener(view -> startActivity(new Intent(getContext(),ShopCategoryActivity.class)));

    }

    @Override
    public void onFragmentResume() {
    }

    @Override
    public void onFragmentPause() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests fresh data on every resume, so banner, categories and pager are rebuilt each
        // time the screen returns; rootView comes from the base fragment.
        presenter.getData(rootView);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onActivityResume() {
    }

    @Override
    public void onActivityPause() {
    }

    @Override
    public void onActivityDestroy() {
    }

    /**
     * Supplies the pager pages: position 0 is the product list, position 1 is the business list,
     * and any other position falls back to another product list.
     */
    private class MainFragmentStateAdapter extends FragmentStatePagerAdapter {

        public MainFragmentStateAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new ShopMainProductFragment();
                case 1:
                    return new ShopMainBusinessFragment();
                default:
                    return new ShopMainProductFragment();
            }
        }

        @Override
        public int getCount() {
            // Returns 0 before model has loaded the titles, so the pager shows no pages and
            // getPageTitle is not reached with a null array.
            if (mMainTitles != null) {
                return mMainTitles.length;
            }
            return 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the title array directly; positions stay within it because getCount returns
            // its length.
            return mMainTitles[position];
        }
    }
}
