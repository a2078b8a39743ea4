package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: one answer of the app's server. Mostly the envelope {code, message, recordCount, data}
 * that BaseEntityRes reads (code 200 = success); {@link #raw} is a body of another shape (Qiniu, some OkGo callers).
 */
public final class Reply {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final int code;
    public final String message;
    public final int recordCount;
    public final Object data;
    /** Non-null: the body as given, not an envelope. */
    final String raw;

    private Reply(int code, String message, int recordCount, Object data, String raw) {
        this.code = code;
        this.message = message;
        this.recordCount = recordCount;
        this.data = data;
        this.raw = raw;
    }

    /** code 200, message "请求成功"; recordCount is the size of data when data is a list, else 0. */
    public static Reply ok(Object data) {
        return ok(data, "请求成功");
    }

    public static Reply ok(Object data, String message) {
        int count = data instanceof Collection ? ((Collection<?>) data).size() : 0;
        return new Reply(200, message, count, data, null);
    }

    /** Rows of page {@code page} (from 1; pageSize <= 0 means 10) as data; recordCount = all.size(). */
    public static Reply page(List<?> all, int page, int pageSize) {
        if (pageSize <= 0) pageSize = 10;
        if (page < 1) page = 1;
        int from = Math.min(all.size(), (page - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        return new Reply(200, "请求成功", all.size(), new ArrayList<Object>(all.subList(from, to)), null);
    }

    /** {count, list}: page {@code page} (from 1) of 10 rows (the app sends only the page), and the count of all rows. */
    static Map<String, Object> pageOf(List<?> rows, int page) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("count", rows.size());
        m.put("list", page(rows, page, 10).data);
        return m;
    }

    /**
     * What the app hands to the pay SDK for an unpaid order: pay_method 1 an Alipay order string ("alipay"),
     * else WeChat's PayReq fields ("weixin"). Nothing is ever paid through it.
     */
    static Map<String, Object> payment(int payMethod, Object orderNo, Object amount) {
        Map<String, Object> data = new LinkedHashMap<>();
        if (payMethod == 1) {
            data.put("alipay", "app_id=2021000000000000&biz_content={\"out_trade_no\":\"" + orderNo
                    + "\",\"total_amount\":\"" + amount + "\"}&method=alipay.trade.app.pay&sign=stand-in");
        } else {
            Map<String, Object> wx = new LinkedHashMap<>();
            wx.put("appid", "wx0000000000000000");
            wx.put("partnerid", "1900000000");
            wx.put("prepayid", "wx" + orderNo);
            wx.put("package", "Sign=WXPay");
            wx.put("noncestr", "n" + orderNo);
            wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.put("sign", "stand-in");
            data.put("weixin", wx);
        }
        return data;
    }

    /** A failure the app shows: code must not be 200. */
    public static Reply fail(int code, String message) {
        if (code == 200) throw new IllegalArgumentException("fail with code 200");
        return new Reply(code, message, 0, null, null);
    }

    /** A body that is not an envelope, sent as it is (JSON). */
    public static Reply raw(String json) {
        return new Reply(200, null, 0, null, json);
    }

    /** The JSON text sent to the app. */
    public String body() {
        if (raw != null) return raw;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("recordCount", recordCount);
        if (data != null) m.put("data", data);
        return GSON.toJson(m);
    }

    @Override
    public String toString() {
        return body();
    }
}
