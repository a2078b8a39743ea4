package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/** Backend stand-in: the app's server calls for the personal centre (my info, follows, fans, real name). */
final class MeApi {
    private MeApi() {
    }

    static void install() {
        // (anchor branch) minimal User/index: the member's row (MyBean fields) without the passwords
        Backend.route("User/index", r -> {
            if (r.p("memberId") == null || r.p("memberId").isEmpty()) return Reply.fail(400, "未获得用户ID!");
            Map<String, Object> user = Backend.store().find("users", "memberId", r.p("memberId"));
            if (user == null) return Reply.fail(400, "用户不存在");
            Map<String, Object> data = new LinkedHashMap<>(user);
            data.remove("password");
            data.remove("payword");
            return Reply.ok(data);
        });
    }
}
