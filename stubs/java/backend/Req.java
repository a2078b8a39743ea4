package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Backend stand-in: one request of the app. {@link #params} holds the query string, the plain form fields or
 * multipart text parts, and the entries of the JSON in the field "parameter" (what GeneralUtil.encryptParams
 * makes: the map as plain JSON), values as strings (arrays and objects as their JSON text). File parts go to
 * {@link #files} and {@link #filenames}.
 */
public final class Req {
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("\\bfilename=\"([^\"]*)\"");

    public final String method;
    /** Host header without port, e.g. "backend.example". */
    public final String host;
    /** Normalized path, e.g. "Regist/login" (see {@link Backend#normalize}). */
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final Map<String, String> filenames = new LinkedHashMap<>();

    Req(String method, String host, String target, String contentType, byte[] body) {
        this.method = method;
        this.host = host == null ? "" : host.replaceFirst(":\\d+$", "");
        this.path = Backend.normalize(target);
        int q = target.indexOf('?');
        if (q >= 0) form(target.substring(q + 1));
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("multipart/")) {
            multipart(contentType, body);
        } else if (body.length > 0 && !type.startsWith("application/json") && !type.startsWith("application/octet")) {
            form(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** The value, or null when absent. */
    public String p(String key) {
        return params.get(key);
    }

    /** The value as int, or def when absent or not a number. */
    public int i(String key, int def) {
        String v = params.get(key);
        if (v == null) return def;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    public boolean has(String key) {
        return params.containsKey(key);
    }

    private void put(String name, String value) {
        if ("parameter".equals(name)) {
            try {
                JsonElement json = new JsonParser().parse(value);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        if (v.isJsonNull()) continue;
                        params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            } catch (RuntimeException notJson) {
                // kept below as it came
            }
        }
        params.put(name, value);
    }

    private void form(String s) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** Splits a multipart body; bytes go through ISO-8859-1 so that they stay as they are. */
    private void multipart(String contentType, byte[] body) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!b.find()) return;
        String delim = "--" + b.group(1);
        String all = new String(body, StandardCharsets.ISO_8859_1);
        int at = all.indexOf(delim);
        while (at >= 0) {
            int start = at + delim.length();
            if (all.startsWith("--", start)) break;
            int next = all.indexOf("\r\n" + delim, start);
            if (next < 0) break;
            String part = all.substring(start, next);
            if (part.startsWith("\r\n")) part = part.substring(2);
            int split = part.indexOf("\r\n\r\n");
            String headers = split < 0 ? part : part.substring(0, split);
            byte[] content = (split < 0 ? "" : part.substring(split + 4)).getBytes(StandardCharsets.ISO_8859_1);
            Matcher n = NAME.matcher(headers);
            if (n.find()) {
                String name = n.group(1);
                Matcher f = FILENAME.matcher(headers);
                if (f.find()) {
                    files.put(name, content);
                    filenames.put(name, f.group(1));
                } else {
                    put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next + 2;
        }
    }

    @Override
    public String toString() {
        return method + " " + host + " " + path + " " + params + (files.isEmpty() ? "" : " files=" + filenames);
    }
}
