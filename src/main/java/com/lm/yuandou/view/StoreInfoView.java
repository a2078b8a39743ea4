/*
 * An EntityView that additionally receives a StoreImgBean through success and a list of
 * ExpressBean entries through expressList.
 */
package com.lm.yuandou.view;

import com.lm.yuandou.bean.ExpressBean;
import com.lm.yuandou.bean.StoreImgBean;
import com.lm.yuandou.view.base.EntityView;

import java.util.List;

public interface StoreInfoView<T> extends EntityView<T> {
    void  success(StoreImgBean data);
    void expressList(List<ExpressBean>  data);
}
