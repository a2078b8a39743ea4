/*
 * Holds the shop pages' data in four lists: banners, hot categories, products and store cards,
 * where each store card carries a short list of its own products. The nested types are plain
 * holders read through getters, and most fields also have setters. Any of the four lists is null
 * when its key is absent, so each page uses only the lists its answer fills.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of Shop/shopIndex, Shop/merchant and Shop/productList: banners, hot categories,
 * products and stores.
 */
public class ShopMainBean implements Serializable {

    /**
     * Banner slides, each a picture path and an id.
     */
    private List<BannerBeen> banner;
    /**
     * Hot-category tiles; see CategoryBeen for the type value that marks the entry for all
     * categories.
     */
    private List<CategoryBeen> category;
    /**
     * Product cards for the product lists; only a getter is declared.
     */
    private List<ProductBeen> product;
    /**
     * Store cards; the getter is named getStore to match this field.
     */
    private List<BusinessBeen> store;

    public List<BannerBeen> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBeen> banner) {
        this.banner = banner;
    }

    public List<CategoryBeen> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryBeen> category) {
        this.category = category;
    }

    public List<ProductBeen> getProduct() {
        return product;
    }

    public List<BusinessBeen> getStore() {
        return store;
    }

    /**
     * One banner slide: an id and its picture path.
     */
    public static class BannerBeen implements Serializable {
        private int id;
        private String image_path;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage_path() {
            return image_path;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }
    }

    /** A hot category; type 1 is the "更多" entry that opens all categories. */
    public static class CategoryBeen implements Serializable {
        /**
         * Category id, used when a tile opens its category.
         */
        private int id;
        /**
         * Tile kind, where 1 marks the entry that opens all categories.
         */
        private int type;
        private String title;
        private String img_url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }

    /**
     * One product card in a product list.
     */
    public static class ProductBeen implements Serializable {
        /**
         * Product id, used to open the product.
         */
        private int productId;
        private String list_img;
        /**
         * Hot flag, held as an int rather than a boolean.
         */
        private int isHot;
        /**
         * The price is kept as the text that came back, not as a number, so it is shown as it is
         * and not computed with.
         */
        private String sell_price;
        /**
         * The sold count is text as well.
         */
        private String sell_count;
        private String product_name;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getList_img() {
            return list_img;
        }

        public void setList_img(String list_img) {
            this.list_img = list_img;
        }

        public int getIsHot() {
            return isHot;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public String getSell_price() {
            return sell_price;
        }

        public void setSell_price(String sell_price) {
            this.sell_price = sell_price;
        }

        public String getSell_count() {
            return sell_count;
        }

        public void setSell_count(String sell_count) {
            this.sell_count = sell_count;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }
    }

    /** A store card with its featured goods (goods_tui). */
    public static class BusinessBeen implements Serializable {
        /**
         * One store card and the goods it features.
         */
        private int storeId;
        private String store_img;
        private String store_name;
        /**
         * Number of goods in the store, held as text.
         */
        private String goods_nums;
        /**
         * The store's featured products; they use BusinessProductBeen, which has fewer fields than
         * ProductBeen (no hot flag or sold count).
         */
        private List<BusinessProductBeen> goods_tui;

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public String getStore_img() {
            return store_img;
        }

        public void setStore_img(String store_img) {
            this.store_img = store_img;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getGoods_nums() {
            return goods_nums;
        }

        public void setGoods_nums(String goods_nums) {
            this.goods_nums = goods_nums;
        }

        public List<BusinessProductBeen> getGoods_tui() {
            return goods_tui;
        }

        public void setGoods_tui(List<BusinessProductBeen> goods_tui) {
            this.goods_tui = goods_tui;
        }

        /**
         * A featured product on a store card: id, list picture, price text and name.
         */
        public static class BusinessProductBeen implements Serializable {
            private int productId;
            private String list_img;
            private String sell_price;
            private String product_name;

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getList_img() {
                return list_img;
            }

            public void setList_img(String list_img) {
                this.list_img = list_img;
            }

            public String getSell_price() {
                return sell_price;
            }

            public void setSell_price(String sell_price) {
                this.sell_price = sell_price;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }
        }
    }
}
