/*
 * Answers the app's anchor-application, upload-token, video-publishing and music-list calls from
 * tables of the in-memory Backend store.
 */
package backend;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the app's server calls for anchor (live host) applications and their rooms, and for publishing
 * a video: Room/applyCheck, Room/roomApply, Room/applyPay, Video/getToken, Video/addVideo, Video/styleList,
 * Video/musicList. Tables: "applications" (roomApply rows, status "0" waiting / "1" passed / "2" refused),
 * "anchor_fees" (applyPay orders, status "1" paid), "music_styles", "musics", the "settings" row named "anchor"
 * (the fee), and the shared "users" and "videos".
 */
final class AnchorApi {
    /** What the stand-in serves for a music file: the server's files are not kept here. */
    private static final byte[] MUSIC_BYTES = "ID3 stand-in music".getBytes(StandardCharsets.UTF_8);

    private AnchorApi() {
    }

    static void install() {
        // a token the Qiniu SDK accepts: <accessKey>:<sign>:<url-safe base64 of the put policy {scope, deadline}>
        Backend.route("Video/getToken", r -> {
            long deadline = System.currentTimeMillis() / 1000 + 3600;
            String policy = "{\"scope\":\"yuandou\",\"deadline\":" + deadline + "}";
            Map<String, Object> data = new LinkedHashMap<>();
            // The middle part is the fixed text "sign", unlike Qiniu's own upload tokens, where
            // that part is an HMAC-SHA1 signature of the encoded policy made with the secret key.
            data.put("token", "standin:sign:" + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8)));
            return Reply.ok(data);
        });
        Backend.route("Room/applyCheck", AnchorApi::applyCheck);
        Backend.route("Room/roomApply", AnchorApi::roomApply);
        Backend.route("Room/applyPay", AnchorApi::applyPay);
        Backend.route("Video/addVideo", AnchorApi::addVideo);
        Backend.route("Video/styleList", r -> Reply.ok(new ArrayList<>(Backend.store().table("music_styles"))));
        Backend.route("Video/musicList", AnchorApi::musicList);
    }

    /** IsKaiBean: what the live hall's "live" button leads to (LiveHallActivity's codes, Cast2Activity's pop). */
    private static Reply applyCheck(Req r) {
        Store s = Backend.store();
        Map<String, Object> user = s.find("users", "memberId", r.p("memberId"));
        if (user == null) return Reply.fail(400, "用户不存在");
        Map<String, Object> fee = s.find("settings", "name", "anchor");
        Map<String, Object> app = application(user.get("memberId"));
        String roomId = str(user.get("roomId"));
        Map<String, Object> bean = new LinkedHashMap<>();
        if (!roomId.isEmpty()) {
            Map<String, Object> room = s.find("rooms", "roomId", roomId);
            bean.put("is_kai", room != null && "1".equals(str(room.get("status"))) ? 8 : 10);
        } else if (app != null && "0".equals(str(app.get("status")))) {
            texts(bean, 1, "审核中", "您的主播申请正在审核中，请耐心等待", "我知道了");
        } else if (!"5".equals(str(user.get("is_ok")))) {
            // real name: is_ok 1 none, 2 unpaid, 3 checking, 4 refused, 5 done
            switch (str(user.get("is_ok"))) {
                case "2":
                    texts(bean, 3, "实名认证", "您的实名认证尚未支付", "去支付");
                    break;
                case "3":
                    texts(bean, 4, "实名认证", "您的实名认证正在审核中", "查看");
                    break;
                case "4":
                    texts(bean, 5, "实名认证", "您的实名认证未通过", "查看");
                    break;
                default:
                    texts(bean, 2, "实名认证", "开通直播前请先完成实名认证", "去认证");
            }
        } else if (app != null && "2".equals(str(app.get("status")))) {
            texts(bean, 9, "审核未通过", "您的主播申请未通过审核，请重新提交", "重新提交");
        } else if (!feePaid(user.get("memberId"))) {
            texts(bean, 6, "认证主播", str(fee.get("is_kai_note")), "去支付");
        } else {
            bean.put("is_kai", 0);
        }
        bean.put("is_kai_price", str(fee.get("is_kai_price")));
        bean.put("is_kai_note", str(fee.get("is_kai_note")));
        bean.put("beans_price", str(fee.get("beans_price")));
        bean.put("roomId", roomId);
        return Reply.ok(bean);
    }

    /** CastPresenter.uploadVideo: {memberId, skill, skill_intro, video_path (the uploaded key)}. */
    private static Reply roomApply(Req r) {
        Store s = Backend.store();
        Map<String, Object> user = s.find("users", "memberId", r.p("memberId"));
        if (user == null) return Reply.fail(400, "用户不存在");
        if (!str(user.get("roomId")).isEmpty()) return Reply.fail(400, "您已经是主播了");
        Map<String, Object> app = application(user.get("memberId"));
        if (app != null && "0".equals(str(app.get("status")))) return Reply.fail(400, "您的申请正在审核中，请耐心等待");
        if (str(r.p("skill")).isEmpty()) return Reply.fail(400, "才艺不能为空");
        if (str(r.p("skill_intro")).isEmpty()) return Reply.fail(400, "才艺说明不能为空");
        if (!s.files().containsKey(str(r.p("video_path")))) return Reply.fail(400, "请上传才艺视频");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("memberId", user.get("memberId"));
        row.put("skill", r.p("skill"));
        row.put("skill_intro", r.p("skill_intro"));
        row.put("video_path", r.p("video_path"));
        row.put("status", "0");
        s.insert("applications", row);
        // User/index's is_kai: 1 = waiting for the review
        user.put("is_kai", 1L);
        return Reply.ok(new ArrayList<>(), "提交成功");
    }

    /** PayHostlPresenter.pay: {memberId, pay_method 1 Alipay / 2 WeChat / 3 beans} → HostlBean. */
    private static Reply applyPay(Req r) {
        Store s = Backend.store();
        Map<String, Object> user = s.find("users", "memberId", r.p("memberId"));
        if (user == null) return Reply.fail(400, "用户不存在");
        if (feePaid(user.get("memberId"))) return Reply.fail(400, "您已支付认证费用");
        Map<String, Object> fee = s.find("settings", "name", "anchor");
        int method = r.i("pay_method", 0);
        if (method < 1 || method > 3) return Reply.fail(400, "请选择支付方式");
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("memberId", user.get("memberId"));
        order.put("pay_method", method);
        order.put("amount", str(fee.get(method == 3 ? "beans_price" : "is_kai_price")));
        order.put("status", "0");
        Map<String, Object> data = new LinkedHashMap<>();
        if (method == 3) {
            BigDecimal beans = new BigDecimal(str(user.get("beans")).isEmpty() ? "0" : str(user.get("beans")));
            BigDecimal price = new BigDecimal(str(fee.get("beans_price")));
            if (beans.compareTo(price) < 0) return Reply.fail(400, "源豆不足");
            user.put("beans", beans.subtract(price).toPlainString());
            order.put("status", "1");
            s.insert("anchor_fees", order);
            data.put("need_online_pay", 0);
            return Reply.ok(data, "支付成功");
        }
        s.insert("anchor_fees", order);
        String orderNo = "AF" + order.get("id");
        data.put("need_online_pay", 1);
        data.putAll(Reply.payment(method, orderNo, order.get("amount")));
        return Reply.ok(data);
    }

    /**
     * PublishPresenter.uploadVideo (multipart): {memberId, video_title, [video_path, musicId, productId], look_type,
     * address, [lat, lng], city} + file video_img. The row joins "videos" with the fields of VideoListBean.VideoList.
     */
    private static Reply addVideo(Req r) {
        Store s = Backend.store();
        Map<String, Object> user = s.find("users", "memberId", r.p("memberId"));
        if (user == null) return Reply.fail(400, "用户不存在");
        if (str(r.p("video_title")).isEmpty()) return Reply.fail(400, "标题不能为空");
        String key = str(r.p("video_path"));
        if (!s.files().containsKey(key)) return Reply.fail(400, "请上传视频");
        int id = s.nextId();
        String img = "";
        if (r.files.containsKey("video_img")) {
            s.files().put("video" + id + ".jpg", r.files.get("video_img"));
            img = "uploads/video" + id + ".jpg";
        }
        Map<String, Object> music = r.has("musicId") ? s.find("musics", "musicId", r.p("musicId")) : null;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("videoId", String.valueOf(id));
        row.put("image_head", user.get("image_head"));
        row.put("member_type", Long.valueOf(str(user.get("member_type")).isEmpty() ? "1" : str(user.get("member_type"))));
        row.put("memberId", user.get("memberId"));
        row.put("distance", 0L);
        row.put("nickName", user.get("nickName"));
        row.put("video_title", r.p("video_title"));
        row.put("video_img", img);
        row.put("video_path", "http://img.example/uploads/" + key);
        row.put("music_name", music == null ? "" : music.get("name"));
        row.put("musicId", music == null ? "" : music.get("musicId"));
        row.put("is_sell", r.has("productId") ? "1" : "0");
        row.put("productId", r.has("productId") ? r.p("productId") : "");
        row.put("comment", 0L);
        row.put("is_zan", false);
        row.put("goods", 0L);
        row.put("is_good", 0L);
        row.put("share_count", 0L);
        row.put("is_collect", 0L);
        row.put("is_focus", 0L);
        row.put("play_count", 0L);
        row.put("look_type", str(r.p("look_type")));
        row.put("address", str(r.p("address")));
        row.put("city", str(r.p("city")));
        row.put("lat", str(r.p("lat")));
        row.put("lng", str(r.p("lng")));
        s.insert("videos", row);
        return Reply.ok(new ArrayList<>(), "发布成功");
    }

    /** MusicListPresenter.getList: {[word], [styleId], page} → MusicListBean {count, list}, 10 a page. */
    private static Reply musicList(Req r) {
        Store s = Backend.store();
        String word = str(r.p("word"));
        String styleId = str(r.p("styleId"));
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> m : s.table("musics")) {
            if (!word.isEmpty() && !str(m.get("name")).contains(word) && !str(m.get("singer")).contains(word)) continue;
            if (!styleId.isEmpty() && !styleId.equals(str(m.get("styleId")))) continue;
            all.add(m);
        }
        int page = Math.max(1, r.i("page", 1));
        List<Map<String, Object>> rows = new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * 10), Math.min(all.size(), page * 10)));
        for (Map<String, Object> m : rows) {
            // the file at the row's path (uploads/<key>) is served by GET /uploads/<key>
            s.files().putIfAbsent(str(m.get("path")).replaceFirst("^uploads/", ""), MUSIC_BYTES);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", all.size());
        data.put("list", rows);
        return Reply.ok(data);
    }

    /** The member's latest application, or null. */
    private static Map<String, Object> application(Object memberId) {
        List<Map<String, Object>> apps = Backend.store().where("applications", "memberId", memberId);
        return apps.isEmpty() ? null : apps.get(apps.size() - 1);
    }

    private static boolean feePaid(Object memberId) {
        for (Map<String, Object> f : Backend.store().where("anchor_fees", "memberId", memberId)) {
            if ("1".equals(str(f.get("status")))) return true;
        }
        return false;
    }

    private static void texts(Map<String, Object> bean, int code, String title, String info, String button) {
        bean.put("is_kai", code);
        bean.put("is_kai_title", title);
        bean.put("is_kai_info", info);
        bean.put("is_kai_button", button);
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }
}
