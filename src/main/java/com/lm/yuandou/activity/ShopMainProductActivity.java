/*
 * Shows a store's product list with pull-to-refresh, load-more paging and four sort tabs. Start-up
 * reads category ids from the intent, sets up the adapter and listeners, and fetches page 1. Every
 * fetch goes through getNewData to the presenter, and the result comes back in model, which either
 * replaces or appends to both the local list and the adapter. The fields order and page are shared
 * state: sort taps and refresh reset page to 1, and load-more advances it only when the last
 * result filled whole pages.
 */
package com.lm.yuandou.activity;

import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lm.yuandou.R;
import com.lm.yuandou.adapter.ShopMainProductAdapter;
import com.lm.yuandou.base.ToolBarActivity;
import com.lm.yuandou.bean.ShopMainBean;
import com.lm.yuandou.presenter.ShopMainProductPresenter;
import com.lm.yuandou.view.base.EntityView;

import java.util.ArrayList;
import java.util.List;

public class ShopMainProductActivity extends ToolBarActivity<ShopMainProductPresenter> implements EntityView<List<ShopMainBean.ProductBeen>>{
    @Bind(R.id.tv_default)
    TextView tvDefault;
    @Bind(R.id.tv_hot)
    TextView tvHot;
    @Bind(R.id.tv_new)
    TextView tvNew;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.srl)
    SwipeRefreshLayout srl;
    /**
     * Sort key sent to the presenter: 1 default, 2 hot, 3 new, 4 price, as set in onClick.
     */
    private int order = 1;
    private int page =1;
    /**
     * Expected page size; load-more compares the item count against size times page to decide
     * whether another page may exist.
     */
    private int size =10;
    private int category_one;
    private int category_three;
    private ShopMainProductAdapter mProductAdapter;
    int storeId;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shop_main_product_list;
    }



    @Override
    public ShopMainProductPresenter createPresenter() {
        return new ShopMainProductPresenter();
    }

    @Override
    protected String provideTitle() {
        return "所有产品";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Mirror of everything shown in the adapter, kept in step by model and read by the load-more
     * count check.
     */
    List<ShopMainBean.ProductBeen> list = new ArrayList<>();

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        storeId = getIntent().getExtras().getInt("storeId");
        // Category ids default to 0 when the caller leaves them out of the extras.
        category_one = getIntent().getExtras().getInt("category_one", 0);
        category_three = getIntent().getExtras().getInt("category_three", 0);

        mProductAdapter = new ShopMainProductAdapter(new ArrayList<>());
        recycleView.setAdapter(mProductAdapter);
        //下拉刷新
        srl.setOnRefreshListener(() -> {
            page = 1;
            getNewData();
        });
        //上拉加载
        mProductAdapter.setEnableLoadMore(true);//设置开启加载监听
        mProductAdapter.setOnLoadMoreListener(() -> {
            // Only a run of full pages suggests more data. With size 10, after page 2 the list
            // must hold exactly 20 items; if it holds 17, the last page was short, so no further
            // request is made.
            if (list.size()==size*page) {
                page += 1;
                getNewData();
            }
            mProductAdapter.loadMoreEnd();
        }, recycleView);
        setStatusBar();
        getNewData();
    }
    private void setStatusBar() {
        int sdk = Build.VERSION.SDK_INT;
        Window window = getWindow();
        WindowManager.LayoutParams params  = window.getAttributes();
        // The translucent status flag is set only on Lollipop or later, and only when it is
        // missing, so setAttributes is not called when nothing would change.
        if(sdk >= Build.VERSION_CODES.LOLLIPOP) {
            if ((params.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == 0) {
                params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void model(List<ShopMainBean.ProductBeen> list) {
        // Page 1 comes from start-up, a refresh or a sort change, so old items are dropped. Later
        // pages are appended to both the local list and the adapter so their sizes stay equal.
        if (page == 1) {
            this.list.clear();
            mProductAdapter.setNewData(list);
            this.list.addAll(list);
        } else {
            this.list.addAll(list);
            mProductAdapter.addData(list);
        }
        // An empty page tells the adapter nothing more is coming; a non-empty page re-arms
        // load-more.
        if (list.size() > 0) {
            mProductAdapter.loadMoreComplete();
        } else {
            mProductAdapter.loadMoreEnd();
        }

    }

    private void getNewData() {
        // The refresh spinner is shown only for first-page loads; later pages rely on the
        // adapter's own load-more view.
        if (page == 1) {
            srl.setRefreshing(true);
        }
        presenter.store(rootView, srl,order,page,category_one,category_three);
    }


    @OnClick({R.id.tv_default, R.id.tv_hot, R.id.tv_new, R.id.tv_price})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_default:
                highLight(tvDefault, tvHot, tvNew, tvPrice);
                order =1;
                break;
            case R.id.tv_hot:
                highLight(tvHot, tvDefault, tvNew, tvPrice);
                order =2;
                break;
            case R.id.tv_new:
                highLight(tvNew, tvDefault, tvHot, tvPrice);
                order =3;
                break;
            case R.id.tv_price:
                highLight(tvPrice, tvDefault, tvHot, tvNew);
                order =4;
                break;
        }
        // Any tab tap, even on the tab already active, restarts from page 1 with the new order.
        page = 1;
        getNewData();

    }

    /**
     * The first argument gets the highlight colour and the other three turn white, so argument
     * order decides which tab looks active.
     */
    private void highLight(TextView tv1, TextView tv2, TextView tv3, TextView tv4) {
        tv1.setTextColor(getContext().getResources().getColor(R.color.color_filter));
        tv2.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
        tv3.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
        tv4.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
    }
}
