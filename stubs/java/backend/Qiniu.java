package backend;

import com.qiniu.android.utils.Etag;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;

/**
 * Backend stand-in: Qiniu's upload hosts (*.qiniup.com, *.qbox.me) as the served Qiniu SDK 7.3.15 uses them:
 * form upload (POST / multipart token, key, file) and, for files above the app's putThreshhold, the resumable
 * calls mkblk / bput / mkfile. Files are kept in {@link Store#files()} by key; answers carry X-Reqid (done by
 * {@link Backend}). The upload log (uplog.qbox.me/log/...) is accepted and dropped.
 */
final class Qiniu {
    /** Blocks of resumable uploads, by ctx. */
    private static final Map<String, ByteArrayOutputStream> blocks = new HashMap<>();

    static boolean isQiniuHost(String host) {
        return host.endsWith("qiniup.com") || host.endsWith("qbox.me");
    }

    static synchronized void reset() {
        blocks.clear();
    }

    /** Answers one POST; status 200 with JSON, or a Qiniu-style error. */
    static synchronized Answer post(String rawPath, String authorization, Req r, byte[] body) {
        String path = rawPath.replaceFirst("^[a-zA-Z]+://[^/]+", "").replaceFirst("\\?.*$", "");
        String[] seg = path.replaceFirst("^/+", "").split("/");
        if (seg[0].equals("log")) return new Answer(200, "{}");
        boolean chunked = seg[0].equals("mkblk") || seg[0].equals("bput") || seg[0].equals("mkfile");
        String token = chunked ? (authorization == null ? null : authorization.replaceFirst("^UpToken\\s+", "")) : r.p("token");
        if (token == null || token.isEmpty()) return new Answer(401, "{\"error\":\"token not specified\"}");
        switch (seg[0]) {
            case "mkblk": {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                b.write(body, 0, body.length);
                String ctx = "ctx" + Backend.store().nextId();
                blocks.put(ctx, b);
                return chunk(ctx, body, b.size());
            }
            case "bput": {
                ByteArrayOutputStream b = seg.length > 1 ? blocks.get(seg[1]) : null;
                if (b == null) return new Answer(701, "{\"error\":\"invalid ctx\"}");
                b.write(body, 0, body.length);
                return chunk(seg[1], body, b.size());
            }
            case "mkfile": {
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                for (String ctx : new String(body, StandardCharsets.UTF_8).split(",")) {
                    ByteArrayOutputStream b = blocks.remove(ctx.trim());
                    if (b == null) return new Answer(701, "{\"error\":\"invalid ctx\"}");
                    byte[] bytes = b.toByteArray();
                    all.write(bytes, 0, bytes.length);
                }
                String key = null;
                for (int i = 2; i + 1 < seg.length; i += 2) {
                    if (seg[i].equals("key")) key = new String(Base64.getUrlDecoder().decode(seg[i + 1]), StandardCharsets.UTF_8);
                }
                return stored(key, all.toByteArray());
            }
            default: {
                byte[] file = r.files.get("file");
                if (file == null) return new Answer(400, "{\"error\":\"file not specified\"}");
                return stored(r.p("key"), file);
            }
        }
    }

    private static Answer chunk(String ctx, byte[] piece, int offset) {
        CRC32 crc = new CRC32();
        crc.update(piece, 0, piece.length);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ctx", ctx);
        m.put("checksum", Etag.data(piece));
        m.put("crc32", crc.getValue());
        m.put("offset", offset);
        m.put("host", "https://upload.qiniup.com");
        return new Answer(200, Reply.GSON.toJson(m));
    }

    /** Keeps the bytes; without a key, Qiniu names the file by its hash. */
    private static Answer stored(String key, byte[] bytes) {
        String hash = Etag.data(bytes);
        if (key == null || key.isEmpty()) key = hash;
        Backend.store().files().put(key, bytes);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key", key);
        m.put("hash", hash);
        return new Answer(200, Reply.GSON.toJson(m));
    }

    static final class Answer {
        final int status;
        final String json;

        Answer(int status, String json) {
            this.status = status;
            this.json = json;
        }
    }
}
