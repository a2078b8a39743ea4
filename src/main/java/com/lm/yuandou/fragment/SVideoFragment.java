package com.lm.yuandou.fragment;

import com.lm.yuandou.Const.Const;

/**
 * 首页“同城”：同“推荐”，每次请求带上定位（Const.LATITUDE / LONGITUDE / CITY）：有经纬度时按距离
 * 排列（Video/cityVideoList），否则只按城市（Video/videoList）。
 */
public class SVideoFragment extends RVideoFragment {

    @Override
    protected void getList(int requestType) {
        presenter.setLat(Const.LATITUDE);
        presenter.setLng(Const.LONGITUDE);
        presenter.setCity(Const.CITY);
        super.getList(requestType);
    }
}
