package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Backend stand-in: the live-room account server (TCHTTPMgr, https://liveroom.example/): register and login of
 * the live-room account {userid, password}. Accounts are the rows of "room_accounts", made by register.
 */
final class RoomAccountApi {
    private RoomAccountApi() {
    }

    static void install() {
        // TCUserMgr.register: an account that exists with the same password counts as made
        Backend.route("register", r -> {
            String id = r.p("userid");
            String password = r.p("password");
            if (id == null || !id.matches("[A-Za-z0-9]{4,24}")) return Reply.fail(610, "用户名格式错误");
            if (password == null || password.length() < 6 || password.length() > 16) {
                return Reply.fail(611, "密码格式错误");
            }
            Map<String, Object> account = Backend.store().find("room_accounts", "userid", id);
            if (account == null) {
                account = new LinkedHashMap<>();
                account.put("userid", id);
                account.put("password", password);
                Backend.store().insert("room_accounts", account);
            } else if (!password.equals(account.get("password"))) {
                return Reply.fail(612, "用户已存在");
            }
            return Reply.ok(null, "注册成功");
        });

        // TCUserMgr.login
        Backend.route("login", r -> {
            Map<String, Object> account = Backend.store().find("room_accounts", "userid", r.p("userid"));
            if (account == null || !String.valueOf(account.get("password")).equals(r.p("password"))) {
                return Reply.fail(620, "用户名或密码错误");
            }
            return Reply.ok(null, "登录成功");
        });
    }
}
