package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Backend stand-in: the app's server calls for settings: the login and pay passwords and the version check
 * (seed settings.json: table "app_version", one row with TokenBean's fields and "apk", the name of the apk that
 * url_android serves; the apk itself is made here, a placeholder file kept with the uploads).
 */
final class SettingsApi {
    private SettingsApi() {
    }

    static void install() {
        Backend.route("User/savePassword", r -> changePassword(r, "password"));
        Backend.route("User/savePayword", r -> changePassword(r, "payword"));
        Backend.route("User/checkNew", r -> {
            Map<String, Object> v = Backend.store().table("app_version").get(0);
            String key = "apk/" + v.get("apk");
            Backend.store().files().putIfAbsent(key, ("yuandou apk " + v.get("banben_android")).getBytes());
            Map<String, Object> data = new LinkedHashMap<>(v);
            data.remove("apk");
            data.put("url_android", "http://backend.example/uploads/" + key);
            return Reply.ok(data);
        });
    }

    /** old_password must be the member's current one; the new one 6-20 letters or digits. */
    private static Reply changePassword(Req r, String field) {
        Map<String, Object> u = MeApi.user(r);
        if (u == null) return MeApi.noUser(r);
        String old = r.p("old_password");
        String pwd = r.p("new_password");
        if (GrowthApi.empty(old) || GrowthApi.empty(pwd)) return Reply.fail(400, "密码不能为空");
        if (!Store.same(u.get(field), old)) return Reply.fail(400, "原密码错误");
        if (!pwd.matches("[A-Za-z0-9]{6,20}")) return Reply.fail(400, "密码为长度6-20位的字母或数字组合");
        u.put(field, pwd);
        return Reply.ok(new ArrayList<>(), "修改成功");
    }
}
