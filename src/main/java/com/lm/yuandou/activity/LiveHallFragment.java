/*
 * Shows the live hall: a horizontal strip of recommended rooms, a two-column paged grid of rooms,
 * and a row of style tags, all filled from LiveListPresenter callbacks. onResume, pull-to-refresh
 * and style changes reset page to 1 and request the list, while load-more increments it. The
 * fourth getList argument is 0 from resume and style changes, 1 from pull-to-refresh and 2 from
 * load-more. model also asks for the user's profile, and its is_kai and fan counts decide what the
 * ll_live click does. A room tap goes through roomInfo, success and recommendProduct to
 * successRecommendProduct, which opens the audience screen.
 */
package com.lm.yuandou.activity;

import android.content.Intent;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.BCAdapter;
import com.lm.yuandou.adapter.CasterAdapter;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ToolBarFragment;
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

public class LiveHallFragment extends ToolBarFragment<LiveListPresenter> implements RoomInfoView<LiveListBean>, BaseQuickAdapter.RequestLoadMoreListener {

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
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    /**
     * The page number is 1-based and is shared by the refresh, resume, style and load-more paths.
     */
    private int page = 1;
    /**
     * x and y hold the screen size in pixels from initAllMembersView. x sizes the style tags, and
     * both are passed to CasterAdapter.
     */
    private int x;
    private int y;
    private CasterAdapter mCasterAdapter;

