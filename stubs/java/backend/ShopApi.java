package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/** Backend stand-in: the app's server calls for the shop for buyers (products, cart, orders, addresses). */
final class ShopApi {
    private ShopApi() {
    }

    static void install() {
        // Minimal handlers written for the seller's jobs (product images, categories, order detail); tables:
        // "categories" (ProductCategoryBeen tree), "orders" (OMBean.OMList + OrderInfoBean fields), "stores".

        // NewProductPresenter.uploadimage (multipart file part "image") -> ImgBean {image_path}
        Backend.route("Store/uploadimage", r -> {
            byte[] img = r.files.get("image");
            if (img == null || img.length == 0) return Reply.fail(400, "请选择图片");
            String name = r.filenames.get("image");
            int dot = name == null ? -1 : name.lastIndexOf('.');
            String key = "img_" + Backend.store().nextId() + (dot < 0 ? ".jpg" : name.substring(dot));
            Backend.store().files().put(key, img);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("image_path", "uploads/" + key);
            return Reply.ok(data);
        });

        Backend.route("Store/goods_category", r -> Reply.ok(Backend.store().table("categories")));

        // OrderInfoPresenter.orderInfo -> OrderInfoBean; tui_address is the store's return address
        Backend.route("Order/orderInfo", r -> {
            Map<String, Object> o = Backend.store().find("orders", "orderId", r.p("orderId"));
            if (o == null) return Reply.fail(400, "订单不存在");
            Map<String, Object> data = new LinkedHashMap<>(o);
            Map<String, Object> s = Backend.store().find("stores", "storeId", o.get("storeId"));
            if (s != null) {
                Map<String, Object> tui = new LinkedHashMap<>();
                for (String k : new String[]{"trueName", "tel", "address", "area"}) tui.put(k, s.get(k));
                data.put("tui_address", tui);
            }
            return Reply.ok(data);
        });
    }
}
