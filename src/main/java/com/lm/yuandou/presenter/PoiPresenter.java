/*
 * Runs AMap POI searches by keyword and feeds the results to an ArrayView, with this presenter as
 * the asynchronous search listener. setKeyWord starts a fresh keyword search, while getList pages
 * through results within a radius of a fixed point. Both store the list mode in request_type,
 * which onPoiSearched reads when a result arrives. As a result, the mode of the latest request
 * applies to any answer that comes back after it.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lm.yuandou.Const.Const;
import com.lm.yuandou.base.ListPresenter;
import com.lm.yuandou.factory.VideoItem;
import com.lm.yuandou.view.base.ArrayView;

import java.util.ArrayList;

public class PoiPresenter extends ListPresenter<ArrayView<PoiItem>> implements PoiSearch.OnPoiSearchListener {

    private ArrayList<VideoItem> mItemList;
    Context context;
    private String keyWord;
    /**
     * Shared by the two request methods and the callback: 0 replaces the view's data with the new
     * items, 1 refreshes and 2 appends.
     */
    private int request_type;

    public PoiPresenter(Context context) {
        this.context = context;
    }


    /**
     * Empty or null text returns at once and starts no search, so the previous keyword and list
     * stay in place.
     */
    public void setKeyWord(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        keyWord = text;
        // Always fetches page 1 with 20 items, without the bound or paging that getList uses, and
        // shows it as a first load (0), in place of the last keyword's list.
        request_type = 0;
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", Const.CITY);
        query.setPageSize(20);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void getList(View rootView, final int page, int pageSize, int mRequestType) {
        this.request_type = mRequestType;
        // The search centre comes from the constants, and a 1000-metre radius bound around it is
        // set below.
        LatLonPoint lp = new LatLonPoint(Const.LATITUDE, Const.LONGITUDE);
        // The keyword is the one from the last non-empty setKeyWord call.
        PoiSearch.Query query = new PoiSearch.Query(keyWord, Const.CITY, "");
        query.setPageSize(pageSize);

        query.setPageNum(page);
        PoiSearch poiSearch = new PoiSearch(context, query);

        poiSearch.setOnPoiSearchListener(this);

        poiSearch.setBound(new PoiSearch.SearchBound(lp, 1000));
        poiSearch.searchPOIAsyn();
    }

    //POI搜索结果回调
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // The count given to the view is always 20, whatever pageSize getList asked for.
        ArrayList<PoiItem> dataList = poiResult.getPois();
        switch (request_type) {
            case 0:
                view.addDatas(dataList, 20);
                break;
            case 1:
                view.refresh(dataList, 20);
                break;
            case 2:
                view.loadMore(dataList, 20);
                break;
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

}
