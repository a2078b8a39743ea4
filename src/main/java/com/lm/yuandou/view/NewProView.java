/*
 * Declares a view that receives an ImgBean, a generic model and a ProductInfoBean, plus an
 * optional three-level product category callback.
 */
package com.lm.yuandou.view;

import com.lm.yuandou.base.BaseView;
import com.lm.yuandou.bean.ImgBean;
import com.lm.yuandou.bean.ProductCategoryBeen;
import com.lm.yuandou.bean.ProductInfoBean;

import java.util.List;

public interface NewProView<T> extends BaseView {

    void success(ImgBean data);

    void model(T data);

    /**
     * The body is empty by default, so implementers override it only when they use the categories.
     * data2 and data3 nest SecondBean and ThirdBean lists one and two levels deeper than data.
     */
    default void category(List<ProductCategoryBeen> data
            , List<List<ProductCategoryBeen.SecondBean>> data2, List<List<List<ProductCategoryBeen.SecondBean.ThirdBean>>> data3){

    }

    void info(ProductInfoBean info);
}
