/*
 * Same feed as RVideoFragment, but every request first copies latitude, longitude and city from
 * Const into the presenter and records the city in mCity.
 */
package com.lm.yuandou.fragment;

import com.lm.yuandou.Const.Const;

/**
 * 首页“同城”：同“推荐”，每次请求带上定位（Const.LATITUDE / LONGITUDE / CITY）：有经纬度时按距离
 * 排列（Video/cityVideoList），否则只按城市（Video/videoList）。
 */
public class SVideoFragment extends RVideoFragment {
    /** 列表是按哪个城市取的（未取过为 null） */
    private String mCity;

    @Override
    protected void getList(int requestType) {
        mCity = Const.CITY;
        presenter.setLat(Const.LATITUDE);
        presenter.setLng(Const.LONGITUDE);
        presenter.setCity(Const.CITY);
        super.getList(requestType);
    }

    /** 定位晚到、城市变了：再显示本页签时按新的城市从第一页重新取 */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        if (mCity != null && !mCity.equals(Const.CITY)) {
            // page is reset before getList(0) so the reload starts again from the first page.
            page = 1;
            getList(0);
        }
    }
}
