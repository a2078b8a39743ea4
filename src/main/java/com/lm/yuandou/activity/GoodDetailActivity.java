/*
 * Shows one product's detail page. initAllMembersView reads a productId from the launching Intent
 * and asks DetailPresenter for it, and the DetailView callback model fills the banner, price, spec
 * wheel, shop row, reviews, recommendations, detail images and "like" list from the
 * GoodDetailBean. That bean is kept in mBean, and the collect, shop and buy clicks read it, so
 * they guard against it being null until model has run. The quantity lives in mNum. Buying passes
 * it, together with the spec chosen on the wheel, to ConfirmBuyActivity. Collect and buy first
 * send users with no stored ids to LoginActivity.
 */
package com.lm.yuandou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.itheima.wheelpicker.WheelPicker;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.LikeAdapter;
import com.lm.yuandou.adapter.PicDetailAdapter;
import com.lm.yuandou.adapter.PraiseAdapter;
import com.lm.yuandou.adapter.TuiAdapter;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.GoodDetailBean;
import com.lm.yuandou.presenter.DetailPresenter;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;
import com.lm.yuandou.view.DetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情：轮播图、价格、规格和数量、收藏、店铺、评价、推荐、详情图；立即购买进入确认订单
 */
public class GoodDetailActivity extends ToolBarColorActivity<DetailPresenter> implements DetailView<GoodDetailBean> {
    @Bind(R.id.bga_banner)
    BGABanner mBanner;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_sell_count)
    TextView mTvSellCount;
    @Bind(R.id.tv_freight)
    TextView mTvFreight;
    @Bind(R.id.tv_send_area)
    TextView mTvSendArea;
    @Bind(R.id.wp_specs)
    WheelPicker mWpSpecs;
    @Bind(R.id.tv_num)
    TextView mTvNum;
    @Bind(R.id.iv_head)
    ImageView mIvHead;
    @Bind(R.id.tv_shop)
    TextView mTvShop;
    @Bind(R.id.rv_praise)
    RecyclerView mRvPraise;
    @Bind(R.id.rv_tui)
    RecyclerView mRvTui;
    @Bind(R.id.rv_images)
    RecyclerView mRvImages;
    @Bind(R.id.rv_like)
    RecyclerView mRvLike;
    @Bind(R.id.tv_collect)
    TextView mTvCollect;

    /**
     * Set once from the Intent; also sent with collect requests and passed to the all-reviews
     * screen.
     */
    private String mProductId;
    /**
     * Null until model runs; collect() flips its is_collect flag in place.
     */
    private GoodDetailBean mBean;
    /**
     * Purchase quantity: the minus button keeps it at 1 or more, and the plus button has no upper
     * limit.
     */
    private int mNum = 1;

    @Override
    protected String provideTitle() {
        return "商品详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_good_detail;
    }

    @Override
    public DetailPresenter createPresenter() {
        return new DetailPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // getExtras() must not be null and must hold "productId", as openProduct and
        // GoodShopActivity put it.
        mProductId = getIntent().getExtras().getString("productId");
        presenter.detail(rootView, mProductId);
    }

    @Override
    public void model(GoodDetailBean bean) {
        mBean = bean;
        // The adapter is set before setData so that every slide gets its image loaded from the
        // path that GeneralUtil.getImagePath builds.
        mBanner.setAdapter((BGABanner.Adapter<ImageView, GoodDetailBean.Slide>) (banner, itemView, model, position) ->
                GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(model.image_path), itemView, 1));
        mBanner.setData(bean.slide, null);
        mTvPrice.setText("¥" + bean.sell_price);
        mTvName.setText(bean.product_name);
        mTvSellCount.setText("已售" + bean.sell_count);
        mTvFreight.setText("快递" + bean.freight + "元");
        mTvSendArea.setText(bean.send_area);
        // Each wheel entry is the spec name, two spaces and the price, e.g. "Red" at 12.5 gives
        // "Red  ¥12.5". The entries keep the order of bean.specs, so a wheel position maps
        // straight back to its spec in btn_buy.
        List<String> specs = new ArrayList<>();
        for (GoodDetailBean.Specs s : bean.specs) {
            specs.add(s.specs_name + "  ¥" + s.sell_price);
        }
        mWpSpecs.setData(specs);
        // Must run after mBean is assigned, because the label is read from mBean.
        showCollect();
        GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(bean.image_head), mIvHead, 2);
        mTvShop.setText(bean.nickName);

        mRvPraise.setAdapter(new PraiseAdapter(getContext(), this, bean.comments));
        TuiAdapter tuiAdapter = new TuiAdapter(getContext(), bean.tui);
        // Tapping a recommended item opens a new GoodDetailActivity for that productId on top of
        // this one; the like list below does the same.
        tuiAdapter.setOnItemClickListener((adapter, view, position) ->
                openProduct(((GoodDetailBean.Tui) adapter.getData().get(position)).productId));
        mRvTui.setAdapter(tuiAdapter);
        mRvImages.setAdapter(new PicDetailAdapter(getContext(), bean.images));
        LikeAdapter likeAdapter = new LikeAdapter(getContext(), bean.like);
        likeAdapter.setOnItemClickListener((adapter, view, position) ->
                openProduct(((GoodDetailBean.Like) adapter.getData().get(position)).productId));
        mRvLike.setAdapter(likeAdapter);
    }

    @Override
    public void collect(List<String> data) {
        // The collected state is flipped locally instead of being reloaded, and the returned list
        // is ignored. 1 means collected, so 1 becomes 0 and any other value becomes 1.
        mBean.is_collect = mBean.is_collect == 1 ? 0 : 1;
        showCollect();
    }

    private void showCollect() {
        mTvCollect.setText(mBean.is_collect == 1 ? "已收藏" : "收藏");
    }

    private void openProduct(String productId) {
        Bundle bundle = new Bundle();
        bundle.putString("productId", productId);
        startActivity(GoodDetailActivity.class, bundle);
    }

    /**
     * The login check runs before the switch, so collect and buy never reach the presenter or the
     * confirm screen without stored ids.
     */
    @OnClick({R.id.tv_minus, R.id.tv_add, R.id.tv_collect, R.id.tv_go_shop, R.id.tv_all_praise, R.id.btn_buy})
    public void onViewClicked(View view) {
        // 收藏、购买需要登录
        if ((view.getId() == R.id.tv_collect || view.getId() == R.id.btn_buy)
                && TextUtils.isEmpty(BaseApp.getModel().getIds())) {
            startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_minus:
                // At 1 the count stays 1, but the label is still rewritten.
                if (mNum > 1) {
                    mNum--;
                }
                mTvNum.setText(String.valueOf(mNum));
                break;
            case R.id.tv_add:
                mNum++;
                mTvNum.setText(String.valueOf(mNum));
                break;
            case R.id.tv_collect:
                if (mBean != null) {
                    // Asks for the opposite of the current state: true to collect when is_collect
                    // is not 1, false to remove it.
                    presenter.collect(rootView, mProductId, mBean.is_collect != 1);
                }
                break;
            case R.id.tv_go_shop:
                if (mBean != null) {
                    Bundle shop = new Bundle();
                    shop.putInt("storeId", mBean.storeId);
                    startActivity(GoodShopActivity.class, shop);
                }
                break;
            case R.id.tv_all_praise:
                Bundle praise = new Bundle();
                praise.putString("productId", mProductId);
                startActivity(PraiseActivity.class, praise);
                break;
            case R.id.btn_buy:
                // Does nothing until details have loaded and only if the product has at least one
                // spec, so the index below is valid.
                if (mBean == null || mBean.specs == null || mBean.specs.isEmpty()) {
                    return;
                }
                // The wheel position indexes specs directly because model built the wheel data in
                // the same order.
                GoodDetailBean.Specs spec = mBean.specs.get(mWpSpecs.getCurrentItemPosition());
                Bundle bundle = new Bundle();
                bundle.putString("num", String.valueOf(mNum));
                bundle.putString("specsId", spec.specsId);
                startActivity(ConfirmBuyActivity.class, bundle);
                break;
        }
    }
}
