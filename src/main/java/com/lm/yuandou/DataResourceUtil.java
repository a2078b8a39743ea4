/*
 * Hands out random picks from three fixed pools: image paths, category titles and item names. One
 * lazily created instance shares a single Random, and each getter draws an index with
 * nextInt(length), so the five images give 0..4 and the index always stays inside the array.
 */
package com.lm.yuandou;

import java.util.Random;

/**
 * Random sample texts and image paths for the shop's old demo data (the @Deprecated
 * dataResource methods of the shop presenters).
 */
public class DataResourceUtil {

    private static final String[] IMAGES = {
            "uploads/demo/shop_1.jpg", "uploads/demo/shop_2.jpg", "uploads/demo/shop_3.jpg",
            "uploads/demo/shop_4.jpg", "uploads/demo/shop_5.jpg"};
    private static final String[] TITLES = {"女装", "男装", "美妆", "食品", "数码", "家居", "母婴", "运动"};
    private static final String[] ITEMS = {"纯棉T恤", "保温杯", "蓝牙耳机", "坚果礼盒", "运动鞋", "口红", "抱枕", "儿童绘本"};

    private static DataResourceUtil instance;
    private final Random random = new Random();

    /**
     * synchronized, so two threads asking at the same moment cannot each create an instance.
     */
    public static synchronized DataResourceUtil getInstance() {
        if (instance == null) {
            instance = new DataResourceUtil();
        }
        return instance;
    }

    public String getImage() {
        return IMAGES[random.nextInt(IMAGES.length)];
    }

    public String getTitle() {
        return TITLES[random.nextInt(TITLES.length)];
    }

    public String getItem() {
        return ITEMS[random.nextInt(ITEMS.length)];
    }
}
