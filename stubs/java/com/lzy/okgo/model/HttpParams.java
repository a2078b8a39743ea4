/** Stand-in for OkGo (com.lzy.net:okgo), not served here: request parameters, sent as a form or a query. */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams {

    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    public void clear() {
        urlParamsMap.clear();
    }
}
