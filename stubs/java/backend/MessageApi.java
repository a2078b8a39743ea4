package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Backend stand-in: the app's server calls for messages, notices, contacts, blacklist. Tables (seed message.json):
 * "comments" and "likes" ({memberId: who commented / liked, memberIds: the video's owner, videoId, video_img,
 * video_path, [content], create_time}), "blacklist" ({memberId, memberIds}: memberId blocked memberIds); contacts
 * come from the shared "follows" ({memberId, memberIds}: memberId follows memberIds).
 */
final class MessageApi {
    private MessageApi() {
    }

    static void install() {
        // ComListPresenter: {page, memberId} -> ComListBean {count, list}: comments on my videos, newest first
        Backend.route("User/commentme", r -> received(r, "comments"));

        // ZanListPresenter: {page, memberId} -> ZanListBean {count, list}: likes of my videos, newest first
        Backend.route("User/goodme", r -> received(r, "likes"));

        // ContactPresenter: {memberId} -> ContactBean {friends: we follow each other, focus: I follow, not back}
        Backend.route("User/contactList", r -> {
            String me = r.p("memberId");
            if (MeApi.user(me) == null) return Reply.fail(400, "未获得用户ID!");
            List<Map<String, Object>> friends = new ArrayList<>();
            List<Map<String, Object>> focus = new ArrayList<>();
            for (String other : followed(me)) {
                Map<String, Object> u = MeApi.user(other);
                if (u == null) continue;
                (followed(other).contains(me) ? friends : focus).add(member(u));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("focus", focus);
            data.put("friends", friends);
            return Reply.ok(data);
        });

        // HeiMingDanListPresenter: {memberId} -> HeiMingDanListBean {count, list}: the users I blocked
        Backend.route("User/blackList", r -> {
            String me = r.p("memberId");
            if (MeApi.user(me) == null) return Reply.fail(400, "未获得用户ID!");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : Backend.store().where("blacklist", "memberId", me)) {
                Map<String, Object> u = MeApi.user(String.valueOf(row.get("memberIds")));
                if (u != null) list.add(member(u));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("count", list.size());
            data.put("list", list);
            return Reply.ok(data);
        });
    }

    /** Video/videoOperate types 17 (block) and 18 (unblock): {memberId, memberIds}. Called by VideoApi. */
    static Reply block(Req r, boolean block) {
        String me = r.p("memberId");
        String other = r.p("memberIds");
        if (MeApi.user(me) == null) return Reply.fail(400, "未获得用户ID!");
        if (MeApi.user(other) == null) return Reply.fail(404, "用户不存在");
        List<Map<String, Object>> table = Backend.store().table("blacklist");
        Map<String, Object> row = null;
        for (Map<String, Object> b : Backend.store().where("blacklist", "memberId", me)) {
            if (Store.same(b.get("memberIds"), other)) row = b;
        }
        if (block && row == null) {
            row = new LinkedHashMap<>();
            row.put("memberId", me);
            row.put("memberIds", other);
            Backend.store().insert("blacklist", row);
        } else if (!block && row != null) {
            synchronized (Backend.store()) {
                table.remove(row);
            }
        }
        return Reply.ok(new ArrayList<String>(), block ? "拉黑成功" : "解除成功");
    }

    /** Whether me blocked other: "1" yes, "2" no (MyBean.is_black). */
    static String isBlack(String me, String other) {
        for (Map<String, Object> b : Backend.store().where("blacklist", "memberId", me)) {
            if (Store.same(b.get("memberIds"), other)) return "1";
        }
        return "2";
    }

    private static Reply received(Req r, String table) {
        String me = r.p("memberId");
        if (MeApi.user(me) == null) return Reply.fail(400, "未获得用户ID!");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : Backend.store().where(table, "memberIds", me)) {
            Map<String, Object> u = MeApi.user(String.valueOf(row.get("memberId")));
            if (u == null) continue;
            Map<String, Object> item = new LinkedHashMap<>(row);
            item.remove("memberIds");
            item.put("nickName", u.get("nickName"));
            item.put("image_head", u.get("image_head"));
            rows.add(0, item);
        }
        return Reply.ok(Reply.pageOf(rows, r.i("page", 1)));
    }

    /** Whom the user follows, each once. */
    private static Set<String> followed(String memberId) {
        Set<String> ids = new LinkedHashSet<>();
        for (Map<String, Object> f : Backend.store().where("follows", "memberId", memberId)) {
            ids.add(String.valueOf(f.get("memberIds")));
        }
        return ids;
    }

    private static Map<String, Object> member(Map<String, Object> u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("memberId", u.get("memberId"));
        m.put("nickName", u.get("nickName"));
        m.put("image_head", u.get("image_head"));
        return m;
    }
}
