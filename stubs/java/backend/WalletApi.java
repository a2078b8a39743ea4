package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the app's server calls for wallet, recharge, withdrawals, bills, and every type of
 * User/doChange. Tables: recharge_prices {num, price}, recharge_orders {orderId, memberId, amount, pay_method,
 * status "0" unpaid}, cash_records {cashId, memberId, cash_type 1 income / 2 expense, amount, content,
 * create_time}, expends {expendId, memberId, expend_type, amount, create_time, status 1 applied / 2 paid /
 * 3 refused}, feedbacks {memberId, content}. The user's wallet is the recharge balance, expend_money what can be
 * withdrawn.
 */
final class WalletApi {
    /** The smallest withdrawal. */
    static final BigDecimal MIN_WITHDRAW = new BigDecimal("1");
    /** Coins for one yuan (RechargeBean.wallet_price). */
    static final int WALLET_PRICE = 10;

    private WalletApi() {
    }

    static void install() {
        // RechargePresenter.recharge -> RechargeBean {wallet, wallet_price, list of {num, price}}
        Backend.route("User/rechargePrice", r -> {
            Map<String, Object> u = MeApi.user(r);
            if (u == null) return MeApi.noUser(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : Backend.store().table("recharge_prices")) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("num", String.valueOf(p.get("num")));
                m.put("price", String.valueOf(p.get("price")));
                list.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("wallet", u.get("wallet"));
            data.put("wallet_price", WALLET_PRICE);
            data.put("list", list);
            return Reply.ok(data);
        });

        // RechargePresenter.pay -> PayBean: an unpaid order, to be paid with Alipay (1) or WeChat (2); the balance
        // changes only when a payment is notified, which no payment stand-in does
        Backend.route("User/rechargePay", r -> {
            Map<String, Object> u = MeApi.user(r);
            if (u == null) return MeApi.noUser(r);
            BigDecimal amount = amount(r.p("amount"));
            if (amount == null || amount.signum() <= 0) return Reply.fail(400, "充值金额有误");
            int method = r.i("pay_method", 0);
            if (method != 1 && method != 2) return Reply.fail(400, "支付方式有误");
            String orderId = "R" + Backend.store().nextId();
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("orderId", orderId);
            order.put("memberId", u.get("memberId"));
            order.put("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
            order.put("pay_method", (long) method);
            order.put("status", "0");
            order.put("create_time", Store.now());
            Backend.store().insert("recharge_orders", order);
            return Reply.ok(Reply.payment(method, orderId, order.get("amount")));
        });

        // CashListPresenter.getCashList -> CashListBean {cash_in, cash_out (sums of the filtered records), count,
        // list}; filters year, month (of create_time) and type (1 income, 2 expense)
        Backend.route("User/cashlist", r -> {
            Map<String, Object> u = MeApi.user(r);
            if (u == null) return MeApi.noUser(r);
            int year = r.i("year", 0), month = r.i("month", 0), type = r.i("type", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO;
            for (Map<String, Object> c : Backend.store().where("cash_records", "memberId", u.get("memberId"))) {
                String time = String.valueOf(c.get("create_time"));
                if (year > 0 && !time.startsWith(year + "-")) continue;
                if (month > 0 && !time.startsWith(String.format("-%02d-", month), 4)) continue;
                int cashType = Integer.parseInt(String.valueOf(c.get("cash_type")));
                if (type > 0 && cashType != type) continue;
                BigDecimal a = amount(String.valueOf(c.get("amount")));
                if (cashType == 1) in = in.add(a);
                else out = out.add(a);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("cashId", String.valueOf(c.get("cashId")));
                m.put("cash_type", cashType);
                m.put("amount", String.valueOf(c.get("amount")));
                m.put("content", c.get("content"));
                m.put("create_time", time);
                rows.add(m);
            }
            rows.sort((a, b) -> String.valueOf(b.get("create_time")).compareTo(String.valueOf(a.get("create_time"))));
            Map<String, Object> data = Reply.pageOf(rows, r.i("page", 1));
            data.put("cash_in", in.setScale(2, RoundingMode.HALF_UP).toPlainString());
            data.put("cash_out", out.setScale(2, RoundingMode.HALF_UP).toPlainString());
            return Reply.ok(data);
        });

        // WithdrawListPresenter -> WithdrawListBean {count, list of {expendId, amount, create_time, status}}
        Backend.route("User/expendlist", r -> {
            Map<String, Object> u = MeApi.user(r);
            if (u == null) return MeApi.noUser(r);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> e : Backend.store().where("expends", "memberId", u.get("memberId"))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("expendId", String.valueOf(e.get("expendId")));
                m.put("amount", String.valueOf(e.get("amount")));
                m.put("create_time", e.get("create_time"));
                m.put("status", Integer.parseInt(String.valueOf(e.get("status"))));
                rows.add(m);
            }
            Collections.reverse(rows);
            return Reply.ok(Reply.pageOf(rows, r.i("page", 1)));
        });

        // Every change made through User/doChange, by type
        Backend.route("User/doChange", r -> {
            Map<String, Object> u = MeApi.user(r);
            if (u == null) return MeApi.noUser(r);
            switch (r.i("type", 0)) {
                case 1:
                    return changeTel(r, u);
                case 3:
                    return feedback(r);
                case 5:
                    return withdraw(r, u);
                case 2:
                case 4:
                case 6:
                case 8:
                    return teenager(u, r, r.i("type", 0));
                default:
                    return Reply.fail(400, "操作类型有误");
            }
        });
    }

    /** Type 1 (RegisterPresenter.changeTel): the bound phone becomes tel, unless another account has it. */
    private static Reply changeTel(Req r, Map<String, Object> u) {
        String tel = r.p("tel");
        if (tel == null || !tel.matches("1\\d{10}")) return Reply.fail(400, "手机号格式有误");
        Map<String, Object> other = Backend.store().find("users", "tel", tel);
        if (other != null && other != u) return Reply.fail(400, "该手机号已被绑定");
        u.put("tel", tel);
        return Reply.ok(new ArrayList<>(), "修改成功");
    }

    /** Type 3 (FeedBackPresenter): feedback with the uploaded images ("images", comma-joined paths). */
    private static Reply feedback(Req r) {
        if (empty(r.p("content"))) return Reply.fail(400, "请输入反馈意见");
        if (empty(r.p("images"))) return Reply.fail(400, "请上传图片");
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("memberId", r.p("memberId"));
        f.put("content", r.p("content"));
        f.put("images", r.p("images"));
        Backend.store().insert("feedback", f);
        return Reply.ok(new ArrayList<>(), "反馈成功");
    }

    /**
     * Type 5 (MyPresenter.withdraw): to the bound Alipay (expend_type 1) or WeChat (2) account, at least
     * MIN_WITHDRAW and at most expend_money, which it lowers; the application is listed with status 1.
     */
    private static Reply withdraw(Req r, Map<String, Object> u) {
        BigDecimal amount = amount(r.p("amount"));
        if (amount == null || amount.signum() <= 0) return Reply.fail(400, "提现金额有误");
        int type = r.i("expend_type", 0);
        if (type == 1) {
            if (empty(u.get("alipay")) || empty(u.get("trueName"))) return Reply.fail(400, "请先绑定支付宝");
        } else if (type == 2) {
            if (empty(u.get("weixin")) || empty(u.get("openid_wx"))) return Reply.fail(400, "请先绑定微信");
        } else {
            return Reply.fail(400, "提现方式有误");
        }
        if (amount.compareTo(MIN_WITHDRAW) < 0) return Reply.fail(400, "单笔提现金额不能低于" + MIN_WITHDRAW + "元");
        BigDecimal balance = amount(String.valueOf(u.get("expend_money")));
        if (balance == null || amount.compareTo(balance) > 0) return Reply.fail(400, "可提现余额不足");
        u.put("expend_money", balance.subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("expendId", String.valueOf(Backend.store().nextId()));
        e.put("memberId", u.get("memberId"));
        e.put("expend_type", (long) type);
        e.put("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        e.put("create_time", Store.now());
        e.put("status", 1L);
        Backend.store().insert("expends", e);
        return Reply.ok(new ArrayList<>(), "提现申请成功");
    }

    private static BigDecimal amount(String s) {
        if (s == null) return null;
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean empty(Object o) {
        return o == null || String.valueOf(o).isEmpty();
    }


    /**
     * Teenager mode, kept on the user as type (2 on, 1 off, what User/index answers), teenager ("1"/"0") and
     * teenager_pwd: 2 turn on with the password sent (it becomes the password), 4 turn off with password, 6 change
     * (old_password, password), 8 forgotten (tel of the account, new password).
     */
    private static Reply teenager(Map<String, Object> u, Req r, int type) {
        String pwd = r.p("password");
        String set = str(u.get("teenager_pwd"));
        if (empty(pwd)) return Reply.fail(400, "密码不能为空");
        switch (type) {
            case 2:
                u.put("teenager_pwd", pwd);
                u.put("type", 2L);
                u.put("teenager", "1");
                return Reply.ok(new ArrayList<>(), "青少年模式已开启");
            case 4:
                if (!set.equals(pwd)) return Reply.fail(400, "密码错误");
                u.put("type", 1L);
                u.put("teenager", "0");
                return Reply.ok(new ArrayList<>(), "青少年模式已关闭");
            case 6:
                if (!set.equals(r.p("old_password"))) return Reply.fail(400, "原密码错误");
                u.put("teenager_pwd", pwd);
                return Reply.ok(new ArrayList<>(), "修改成功");
            default:
                if (!Store.same(u.get("tel"), r.p("tel"))) return Reply.fail(400, "手机号与绑定手机号不一致");
                u.put("teenager_pwd", pwd);
                return Reply.ok(new ArrayList<>(), "修改成功");
        }
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }
}
