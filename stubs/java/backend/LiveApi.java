package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** Backend stand-in: the app's server calls for live rooms. */
final class LiveApi {
    private LiveApi() {
    }

    static void install() {
        // (anchor branch) minimal handlers for the anchor's start: the room styles, starting the room, its info
        Backend.route("Room/roomStyle", r -> Reply.ok(new ArrayList<>(Backend.store().table("room_styles"))));
        Backend.route("Room/roomChange", LiveApi::roomChange);
        Backend.route("Room/roomInfo", r -> {
            Map<String, Object> room = Backend.store().find("rooms", "roomId", r.p("roomId"));
            if (room == null) return Reply.fail(400, "直播间不存在");
            return Reply.ok(room);
        });
    }

    /**
     * StartPresenter.startLive (multipart): {roomId, type 1 = start, name, [city], styleId, image_path | file}: the
     * anchor's room (users.roomId) goes live with that title, style and cover; answers StartBean {pushUrl}.
     */
    private static Reply roomChange(Req r) {
        if (r.i("type", 0) != 1) return Reply.fail(400, "不支持的操作");
        Store s = Backend.store();
        String roomId = r.p("roomId") == null ? "" : r.p("roomId");
        Map<String, Object> user = roomId.isEmpty() ? null : s.find("users", "roomId", roomId);
        if (user == null) return Reply.fail(400, "直播间不存在");
        if (r.p("name") == null || r.p("name").isEmpty()) return Reply.fail(400, "直播标题不能为空");
        Map<String, Object> style = s.find("room_styles", "styleId", r.p("styleId"));
        if (style == null) return Reply.fail(400, "请选择直播类型");
        Map<String, Object> room = s.find("rooms", "roomId", roomId);
        if (room == null) {
            room = new LinkedHashMap<>();
            room.put("roomId", roomId);
            room.put("image_path", "");
            s.insert("rooms", room);
        }
        if (r.files.containsKey("file")) {
            String key = "room" + roomId + "_" + s.nextId() + ".jpg";
            s.files().put(key, r.files.get("file"));
            room.put("image_path", "uploads/" + key);
        } else if (r.p("image_path") != null) {
            room.put("image_path", r.p("image_path"));
        }
        if (String.valueOf(room.get("image_path")).isEmpty()) return Reply.fail(400, "请上传直播封面");
        room.put("memberId", user.get("memberId"));
        room.put("nickName", user.get("nickName"));
        room.put("image_head", user.get("image_head"));
        room.put("storeId", user.get("storeId"));
        room.put("name", r.p("name"));
        room.put("city", r.p("city") == null ? "" : r.p("city"));
        room.put("styleId", style.get("styleId"));
        room.put("style_name", style.get("style_name"));
        room.put("status", 1L);
        room.put("member_num", "0");
        room.put("playUrl", "rtmp://play.example/live/" + roomId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pushUrl", "rtmp://push.example/live/" + roomId);
        return Reply.ok(data);
    }
}
