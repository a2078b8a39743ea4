package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import cn.smssdk.SMSSDK;

/**
 * Backend stand-in: the app's server calls for login, registration, SMS codes, password reset, binding a phone,
 * Regist/getsign and User/about. Users are the rows of "users" (MyBean field names plus "password" and
 * "payword"); an SMS code is right when it is the last one the SMS stand-in "sent" to that phone.
 */
final class AccountApi {
    private static final String PASSWORD = "[A-Za-z0-9]{6,20}";

    private AccountApi() {
    }

    static void install() {
        // LoginPresenter.login: {tel, password} or {tel, sms_code} -> LoginBean. The account is found by its phone,
        // else by its member id (账号), the only way into an account that has no phone yet.
        Backend.route("Regist/login", r -> {
            String tel = r.p("tel");
            if (empty(tel)) return Reply.fail(400, "手机号不能为空!");
            Map<String, Object> user = Backend.store().find("users", "tel", tel);
            if (user == null) user = Backend.store().find("users", "memberId", tel);
            if (user == null) return Reply.fail(401, "该手机号未注册");
            if (r.has("sms_code")) {
                if (!r.p("sms_code").equals(SMSSDK.sentCode(tel))) return Reply.fail(402, "验证码错误");
            } else if (empty(r.p("password"))) {
                return Reply.fail(403, "请输入密码或验证码");
            } else if (!r.p("password").equals(String.valueOf(user.get("password")))) {
                return Reply.fail(403, "密码错误");
            }
            return Reply.ok(member(user), "登录成功!");
        });

        // RegisterPresenter.register: {tel, sms_code, password, con_password, payword, con_payword, parent_id}
        Backend.route("Regist/regist", r -> {
            String tel = r.p("tel");
            if (empty(tel)) return Reply.fail(400, "手机号不能为空!");
            if (Backend.store().find("users", "tel", tel) != null) return Reply.fail(406, "该手机号已注册");
            if (empty(r.p("sms_code")) || !r.p("sms_code").equals(SMSSDK.sentCode(tel))) {
                return Reply.fail(402, "验证码错误");
            }
            Reply bad = checkPassword(r.p("password"), r.p("con_password"));
            if (bad != null) return bad;
            if (empty(r.p("payword"))) return Reply.fail(407, "请设置交易密码");
            if (!r.p("payword").equals(r.p("con_payword"))) return Reply.fail(407, "交易密码设置不一致");
            String parent = r.p("parent_id");
            if (!empty(parent) && Backend.store().find("users", "memberId", parent) == null) {
                return Reply.fail(408, "邀请码不存在");
            }
            Map<String, Object> user = newUser(tel, r.p("password"), r.p("payword"), empty(parent) ? "" : parent);
            Backend.store().insert("users", user);
            return Reply.ok(member(user), "注册成功");
        });

        // RegisterPresenter.forget: {tel, sms_code, password, con_password}
        Backend.route("Regist/reset", r -> {
            String tel = r.p("tel");
            if (empty(tel)) return Reply.fail(400, "手机号不能为空!");
            Map<String, Object> user = Backend.store().find("users", "tel", tel);
            if (user == null) return Reply.fail(401, "该手机号未注册");
            if (empty(r.p("sms_code")) || !r.p("sms_code").equals(SMSSDK.sentCode(tel))) {
                return Reply.fail(402, "验证码错误");
            }
            Reply bad = checkPassword(r.p("password"), r.p("con_password"));
            if (bad != null) return bad;
            user.put("password", r.p("password"));
            return Reply.ok(new ArrayList<String>(), "密码重置成功");
        });

        // BindPresenter.bind: {tel, memberId} (the code was checked through the SMS SDK) -> LoginBean
        Backend.route("Regist/weiTel", r -> {
            Map<String, Object> user = Backend.store().find("users", "memberId", r.p("memberId"));
            if (empty(r.p("memberId")) || user == null) return Reply.fail(409, "用户不存在");
            String tel = r.p("tel");
            if (empty(tel)) return Reply.fail(400, "手机号不能为空!");
            Map<String, Object> owner = Backend.store().find("users", "tel", tel);
            if (owner != null && owner != user) return Reply.fail(406, "该手机号已绑定其他账号");
            user.put("tel", tel);
            return Reply.ok(member(user), "绑定成功");
        });

        // HttpUtils.changes (检查是否注册): {tel}; a phone already registered is refused
        Backend.route("Regist/changes", r -> {
            if (empty(r.p("tel"))) return Reply.fail(400, "手机号不能为空!");
            if (Backend.store().find("users", "tel", r.p("tel")) != null) return Reply.fail(406, "该手机号已注册");
            return Reply.ok(new ArrayList<String>());
        });

        // LoginPresenter/RegisterPresenter.token and WelcomeActivity (OkGo): {memberId} -> TokenBean: the IM
        // signature (talk_sign) and the user (MyBean)
        Backend.route("Regist/getsign", r -> {
            Map<String, Object> user = Backend.store().find("users", "memberId", r.p("memberId"));
            if (empty(r.p("memberId")) || user == null) return Reply.fail(409, "用户不存在");
            Map<String, Object> token = new LinkedHashMap<>();
            token.put("talk_sign", "usersig_zhibo" + user.get("memberId"));
            token.put("is_qiang", 2);
            token.put("download_type", 2);
            token.put("data", member(user));
            return Reply.ok(token);
        });

        // HttpUtils.about (no parameters) -> AboutBean, the one row of "about"
        Backend.route("User/about", r -> {
            Map<String, Object> about = Backend.store().table("about").isEmpty() ? null
                    : Backend.store().table("about").get(0);
            if (about == null) return Reply.fail(400, "暂无配置");
            return Reply.ok(about);
        });
    }

