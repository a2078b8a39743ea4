package com.lm.yuandou.JsonUtil;

import com.google.gson.Gson;

/**
 * Gson conversions for the responses the app parses by hand (OkGo calls, IM custom messages).
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }
}
