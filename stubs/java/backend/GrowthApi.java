/*
 * Registers the growth, task-pack, team, application, payment and guild handlers on Backend.route;
 * each reads and edits rows of Backend.store() in place and answers with Reply, so install() must
 * run before any of these paths answer. Most handlers first look up the member with MeApi.user. A
 * claimed task pack moves from received to exchanged, and the exchange adds the pack's beans to
 * the user and puts a beans record at the front of that table. A real-name application leaves an
 * unpaid row in real_certs, and addcheck2 and addcheck3 later read that row to build the payment
 * order.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the app's server calls for growth, tasks, levels, tickets (task packs), promotion, the city
 * partner and real-name applications, and guilds. Tables (seed growth.json): levels {levelId, level_name, show_img,
 * growth (threshold), data}, growth / beans / experience (a member's records, the list beans' fields + memberId),
 * tasks {taskId, title, img, step}, task_done {memberId, taskId}, tickets {id, ticket_name, img, second_name, period,
 * production, beans}, member_tickets {id, memberId, ticketId, state: received | exchanged | expired}, guilds
 * {guildId, name}, about (one row, AboutBean's fields); made by the calls: city_certs, real_certs {certId, memberId,
 * ..., price, paid}, tui_orders. Users are the shared "users" table.
 */
final class GrowthApi {
    private GrowthApi() {
    }

    /** The fee of the real-name check. */
    static final String REAL_PRICE = "9.90";

