package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/** Backend stand-in: the app's server calls for the personal centre (my info, follows, fans, real name). */
final class MeApi {
    private MeApi() {
    }

    static void install() {
        // Minimal User/index written for the live-room jobs (the personal-centre area owns this path).
        Backend.route("User/index", r -> {
            Map<String, Object> user = Backend.store().find("users", "memberId", r.p("memberId"));
            if (user == null) return Reply.fail(401, "未获得用户ID!");
            return Reply.ok(profile(user, r.p("memberId")));
        });
    }

    /** The user as MyBean reads it (no password or pay password), with follow counts seen by viewerId. */
    static Map<String, Object> profile(Map<String, Object> user, String viewerId) {
        Map<String, Object> data = new LinkedHashMap<>(user);
        data.remove("password");
        data.remove("payword");
        Object id = user.get("memberId");
        data.put("focus", String.valueOf(Backend.store().where("follows", "memberId", id).size()));
        data.put("fensi", Backend.store().where("follows", "memberIds", id).size());
        boolean followed = false;
        for (Map<String, Object> f : Backend.store().where("follows", "memberId", viewerId)) {
            if (Store.same(f.get("memberIds"), id)) followed = true;
        }
        data.put("is_focus", followed ? 1 : 2);
        return data;
    }
}
