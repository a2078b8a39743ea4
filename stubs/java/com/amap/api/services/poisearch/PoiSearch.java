/**
 * Stand-in for the AMap search SDK (com.amap.api:search), not served here: there is no map service, so a search
 * asks Android's Geocoder (by the keyword, else around the bound's centre; the radius is not applied) and answers
 * on the main thread; without a Geocoder the answer is an empty page. Code 1000 is AMap's success code.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private static final int CODE_SUCCESS = 1000;

    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {

        private final String keyword;
        private int pageSize = 20;
        private int pageNum = 1;

        /** The type and city narrow AMap's search; Android's Geocoder takes neither. */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {

        private final LatLonPoint center;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
        }
    }

    private final Context context;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        Handler main = new Handler(Looper.getMainLooper());
        if (Build.VERSION.SDK_INT >= 33 && Geocoder.isPresent() && !TextUtils.isEmpty(query.keyword)
                && query.pageSize > 0 && query.pageNum > 0) {
            // Android 13+: the keyword goes to the Geocoder's listener form (the blocking one is deprecated there)
            new Geocoder(context).getFromLocationName(query.keyword, query.pageNum * query.pageSize,
                    new Geocoder.GeocodeListener() {
                        @Override
                        public void onGeocode(List<Address> found) {
                            main.post(() -> deliver(page(found)));
                        }

                        @Override
                        public void onError(String message) {
                            Log.w("PoiSearch", "geocoder failed: " + message);
                            main.post(() -> deliver(new ArrayList<>()));
                        }
                    });
            return;
        }
        main.post(() -> deliver(search()));
    }

    private void deliver(ArrayList<PoiItem> page) {
        if (listener != null) {
            // Every answer carries AMap's success code 1000, even when the Geocoder reported an
            // error and the page is empty; AMap gives a failed search another code.
            listener.onPoiSearched(new PoiResult(page), CODE_SUCCESS);
        }
    }

    private ArrayList<PoiItem> search() {
        ArrayList<PoiItem> page = new ArrayList<>();
        if (!Geocoder.isPresent() || query.pageSize <= 0 || query.pageNum < 1) {
            return page;
        }
        int wanted = query.pageNum * query.pageSize;
        List<Address> found;
        try {
            Geocoder geocoder = new Geocoder(context);
            if (!TextUtils.isEmpty(query.keyword)) {
                found = geocoder.getFromLocationName(query.keyword, wanted);
            } else if (bound != null) {
                found = geocoder.getFromLocation(bound.center.getLatitude(), bound.center.getLongitude(), wanted);
            } else {
                return page;
            }
        } catch (IOException | IllegalArgumentException e) {
            Log.w("PoiSearch", "geocoder failed", e);
            return page;
        }
        return page(found);
    }

    /** The query's page of what the Geocoder found. */
    private ArrayList<PoiItem> page(List<Address> found) {
        ArrayList<PoiItem> page = new ArrayList<>();
        int wanted = query.pageNum * query.pageSize;
        if (found == null) {
            return page;
        }
        // AMap pages on its server, but here the Geocoder is asked for pageNum × pageSize results
        // and the page is cut out locally: page 2 of size 20 asks for 40 and keeps indexes 20 to
        // 39.
        for (int i = (query.pageNum - 1) * query.pageSize; i < found.size() && i < wanted; i++) {
            Address a = found.get(i);
            String title = a.getFeatureName() != null ? a.getFeatureName() : a.getAddressLine(0);
            page.add(new PoiItem(new LatLonPoint(a.getLatitude(), a.getLongitude()), title, a.getAddressLine(0), a.getLocality()));
        }
        return page;
    }
}
