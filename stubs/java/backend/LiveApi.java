/*
 * Registers the live-room handlers on Backend.route, and Room/roomChange hands each action type to
 * one of its helpers. Balances and room income are kept as decimal strings: num parses them and
 * money writes them back at two places, HALF_UP. Gifts and hearts add to room_wallet, which rankOf
 * compares across live rooms. Gifts are also logged in room_gifts, and rankList totals that log
 * per giver. A red packet is split evenly and rounded down, and the last share takes whatever is
 * left. Each grab is logged in packet_grabs, which stops a second grab by the same member and
 * hides that packet from roomInfo.
 */
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the app's server calls for live rooms. Tables (seed live.json): rooms (RoomInfoBean fields,
 * plus is_tui for the recommended strip), styles (styleId, style_name), gifts (GiftBean.Gift fields: price in
 * coins, beans, poundage), packets (red packets of a room: type 1 shown on entering; amount, num, left_amount,
 * left_num), packet_grabs (packetId, memberId, amount), room_gifts (what was given in a room: roomId, memberId,
 * giftId, num, value in coins), reports (roomId, memberId, reason). Balances are the users' wallet (coins),
 * beans and poundage (account.json).
 * <p>
 * The room screen names a room by its roomId for gifts, red packets and the PK score, but by the anchor's
 * memberId for leaving, hearts, rank, live income and reports; both find the room here.
 */
final class LiveApi {
    /** What one heart costs, in coins. */
    private static final BigDecimal HEART_PRICE = new BigDecimal("1.00");

    private LiveApi() {
    }

    static void install() {
        Backend.route("Room/roomList", LiveApi::roomList);
        Backend.route("Room/roomStyle", r -> Reply.ok(styles()));
        Backend.route("Room/roomInfo", LiveApi::roomInfo);
        Backend.route("Room/roomInfo2", LiveApi::roomInfo2);
        Backend.route("Room/roomChange", LiveApi::roomChange);
        Backend.route("Room/giftList", r -> Reply.ok(Backend.store().table("gifts")));
        Backend.route("Room/getpkwallet", LiveApi::pkWallet);
        Backend.route("Room/rankList", LiveApi::rankList);
        Backend.route("Store/recommendProduct", LiveApi::recommendProduct);
    }

