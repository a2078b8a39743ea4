package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Backend stand-in: the app's server calls for wallet, recharge, withdrawals, bills. */
final class WalletApi {
    /** Coins per yuan. */
    private static final int WALLET_PRICE = 10;

    private WalletApi() {
    }

    static void install() {
        // Minimal User/rechargePrice and User/rechargePay, written for the in-room recharge of the live-room jobs;
        // the wallet area owns these paths.
        Backend.route("User/rechargePrice", r -> {
            Map<String, Object> user = Backend.store().find("users", "memberId", r.p("memberId"));
            if (user == null) return Reply.fail(401, "未获得用户ID!");
            List<Map<String, Object>> list = new ArrayList<>();
            for (String price : new String[]{"1", "6", "30", "98"}) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("num", String.valueOf(Integer.parseInt(price) * WALLET_PRICE));
                item.put("price", price);
                list.add(item);
            }
            Map<String, Object> custom = new LinkedHashMap<>();
            custom.put("num", "自定义");
            custom.put("price", "");
            list.add(custom);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("wallet", user.get("wallet"));
            data.put("wallet_price", WALLET_PRICE);
            data.put("list", list);
            return Reply.ok(data);
        });
        // An unpaid order {memberId, amount (yuan), pay_method 1 Alipay / 2 WeChat, status 0} and its payment request.
        Backend.route("User/rechargePay", r -> {
            Map<String, Object> user = Backend.store().find("users", "memberId", r.p("memberId"));
            if (user == null) return Reply.fail(401, "未获得用户ID!");
            BigDecimal amount = LiveApi.num(r.p("amount"));
            if (amount.signum() <= 0) return Reply.fail(400, "请输入正确的充值金额");
            int method = r.i("pay_method", 0);
            if (method != 1 && method != 2) return Reply.fail(400, "请选择支付方式");
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("memberId", user.get("memberId"));
            order.put("amount", LiveApi.money(amount));
            order.put("pay_method", method);
            order.put("status", 0);
            Backend.store().insert("recharge_orders", order);
            String tradeNo = "R" + order.get("id");
            Map<String, Object> data = new LinkedHashMap<>();
            if (method == 1) {
                data.put("alipay", "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + tradeNo
                        + "&total_amount=" + LiveApi.money(amount) + "&subject=直播币充值");
            } else {
                Map<String, Object> wx = new LinkedHashMap<>();
                wx.put("appid", "wx0000000000000000");
                wx.put("partnerid", "1900000000");
                wx.put("prepayid", "wx" + tradeNo);
                wx.put("package", "Sign=WXPay");
                wx.put("noncestr", tradeNo);
                wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.put("sign", "stand-in");
                data.put("weixin", wx);
            }
            return Reply.ok(data);
        });
    }
}
