package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/** Backend stand-in: the app's server calls for the personal centre (my info, follows, fans, real name). */
final class MeApi {
    private MeApi() {
    }

    static void install() {
        // ---- written by [growth]/[settings] for their screens (the lead reconciles): the member's row as
        // MyBean, without the passwords ----
        Backend.route("User/index", r -> {
            Map<String, Object> u = GrowthApi.user(r);
            if (u == null) return GrowthApi.noUser(r);
            Map<String, Object> data = new LinkedHashMap<>(u);
            data.remove("password");
            data.remove("payword");
            data.remove("teenager_pwd");
            return Reply.ok(data);
        });
        // ---- end ----
    }
}
