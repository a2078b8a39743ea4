package backend;

import java.util.Map;

/** Backend stand-in: the app's server calls on the start path (WelcomeActivity). */
final class StartApi {
    private StartApi() {
    }

    static void install() {
        // HttpUtils.globalEnergy -> GlobalBean {zhuan_reward, zhuan_time (seconds)}, from the seed's "settings" row
        Backend.route("Video/look_video", r -> {
            Map<String, Object> s = Backend.store().find("settings", "name", "global");
            if (s == null) return Reply.fail(400, "暂无配置");
            Map<String, Object> data = new java.util.LinkedHashMap<>();
            data.put("zhuan_reward", String.valueOf(s.get("zhuan_reward")));
            data.put("zhuan_time", String.valueOf(s.get("zhuan_time")));
            return Reply.ok(data);
        });
    }
}
