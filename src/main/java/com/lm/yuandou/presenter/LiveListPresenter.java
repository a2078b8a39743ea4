/*
 * Presenter for the live-room screens. Most methods put the current member's ids from BaseApp into
 * a plain map, pack it with GeneralUtil.encryptParams into a single parameter entry, and send it
 * through an HttpUtils call. The SubscriberRes callback then reports to the attached RoomInfoView.
 * The only state kept between calls is styleId, which setStyleId must set before getList for the
 * room list to be filtered. How the dialog and the refresh indicator are handled differs from
 * method to method, as noted on each.
 */
package com.lm.yuandou.presenter;

import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.IsKaiBean;
import com.lm.yuandou.bean.LiveListBean;
import com.lm.yuandou.bean.MyBean;
import com.lm.yuandou.bean.ProductInfoBean;
import com.lm.yuandou.bean.RoomInfoBean;
import com.lm.yuandou.bean.StyleListBean;
import com.lm.yuandou.network.BaseEntityRes;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.RoomInfoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

public class LiveListPresenter extends BasePresenter<RoomInfoView<LiveListBean>> {
    /**
     * Zero means no style filter: getList leaves the styleId key out entirely while the value is
     * 0.
     */
    private int styleId = 0;

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    /**
     * request_type picks how the page reaches the view: 0 is the first load via model, 1 is
     * pull-to-refresh via refresh, and 2 is the next page via more. refreshLayout may be null, and
     * each callback checks for that before finishing it.
     */
    public void getList(View dy, final int page, final SmartRefreshLayout refreshLayout, final int request_type) {
        HashMap<String, Object> map = new HashMap<>();
        if (styleId != 0) {
            map.put("styleId", styleId);
        }
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("page", page);
        // The plain map becomes one encrypted string, and only that string is sent, under the key
        // parameter. New fields must therefore go into map, not hashMap.
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("parameter", parameter);
        // The dialog shown here is hidden again in onSuccess, completeDialog and onError, so each
        // outcome path must keep its hideDyDialog call.
        view.showDyDialog();
        HttpUtils.roomList(new SubscriberRes<LiveListBean>(dy) {
            @Override
            public void onSuccess(LiveListBean s) {
                view.hideDyDialog();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                // A request_type other than 0, 1 or 2 still hides the dialog and stops the
                // refresh, but the data is not handed to the view.
                switch (request_type) {
                    case 0:
                        view.model(s);
                        break;
                    case 1:
                        view.refresh(s);
                        break;
                    case 2:
                        view.more(s);
                        break;
                }
            }

            @Override
            public void completeDialog() {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, and only then are the refresh indicator and
                // the dialog cleared.
                super.onError(e);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                view.hideDyDialog();
            }
        }, hashMap);
    }

    /**
     * 房间信息
     *
     * @param rootView
     * @param roomId     房间id
     */
    public void roomInfo(View rootView, final String roomId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("roomId", roomId);
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("parameter", parameter);
        // No dialog is shown or hidden for this request. completeDialog is empty, and errors get
        // only the base SubscriberRes handling.
        HttpUtils.roomInfo(new SubscriberRes<RoomInfoBean>(rootView) {
            @Override
            public void onSuccess(RoomInfoBean res) {
                view.success(res);
            }

            @Override
            public void completeDialog() {
            }
        }, hashMap);
    }



    /**
     * 获取推荐商品
     *
     * @param rootView
     * @param roomId       房间id
     * @param roomInfoBean 需要传入当前实体对象，用于保存推荐商品
     */
    public void recommendProduct(View rootView, final String roomId, final RoomInfoBean roomInfoBean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("roomId", roomId);
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("parameter", parameter);
        HttpUtils.recommendProduct(new SubscriberRes<ProductInfoBean>(rootView) {
            @Override
            public void onSuccess(ProductInfoBean mProductInfoBean) {
                if (mProductInfoBean != null) {
                    // A null product leaves any earlier mProductInfoBean on the passed bean
                    // unchanged.
                    roomInfoBean.mProductInfoBean = mProductInfoBean;
                }
            }

            @Override
            public void onNext(BaseEntityRes<ProductInfoBean> res) {
                super.onNext(res);
                // The view is notified from onNext after super.onNext returns, not from onSuccess.
                // It receives the caller's roomInfoBean rather than the product, whether or not a
                // product was stored on it.
                view.successRecommendProduct(roomInfoBean);
            }

            @Override
            public void completeDialog() {
            }
        }, hashMap);
    }

    /**
     * 我，个人信息
     *
     * @param rootView
     */
    public void my(View rootView) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("parameter", parameter);
        // Unlike getList, this method never calls showDyDialog. It only hides a dialog the caller
        // may have opened, on success, completion or error.
        HttpUtils.my(new SubscriberRes<MyBean>(rootView) {
            @Override
            public void onSuccess(MyBean my) {
                view.hideDyDialog();
                view.myInfo(my);
            }

            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.hideDyDialog();
                super.onError(e);
            }
        }, hashMap);
    }

    /**
     * 房间风格
     *
     * @param rootView
     */
    public void roomStyle(View rootView) {
        view.showDyDialog();
        // No parameters are sent, because the request map argument is null, so the style list does
        // not depend on the member.
        HttpUtils.roomStyle(new SubscriberRes<List<StyleListBean>>(rootView) {
            @Override
            public void onSuccess(List<StyleListBean> s) {
                view.hideDyDialog();
                view.styleList(s);
            }

            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideDyDialog();
            }
        }, null);
    }

    /**
     * 是否可开播
     *
     * @param rootView
     */
    public void is_kai(View rootView) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("parameter", parameter);
        // Dialog handling is the same as in my: the dialog is hidden on each outcome but never
        // shown here. The IsKaiBean result goes to view.isKai.
        HttpUtils.iskai(new SubscriberRes<IsKaiBean>(rootView) {
            @Override
            public void onSuccess(IsKaiBean s) {
                view.hideDyDialog();
                view.isKai(s);
            }

            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.hideDyDialog();
                super.onError(e);
            }
        }, hashMap);

    }

}
