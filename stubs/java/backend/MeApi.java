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
            String id = r.p("memberId");
            if (id == null || id.isEmpty()) return Reply.fail(400, "未获得用户ID!");
            Map<String, Object> u = Backend.store().find("users", "memberId", id);
            if (u == null) return Reply.fail(400, "用户不存在");
            Map<String, Object> data = new LinkedHashMap<>(u);
            data.remove("password");
            data.remove("payword");
            data.remove("teenager_pwd");
            return Reply.ok(data);
        });
        // ---- end ----
    }
}