    private static Reply checkPassword(String password, String confirm) {
        if (password == null || !password.matches(PASSWORD)) return Reply.fail(404, "密码为长度6-20位的字母或数字组合");
        if (!password.equals(confirm)) return Reply.fail(404, "两次输入的密码不一致");
        return null;
    }

    /** The user as the app sees it (LoginBean / MyBean): the row without its passwords. */
    private static Map<String, Object> member(Map<String, Object> user) {
        Map<String, Object> m = new LinkedHashMap<>(user);
        m.remove("password");
        m.remove("payword");
        return m;
    }

    private static Map<String, Object> newUser(String tel, String password, String payword, String parent) {
        long max = 1000;
        for (Map<String, Object> u : Backend.store().table("users")) {
            try {
                max = Math.max(max, Long.parseLong(String.valueOf(u.get("memberId"))));
            } catch (NumberFormatException ignored) {
                // not a numeric id
            }
        }
        String id = String.valueOf(max + 1);
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("memberId", id);
        u.put("tel", tel);
        u.put("password", password);
        u.put("payword", payword);
        u.put("nickName", "用户" + tel.substring(Math.max(0, tel.length() - 4)));
        u.put("image_head", "");
        u.put("sex", 0L);
        u.put("birthday", "");
        u.put("age", 0L);
        u.put("area", "");
        u.put("sign", "");
        u.put("type", 1L);
        u.put("member_type", "1");
        u.put("status", "1");
        u.put("wallet", "0.00");
        u.put("beans", "0");
        u.put("today_beans", "0");
        u.put("growth", "0");
        u.put("add_growth", "0");
        u.put("level", "1");
        u.put("level_img", "");
        u.put("poundage", "0.1");
        u.put("expend_money", "10");
        u.put("spreadId1", parent);
        u.put("guildId", "0");
        u.put("city_status", 1L);
        u.put("is_ok", 1L);
        u.put("is_kai", 0L);
        u.put("storeId", 0L);
        u.put("roomId", "");
        u.put("trueName", "");
        u.put("alipay", "");
        u.put("weixin", "");
        u.put("openid_wx", "");
        u.put("is_look", "0");
        u.put("teenager", "0");
        u.put("share_url", "https://share.example/" + id);
        u.put("poster_url", "http://img.example/uploads/poster" + id + ".png");
        u.put("tui_bgimg", "");
        u.put("erweima", "");
        u.put("back_image", "");
        return u;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
