/*
 * Holds a three-level category tree for the pickers: each level implements IPickerViewData and
 * returns its title as its label. Only the first and third levels carry an id, and only the third
 * has an image path. check is the one field the app can change, and it leaves the picker label as
 * it is.
 */
package com.lm.yuandou.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * A first-level product category with its second- and third-level categories. The pickers show
 * each level by its title. check marks the category selected in ShopCategoryActivity.
 */
public class ProductCategoryBeen implements Serializable, IPickerViewData {

    /**
     * Id of the first-level category; the second level has no id, so a selection is identified by
     * its first- and third-level ids.
     */
    private int id;
    private String title;
    private List<SecondBean> second;
    /**
     * Selection mark set through setCheck; it is not part of the JSON shape that the getters
     * describe and does not change the picker label.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<SecondBean> getSecond() {
        return second;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * Every level returns its title here, so all three picker columns show titles.
     */
    @Override
    public String getPickerViewText() {
        return title;
    }

    /**
     * Second-level category, which is only a title and a list of its third-level children.
     */
    public static class SecondBean implements Serializable, IPickerViewData {
        private String title;
        private List<ThirdBean> third;

        public String getTitle() {
            return title;
        }

        public List<ThirdBean> getThird() {
            return third;
        }

        @Override
        public String getPickerViewText() {
            return title;
        }

        /**
         * Leaf category; its id and img_url are what a picked leaf gives the caller beyond its
         * title.
         */
        public static class ThirdBean implements Serializable, IPickerViewData {
            private int id;
            private String title;
            private String img_url;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImg_url() {
                return img_url;
            }

            @Override
            public String getPickerViewText() {
                return title;
            }
        }
    }
}
