package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/** Backend stand-in: the app's server calls for the shop for buyers (products, cart, orders, addresses). */
final class ShopApi {
    private ShopApi() {
    }

    static void install() {
        // ---- written by [settings] for the feedback images (the lead reconciles): the file part "image" kept as
        // an upload, answered as ImgBean {image_path: "uploads/<key>"} ----
        Backend.route("Store/uploadimage", r -> {
            byte[] file = r.files.get("image");
            if (file == null || file.length == 0) return Reply.fail(400, "请选择图片");
            String name = r.filenames.get("image");
            String key = "img" + Backend.store().nextId() + (name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg");
            Backend.store().files().put(key, file);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("image_path", "uploads/" + key);
            return Reply.ok(data);
        });
        // ---- end ----
    }
}
