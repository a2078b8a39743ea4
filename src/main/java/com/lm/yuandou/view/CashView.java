/*
 * Declares a list view for CashListBean.CashList rows plus a generic model. Each of the three list
 * methods also receives a total count alongside its batch.
 */
package com.lm.yuandou.view;

import com.lm.yuandou.base.BaseView;
import com.lm.yuandou.bean.CashListBean;

import java.util.List;

public interface CashView<M> extends BaseView {
    void refresh(List<CashListBean.CashList> data, int total);
    void loadMore(List<CashListBean.CashList> data, int total);
    void addDatas(List<CashListBean.CashList> data, int total);
    void model(M m);
}
