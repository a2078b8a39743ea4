package backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Backend stand-in: the app's server calls for the shop for buyers (products, cart, orders, addresses). */
final class ShopApi {
    private ShopApi() {
    }

    static void install() {
        // (anchor branch) minimal Product/goodsList {storeId, [order]} → ProListBean {count, info, list}
        Backend.route("Product/goodsList", r -> {
            List<Map<String, Object>> list = Backend.store().where("products", "storeId", r.p("storeId"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("count", list.size());
            data.put("info", Backend.store().find("stores", "storeId", r.p("storeId")));
            data.put("list", list);
            return Reply.ok(data);
        });
    }
}
