/*
 * Describes one product by id, name, price, category, list image and freight, with its spec
 * entries, detail images and slide images.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

public class ProductInfoBean implements Serializable{
    public String productId;
    public String product_name;
    public String sell_price;
    public int category_id;
    public String list_img;
    public String freight;

    public List<FormatBean> specs;

    public List<Imgs> images;
    public class Imgs implements Serializable{
        public String imageId;
        public String image_path;
    }

    /**
     * Slide has the same fields as Imgs but is a separate type, so the two lists are not
     * interchangeable.
     */
    public List<Slide> slide;
    public class Slide implements Serializable{
        public String imageId;
        public String image_path;
    }
}