    static void install() {
        Backend.route("User/level", r -> {
            Map<String, Object> u = MeApi.user(r);
            if (u == null) return MeApi.noUser(r);
            long growth = num(u.get("growth"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> l : Backend.store().table("levels")) {
                Map<String, Object> m = new LinkedHashMap<>(l);
                m.remove("growth");
                m.put("is_reach", growth >= num(l.get("growth")) ? 1 : 0);
                out.add(m);
            }
            return Reply.ok(out);
        });
        Backend.route("User/growth", r -> {
            Map<String, Object> u = MeApi.user(r);
            if (u == null) return MeApi.noUser(r);
            Map<String, Object> data = records("growth", r);
            data.put("growth", str(u.get("growth")));
            data.put("add_growth", str(u.get("add_growth")));
            return Reply.ok(data);
        });
        Backend.route("User/beans", r -> {
            Map<String, Object> u = MeApi.user(r);
            if (u == null) return MeApi.noUser(r);
            Map<String, Object> data = records("beans", r);
            data.put("beans", str(u.get("beans")));
            data.put("today_beans", str(u.get("today_beans")));
            return Reply.ok(data);
        });
        Backend.route("User/experiencelist", r -> {
            if (MeApi.user(r) == null) return MeApi.noUser(r);
            return Reply.ok(records("experience", r));
        });
        Backend.route("Task/lists", r -> {
            if (MeApi.user(r) == null) return MeApi.noUser(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : Backend.store().table("tasks")) {
                boolean done = false;
                for (Map<String, Object> d : Backend.store().where("task_done", "memberId", r.p("memberId"))) {
                    if (Store.same(d.get("taskId"), t.get("taskId"))) done = true;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("title", t.get("title"));
                m.put("step", t.get("step"));
                m.put("img", t.get("img"));
                m.put("status", done ? "1" : "0");
                out.add(m);
            }
            return Reply.ok(out);
        });

        // task packs: type 1 = can be received, 2 = received (to exchange, or exchanged), 3 = expired
        Backend.route("Ticket/lists", r -> {
            if (MeApi.user(r) == null) return MeApi.noUser(r);
            String memberId = r.p("memberId");
            int type = r.i("type", 1);
            List<Map<String, Object>> rows = new ArrayList<>();
            if (type == 1) {
                for (Map<String, Object> t : Backend.store().table("tickets")) {
                    if (memberTicket(memberId, t.get("id")) == null) rows.add(ticket(t, t.get("id"), "1"));
                }
            } else {
                for (Map<String, Object> mt : Backend.store().where("member_tickets", "memberId", memberId)) {
                    String state = str(mt.get("state"));
                    boolean show = type == 3 ? state.equals("expired") : !state.equals("expired");
                    if (!show) continue;
                    Map<String, Object> t = Backend.store().find("tickets", "id", mt.get("ticketId"));
                    rows.add(ticket(t, mt.get("id"), state.equals("received") ? "3" : "2"));
                }
            }
            return Reply.ok(Reply.pageOf(rows, r.i("page", 1)));
        });
        Backend.route("Ticket/receive", r -> {
            if (MeApi.user(r) == null) return MeApi.noUser(r);
            Map<String, Object> t = Backend.store().find("tickets", "id", r.p("ticketId"));
            if (t == null) return Reply.fail(400, "任务包不存在");
            if (memberTicket(r.p("memberId"), t.get("id")) != null) return Reply.fail(400, "您已领取过该任务包");
            Map<String, Object> mt = new LinkedHashMap<>();
            mt.put("memberId", r.p("memberId"));
            mt.put("ticketId", t.get("id"));
            mt.put("state", "received");
            Backend.store().insert("member_tickets", mt);
            return Reply.ok(new ArrayList<>(), "领取成功");
        });
        Backend.route("Ticket/exchange", r -> {
            Map<String, Object> u = MeApi.user(r);
            if (u == null) return MeApi.noUser(r);
            Map<String, Object> mt = Backend.store().find("member_tickets", "id", r.p("ticketId"));
            if (mt == null || !Store.same(mt.get("memberId"), r.p("memberId"))) return Reply.fail(400, "任务包不存在");
            if (!"received".equals(mt.get("state"))) return Reply.fail(400, "该任务包不能兑换");
            Map<String, Object> t = Backend.store().find("tickets", "id", mt.get("ticketId"));
            mt.put("state", "exchanged");
            long beans = num(t.get("beans"));
            u.put("beans", String.valueOf(num(u.get("beans")) + beans));
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("memberId", r.p("memberId"));
            rec.put("beansId", String.valueOf(Backend.store().nextId()));
            rec.put("content", "兑换" + t.get("ticket_name"));
            rec.put("amount", "+" + beans);
            rec.put("amount_type", "1");
            rec.put("create_time", Store.now());
            Backend.store().table("beans").add(0, rec);
            return Reply.ok(new ArrayList<>(), "兑换成功");
        });

        // my team: type 1 = invited by me, type 2 = invited by those
        Backend.route("User/myspread", r -> {
            if (MeApi.user(r) == null) return MeApi.noUser(r);
            List<Map<String, Object>> direct = Backend.store().where("users", "spreadId1", r.p("memberId"));
            List<Map<String, Object>> rows = direct;
            if (r.i("type", 1) == 2) {
                rows = new ArrayList<>();
                for (Map<String, Object> d : direct) rows.addAll(Backend.store().where("users", "spreadId1", d.get("memberId")));
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> u : rows) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("memberId", u.get("memberId"));
                m.put("nickName", u.get("nickName"));
                m.put("image_head", u.get("image_head"));
                m.put("member_type", (int) num(u.get("member_type")));
                m.put("openid_wx", u.get("openid_wx"));
                list.add(m);
            }
            return Reply.ok(Reply.pageOf(list, r.i("page", 1)));
        });

        // city partner application: city_status 1 none, 2 reviewing, 3 partner, 4 refused
        Backend.route("User/cityCert", r -> {
            Map<String, Object> u = MeApi.user(r);
            if (u == null) return MeApi.noUser(r);
            for (String k : new String[]{"trueName", "card", "card_frond", "card_reverse", "tel"}) {
                if (empty(r.p(k))) return Reply.fail(400, "请填写完整资料");
            }
            if (!uploaded(r.p("card_frond")) || !uploaded(r.p("card_reverse"))) return Reply.fail(400, "身份证照片未上传");
            long status = num(u.get("city_status"));
            if (status == 2 || status == 3) return Reply.fail(400, "您已提交过申请");
            Map<String, Object> c = new LinkedHashMap<>(r.params);
            c.remove("parameter");
            Backend.store().insert("city_certs", c);
            u.put("city_status", 2L);
            return Reply.ok(new ArrayList<>(), "提交成功");
        });

        // real-name check: is_ok 1 none, 2 unpaid, 3 reviewing, 4 refused, 5 done
        Backend.route("User/addCheck", r -> {
            Map<String, Object> u = MeApi.user(r);
            if (u == null) return MeApi.noUser(r);
            for (String k : new String[]{"trueName", "card", "card_frond", "card_reverse", "area"}) {
                if (empty(r.p(k))) return Reply.fail(400, "请填写完整资料");
            }
            if (!uploaded(r.p("card_frond")) || !uploaded(r.p("card_reverse"))) return Reply.fail(400, "身份证照片未上传");
            long isOk = num(u.get("is_ok"));
            if (isOk == 3 || isOk == 5) return Reply.fail(400, "您已提交过实名认证");
            Map<String, Object> c = new LinkedHashMap<>(r.params);
            c.remove("parameter");
            c.put("certId", String.valueOf(Backend.store().nextId()));
            c.put("price", REAL_PRICE);
            c.put("paid", false);
            Backend.store().insert("real_certs", c);
            u.put("is_ok", 2L);
            return Reply.ok(new ArrayList<>(), "提交成功");
        });
        Backend.route("User/addcheck2", r -> {
            if (MeApi.user(r) == null) return MeApi.noUser(r);
            Map<String, Object> c = unpaidCert(r.p("memberId"));
            if (c == null) return Reply.fail(400, "没有待支付的实名认证");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("certId", c.get("certId"));
            data.put("price", c.get("price"));
            return Reply.ok(data);
        });
        Backend.route("User/addcheck3", r -> {
            if (MeApi.user(r) == null) return MeApi.noUser(r);
            Map<String, Object> c = unpaidCert(r.p("memberId"));
            if (c == null || !Store.same(c.get("certId"), r.p("certId"))) return Reply.fail(400, "认证记录不存在");
            return payOrder("real" + c.get("certId"), String.valueOf(c.get("price")), r.i("pay_method", 0));
        });

        // joining the partners (联合创始人): the order of the member's upgrade, paid by Alipay or WeChat
        Backend.route("User/tuipay", r -> {
            Map<String, Object> u = Backend.store().find("users", "memberId", r.p("recordId"));
            if (u == null) return Reply.fail(400, "记录不存在");
            Map<String, Object> about = Backend.store().table("about").get(0);
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("memberId", u.get("memberId"));
            o.put("amount", about.get("tui_price"));
            o.put("pay_method", r.i("pay_method", 0));
            Backend.store().insert("tui_orders", o);
            return payOrder("tui" + o.get("id"), String.valueOf(about.get("tui_price")), r.i("pay_method", 0));
        });

        // guilds: type 1 join, 2 leave; is_in 2 = the member's guild
        Backend.route("Guild/guildList", r -> {
            Map<String, Object> u = MeApi.user(r);
            if (u == null) return MeApi.noUser(r);
            String word = r.p("word") == null ? "" : r.p("word");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> g : Backend.store().table("guilds")) {
                if (!str(g.get("name")).contains(word)) continue;
                Map<String, Object> m = new LinkedHashMap<>(g);
                m.put("is_in", Store.same(g.get("guildId"), u.get("guildId")) ? 2 : 0);
                list.add(m);
            }
            return Reply.ok(Reply.pageOf(list, r.i("page", 1)));
        });
        Backend.route("Guild/doChange", r -> {
            Map<String, Object> u = MeApi.user(r);
            if (u == null) return MeApi.noUser(r);
            Map<String, Object> g = Backend.store().find("guilds", "guildId", r.p("guildId"));
            if (g == null) return Reply.fail(400, "公会不存在");
            boolean inThis = Store.same(u.get("guildId"), g.get("guildId"));
            switch (r.i("type", 0)) {
                case 1:
                    if (inThis) return Reply.fail(400, "您已在该公会");
                    if (!"0".equals(str(u.get("guildId"))) && !empty(str(u.get("guildId")))) {
                        return Reply.fail(400, "请先退出当前公会");
                    }
                    u.put("guildId", str(g.get("guildId")));
                    return Reply.ok(new ArrayList<>(), "加入成功");
                case 2:
                    if (!inThis) return Reply.fail(400, "您不在该公会");
                    u.put("guildId", "0");
                    return Reply.ok(new ArrayList<>(), "退出成功");
                default:
                    return Reply.fail(400, "参数错误");
            }
        });
    }

