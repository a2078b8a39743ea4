/*
 * Uses a ProListBean as its data, so cart results share the count, Info and ProList shape.
 */
package com.lm.yuandou.bean;

public class ShopCarBean extends BaseBean {
    public ProListBean data;//购物车
}
