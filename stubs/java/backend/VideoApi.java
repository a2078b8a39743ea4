package backend;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Backend stand-in: the app's server calls for the short-video feed, video info, likes, comments, uploads of videos. */
final class VideoApi {
    private VideoApi() {
    }

    static void install() {
        // Minimal Video/videoOperate (follow 11 / unfollow 12 only) and Video/memberInfo, written for the live-room
        // jobs; the video area owns these paths.
        Backend.route("Video/videoOperate", r -> {
            String memberId = r.p("memberId");
            String target = r.p("memberIds");
            if (Backend.store().find("users", "memberId", memberId) == null) return Reply.fail(401, "请先登录");
            if (Backend.store().find("users", "memberId", target) == null) return Reply.fail(404, "用户不存在");
            int type = r.i("type", 0);
            if (type == 11) {
                if (memberId.equals(target)) return Reply.fail(400, "不能关注自己");
                for (Map<String, Object> f : Backend.store().where("follows", "memberId", memberId)) {
                    if (Store.same(f.get("memberIds"), target)) return Reply.ok(null, "已关注");
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("memberId", memberId);
                row.put("memberIds", target);
                Backend.store().insert("follows", row);
                return Reply.ok(null, "关注成功");
            }
            if (type == 12) {
                Iterator<Map<String, Object>> it = Backend.store().table("follows").iterator();
                while (it.hasNext()) {
                    Map<String, Object> f = it.next();
                    if (Store.same(f.get("memberId"), memberId) && Store.same(f.get("memberIds"), target)) it.remove();
                }
                return Reply.ok(null, "取消关注成功");
            }
            return Reply.fail(400, "操作类型错误");
        });
        // Minimal Task/lookAdd (a minute of watching, type 2: a live room), written for the live-room jobs.
        Backend.route("Task/lookAdd", r -> {
            if (Backend.store().find("users", "memberId", r.p("memberId")) == null) return Reply.fail(401, "未获得用户ID!");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("memberId", r.p("memberId"));
            row.put("type", r.p("type"));
            Backend.store().insert("look_records", row);
            return Reply.ok(null);
        });
        // memberId: whose info; memberIds: who looks
        Backend.route("Video/memberInfo", r -> {
            Map<String, Object> user = Backend.store().find("users", "memberId", r.p("memberId"));
            if (user == null) return Reply.fail(404, "用户不存在");
            return Reply.ok(MeApi.profile(user, r.p("memberIds")));
        });
    }
}