    /** {count, list}: the member's rows of the table, page "page" of 10. */
    private static Map<String, Object> records(String table, Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : Backend.store().where(table, "memberId", r.p("memberId"))) {
            Map<String, Object> m = new LinkedHashMap<>(row);
            m.remove("memberId");
            rows.add(m);
        }
        return Reply.pageOf(rows, r.i("page", 1));
    }

    private static Map<String, Object> ticket(Map<String, Object> t, Object id, String buttonType) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", str(id));
        for (String k : new String[]{"ticket_name", "img", "second_name", "period", "production"}) m.put(k, t.get(k));
        m.put("button_type", buttonType);
        return m;
    }

    private static Map<String, Object> memberTicket(String memberId, Object ticketId) {
        for (Map<String, Object> mt : Backend.store().where("member_tickets", "memberId", memberId)) {
            if (Store.same(mt.get("ticketId"), ticketId)) return mt;
        }
        return null;
    }

    private static Map<String, Object> unpaidCert(String memberId) {
        Map<String, Object> last = null;
        for (Map<String, Object> c : Backend.store().where("real_certs", "memberId", memberId)) {
            if (!Boolean.TRUE.equals(c.get("paid"))) last = c;
        }
        return last;
    }

    /** An order to pay: pay_method 1 an Alipay order string, 2 WeChat's PayReq fields. */
    static Reply payOrder(String orderNo, String amount, int payMethod) {
        if (payMethod != 1 && payMethod != 2) return Reply.fail(400, "请选择支付方式");
        return Reply.ok(Reply.payment(payMethod, orderNo, amount));
    }

    private static boolean uploaded(String key) {
        return key != null && Backend.store().files().containsKey(key);
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static long num(Object o) {
        try {
            return (long) Double.parseDouble(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
