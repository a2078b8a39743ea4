package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/** Backend stand-in: the app's server calls for the short-video feed, video info, likes, comments, uploads of videos. */
final class VideoApi {
    private VideoApi() {
    }

    static void install() {
        // Written by [messages] for its tests, types 17/18 only (the blacklist is MessageApi's table): {memberId, type, memberIds}
        Backend.route("Video/videoOperate", r -> {
            switch (r.i("type", 0)) {
                case 17:
                    return MessageApi.block(r, true);
                case 18:
                    return MessageApi.block(r, false);
                default:
                    return Reply.fail(400, "操作类型错误");
            }
        });

        // Written by [messages] for its tests: UserPresenter.user {memberId: the user shown, memberIds: me} -> MyBean
        Backend.route("Video/memberInfo", r -> {
            Map<String, Object> u = Backend.store().find("users", "memberId", r.p("memberId"));
            if (u == null) return Reply.fail(404, "用户不存在");
            Map<String, Object> bean = new LinkedHashMap<>(u);
            bean.remove("password");
            bean.remove("payword");
            bean.put("is_black", MessageApi.isBlack(r.p("memberIds"), r.p("memberId")));
            return Reply.ok(bean);
        });
    }
}
