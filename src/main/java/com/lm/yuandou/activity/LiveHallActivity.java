/*
 * Shows a live hall with three parts, all filled from a LiveListPresenter through the RoomInfoView
 * callbacks: a sideways strip of featured entries, a two-column grid of rooms with paged loading,
 * and a row of style tags. Requests go out from lifecycle and click handlers (getList, is_kai,
 * roomInfo, roomStyle, my, recommendProduct). Results come back in model, refresh, more, isKai,
 * myInfo, styleList, success and successRecommendProduct. Those callbacks update the shared page
 * counter, the adapters and the cached start-live flags. The ll_live button branches on the code
 * cached by isKai, and successRecommendProduct ends in startLivePlay.
 */
package com.lm.yuandou.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.BCAdapter;
import com.lm.yuandou.adapter.CasterAdapter;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.IsKaiBean;
import com.lm.yuandou.bean.LiveListBean;
import com.lm.yuandou.bean.MyBean;
import com.lm.yuandou.bean.RoomInfoBean;
import com.lm.yuandou.bean.Style;
import com.lm.yuandou.bean.StyleListBean;
import com.lm.yuandou.chat.liveroom.audience.TCAudienceActivity;
import com.lm.yuandou.presenter.LiveListPresenter;
import com.lm.yuandou.view.RoomInfoView;
import com.lm.yuandou.widget.CircleImageView;
import com.lm.yuandou.widget.VideoMorePop;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class LiveHallActivity extends ToolBarColorActivity<LiveListPresenter> implements RoomInfoView<LiveListBean>, BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.recycle_view_cast)
    RecyclerView mRecycleViewCast;
    @Bind(R.id.id_flowlayout)
    TagFlowLayout mIdFlowlayout;
    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;
    @Bind(R.id.iv_headPic)
    CircleImageView mIvHeadPic;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;





    /*
     * 开始直播页面activity
     */
    public static final int START_LIVE_PLAY = 100;
    /**
     * Set by success. While it is null, no recommendProduct request is made.
     */
    private RoomInfoBean roomInfo;
    /**
     * Built anew by each model call. refresh, more and the item click write into or read from it,
     * so they depend on model having run first.
     */
    private CasterAdapter mCasterAdapter;


    /**
     * Page index sent with each getList. Resume, pull-to-refresh and both style pickers reset it
     * to 1, and each load-more request raises it by one.
     */
    private int page = 1;



    /**
     * Screen width and height in pixels, filled in initAllMembersView before any list arrives.
     * Both go to CasterAdapter, and x also sizes the style tags.
     */
    private int x, y;
    /**
     * Start-live code from isKai. It stays -1 until that callback runs, and until then a click on
     * ll_live falls through to the final else branch.
     */
    private int mIsKai = -1;
    /**
     * Latest IsKaiBean. Its title, info and button text fill the dialogs, and it is passed on as
     * an extra. It is null until isKai runs.
     */
    private IsKaiBean isKaiBean;

    /**
     * Copied from myInfo; both stay -1 until it runs.
     */
    private int mFenNum = -1, mFenSi = -1;

    @Override
    protected void initAllMembersView() {
        initImmersionBar();
        presenter.is_kai(rootView);
        // The featured strip scrolls sideways, while the room list below is a two-column grid.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycleViewCast.setLayoutManager(manager);
        GridLayoutManager manager1 = new GridLayoutManager(getContext(), 2);
        mRecycleView.setLayoutManager(manager1);

        //获取屏幕尺寸
        Display display = getWindowManager().getDefaultDisplay();
        // getSize fills p with the display size in pixels, which is stored once here and reused
        // for every adapter.
        Point p = new Point();
        display.getSize(p);
        x = p.x;
        y = p.y;


        // Pull-to-refresh restarts from page 1 and passes mRefreshLayout with mode 1. Resume and
        // the style pickers pass null and 0 instead.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.getList(rootView, page, mRefreshLayout, 1);
            }
        });


    }

    @Override
    protected void onResume() {
        // Reloads page 1 every time the activity comes to the foreground, including the first
        // start and the return from the live screen. The list is fetched here, not in
        // initAllMembersView.
        super.onResume();
        page = 1;
        presenter.getList(rootView, page, null, 0);
    }

    @Override
    public LiveListPresenter createPresenter() {
        return new LiveListPresenter();
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_live_hall;
    }

    @OnClick({R.id.ll_live, R.id.iv_back})
    public void onViewClicked(View view) {
        // The ll_live case picks its path from mIsKai. Codes 10 and 8 open a screen at once. Codes
        // 9, 6 and 1 show the same pop_hostl dialog filled from isKaiBean but differ in the
        // confirm action. Any other value, including the initial -1, opens Cast2Activity with the
        // bean.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_live:

                if (mIsKai == 10) {
                    startActivity(CastPreviewActivity.class);
                } else if(mIsKai == 8){
                    startActivity(Cast4Activity.class);
                }else if(mIsKai == 9){
                    // The dialog can't be closed by an outside touch or the back key, so the
                    // confirm button is the only way out. For code 9, confirming opens
                    // Cast2Activity without extras.
                    AnyLayer.with(this)
                            .contentView(R.layout.pop_hostl)
                            .backgroundColorRes(R.color.dialog_bg)
                            .gravity(Gravity.CENTER)
                            .cancelableOnTouchOutside(false)
                            .cancelableOnClickKeyBack(false)
                            .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                                @Override
                                public void onShowing(AnyLayer layer) {
                                    TextView tvTitle = (TextView) layer.getView(R.id.tv_title);
                                    TextView tvDesc = (TextView) layer.getView(R.id.tv_desc);
                                    TextView tvConfirm = (TextView) layer.getView(R.id.tv_affirm);
                                    // isKaiBean is only read inside these dialogs, and mIsKai can
                                    // only hold 9, 6 or 1 after isKai has stored the bean
                                    // alongside it.
                                    tvTitle.setText(isKaiBean.getIs_kai_title());
                                    tvDesc.setText(isKaiBean.getIs_kai_info());
                                    tvConfirm.setText(isKaiBean.getIs_kai_button());
                                }

                                @Override
                                public void onShown(AnyLayer layer) {

                                }
                            })
                            .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer layer, View v) {
                                    startActivity(Cast2Activity.class);
                                    layer.dismiss();
                                }
                            })
                            .show();
                }else if(mIsKai == 6){
                    // Same locked dialog as code 9; only the confirm action differs.
                    AnyLayer.with(this)
                            .contentView(R.layout.pop_hostl)
                            .backgroundColorRes(R.color.dialog_bg)
                            .gravity(Gravity.CENTER)
                            .cancelableOnTouchOutside(false)
                            .cancelableOnClickKeyBack(false)
                            .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                                @Override
                                public void onShowing(AnyLayer layer) {
                                    TextView tvTitle = (TextView) layer.getView(R.id.tv_title);
                                    TextView tvDesc = (TextView) layer.getView(R.id.tv_desc);
                                    TextView tvConfirm = (TextView) layer.getView(R.id.tv_affirm);
                                    tvTitle.setText(isKaiBean.getIs_kai_title());
                                    tvDesc.setText(isKaiBean.getIs_kai_info());
                                    tvConfirm.setText(isKaiBean.getIs_kai_button());
                                }

                                @Override
                                public void onShown(AnyLayer layer) {

                                }
                            })
                            .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer layer, View v) {
                                    // Code 6 confirms into PayHostlActivity with the bean under "IsKaiBean1", as
                                    // Cast2Activity passes it.
                                    Bundle pay = new Bundle();
                                    pay.putSerializable("IsKaiBean1", isKaiBean);
                                    startActivity(PayHostlActivity.class, pay);
                                    layer.dismiss();
                                }
                            })
                            .show();

                }else if(mIsKai == 1){
                    // Same dialog again, but here confirming only closes it and opens nothing.
                    AnyLayer.with(this)
                            .contentView(R.layout.pop_hostl)
                            .backgroundColorRes(R.color.dialog_bg)
                            .gravity(Gravity.CENTER)
                            .cancelableOnTouchOutside(false)
                            .cancelableOnClickKeyBack(false)
                            .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                                @Override
                                public void onShowing(AnyLayer layer) {
                                    TextView tvTitle = (TextView) layer.getView(R.id.tv_title);
                                    TextView tvDesc = (TextView) layer.getView(R.id.tv_desc);
                                    TextView tvConfirm = (TextView) layer.getView(R.id.tv_affirm);
                                    tvTitle.setText(isKaiBean.getIs_kai_title());
                                    tvDesc.setText(isKaiBean.getIs_kai_info());
                                    tvConfirm.setText(isKaiBean.getIs_kai_button());
                                }

                                @Override
                                public void onShown(AnyLayer layer) {

                                }
                            })
                            .onClick(R.id.tv_affirm, (layer, v) -> layer.dismiss())
                            .show();

                }else{
                    //其余情况带上开通信息跳转
                    Bundle bundle = new Bundle();
                    // The key differs from the "IsKaiBean1" used for code 6. isKaiBean is still
                    // null here if isKai has not answered yet.
                    bundle.putSerializable("IsKaiBean", isKaiBean);
                    startActivity(Cast2Activity.class, bundle);
                }
                break;
        }
    }


    @Override
    public void success(RoomInfoBean bean) {
        // Stores the room. Only a non-null bean moves on to recommendProduct, which receives its
        // roomId and the bean itself.
        roomInfo = bean;
        if (roomInfo != null) {
            presenter.recommendProduct(rootView, roomInfo.roomId, bean);
        }
    }

    @Override
    public void styleList(List<StyleListBean> list) {
        // Pops up the full style list. Picking an entry sets the presenter's style filter and
        // reloads the grid from page 1.
        new XPopup.Builder(getContext())
                .asCustom(new VideoMorePop(getContext(), list, 0, new VideoMorePop.onClickListener() {
                    @Override
                    public void onClick(StyleListBean bean) {
                        // styleId is parsed with Integer.valueOf here, which throws
                        // NumberFormatException on a non-numeric value. The tag path below passes
                        // its styleId straight through.
                        presenter.setStyleId(Integer.valueOf(bean.styleId));
                        page = 1;
                        presenter.getList(rootView, page, null, 0);
                    }
                })).show();
    }

    @Override
    public void successRecommendProduct(RoomInfoBean bean) {
        // Opens the audience screen with the bean this callback receives.
        startLivePlay(bean);

    }

    @Override
    public void model(LiveListBean bean) {
        // Each full list load also calls presenter.my.
        presenter.my(rootView);
        List<LiveListBean.Tui> tui = bean.tui;
        // Both adapters are rebuilt on every call, so earlier load-more state and the old item
        // listener are dropped with the previous adapter.
        BCAdapter bcAdapter = new BCAdapter(getContext(), tui);
        mRecycleViewCast.setAdapter(bcAdapter);
        List<LiveListBean.Lists> list = bean.list;
        mCasterAdapter = new CasterAdapter(getContext(), list, x, y);
        mRecycleView.setAdapter(mCasterAdapter);
        mCasterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's current data, so rows appended by more are
                // found at their position too.
                LiveListBean.Lists lists = (LiveListBean.Lists) mCasterAdapter.getData().get(position);
                presenter.roomInfo(rootView, lists.roomId);
            }
        });
        // Ends paging at once when the first page already holds the whole count. For example, 6
        // rooms with count 6 gives 6 >= 6, and an empty list with count 0 also stops; otherwise
        // load-more stays on.
        if (bean.list.size() >= bean.count) {
            mCasterAdapter.loadMoreEnd();
        }
        // Load-more requests come back to onLoadMoreRequested on this activity.
        mCasterAdapter.setOnLoadMoreListener(this, mRecycleView);
        List<Style> style = bean.style;
        // An extra last tag is appended to the bean's own style list with only its name set. On
        // click it is told apart from real styles by that name alone.
        Style style1 = new Style();
        style1.style_name = "更多";
        style.add(style1);
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        mIdFlowlayout.setAdapter(new TagAdapter<Style>(style) {
            @Override
            public View getView(FlowLayout parent, int position, Style style) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, mIdFlowlayout, false);

                tv.setText(style.style_name);

                ViewGroup.LayoutParams layoutParams = tv.getLayoutParams();

                // Fixed tag size: the width is a fifth of the screen width after taking off 100
                // px, e.g. x = 1080 gives (1080 - 100) / 5 = 196 px, and the height is 80 px.
                layoutParams.width = (x - 100) / 5;
                layoutParams.height = 80;


                tv.setLayoutParams(layoutParams);
                // Positions 0 to 9 each get their own text colour and background. From position 10
                // on, a tag keeps the look inflated from R.layout.tv.
                switch (position) {
                    case 0:
                        tv.setTextColor(getResources().getColor(R.color.colorTag1));
                        tv.setBackgroundResource(R.drawable.selector_tag_bg_1);
                        break;
                    case 1:
                        tv.setTextColor(getResources().getColor(R.color.colorTag2));
                        tv.setBackgroundResource(R.drawable.selector_tag_bg_2);
                        break;
                    case 2:
                        tv.setTextColor(getResources().getColor(R.color.colorTag3));
                        tv.setBackgroundResource(R.drawable.selector_tag_bg_3);
                        break;
                    case 3:
                        tv.setTextColor(getResources().getColor(R.color.colorTag4));
                        tv.setBackgroundResource(R.drawable.selector_tag_bg_4);
                        break;
                    case 4:
                        tv.setTextColor(getResources().getColor(R.color.colorTag5));
                        tv.setBackgroundResource(R.drawable.selector_tag_bg_5);
                        break;
                    case 5:
                        tv.setTextColor(getResources().getColor(R.color.colorTag6));
                        tv.setBackgroundResource(R.drawable.selector_tag_bg_6);
                        break;
                    case 6:
                        tv.setTextColor(getResources().getColor(R.color.colorTag7));
                        tv.setBackgroundResource(R.drawable.selector_tag_bg_7);
                        break;
                    case 7:
                        tv.setTextColor(getResources().getColor(R.color.colorTag8));
                        tv.setBackgroundResource(R.drawable.selector_tag_bg_8);
                        break;
                    case 8:
                        tv.setTextColor(getResources().getColor(R.color.colorTag9));
                        tv.setBackgroundResource(R.drawable.selector_tag_bg_9);
                        break;
                    case 9:
                        tv.setTextColor(getResources().getColor(R.color.colorTag10));
                        tv.setBackgroundResource(R.drawable.shape_tag_bg_10);
                        break;
                }
                return tv;
            }

        });
        mIdFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                TagAdapter tagAdapter = mIdFlowlayout.getAdapter();
                // The appended tag is recognised by its name, so any tag named "更多" calls
                // roomStyle instead of filtering.
                if (((Style) tagAdapter.getItem(position)).style_name.equals("更多")) {
                    //更多
                    presenter.roomStyle(rootView);
                } else {
                    // Any other tag sets its styleId as the filter and reloads from page 1, the
                    // same as picking a style from the popup.
                    int styleId = ((Style) tagAdapter.getItem(position)).styleId;
                    presenter.setStyleId(styleId);
                    page = 1;
                    presenter.getList(rootView, page, null, 0);
                }

                return true;
            }
        });
    }

    @Override
    public void refresh(LiveListBean bean) {
        // Replaces only the grid's data and leaves the featured strip and tags as they are. It
        // needs mCasterAdapter from an earlier model call.
        mCasterAdapter.setNewData(bean.list);

    }

    @Override
    public void myInfo(MyBean bean) {
        // Each value is copied into the shared BaseApp model only when present, so a missing one
        // keeps the stored value. wallet is stored through setQianming.
        if (bean.wallet != null) {
            BaseApp.getModel().setQianming(bean.wallet);
        }
        if (bean.beans != null) {
            BaseApp.getModel().setBeans(bean.beans);
        }
        if (bean.poundage != null) {
            BaseApp.getModel().setPoundage(bean.poundage);
        }
        mFenNum = bean.fen_num;
        mFenSi = bean.fensi;
    }

    @Override
    public void more(LiveListBean bean) {
        // Appends the new page, reopens load-more, then closes it for good once the total reaches
        // count. For example, 20 shown plus 5 new with count 25 gives 25 >= 25 and stops.
        mCasterAdapter.addData(bean.list);
        mCasterAdapter.loadMoreComplete();
        if (mCasterAdapter.getData().size() >= bean.count) {
            mCasterAdapter.loadMoreEnd();
        }
    }

    @Override
    public void isKai(IsKaiBean isKaiBean) {
        // The code and the bean are stored together, and the ll_live handler reads both.
        mIsKai = isKaiBean.getIs_kai();
        this.isKaiBean = isKaiBean;
    }

    /**
     * 点击房间以后 跳到直播的 activity
     */
    private void startLivePlay(RoomInfoBean bean) {
        // The room bean goes under "roomInfo", and the screen is started for a result with request
        // code START_LIVE_PLAY.
        Intent intent = new Intent(this, TCAudienceActivity.class);
        intent.putExtra("roomInfo", bean);
        startActivityForResult(intent, START_LIVE_PLAY);
    }


    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request, so the first load-more after a reset asks for page 2.
        // These requests use mode 2.
        page++;
        presenter.getList(rootView, page, null, 2);
    }
}
