/*
 * Registers handler lambdas with Backend.route when install runs; each reads the request through
 * r.p and r.i and answers with a Reply built from rows of the shared Backend.store() tables, so
 * every route sees the changes the others make. The feed, follow-feed and profile lists all start
 * from visible, which keeps the videos the viewer may see under seen whose poster is not on the
 * viewer's blacklist, orders them by comparing create_time as strings, and hands one page to
 * Reply.pageOf. Rows are reshaped for the client by video, by news (built on video with fields
 * renamed) or by work, and counts such as goods and play_count change through add, which keeps
 * them from dropping below zero. operate first handles plays and visibility, which need no member,
 * then checks the member and the target video or user before a second switch inserts or removes
 * the like, collect, coin, follow or report row, or passes block and unblock to MessageApi.block.
 */
package backend;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the app's server calls for the short-video feed, a video's page, likes, follows, collections,
 * coins, visibility, reports, user search, the follow feed, a user's page, "hot" promotion and watch time.
 * <p>
 * Tables: {@code videos} (VideoListBean.VideoList fields; the poster's nickName, image_head and member_type are
 * read from {@code users}; besides: play_count, look_type 1 public / 2 only the poster / 3 the
 * poster's friends (PublishActivity's 好友可见: each follows the other), city, lat, lng,
 * create_time), {@code likes} ({memberId, videoId, memberIds: the poster, video_img, video_path, create_time: the
 * messages area's), {@code collects}, {@code coins} ({memberId, videoId}), {@code follows} ({memberId,
 * memberIds}: memberId follows memberIds), {@code blacklist} (MessageApi),
 * {@code reports}, {@code report_reasons} (RepReasonBean), {@code hot_prices} (HotBean), {@code hot_orders},
 * {@code looks}.
 * <p>
 * Video/videoOperate types: 1 like, 2 unlike, 3 collect, 4 uncollect, 5 a play (no member), 6 a coin (one
 * 源豆 from the viewer to the poster), 8 visibility (look_type), 11 follow, 12 unfollow (memberIds), 15 report a
 * video, 16 report a user (multipart: reason, content, image0..n), 17 block, 18 unblock (memberIds).
 */
final class VideoApi {
    private static final String NO_ID = "未获得用户ID!";

    private VideoApi() {
    }

