/*
 * Loads pages of a member's cash records from two endpoints, cashList and scashList, filtered by
 * the year, month and type held in the presenter. Callers set those filters first, then call a get
 * method with a page number. Its request_type decides whether the view adds, refreshes or appends
 * the returned list.
 */
package com.lm.yuandou.presenter;

import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.CashListBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.CashView;

import java.util.HashMap;

public class CashListPresenter extends BasePresenter<CashView<CashListBean>> {
    /**
     * Filter values where 0, the default, means no filter, since only positive values are sent.
     */
    private int year;
    private int month;
    private int type;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }


    public void setType(int type) {
        this.type = type;
    }

    /**
     * request_type 0 calls addDatas and 2 calls loadMore, both with the server's count. 1 calls
     * refresh with the size of this page instead. Any other value only updates the view's model.
     */
    public void getCashList(View root, int page, int request_type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        // A filter at 0 or below is left out; for example, a positive year with month 0 sends year
        // alone.
        if (year > 0) {
            params.put("year", year);
        }
        if (month > 0) {
            params.put("month", month);
        }

        if (type > 0) {
            params.put("type", type);
        }
        params.put("memberId", BaseApp.getModel().getIds());

        String json = GeneralUtil.encryptParams(params);
        HashMap<String, Object> p = new HashMap<>();
        p.put("parameter", json);
        // No dialog is shown for paging, so completeDialog is left empty.
        HttpUtils.cashList(new SubscriberRes<CashListBean>(root) {
            @Override
            public void onSuccess(CashListBean data) {
                // model receives the whole bean before the list is routed by request_type.
                view.model(data);
                switch (request_type) {
                    case 0:
                        view.addDatas(data.list, data.count);
                        break;
                    case 1:
                        view.refresh(data.list, data.list.size());
                        break;
                    case 2:
                        view.loadMore(data.list, data.count);
                        break;
                    default:
                        break;

                }
            }

            @Override
            public void completeDialog() {

            }
        }, p);
    }
    /**
     * Same filters, paging and request_type routing as getCashList, but sent to the scashList
     * endpoint.
     */
    public void getSCashList(View root, int page, int request_type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        if (year > 0) {
            params.put("year", year);
        }
        if (month > 0) {
            params.put("month", month);
        }

        if (type > 0) {
            params.put("type", type);
        }
        params.put("memberId", BaseApp.getModel().getIds());

        String json = GeneralUtil.encryptParams(params);
        HashMap<String, Object> p = new HashMap<>();
        p.put("parameter", json);
        HttpUtils.scashList(new SubscriberRes<CashListBean>(root) {
            @Override
            public void onSuccess(CashListBean data) {
                view.model(data);
                switch (request_type) {
                    case 0:
                        view.addDatas(data.list, data.count);
                        break;
                    case 1:
                        view.refresh(data.list, data.list.size());
                        break;
                    case 2:
                        view.loadMore(data.list, data.count);
                        break;
                    default:
                        break;

                }
            }

            @Override
            public void completeDialog() {

            }
        }, p);
    }
}
