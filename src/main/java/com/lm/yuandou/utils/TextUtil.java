package com.lm.yuandou.utils;

public class TextUtil {

    /**
     * A password is 6 to 20 letters or digits, as the callers' message says
     * ("密码为长度6-20位的字母或数字组合").
     */
    public static boolean isPasswordLengthLegal(String password) {
        return password != null && password.matches("[A-Za-z0-9]{6,20}");
    }
}
