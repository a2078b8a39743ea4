package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** Backend stand-in: the app's server calls for wallet, recharge, withdrawals, bills. */
final class WalletApi {
    private WalletApi() {
    }

    static void install() {
        Backend.route("User/doChange", r -> {
            String id = r.p("memberId");
            if (id == null || id.isEmpty()) return Reply.fail(400, "未获得用户ID!");
            Map<String, Object> u = Backend.store().find("users", "memberId", id);
            if (u == null) return Reply.fail(400, "用户不存在");
            int type = r.i("type", 0);
            switch (type) {
                // ---- written by [settings] (the lead reconciles): 1 phone, 3 feedback, 2/4/6/8 teenager mode ----
                case 1:
                    return changePhone(u, r);
                case 3:
                    return feedback(r);
                case 2:
                case 4:
                case 6:
                case 8:
                    return teenager(u, r, type);
                // ---- end of [settings] ----
                default:
                    return Reply.fail(400, "参数错误");
            }
        });
    }

    // ---- [settings] ----

    /** Type 1: the bound phone (the SMS code was checked by the app). */
    private static Reply changePhone(Map<String, Object> u, Req r) {
        String tel = r.p("tel");
        if (tel == null || !tel.matches("1\\d{10}")) return Reply.fail(400, "手机号格式不正确");
        Map<String, Object> other = Backend.store().find("users", "tel", tel);
        if (other != null && other != u) return Reply.fail(400, "该手机号已被绑定");
        u.put("tel", tel);
        return Reply.ok(new ArrayList<>(), "修改成功");
    }

    /** Type 3: feedback with the uploaded images ("images", comma-joined paths). */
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
     * Teenager mode, kept on the user as type (2 on, 1 off, what User/index answers), teenager ("1"/"0") and
     * teenager_pwd: 2 turn on with password (the one set before, if any), 4 turn off with password, 6 change
     * (old_password, password), 8 forgotten (tel of the account, new password).
     */
    private static Reply teenager(Map<String, Object> u, Req r, int type) {
        String pwd = r.p("password");
        String set = str(u.get("teenager_pwd"));
        if (empty(pwd)) return Reply.fail(400, "密码不能为空");
        switch (type) {
            case 2:
                if (!set.isEmpty() && !set.equals(pwd)) return Reply.fail(400, "密码错误");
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

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    // ---- end of [settings] ----
}