    /**
     * -1 means myInfo has not arrived yet. With mIsKai still -1, the ll_live click matches no
     * branch and does nothing, and the fan counts at -1 keep the dialog text from being filled.
     */
    private int mIsKai = -1;
    private int mFenNum = -1;
    private int mFenSi = -1;
    /**
     * Request code used when launching the audience screen.
     */
    public static final int START_LIVE_PLAY = 100;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_live_hall;
    }

    @Override
    protected void initAllMembersView(View view) {
        // The back image stays bound and clickable in code but is hidden, and onViewClicked
        // ignores it.
        mIvBack.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycleViewCast.setLayoutManager(linearLayoutManager);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mRecycleView.setLayoutManager(gridLayoutManager);

        // Example: on a 1080-pixel-wide screen each style tag is (1080 - 100) / 5 = 196 pixels
        // wide.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        x = point.x;
        y = point.y;

        // Pull-to-refresh passes the refresh layout itself to the presenter, along with mode 1.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.getList(rootView, page, mRefreshLayout, 1);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads from page 1 on every resume, including the return from the login or
        // audience screens.
        page = 1;
        presenter.getList(rootView, page,null,0);
    }

    @Override
    public LiveListPresenter createPresenter() {
        return new LiveListPresenter();
    }

    @Override
    protected String provideTitle() {
        return null;
    }


    /**
     * Each call builds new adapters for both lists, so earlier load-more pages and scroll
     * positions are discarded. It requests the profile first so that myInfo can update mIsKai and
     * the fan counts.
     */
    @Override
    public void model(LiveListBean bean) {
        //直播间数据
        presenter.my(rootView);

        List<LiveListBean.Tui> tui = bean.tui;
        BCAdapter bcAdapter = new BCAdapter(getContext(), tui);
        mRecycleViewCast.setAdapter(bcAdapter);

        List<LiveListBean.Lists> list = bean.list;
        mCasterAdapter = new CasterAdapter(getContext(), list, x, y);
        mRecycleView.setAdapter(mCasterAdapter);
        mCasterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty user id sends the user to login instead of opening the room.
                if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
                    startActivity(LoginActivity.class);
                } else {
                    // The item is read from the adapter's current data, so rooms appended later by
                    // more() are reachable by position.
                    LiveListBean.Lists lists = (LiveListBean.Lists) mCasterAdapter.getData().get(position);
                    presenter.roomInfo(rootView, lists.roomId);
                }
            }
        });

        // If the first page already holds the whole total, load-more is switched off. Example:
        // count 6 and 6 rooms loaded ends paging at once.
        if (bean.list.size() >= bean.count) {
            mCasterAdapter.loadMoreEnd();
        }

        mCasterAdapter.setOnLoadMoreListener(this, mRecycleView);

        // Appends a synthetic "更多" tag to the bean's own style list. The click handler recognises
        // it by name only, so any real style with that name would open the popup instead of
        // filtering.
        List<Style> style = bean.style;
        Style b = new Style();
        b.style_name = "更多";
        style.add(b);
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        //流式布局   更多

        mIdFlowlayout.setAdapter(new TagAdapter<Style>(style) {
            @Override
            public View getView(FlowLayout parent, int position, Style o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, mIdFlowlayout, false);
                tv.setText(o.style_name);
                ViewGroup.LayoutParams layoutParams = tv.getLayoutParams();
                // The width keeps about five tags per row after a 100-pixel margin, and the height
                // is a fixed 80 pixels.
                layoutParams.width = (x - 100) / 5;
                layoutParams.height = 80;
                tv.setLayoutParams(layoutParams);
                //前十个标签各对应一种颜色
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

                // The item is read back from the adapter by position, and the name comparison
                // decides between opening the style popup and filtering by that style.
                TagAdapter adapter = mIdFlowlayout.getAdapter();
                if (((Style) adapter.getItem(position)).style_name.equals("更多")) {
                    //获取分类列表
                    presenter.roomStyle(rootView);
                } else {
                    int styleId = ((Style) adapter.getItem(position)).styleId;
                    //设置分类id
                    presenter.setStyleId(styleId);
                    page = 1;
                    presenter.getList(rootView, page, null, 0);
                }
                return false;
            }
        });
    }

    @Override
    public void refresh(LiveListBean bean) {
        // Replaces the grid contents in the adapter built by model, keeping its listeners. This
        // requires model to have run first, or mCasterAdapter is null.
        mCasterAdapter.setNewData(bean.list);
    }

    @Override
    public void myInfo(MyBean data) {
        // The wallet value is stored only when present, so a null keeps the previously stored one.
        if (data.wallet != null) {
            BaseApp.getModel().setQianming(data.wallet);
        }

        mIsKai = data.is_kai;
        mFenNum = data.fen_num;
        mFenSi = data.fensi;
    }

    /**
     * Appends a page and ends paging once the loaded total reaches count. Example: 20 loaded plus
     * 5 new with count 25 gives 25 and ends paging.
     */
    @Override
    public void more(LiveListBean bean) {
        mCasterAdapter.addData(bean.list);
        mCasterAdapter.loadMoreComplete();
        if (mCasterAdapter.getData().size() >= bean.count) {
            mCasterAdapter.loadMoreEnd();
        }
    }

    @Override
    public void isKai(IsKaiBean bean) {

    }

    /**
     * The chosen style's id string is parsed with Integer.valueOf, which throws
     * NumberFormatException if it is not numeric. On success the list reloads from page 1 under
     * that style.
     */
    @Override
    public void styleList(List<StyleListBean> list) {
        new XPopup.Builder(getContext()).asCustom(new VideoMorePop(getContext(), list, 0, new VideoMorePop.onClickListener() {
            @Override
            public void onClick(StyleListBean bean) {
                presenter.setStyleId(Integer.valueOf(bean.styleId));
                page = 1;
                presenter.getList(rootView, page, null, 0);
            }
        })).show();
    }

    @Override
    public void successRecommendProduct(RoomInfoBean data) {
        startLivePlay(data);
    }

    /**
     * The room bean travels as the "roomInfo" extra, so RoomInfoBean must be Serializable or
     * Parcelable for putExtra to accept it.
     */
    private void startLivePlay(RoomInfoBean roomInfo) {
        Intent intent = new Intent(getActivity(), TCAudienceActivity.class);
        intent.putExtra("roomInfo", roomInfo);
        startActivityForResult(intent, START_LIVE_PLAY);
    }

    private RoomInfoBean roomInfo;

    /**
     * The room is kept in a field and forwarded, with its id, to recommendProduct, whose answer
     * arrives in successRecommendProduct. A null room stops the chain.
     */
    @Override
    public void success(RoomInfoBean bean) {
        //获取房間信息
        roomInfo = bean;
        if (roomInfo != null)

            presenter.recommendProduct(rootView, roomInfo.roomId, roomInfo);
    }

    /**
     * The page is advanced before the request, so the next page number is the one sent with mode
     * 2.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        presenter.getList(rootView, page, null, 2);
    }

    @OnClick({R.id.iv_back, R.id.ll_live})
    public void onViewClicked(View view) {
            // Only ll_live is handled, so a click on the back image does nothing here.
            if (view.getId() == R.id.ll_live) {
                if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
                    startActivity(LoginActivity.class);
                } else {
                    // The status from myInfo picks the action. 0 opens Cast1Activity, 1 shows a
                    // waiting toast, 2 opens CastPreviewActivity, 3 shows a rejection toast and
                    // then Cast1Activity, and 4 shows a dialog. Any other value, including the
                    // initial -1, does nothing.
                    if (mIsKai == 0) {
                        startActivity(Cast1Activity.class);
                    } else if (mIsKai == 1) {
                        toast("请等待审核");
                    } else if (mIsKai == 2) {
                        startActivity(CastPreviewActivity.class);
                    } else if (mIsKai == 3) {
                        toast("审核不通过，请重新提交");
                        startActivity(Cast1Activity.class);
                    } else if (mIsKai == 4) {
                        // The centred dialog closes on an outside touch, the back key, or a tap on
                        // tv_affirm.
                        AnyLayer.with(getActivity()).contentView(R.layout.pop_cast_tip).backgroundColorRes(R.color.dialog_bg)
                                .gravity(Gravity.CENTER).cancelableOnTouchOutside(true).cancelableOnClickKeyBack(true)
                                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                                    @Override
                                    public void onShowing(AnyLayer anyLayer) {
                                        TextView textView = (TextView) anyLayer.getView(R.id.tv_content);
                                        // The text is filled only when both fan counts have
                                        // arrived. Otherwise the layout's own text is shown.
                                        if (mFenNum >= 0 && mFenSi >= 0)
                                            textView.setText("尊敬的用户，开通直播间需要粉丝数达到" + mFenNum + "，您当前的粉丝数为" + mFenSi + "，请继续努力吧！");
                                    }

                                    @Override
                                    public void onShown(AnyLayer anyLayer) {

                                    }
                                })
                                .onClick(R.id.tv_affirm, (target, v) -> target.dismiss())
                                .show();
                    }
                }
            }

    }
}
