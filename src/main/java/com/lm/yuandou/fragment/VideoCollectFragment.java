/*
 * Shows the videos the logged-in user has collected in a three-column refreshable grid, and opens
 * a video's detail screen on tap. The presenter loads the items into the base class's data list.
 * The screen size, read when the views are set up, is passed to the adapter.
 */
package com.lm.yuandou.fragment;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.VideoInfoActivity;
import com.lm.yuandou.adapter.VideoMyAdapter;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.SwipeRefreshFragment;
import com.lm.yuandou.bean.VideoMyBean;
import com.lm.yuandou.presenter.VideoCollectPresenter;
import com.lm.yuandou.view.base.ArrayView;

import java.util.List;

public class VideoCollectFragment extends SwipeRefreshFragment<VideoCollectPresenter, VideoMyAdapter, VideoMyBean.VideoMy>
        implements ArrayView<VideoMyBean.VideoMy> {


    /**
     * The screen width and height in pixels, passed to the adapter.
     */
    int x, y;

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_works;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new GridLayoutManager(getContext(), 3);
    }

    @Override
    protected void initAllMembersView(View savedInstanceState) {
        super.initAllMembersView(savedInstanceState);
        // Reads the size of the default display through the activity, so this needs the fragment
        // to be attached.
        Display mDisplay = getActivity().getWindowManager().getDefaultDisplay();//获取屏幕分辨率
        Point mPoint = new Point();
        mDisplay.getSize(mPoint);
        x = mPoint.x;
        y = mPoint.y;
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        adapter.bindToRecyclerView(recyclerView);
        // The empty layout shows when the list has no items. bindToRecyclerView has to come first.
        adapter.setEmptyView(R.layout.activity_empty);
    }

    @Override
    protected VideoMyAdapter provideAdapter() {
        return new VideoMyAdapter(getContext(), data, x, y);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<VideoMyBean.VideoMy> data = adapter.getData();
        Bundle bundle=new Bundle();
        bundle.putString("videoId",data.get(position).videoId);
        // Sends the logged-in user's id from the app model, not an id taken from the video.
        bundle.putString("memberId", BaseApp.getModel().getIds());
        startActivity(VideoInfoActivity.class,bundle);
        // Swaps in the scale animations for the screen change. It must run right after
        // startActivity to affect that transition.
        getActivity().overridePendingTransition(R.anim.scale_in, R.anim.scale_out);
    }

    @Override
    public VideoCollectPresenter createPresenter() {
        return new VideoCollectPresenter();
    }
}
