/*
 * Declares a view that receives a generic result, StyleListBean entries, a RoomInfoBean and a
 * MyBean. Unlike EntityView, its model method takes MyBean rather than the type parameter.
 */
package com.lm.yuandou.view;

import com.lm.yuandou.base.BaseView;
import com.lm.yuandou.bean.MyBean;
import com.lm.yuandou.bean.RoomInfoBean;
import com.lm.yuandou.bean.StyleListBean;

import java.util.List;

public interface StartView<T> extends BaseView {
    void  success(T data);
    void  model(MyBean data);
    void  styleList(List<StyleListBean> data);
    void  roomInfo(RoomInfoBean data);
}