    static void install() {
        Backend.route("Video/videoList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            String city = r.p("city");
            for (Map<String, Object> v : visible(r.p("memberId"))) {
                if (city == null || city.isEmpty() || Store.same(v.get("city"), city)) rows.add(video(v, r.p("memberId"), r));
            }
            return Reply.ok(Reply.pageOf(rows, r.i("page", 1)));
        });
        Backend.route("Video/cityVideoList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            String city = r.p("city");
            for (Map<String, Object> v : visible(r.p("memberId"))) {
                if (city == null || city.isEmpty() || Store.same(v.get("city"), city)) rows.add(video(v, r.p("memberId"), r));
            }
            rows.sort((a, b) -> Integer.compare((Integer) a.get("distance"), (Integer) b.get("distance")));
            return Reply.ok(Reply.pageOf(rows, r.i("page", 1)));
        });
        Backend.route("Video/videoInfo", r -> {
            Map<String, Object> v = Backend.store().find("videos", "videoId", r.p("videoId"));
            if (v == null) return Reply.fail(404, "视频不存在");
            if (!seen(v, r.p("memberId"))) return Reply.fail(403, "该视频仅作者可见");
            return Reply.ok(video(v, r.p("memberId"), r));
        });
        Backend.route("Video/videoOperate", VideoApi::operate);
        Backend.route("Video/usersearch", r -> {
            String me = r.p("memberId");
            if (empty(me)) return Reply.fail(400, NO_ID);
            String word = r.p("word");
            if (empty(word)) return Reply.fail(400, "请输入搜索内容");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> u : Backend.store().table("users")) {
                String id = String.valueOf(u.get("memberId"));
                if (id.equals(me) || !(String.valueOf(u.get("nickName")).contains(word) || id.equals(word))) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("memberId", id);
                row.put("nickName", u.get("nickName"));
                row.put("image_head", u.get("image_head"));
                row.put("is_focus", follows(me, id) ? 1 : 2);
                rows.add(row);
            }
            return Reply.ok(Reply.pageOf(rows, r.i("page", 1)));
        });
        Backend.route("Video/newsList", r -> {
            String me = r.p("memberId");
            if (empty(me)) return Reply.fail(400, NO_ID);
            int type = r.i("type", 1);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> v : visible(me)) {
                String poster = String.valueOf(v.get("memberId"));
                if (follows(me, poster) && (type == 1 || follows(poster, me))) rows.add(news(v, me));
            }
            return Reply.ok(Reply.pageOf(rows, r.i("page", 1)));
        });
        // one member's works (type 1), dynamics (2) or liked videos (3), as seen by memberIds
        Backend.route("Video/userInfo", r -> {
            String viewer = r.p("memberIds");
            String member = r.p("memberId");
            if (Backend.store().find("users", "memberId", member) == null) return Reply.fail(404, "用户不存在");
            int type = r.i("type", 1);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> v : visible(viewer)) {
                boolean mine = Store.same(v.get("memberId"), member);
                if (type == 3 ? liked(member, String.valueOf(v.get("videoId"))) : mine) {
                    rows.add(type == 2 ? news(v, viewer) : work(v));
                }
            }
            return Reply.ok(Reply.pageOf(rows, r.i("page", 1)));
        });
        Backend.route("Video/memberInfo", r -> {
            String viewer = r.p("memberIds");
            Map<String, Object> u = Backend.store().find("users", "memberId", r.p("memberId"));
            if (u == null) return Reply.fail(404, "用户不存在");
            String id = String.valueOf(u.get("memberId"));
            Map<String, Object> m = new LinkedHashMap<>(u);
            m.remove("password");
            m.remove("payword");
            int works = 0;
            long received = 0;
            for (Map<String, Object> v : Backend.store().where("videos", "memberId", id)) {
                if (seen(v, viewer) && !blocked(viewer, id)) works++;
                received += number(v.get("goods"));
            }
            m.put("video_count", String.valueOf(works));
            m.put("news_count", String.valueOf(works));
            m.put("goods", String.valueOf(Backend.store().where("likes", "memberId", id).size()));
            m.put("good_count", String.valueOf(received));
            m.put("focus", String.valueOf(Backend.store().where("follows", "memberId", id).size()));
            m.put("fensi", Backend.store().where("follows", "memberIds", id).size());
            m.put("is_focus", follows(viewer, id) ? 1 : 2);
            m.put("is_black", blocked(viewer, id) ? "1" : "2");
            return Reply.ok(m);
        });
        Backend.route("Video/reportreason", r -> Reply.ok(new ArrayList<>(Backend.store().table("report_reasons"))));
        Backend.route("Video/hotPrice", r -> Reply.ok(new ArrayList<>(Backend.store().table("hot_prices"))));
        Backend.route("Video/hotPay", r -> {
            if (empty(r.p("memberId"))) return Reply.fail(400, NO_ID);
            Map<String, Object> v = Backend.store().find("videos", "videoId", r.p("videoId"));
            if (v == null) return Reply.fail(404, "视频不存在");
            double amount;
            try {
                amount = Double.parseDouble(r.p("amount"));
            } catch (RuntimeException e) {
                amount = 0;
            }
            if (amount <= 0) return Reply.fail(400, "金额不正确");
            int method = r.i("pay_method", 0);
            if (method != 1 && method != 2) return Reply.fail(400, "请选择支付方式");
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("memberId", r.p("memberId"));
            order.put("videoId", r.p("videoId"));
            order.put("amount", r.p("amount"));
            order.put("pay_method", method);
            order.put("status", "0");
            Backend.store().insert("hot_orders", order);
            String orderNo = "HOT" + order.get("id");
            return Reply.ok(Reply.payment(method, orderNo, r.p("amount")));
        });
        Backend.route("Task/lookAdd", r -> {
            if (empty(r.p("memberId"))) return Reply.fail(400, NO_ID);
            Map<String, Object> look = new LinkedHashMap<>();
            look.put("memberId", r.p("memberId"));
            look.put("type", r.p("type"));
            Backend.store().insert("looks", look);
            return Reply.ok(null);
        });
    }

    private static Reply operate(Req r) {
        int type = r.i("type", 0);
        String me = r.p("memberId");
        String videoId = r.p("videoId");
        Map<String, Object> v = videoId == null ? null : Backend.store().find("videos", "videoId", videoId);
        if (type == 5) {
            if (v == null) return Reply.fail(404, "视频不存在");
            add(v, "play_count", 1);
            return Reply.ok(new ArrayList<>());
        }
        if (type == 8) {
            if (v == null) return Reply.fail(404, "视频不存在");
            int look = r.i("look_type", 0);
            if (look != 1 && look != 2) return Reply.fail(400, "请选择谁可以看");
            v.put("look_type", (long) look);
            return Reply.ok(new ArrayList<>(), "设置成功");
        }
        if (empty(me)) return Reply.fail(400, NO_ID);
        String other = r.p("memberIds");
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 15:
                if (v == null) return Reply.fail(404, "视频不存在");
                break;
            case 11:
            case 12:
            case 16:
            case 17:
            case 18:
                if (Backend.store().find("users", "memberId", other) == null) return Reply.fail(404, "用户不存在");
                if (other.equals(me)) return Reply.fail(400, type == 16 ? "不能举报自己" : "不能对自己操作");
                break;
            default:
                return Reply.fail(400, "未知操作");
        }
        switch (type) {
            case 1:
                if (liked(me, videoId)) return Reply.fail(400, "已经点过赞了");
                Map<String, Object> like = pair("memberId", me, "videoId", videoId);
                like.put("memberIds", String.valueOf(v.get("memberId")));
                like.put("video_img", v.get("video_img"));
                like.put("video_path", v.get("video_path"));
                like.put("create_time", Store.now());
                Backend.store().insert("likes", like);
                add(v, "goods", 1);
                return Reply.ok(new ArrayList<>(), "点赞成功");
            case 2:
                if (!remove("likes", "memberId", me, "videoId", videoId)) return Reply.fail(400, "还没有点赞");
                add(v, "goods", -1);
                return Reply.ok(new ArrayList<>(), "取消点赞");
            case 3:
                if (has("collects", "memberId", me, "videoId", videoId)) return Reply.fail(400, "已经收藏过了");
                Backend.store().insert("collects", pair("memberId", me, "videoId", videoId));
                return Reply.ok(new ArrayList<>(), "收藏成功");
            case 4:
                if (!remove("collects", "memberId", me, "videoId", videoId)) return Reply.fail(400, "还没有收藏");
                return Reply.ok(new ArrayList<>(), "取消收藏");
            case 6: {
                String poster = String.valueOf(v.get("memberId"));
                if (poster.equals(me)) return Reply.fail(400, "不能给自己投币");
                Map<String, Object> u = Backend.store().find("users", "memberId", me);
                long beans = u == null ? 0 : number(u.get("beans"));
                if (beans < 1) return Reply.fail(400, "源豆不足");
                u.put("beans", String.valueOf(beans - 1));
                Map<String, Object> p = Backend.store().find("users", "memberId", poster);
                if (p != null) p.put("beans", String.valueOf(number(p.get("beans")) + 1));
                Backend.store().insert("coins", pair("memberId", me, "videoId", videoId));
                return Reply.ok(new ArrayList<>(), "投币成功");
            }
            case 11:
                if (follows(me, other)) return Reply.fail(400, "已经关注过了");
                Backend.store().insert("follows", pair("memberId", me, "memberIds", other));
                return Reply.ok(new ArrayList<>(), "关注成功");
            case 12:
                if (!remove("follows", "memberId", me, "memberIds", other)) return Reply.fail(400, "还没有关注");
                return Reply.ok(new ArrayList<>(), "取消关注");
            case 15:
            case 16: {
                if (empty(r.p("reason"))) return Reply.fail(400, "请选择举报原因");
                Map<String, Object> rep = new LinkedHashMap<>();
                rep.put("memberId", me);
                rep.put("type", String.valueOf(type));
                rep.put(type == 16 ? "memberIds" : "videoId", type == 16 ? other : videoId);
                rep.put("reason", r.p("reason"));
                rep.put("content", r.p("content"));
                List<Object> images = new ArrayList<>();
                for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
                    String key = "report_" + Backend.store().nextId() + "_" + r.filenames.get(f.getKey());
                    Backend.store().files().put(key, f.getValue());
                    images.add("uploads/" + key);
                }
                rep.put("images", images);
                Backend.store().insert("reports", rep);
                return Reply.ok(new ArrayList<>(), "举报成功");
            }
            default:
                // 17 block, 18 unblock: the blacklist of the messages area
                return MessageApi.block(r, type == 17);
        }
    }

    /** The videos the member may see, newest first: public ones and the member's own, none of a blocked poster. */
    private static List<Map<String, Object>> visible(String me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : Backend.store().table("videos")) {
            if (seen(v, me) && !blocked(me, String.valueOf(v.get("memberId")))) out.add(v);
        }
        out.sort((a, b) -> String.valueOf(b.get("create_time")).compareTo(String.valueOf(a.get("create_time"))));
        return out;
    }

    private static boolean seen(Map<String, Object> v, String me) {
        String poster = String.valueOf(v.get("memberId"));
        if (Store.same(v.get("look_type"), 3)) return Store.same(poster, me) || follows(me, poster) && follows(poster, me);
        return !Store.same(v.get("look_type"), 2) || Store.same(poster, me);
    }

    /** A VideoListBean.VideoList row as the member sees it (distance from the request's lat/lng, if any). */
    private static Map<String, Object> video(Map<String, Object> v, String me, Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        String id = String.valueOf(v.get("videoId"));
        Map<String, Object> u = Backend.store().find("users", "memberId", v.get("memberId"));
        m.put("videoId", id);
        m.put("memberId", String.valueOf(v.get("memberId")));
        m.put("nickName", u != null ? u.get("nickName") : v.get("nickName"));
        m.put("image_head", u != null ? u.get("image_head") : v.get("image_head"));
        m.put("member_type", number(u != null ? u.get("member_type") : v.get("member_type")));
        for (String k : new String[]{"video_title", "video_img", "video_path", "music_name", "musicId", "is_sell",
                "productId", "comment", "share_count", "goods", "look_type"}) {
            if (v.get(k) != null) m.put(k, v.get(k));
        }
        boolean good = liked(me, id);
        m.put("is_good", good ? 1 : 2);
        m.put("is_zan", good);
        m.put("is_collect", has("collects", "memberId", me, "videoId", id) ? 1 : 2);
        m.put("is_focus", follows(me, String.valueOf(v.get("memberId"))) ? 1 : 2);
        m.put("distance", distance(v, r));
        return m;
    }

    /** An AttListBean.AttList row (a post in the follow feed or a member's dynamics). */
    private static Map<String, Object> news(Map<String, Object> v, String me) {
        Map<String, Object> m = video(v, me, null);
        m.remove("distance");
        m.remove("is_zan");
        m.put("newsId", m.get("videoId"));
        m.put("videoIds", m.get("videoId"));
        m.put("good_count", m.remove("goods"));
        m.put("comment_count", m.remove("comment"));
        m.put("city", v.get("city"));
        m.put("create_time", v.get("create_time"));
        m.put("is_sell", number(v.get("is_sell")));
        return m;
    }

    /** A VideoMyBean.VideoMy row (a cover in a member's grid). */
    private static Map<String, Object> work(Map<String, Object> v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("videoId", String.valueOf(v.get("videoId")));
        m.put("video_img", v.get("video_img"));
        m.put("play_count", number(v.get("play_count")));
        m.put("goods", number(v.get("goods")));
        return m;
    }

    private static int distance(Map<String, Object> v, Req r) {
        if (r == null || !r.has("lat") || !r.has("lng") || v.get("lat") == null || v.get("lng") == null) return 0;
        double lat1 = Math.toRadians(Double.parseDouble(r.p("lat")));
        double lat2 = Math.toRadians(((Number) v.get("lat")).doubleValue());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(((Number) v.get("lng")).doubleValue() - Double.parseDouble(r.p("lng")));
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (int) (6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    static boolean follows(String me, String other) {
        return has("follows", "memberId", me, "memberIds", other);
    }

    private static boolean liked(String me, String videoId) {
        return has("likes", "memberId", me, "videoId", videoId);
    }

    private static boolean blocked(String me, String other) {
        return has("blacklist", "memberId", me, "memberIds", other);
    }

    private static boolean has(String table, String k1, Object v1, String k2, Object v2) {
        if (v1 == null || v2 == null) return false;
        for (Map<String, Object> row : Backend.store().where(table, k1, v1)) {
            if (Store.same(row.get(k2), v2)) return true;
        }
        return false;
    }

    private static boolean remove(String table, String k1, Object v1, String k2, Object v2) {
        for (Iterator<Map<String, Object>> it = Backend.store().table(table).iterator(); it.hasNext(); ) {
            Map<String, Object> row = it.next();
            if (Store.same(row.get(k1), v1) && Store.same(row.get(k2), v2)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> pair(String k1, Object v1, String k2, Object v2) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(k1, v1);
        m.put(k2, v2);
        return m;
    }

    private static void add(Map<String, Object> row, String key, long by) {
        row.put(key, Math.max(0, number(row.get(key)) + by));
    }

    private static long number(Object o) {
        if (o == null) return 0;
        try {
            return (long) Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
