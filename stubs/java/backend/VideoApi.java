package backend;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Backend stand-in: the app's server calls for the short-video feed, video info, likes, comments, uploads of videos. */
final class VideoApi {
    private VideoApi() {
    }

    static void install() {
        // Minimal handlers written for the "me" jobs (the video area owns these paths and completes them):
        // Video/videoOperate 11 follow / 12 unfollow memberIds (table follows {memberId, memberIds})
        Backend.route("Video/videoOperate", r -> {
            Map<String, Object> u = MeApi.user(r);
            if (u == null) return MeApi.noUser(r);
            String other = r.p("memberIds");
            int type = r.i("type", 0);
            if (type == 11 || type == 12) {
                if (other == null || Backend.store().find("users", "memberId", other) == null) {
                    return Reply.fail(400, "用户不存在");
                }
                if (other.equals(String.valueOf(u.get("memberId")))) return Reply.fail(400, "不能关注自己");
                List<Map<String, Object>> follows = Backend.store().table("follows");
                boolean had = false;
                for (Iterator<Map<String, Object>> it = follows.iterator(); it.hasNext(); ) {
                    Map<String, Object> f = it.next();
                    if (String.valueOf(u.get("memberId")).equals(String.valueOf(f.get("memberId")))
                            && other.equals(String.valueOf(f.get("memberIds")))) {
                        had = true;
                        if (type == 12) it.remove();
                    }
                }
                if (type == 11 && !had) {
                    Map<String, Object> f = new LinkedHashMap<>();
                    f.put("memberId", String.valueOf(u.get("memberId")));
                    f.put("memberIds", other);
                    Backend.store().insert("follows", f);
                }
                return Reply.ok(new ArrayList<>(), type == 11 ? "关注成功" : "取消关注成功");
            }
            return Reply.fail(400, "操作类型有误");
        });

        // Video/userInfo (VideoMyPresenter) type 1: memberId's videos; type 3: the videos memberId liked
        // (table video_likes {memberId, videoId}) -> VideoMyBean {count, list of VideoMy}
        Backend.route("Video/userInfo", r -> {
            String memberId = r.p("memberId");
            if (memberId == null || Backend.store().find("users", "memberId", memberId) == null) {
                return Reply.fail(400, "用户不存在");
            }
            int type = r.i("type", 0);
            List<Map<String, Object>> videos = new ArrayList<>();
            if (type == 1) {
                videos.addAll(Backend.store().where("videos", "memberId", memberId));
            } else if (type == 3) {
                for (Map<String, Object> l : Backend.store().where("video_likes", "memberId", memberId)) {
                    Map<String, Object> v = Backend.store().find("videos", "videoId", l.get("videoId"));
                    if (v != null) videos.add(v);
                }
            } else {
                return Reply.fail(400, "类型有误");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> v : videos) {
                Map<String, Object> m = new LinkedHashMap<>();
                for (String k : new String[]{"videoId", "video_img", "play_count", "goods"}) m.put(k, v.get(k));
                rows.add(m);
            }
            return Reply.ok(MeApi.pageOf(rows, r.i("page", 1)));
        });
    }
}
