package backend;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/** Backend stand-in: the app's server calls for anchor (live host) applications and their rooms. */
final class AnchorApi {
    private AnchorApi() {
    }

    static void install() {
        // ---- written by [growth] for the ID photo uploads (the lead reconciles): a Qiniu upload token, in Qiniu's
        // form accessKey:signature:policy (the SDK reads the policy's scope and deadline) ----
        Backend.route("Video/getToken", r -> {
            Base64.Encoder b64 = Base64.getUrlEncoder();
            String policy = "{\"scope\":\"yuandou\",\"deadline\":4102444800}";
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", "standin:" + b64.encodeToString(("sign" + Backend.store().nextId()).getBytes(StandardCharsets.UTF_8))
                    + ":" + b64.encodeToString(policy.getBytes(StandardCharsets.UTF_8)));
            return Reply.ok(data);
        });
        // ---- end ----
    }
}
