/*
 * Lets the user pick a place. Typing in the search box sends the keyword to PoiPresenter, and
 * results come back through the ArrayView callbacks into a paged list. addDatas installs a new
 * adapter with the first batch, loadMore appends later batches, and onLoadMoreRequested asks the
 * presenter for the next page number. Tapping a result returns its coordinates, city and title to
 * the caller and finishes the screen. Alongside this, a one-shot location request stores the
 * device's latitude, longitude and city in static Const fields and then stops the client.
 */
package com.lm.yuandou.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.Const.Const;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.PoiAdapter;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.presenter.PoiPresenter;
import com.lm.yuandou.view.base.ArrayView;

import java.util.List;

public class PoiActivity extends ToolBarColorActivity<PoiPresenter> implements ArrayView<PoiItem>, BaseQuickAdapter
        .RequestLoadMoreListener,  AMapLocationListener  {


    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.iv_clear)
    ImageView mIvClear;
    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;
    private PoiAdapter mAdapter;
    /**
     * Page index for load-more requests. It starts at 1 and is reset to 1 for each new keyword.
     */
    private int page = 1;

    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mOption;



    @Override
    protected int provideContentViewId() {
        return R.layout.activity_poi;
    }

    @Override
    protected String provideTitle() {
        return "添加位置";
    }

    @Override
    protected String provideButton() {
        return "完成";
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // Location starts before the list and watcher are set up, and its result only fills Const
        // without touching this screen's views.
        initLocation();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(manager);

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box leaves the last results and the page number as they were.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // A new keyword restarts paging, so the next load-more asks for page 2.
                page = 1;
                presenter.setKeyWord(s.toString());
            }
        });

    }

    @Override
    public PoiPresenter createPresenter() {
        return new PoiPresenter(getContext());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void refresh(List datas, int total) {

    }

    @Override
    public void addDatas(List<PoiItem> datas, int total) {
        // Each first batch gets a fresh adapter that replaces any previous one, so items from an
        // earlier keyword are dropped and the listeners are attached again.
        mAdapter = new PoiAdapter(getContext(), datas);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecycleView);
        if (datas.size() < total) {
            mAdapter.loadMoreEnd();
        }

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's current data, which includes every page appended
                // so far.
                List<PoiItem> dataBeans = mAdapter.getData();
                Intent i = new Intent();
                // The result carries the tapped item's point, city and title under "latLon",
                // "city" and "adr", and the screen then closes with RESULT_OK.
                i.putExtra("latLon",dataBeans.get(position).getLatLonPoint());
                i.putExtra("city",dataBeans.get(position).getCityName());
                i.putExtra("adr",dataBeans.get(position).getTitle());

                setResult(RESULT_OK,i);
                finish();
            }
        });
    }

    @Override
    public void loadMore(List<PoiItem> datas, int total) {
        // Later pages are appended to the existing adapter, so addDatas must have run first or
        // mAdapter is null.
        mAdapter.addData(datas);
        mAdapter.loadMoreComplete();
        if (datas.size() < total) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number goes up before the request, so after a keyword change the first
        // load-more asks for page 2.
        page++;
        presenter.getList(rootView, page, 20, 2);
    }

    @OnClick({R.id.iv_clear, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:

                break;
            case R.id.tv_ok:

                break;
        }
    }





    private void initLocation() {

        //初始化定位参数
        mOption = new AMapLocationClientOption();
        // 设置定位模式为低功耗模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // Cached fixes are allowed and the interval is 1000 ms, but onLocationChanged stops the
        // client after its first callback.
        mOption.setLocationCacheEnable(true);
        mOption.setInterval(1000);
        mOption.setOnceLocationLatest(true);
        mLocationClient = new AMapLocationClient(this);
        //设置定位参数
        mLocationClient.setLocationOption(mOption);
        // 设置定位监听
        mLocationClient.setLocationListener(this);
        // 开始定位
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Results go into static fields in Const rather than into this screen.
        Const.LATITUDE = aMapLocation.getLatitude();//获取纬度
        Const.LONGITUDE = aMapLocation.getLongitude();//获取经度
        Const.CITY = aMapLocation.getCity();
        Log.e("location", String.valueOf(Const.CITY));
        // Stopping after the first callback makes this a one-shot request. onDestroy stops the
        // client again in case no fix arrived before the screen closed.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }


}
