package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the server's state, in memory, as named tables of rows (LinkedHashMap rows). Values loaded
 * from the seed files keep JSON types: strings as String, booleans as Boolean, integral numbers as Long, other
 * numbers as Double, arrays as List, objects as Map. Ids given by {@link #insert} are Long too.
 * Lookups compare values by their string form, so 7L, 7 and "7" match.
 */
public final class Store {
    /** The seed files, classpath resources /backend/&lt;area&gt;.json, each optional. */
    static final String[] AREAS = {"account", "video", "live", "anchor", "me", "wallet", "growth", "message",
            "shop", "seller", "settings", "start"};

    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private int counter;

    /** The rows of a table, created empty on first use. The list is live. */
    public synchronized List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(name, t);
        }
        return t;
    }

    /** The first row whose {@code key} equals {@code value} (string comparison), or null. */
    public synchronized Map<String, Object> find(String table, String key, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (same(row.get(key), value)) return row;
        }
        return null;
    }

    /** All rows whose {@code key} equals {@code value} (string comparison), in table order. */
    public synchronized List<Map<String, Object>> where(String table, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (same(row.get(key), value)) out.add(row);
        }
        return out;
    }

    /** Appends the row; a row without "id" gets {@link #nextId()} (as Long). Returns the row. */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        if (row.get("id") == null) row.put("id", (long) nextId());
        table(table).add(row);
        return row;
    }

    /** A fresh id, above every numeric "id" of the seed and at least 1001. */
    public synchronized int nextId() {
        return ++counter;
    }

    /** Uploaded files by key. */
    public synchronized Map<String, byte[]> files() {
        return files;
    }

    /** Clears everything and loads the seed files. */
    public synchronized void reset() {
        tables.clear();
        files.clear();
        counter = 1000;
        for (String area : AREAS) {
            InputStream in = Store.class.getResourceAsStream("/backend/" + area + ".json");
            if (in == null) continue;
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                JsonObject seed = new JsonParser().parse(r).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                    for (JsonElement row : e.getValue().getAsJsonArray()) {
                        @SuppressWarnings("unchecked")
                        Map<String, Object> m = (Map<String, Object>) plain(row);
                        table(e.getKey()).add(m);
                        Object id = m.get("id");
                        if (id instanceof Long) counter = (int) Math.max(counter, (Long) id);
                        else if (id instanceof String && ((String) id).matches("\\d{1,9}")) {
                            counter = Math.max(counter, Integer.parseInt((String) id));
                        }
                    }
                }
            } catch (Exception ex) {
                throw new IllegalStateException("seed /backend/" + area + ".json: " + ex, ex);
            }
        }
    }

    /** The time of a record the server writes now. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static boolean same(Object a, Object b) {
        if (a == null || b == null) return a == b;
        return String.valueOf(a).equals(String.valueOf(b));
    }

    /** JSON to plain Java values (see the class comment for the types). */
    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) m.put(f.getKey(), plain(f.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) l.add(plain(x));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            BigDecimal d = new BigDecimal(p.getAsString());
            try {
                return d.longValueExact();
            } catch (ArithmeticException notIntegral) {
                return d.doubleValue();
            }
        }
        return p.getAsString();
    }
}
