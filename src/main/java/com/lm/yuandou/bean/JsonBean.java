/*
 * Holds one province of the area picker together with its cities, and each city with its district
 * names. The picker reads the province label through getPickerViewText, while the city and
 * district levels are read from the lists.
 */
package com.lm.yuandou.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * A province of the area picker, read from assets/province.json:
 * {"name":"广东省","city":[{"name":"广州市","area":["天河区",...]},...]}.
 */
public class JsonBean implements Serializable, IPickerViewData {

    private String name;
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    /**
     * The province name, which is what the picker's first column shows.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * A city, which has no picker label of its own, so its name and districts are read through the
     * getters.
     */
    public static class CityBean implements Serializable {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
