package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the app's server calls for the personal centre (my info, profile changes, follows and fans,
 * collections). Tables: users (account.json), follows {memberId, memberIds} (memberId follows memberIds),
 * collects {memberId, videoId} (VideoApi's collect), collect_goods {memberId, productId, + GoodMy fields};
 * a collected video or product shows the current fields of its row in videos / products when that row exists.
 */
final class MeApi {
    private MeApi() {
    }

    static void install() {
        // MyPresenter.my -> MyBean: the user and its counts
        Backend.route("User/index", r -> {
            Map<String, Object> u = user(r);
            if (u == null) return noUser(r);
            return Reply.ok(myBean(u));
        });

        // MyPresenter.change / ChangePresenter.change (multipart) -> MyBean: only the fields sent change
        Backend.route("User/changeInfo", r -> {
            Map<String, Object> u = user(r);
            if (u == null) return noUser(r);
            String spread = r.p("spread_id");
            if (spread != null && !spread.isEmpty()) {
                String memberId = String.valueOf(u.get("memberId"));
                Object had = u.get("spreadId1");
                if (had != null && !String.valueOf(had).isEmpty()) return Reply.fail(400, "您已填写过邀请码");
                if (spread.equals(memberId)) return Reply.fail(400, "不能填写自己的邀请码");
                if (Backend.store().find("users", "memberId", spread) == null) return Reply.fail(400, "邀请码不存在");
                u.put("spreadId1", spread);
            }
            for (String k : new String[]{"nickName", "sign", "area", "birthday", "alipay", "trueName", "openid_wx",
                    "weixin"}) {
                String v = r.p(k);
                if (v != null && !v.isEmpty()) u.put(k, v);
            }
            if (r.has("sex")) u.put("sex", (long) r.i("sex", 0));
            String head = upload(r, "image_head", u);
            if (head != null) u.put("image_head", head);
            return Reply.ok(myBean(u), "修改成功");
        });

        // MyPresenter.updateBeiJing (multipart back_image)
        Backend.route("User/changeBack", r -> {
            Map<String, Object> u = user(r);
            if (u == null) return noUser(r);
            String back = upload(r, "back_image", u);
            if (back == null) return Reply.fail(400, "请选择图片");
            u.put("back_image", back);
            return Reply.ok(new ArrayList<>(), "更换成功");
        });

        // MyGzPresenter.getList -> AtListBean: type 2 whom memberId follows, type 1 memberId's fans; is_focus:
        // 1 when the viewer (memberIds) follows the listed member, else 2; is_focus2 the same the other way
        Backend.route("User/memberList", r -> {
            String memberId = r.p("memberId");
            if (memberId == null || memberId.isEmpty()) return Reply.fail(400, "未获得用户ID!");
            if (Backend.store().find("users", "memberId", memberId) == null) return Reply.fail(400, "用户不存在");
            String viewer = r.p("memberIds");
            int type = r.i("type", 0);
            if (type != 1 && type != 2) return Reply.fail(400, "类型有误");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> f : Backend.store().where("follows", type == 2 ? "memberId" : "memberIds", memberId)) {
                String other = String.valueOf(f.get(type == 2 ? "memberIds" : "memberId"));
                Map<String, Object> o = Backend.store().find("users", "memberId", other);
                if (o == null) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("memberId", String.valueOf(f.get("memberId")));
                row.put("memberIds", String.valueOf(f.get("memberIds")));
                row.put("nickName", o.get("nickName"));
                row.put("image_head", o.get("image_head"));
                row.put("is_focus", follows(viewer, other) ? 1 : 2);
                row.put("is_focus2", follows(other, viewer) ? 1 : 2);
                rows.add(row);
            }
            return Reply.ok(Reply.pageOf(rows, r.i("page", 1)));
        });

        // VideoCollectPresenter -> VideoMyBean {count, list of VideoMy}
        Backend.route("User/collectVideo", r -> {
            Map<String, Object> u = user(r);
            if (u == null) return noUser(r);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : Backend.store().where("collects", "memberId", u.get("memberId"))) {
                Map<String, Object> v = Backend.store().find("videos", "videoId", c.get("videoId"));
                rows.add(pick(v != null ? v : c, "videoId", "video_img", "play_count", "goods"));
            }
            return Reply.ok(Reply.pageOf(newestFirst(rows), r.i("page", 1)));
        });

        // GoodCollectPresenter -> GoodMyBean {count, list of GoodMy}
        Backend.route("User/collectGoods", r -> {
            Map<String, Object> u = user(r);
            if (u == null) return noUser(r);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : Backend.store().where("collect_goods", "memberId", u.get("memberId"))) {
                Map<String, Object> p = Backend.store().find("products", "productId", c.get("productId"));
                rows.add(pick(p != null ? p : c, "productId", "product_name", "list_img", "sell_price", "looks"));
            }
            return Reply.ok(Reply.pageOf(newestFirst(rows), r.i("page", 1)));
        });
    }

    /** The user named by the request's memberId, or null. */
    static Map<String, Object> user(Req r) {
        return user(r.p("memberId"));
    }

    /** The user of this member id, or null. */
    static Map<String, Object> user(String memberId) {
        return memberId == null || memberId.isEmpty() ? null : Backend.store().find("users", "memberId", memberId);
    }

    /** The failure for a request whose memberId names no user ("未获得用户ID!" is the one the app keeps silent). */
    static Reply noUser(Req r) {
        String id = r.p("memberId");
        return id == null || id.isEmpty() ? Reply.fail(400, "未获得用户ID!") : Reply.fail(400, "用户不存在");
    }


    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        java.util.Collections.reverse(out);
        return out;
    }

    private static boolean follows(String memberId, String memberIds) {
        if (memberId == null || memberIds == null) return false;
        for (Map<String, Object> f : Backend.store().where("follows", "memberId", memberId)) {
            if (memberIds.equals(String.valueOf(f.get("memberIds")))) return true;
        }
        return false;
    }

    private static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, row.get(k));
        return m;
    }

    /** Keeps the uploaded file part {@code part} as uploads/&lt;key&gt; and returns that path, or null when none came. */
    private static String upload(Req r, String part, Map<String, Object> u) {
        byte[] bytes = r.files.get(part);
        if (bytes == null || bytes.length == 0) return null;
        String name = r.filenames.get(part);
        String ext = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        String key = part + u.get("memberId") + "_" + Backend.store().nextId() + ext;
        Backend.store().files().put(key, bytes);
        return "uploads/" + key;
    }

    /** The user as MyBean: the row without its passwords, with the counts of follows, fans, videos and likes. */
    private static Map<String, Object> myBean(Map<String, Object> u) {
        Map<String, Object> m = new LinkedHashMap<>(u);
        m.remove("password");
        m.remove("payword");
        Object id = u.get("memberId");
        Store s = Backend.store();
        m.put("focus", String.valueOf(s.where("follows", "memberId", id).size()));
        m.put("fensi", s.where("follows", "memberIds", id).size());
        List<Map<String, Object>> videos = s.where("videos", "memberId", id);
        long likes = 0;
        for (Map<String, Object> v : videos) {
            Object g = v.get("goods");
            if (g != null) likes += (long) Double.parseDouble(String.valueOf(g));
        }
        m.put("video_count", String.valueOf(videos.size()));
        m.put("news_count", String.valueOf(videos.size()));
        m.put("goods", String.valueOf(s.where("likes", "memberId", id).size()));
        m.put("good_count", String.valueOf(likes));
        return m;
    }
}
