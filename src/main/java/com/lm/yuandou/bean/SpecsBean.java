/*
 * Holds one spec's name, price and stock, all as Strings.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;

public class SpecsBean implements Serializable{
    public String specs_name;// 规格类型
    public String sell_price;// 价格
    public String store_count;// 库存
}
