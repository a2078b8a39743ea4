/*
 * Reads and writes the logged-in user's fields as single keys in the private "user_model"
 * preferences file. Every String getter goes through get, so a key that was never written reads as
 * "", and every setter goes through apply, which updates the in-memory copy at once and writes to
 * disk later. The int and boolean keys use their own defaults, 0 and false. clear drops every key
 * together, so all getters fall back to those defaults.
 */
package com.lm.yuandou.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 当前用户的信息，保存在 SharedPreferences 里，重启后仍在；退出登录时 clear()。
 */
public class UserModel {

    /**
     * One preferences file shared by every UserModel instance, since Android returns the same
     * SharedPreferences for the same name.
     */
    private final SharedPreferences sp;

    /**
     * Package-private, so only code in the base package can create one.
     */
    UserModel(Context context) {
        sp = context.getSharedPreferences("user_model", Context.MODE_PRIVATE);
    }

    private String get(String key) {
        // "" is the fallback, so callers can test with isEmpty instead of a null check.
        return sp.getString(key, "");
    }

    private void put(String key, String value) {
        // apply returns at once; a get right after it already sees the new value, but the disk
        // write may finish later.
        sp.edit().putString(key, value).apply();
    }

    /** 用户 id（memberId），未登录为 "" */
    public String getIds() {
        return get("ids");
    }

    /**
     * Passing null removes the key (SharedPreferences treats a null putString as a remove), so
     * getIds then returns "".
     */
    public void setIds(String ids) {
        put("ids", ids);
    }

    public String getUserPhone() {
        return get("userPhone");
    }

    public void setUserPhone(String userPhone) {
        put("userPhone", userPhone);
    }

    public String getUsername() {
        return get("username");
    }

    public void setUsername(String username) {
        put("username", username);
    }

    public void setImagePath(String imagePath) {
        put("imagePath", imagePath);
    }

    public void setLogin(boolean login) {
        sp.edit().putBoolean("login", login).apply();
    }

    /** 钱包余额 */
    public String getQianming() {
        return get("qianming");
    }

    public void setQianming(String qianming) {
        put("qianming", qianming);
    }

    public String getBeans() {
        return get("beans");
    }

    public void setBeans(String beans) {
        put("beans", beans);
    }

    public String getPoundage() {
        return get("poundage");
    }

    public void setPoundage(String poundage) {
        put("poundage", poundage);
    }

    /** 店铺 id */
    public String getKefu() {
        return get("kefu");
    }

    public void setKefu(String kefu) {
        put("kefu", kefu);
    }

    public int getType() {
        // 0 when the key has never been set or after clear.
        return sp.getInt("type", 0);
    }

    public void setType(int type) {
        sp.edit().putInt("type", type).apply();
    }

    public void setMoneys(String moneys) {
        put("moneys", moneys);
    }

    public void setExpend_min1(String expendMin1) {
        put("expend_min1", expendMin1);
    }

    public void setExpend_min2(String expendMin2) {
        put("expend_min2", expendMin2);
    }

    public void setBackground(String background) {
        put("background", background);
    }

    public boolean getIsIntro() {
        // false when the key has never been written.
        return sp.getBoolean("isIntro", false);
    }

    /** 退出登录：清空全部 */
    public void clear() {
        // Also drops the login flag, type and every other key, so after this getIds is "" and
        // getType is 0.
        sp.edit().clear().apply();
    }
}
