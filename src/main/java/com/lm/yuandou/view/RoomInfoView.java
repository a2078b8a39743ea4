/*
 * Declares a view that receives the type T through model, refresh and more. It also receives a
 * RoomInfoBean through either success or successRecommendProduct, a MyBean, StyleListBean entries
 * and an IsKaiBean.
 */
package com.lm.yuandou.view;

import com.lm.yuandou.base.BaseView;
import com.lm.yuandou.bean.IsKaiBean;
import com.lm.yuandou.bean.MyBean;
import com.lm.yuandou.bean.RoomInfoBean;
import com.lm.yuandou.bean.StyleListBean;

import java.util.List;

public interface RoomInfoView<T> extends BaseView {
    void  model(T t);
    /**
     * refresh and more take a single T, the same type as model, not a list with a total.
     */
    void  refresh(T data);
    void  more(T data);
    void  success(RoomInfoBean data);
    void  myInfo(MyBean data);
    void  styleList(List<StyleListBean> data);
    void  isKai(IsKaiBean data);
    void successRecommendProduct(RoomInfoBean data);
}
