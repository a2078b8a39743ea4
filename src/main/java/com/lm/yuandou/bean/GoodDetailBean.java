package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A Serializable product detail payload: scalar fields plus six lists, each typed by a non-static
 * inner class. Every inner instance keeps a reference to an enclosing GoodDetailBean.
 */
public class GoodDetailBean implements Serializable {

    /**
     * sell_count, product_count, is_collect and storeId are ints that default to 0. The rest,
     * including prices and is_sell, are Strings that default to null.
     */
    public int sell_count;
    public int product_count;
    public String nickName;
    public int is_collect;
    public int storeId;
    public String send_area;
    public String specs_name;
    public String list_img;
    /**
     * sell_price and freight are Strings, so callers must parse them before any arithmetic.
     */
    public String sell_price;
    public String freight;
    public String image_head;
    public String product_name;
    public String productId;
    public String is_sell;
    public String tel;

    /**
     * The six lists are null until assigned, not empty, so each needs a null check before
     * iteration.
     */
    public List<Specs> specs;
    public List<Slide> slide;
    public List<Images> images;
    public List<Like> like;
    public List<Comments> comments;
    public List<Tui> tui;


    /**
     * Tui, Like and GoodMyBean.GoodMy carry similar fields but are separate types, so entries
     * can't be moved between their lists without copying.
     */
    public class Tui implements Serializable {

        public String sell_price;
        public String product_name;
        public String list_img;
        public String productId;
    }

    public class Comments implements Serializable {

        public String content;
        public int grade;
        public String image_head;
        public String nickName;
        public String memberId;
        public String commentId;
        public String create_time;
        /**
         * Each comment's images list is its own String list and is null until set.
         */
        public List<String> images;
    }

    public class Like implements Serializable {

        public String list_img;
        public String product_name;
        public String sell_price;
        public String productId;
    }

    public class Images implements Serializable {

        public String image_path;
        public String imageId;
    }

    /**
     * Slide and Images have identical fields but are distinct classes.
     */
    public class Slide implements Serializable {

        public String image_path;
        public String imageId;

    }

    public class Specs implements Serializable {

        /**
         * Every Specs field, including store_count, is a String, where FormatBean uses a double
         * and an int.
         */
        public String sell_price;
        public String specs_name;
        public String store_count;
        public String specsId;

    }
}