    /** LiveListBean: live rooms (of styleId when given), 10 a page; count = all such rooms. */
    private static Reply roomList(Req r) {
        Store s = Backend.store();
        List<Map<String, Object>> all = new ArrayList<>();
        List<Map<String, Object>> tui = new ArrayList<>();
        for (Map<String, Object> room : s.where("rooms", "status", 1)) {
            if (Store.same(room.get("is_tui"), 1)) {
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("image_path", room.get("image_path"));
                t.put("name", room.get("name"));
                t.put("roomId", room.get("roomId"));
                tui.add(t);
            }
            if (r.i("styleId", 0) != 0 && !Store.same(room.get("styleId"), r.p("styleId"))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("city", room.get("city"));
            row.put("image_path", room.get("image_path"));
            row.put("roomId", room.get("roomId"));
            row.put("member_num", room.get("member_num"));
            row.put("name", room.get("name"));
            all.add(row);
        }
        int page = Math.max(1, r.i("page", 1));
        int from = Math.min(all.size(), (page - 1) * 10);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", all.size());
        data.put("tui", tui);
        data.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10))));
        data.put("style", styles());
        return Reply.ok(data);
    }

    private static List<Map<String, Object>> styles() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> st : Backend.store().table("styles")) {
            out.add(new LinkedHashMap<>(st));
        }
        return out;
    }

    /** RoomInfoBean of a live room for the member: is_focus, and the first red packet the member can still grab. */
    private static Reply roomInfo(Req r) {
        Map<String, Object> user = MeApi.user(r.p("memberId"));
        if (user == null) return Reply.fail(401, "请先登录");
        Map<String, Object> room = room(r.p("roomId"));
        if (room == null) return Reply.fail(404, "直播间不存在");
        if (!Store.same(room.get("status"), 1)) return Reply.fail(400, "直播已结束");
        Map<String, Object> data = new LinkedHashMap<>(room);
        data.remove("is_tui");
        data.put("is_focus", follows(r.p("memberId"), room.get("memberId")) ? 1 : 2);
        data.put("ranknumber", String.valueOf(rankOf(room)));
        for (Map<String, Object> p : Backend.store().where("packets", "roomId", room.get("roomId"))) {
            if (num(p.get("left_num")).signum() <= 0 || grabbed(p.get("packetId"), r.p("memberId"))) continue;
            Map<String, Object> packet = new LinkedHashMap<>();
            packet.put("packetId", p.get("packetId"));
            packet.put("num", String.valueOf(p.get("num")));
            packet.put("amount", String.valueOf(p.get("amount")));
            if (Store.same(p.get("type"), 1) && !data.containsKey("packet1")) {
                data.put("packet1", packet);
            } else if (Store.same(p.get("type"), 2) && !data.containsKey("packet2")) {
                packet.put("start_time", p.get("start_time"));
                data.put("packet2", packet);
            }
        }
        return Reply.ok(data);
    }

    /** RightNowBean: the room's income and its place among the live rooms. */
    private static Reply roomInfo2(Req r) {
        Map<String, Object> room = room(r.p("roomId"));
        if (room == null) return Reply.fail(404, "直播间不存在");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ranknumber", String.valueOf(rankOf(room)));
        data.put("roomId", room.get("roomId"));
        data.put("room_wallet", money(num(room.get("room_wallet"))));
        return Reply.ok(data);
    }

    private static Reply roomChange(Req r) {
        switch (r.i("type", 0)) {
            case 1:
                return start(r);
            case 2:
                return stop(r);
            case 3:
                return leave(r);
            case 5:
                return gift(r);
            case 6:
                return heart(r);
            case 7:
                return report(r);
            case 9:
                return grab(r);
            default:
                return Reply.fail(400, "操作类型错误");
        }
    }

    /** The anchor starts the room: name, city, style and cover; answers the stream's push address. */
    private static Reply start(Req r) {
        Map<String, Object> room = room(r.p("roomId"));
        if (room == null) return Reply.fail(404, "直播间不存在");
        if (r.p("name") == null || r.p("name").trim().isEmpty()) return Reply.fail(400, "请输入直播间名称");
        room.put("name", r.p("name"));
        if (r.has("city")) room.put("city", r.p("city"));
        if (r.has("styleId")) {
            room.put("styleId", r.p("styleId"));
            Map<String, Object> st = Backend.store().find("styles", "styleId", r.p("styleId"));
            if (st != null) room.put("style_name", st.get("style_name"));
        }
        if (r.files.containsKey("file")) {
            String key = "room" + room.get("roomId") + "-" + Backend.store().nextId() + ".png";
            Backend.store().files().put(key, r.files.get("file"));
            room.put("image_path", "uploads/" + key);
        } else if (r.has("image_path")) {
            room.put("image_path", r.p("image_path"));
        }
        room.put("status", 1);
        room.put("start_time", String.valueOf(System.currentTimeMillis() / 1000));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pushUrl", room.get("playUrl"));
        return Reply.ok(data, "开播成功");
    }

    private static Reply stop(Req r) {
        Map<String, Object> room = room(r.p("roomId"));
        if (room == null) return Reply.fail(404, "直播间不存在");
        room.put("status", 0);
        room.put("stop_time", String.valueOf(System.currentTimeMillis() / 1000));
        return Reply.ok(null, "直播已结束");
    }

    private static Reply leave(Req r) {
        if (MeApi.user(r.p("memberId")) == null) return Reply.fail(401, "请先登录");
        if (room(r.p("roomId")) == null) return Reply.fail(404, "直播间不存在");
        return Reply.ok(null, "已退出直播间");
    }

    /** A heart costs HEART_PRICE coins of the viewer and goes to the room's income. */
    private static Reply heart(Req r) {
        Map<String, Object> user = MeApi.user(r.p("memberId"));
        if (user == null) return Reply.fail(401, "请先登录");
        Map<String, Object> room = room(r.p("roomId"));
        if (room == null) return Reply.fail(404, "直播间不存在");
        BigDecimal wallet = num(user.get("wallet"));
        if (wallet.compareTo(HEART_PRICE) < 0) return Reply.fail(400, "直播币余额不足，请先充值");
        user.put("wallet", money(wallet.subtract(HEART_PRICE)));
        room.put("room_wallet", money(num(room.get("room_wallet")).add(HEART_PRICE)));
        return Reply.ok(balances(user), "点亮成功");
    }

    /**
     * num gifts paid in coins (sendType 1: price), beans (2: beans) or poundage (3: poundage); the gift's coin
     * value goes to the room's income and to the giver's place in the room's rank.
     */
    private static Reply gift(Req r) {
        Map<String, Object> user = MeApi.user(r.p("memberId"));
        if (user == null) return Reply.fail(401, "请先登录");
        Map<String, Object> room = room(r.p("roomId"));
        if (room == null) return Reply.fail(404, "直播间不存在");
        Map<String, Object> gift = Backend.store().find("gifts", "giftId", r.p("giftId"));
        if (gift == null) return Reply.fail(404, "礼物不存在");
        int count = r.i("num", 1);
        if (count < 1) return Reply.fail(400, "礼物数量错误");
        String field;
        String price;
        String refused;
        switch (r.i("sendType", 1)) {
            case 1:
                field = "wallet";
                price = "price";
                refused = "直播币余额不足，请先充值";
                break;
            case 2:
                field = "beans";
                price = "beans";
                refused = "源豆余额不足";
                break;
            case 3:
                field = "poundage";
                price = "poundage";
                refused = "佣金余额不足";
                break;
            default:
                return Reply.fail(400, "支付方式错误");
        }
        BigDecimal cost = num(gift.get(price)).multiply(BigDecimal.valueOf(count));
        BigDecimal balance = num(user.get(field));
        if (balance.compareTo(cost) < 0) return Reply.fail(400, refused);
        BigDecimal rest = balance.subtract(cost);
        if ("wallet".equals(field)) {
            user.put(field, money(rest));
        } else if ("beans".equals(field)) {
            user.put(field, rest.setScale(0, RoundingMode.DOWN).toPlainString());
        } else {
            user.put(field, rest.stripTrailingZeros().toPlainString());
        }
        BigDecimal value = num(gift.get("price")).multiply(BigDecimal.valueOf(count));
        room.put("room_wallet", money(num(room.get("room_wallet")).add(value)));
        Map<String, Object> given = new LinkedHashMap<>();
        given.put("roomId", room.get("roomId"));
        given.put("memberId", user.get("memberId"));
        given.put("giftId", gift.get("giftId"));
        given.put("num", count);
        given.put("value", money(value));
        Backend.store().insert("room_gifts", given);
        return Reply.ok(balances(user), "赠送成功");
    }

    /** memberIds is the member who reports, roomId names the room (by its anchor). */
    private static Reply report(Req r) {
        if (MeApi.user(r.p("memberIds")) == null) return Reply.fail(401, "请先登录");
        Map<String, Object> room = room(r.p("roomId"));
        if (room == null) return Reply.fail(404, "直播间不存在");
        if (r.p("reason") == null || r.p("reason").trim().isEmpty()) return Reply.fail(400, "请选择举报原因");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("roomId", room.get("roomId"));
        row.put("memberId", r.p("memberIds"));
        row.put("reason", r.p("reason"));
        Backend.store().insert("reports", row);
        return Reply.ok(null, "举报成功");
    }

    /** A share of the packet (what is left split evenly among the shares left) goes to the member's coins. */
    private static Reply grab(Req r) {
        Map<String, Object> user = MeApi.user(r.p("memberId"));
        if (user == null) return Reply.fail(401, "请先登录");
        Map<String, Object> packet = Backend.store().find("packets", "packetId", r.p("packetId"));
        Map<String, Object> room = room(r.p("roomId"));
        if (packet == null || room == null || !Store.same(packet.get("roomId"), room.get("roomId"))) {
            return Reply.fail(404, "红包不存在");
        }
        int left = num(packet.get("left_num")).intValue();
        if (left <= 0) return Reply.fail(400, "红包已抢完");
        if (grabbed(packet.get("packetId"), r.p("memberId"))) return Reply.fail(400, "您已经抢过这个红包了");
        BigDecimal leftAmount = num(packet.get("left_amount"));
        BigDecimal share = left == 1 ? leftAmount : leftAmount.divide(BigDecimal.valueOf(left), 2, RoundingMode.DOWN);
        packet.put("left_num", left - 1);
        packet.put("left_amount", money(leftAmount.subtract(share)));
        user.put("wallet", money(num(user.get("wallet")).add(share)));
        Map<String, Object> grab = new LinkedHashMap<>();
        grab.put("packetId", packet.get("packetId"));
        grab.put("memberId", user.get("memberId"));
        grab.put("amount", money(share));
        Backend.store().insert("packet_grabs", grab);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("amount", money(share));
        return Reply.ok(data, "领取成功");
    }

    /** PkGetData: the coins given in this room (wallet1) and in the room it is in a PK with (wallet2). */
    private static Reply pkWallet(Req r) {
        Map<String, Object> room = room(r.p("roomId"));
        if (room == null) return Reply.fail(404, "直播间不存在");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("wallet1", num(room.get("pk_wallet")).intValue());
        Map<String, Object> other = room(room.get("pk_roomId") == null ? null : String.valueOf(room.get("pk_roomId")));
        data.put("wallet2", other == null ? 0 : num(other.get("pk_wallet")).intValue());
        return Reply.ok(data);
    }

    /** RankBean rows: the givers of the room by the coins they gave, most first. */
    private static Reply rankList(Req r) {
        Map<String, Object> room = room(r.p("roomId"));
        if (room == null) return Reply.fail(404, "直播间不存在");
        Map<String, BigDecimal> totals = new LinkedHashMap<>();
        for (Map<String, Object> g : Backend.store().where("room_gifts", "roomId", room.get("roomId"))) {
            String id = String.valueOf(g.get("memberId"));
            totals.put(id, totals.getOrDefault(id, BigDecimal.ZERO).add(num(g.get("value"))));
        }
        List<Map.Entry<String, BigDecimal>> sorted = new ArrayList<>(totals.entrySet());
        sorted.sort(Map.Entry.<String, BigDecimal>comparingByValue(Comparator.reverseOrder()));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> e : sorted) {
            Map<String, Object> u = MeApi.user(e.getKey());
            if (u == null) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("memberId", e.getKey());
            row.put("nickName", u.get("nickName"));
            row.put("experience", String.valueOf(u.get("growth")));
            row.put("experience_type", num(u.get("level")).intValue());
            row.put("image_head", u.get("image_head"));
            row.put("total", money(e.getValue()));
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    /** ProductInfoBean: the 主推 goods (on sale) of the anchor's store, or none. */
    private static Reply recommendProduct(Req r) {
        Map<String, Object> room = room(r.p("roomId"));
        if (room == null) return Reply.fail(404, "直播间不存在");
        for (Map<String, Object> p : Backend.store().where("products", "storeId", room.get("storeId"))) {
            if (Store.same(p.get("recommend"), 2) && Store.same(p.get("is_sell"), 1)) return Reply.ok(p);
        }
        return Reply.ok(null);
    }

    /** The room with this roomId, or the room whose anchor has this memberId. */
    private static Map<String, Object> room(String id) {
        if (id == null) return null;
        Map<String, Object> room = Backend.store().find("rooms", "roomId", id);
        return room != null ? room : Backend.store().find("rooms", "memberId", id);
    }

    private static boolean follows(String memberId, Object anchorId) {
        for (Map<String, Object> f : Backend.store().where("follows", "memberId", memberId)) {
            if (Store.same(f.get("memberIds"), anchorId)) return true;
        }
        return false;
    }

    private static boolean grabbed(Object packetId, String memberId) {
        for (Map<String, Object> g : Backend.store().where("packet_grabs", "packetId", packetId)) {
            if (Store.same(g.get("memberId"), memberId)) return true;
        }
        return false;
    }

    /** 1 + the number of live rooms with more income. */
    private static int rankOf(Map<String, Object> room) {
        int rank = 1;
        BigDecimal mine = num(room.get("room_wallet"));
        for (Map<String, Object> other : Backend.store().where("rooms", "status", 1)) {
            if (other != room && num(other.get("room_wallet")).compareTo(mine) > 0) rank++;
        }
        return rank;
    }

    /** SendGiftsBean.Wallet: the member's balances after the change. */
    private static Map<String, Object> balances(Map<String, Object> user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("wallet", String.valueOf(user.get("wallet")));
        data.put("beans", String.valueOf(user.get("beans")));
        data.put("poundage", String.valueOf(user.get("poundage")));
        return data;
    }

    static BigDecimal num(Object v) {
        if (v == null) return BigDecimal.ZERO;
        try {
            return new BigDecimal(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
