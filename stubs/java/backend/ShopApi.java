/*
 * Registers handlers on Backend for the shop's routes, and each handler answers a request by
 * reading or changing the in-memory tables that Backend.store() returns. The handlers list
 * products whose is_sell is 1, stores, categories, product details, reviews and addresses, toggle
 * a member's favourites, and place orders as unpaid rows. Order/orderChange moves an order between
 * statuses, and uploaded images are kept by key in the store's files. The routes answer only after
 * install() has run.
 */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the app's server calls for the shop for buyers: the mall (Shop/*), products, collections,
 * reviews, addresses and placing an order (Product/*), the buyer's orders (Order/*), the category tree
 * (Store/goods_category) and image uploads (Store/uploadimage).
 * <p>
 * Tables (seed shop.json): categories (the tree), hot_categories, banners, products (a product is listed while
 * is_sell is 1; specs, slide and images are lists), comments, addresses, orders, express_traces, collect_goods.
 * Stores are read from the table "stores". Orders: order_status 1 unpaid, 2 paid (to ship), 3 shipped, 4 received
 * (to review), 5 done, 6 refund (refund_status 1 waiting for the seller, 2 agreed, 3 refused, 4 done).
 * Order/orderChange types: 1 apply for a refund (refund_type 1 refund, 2 return and refund), 2 the return's
 * courier and number, 3 confirm receipt, 4 review. pay_method 1 Alipay, 2 WeChat. orders_total is the goods'
 * amount, freight apart (the apps add them).
 */
final class ShopApi {
    static final List<String> REASONS = Arrays.asList("不想要了", "商品与描述不符", "质量问题", "收到商品破损", "其他");

    private ShopApi() {
    }

    static void install() {
        Backend.route("Shop/shopIndex", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("banner", db().table("banners"));
            m.put("category", db().table("hot_categories"));
            m.put("product", productRows(listed(null)));
            m.put("store", storeRows(db().table("stores")));
            return Reply.ok(m);
        });
        Backend.route("Store/goods_category", r -> Reply.ok(db().table("categories")));
        Backend.route("Shop/productList", ShopApi::productList);
        Backend.route("Shop/merchant", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("store", storeRows(page(db().table("stores"), r.i("page", 1))));
            return Reply.ok(m);
        });
        Backend.route("Product/goodsList", ShopApi::goodsList);
        Backend.route("Product/productInfo", ShopApi::productInfo);
        Backend.route("Product/addCollect", r -> collect(r, true));
        Backend.route("Product/delCollect", r -> collect(r, false));
        Backend.route("Product/commentList", ShopApi::commentList);
        Backend.route("Product/addOrderInfo", ShopApi::addOrderInfo);
        Backend.route("Product/addOrderPay", ShopApi::addOrderPay);
        Backend.route("Product/addressList", r -> {
            if (MeApi.user(r) == null) return MeApi.noUser(r);
            return Reply.ok(db().where("addresses", "memberId", r.p("memberId")));
        });
        Backend.route("Product/addressInfo", r -> {
            Map<String, Object> a = db().find("addresses", "addressId", r.p("addressId"));
            return a == null ? Reply.fail(400, "地址不存在") : Reply.ok(a);
        });
        Backend.route("Product/addaddress", ShopApi::addAddress);
        Backend.route("Product/deladdress", r -> {
            if (MeApi.user(r) == null) return MeApi.noUser(r);
            Map<String, Object> a = db().find("addresses", "addressId", r.p("addressId"));
            if (a == null || !Store.same(a.get("memberId"), r.p("memberId"))) return Reply.fail(400, "地址不存在");
            db().table("addresses").remove(a);
            return Reply.ok(new ArrayList<>(), "删除成功");
        });
        Backend.route("Order/orderList", r -> {
            if (MeApi.user(r) == null) return MeApi.noUser(r);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : db().where("orders", "memberId", r.p("memberId"))) {
                if (Store.same(o.get("order_status"), r.p("order_status"))) rows.add(o);
            }
            Collections.reverse(rows);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("count", rows.size());
            m.put("list", page(rows, r.i("page", 1)));
            return Reply.ok(m);
        });
        Backend.route("Order/orderInfo", r -> {
            Map<String, Object> o = db().find("orders", "orderId", r.p("orderId"));
            if (o == null) return Reply.fail(400, "订单不存在");
            Map<String, Object> m = new LinkedHashMap<>(o);
            Map<String, Object> s = db().find("stores", "storeId", o.get("storeId"));
            if (s != null) {
                Map<String, Object> tui = new LinkedHashMap<>();
                for (String k : new String[]{"trueName", "tel", "address", "area"}) tui.put(k, s.get(k));
                m.put("tui_address", tui);
            }
            return Reply.ok(m);
        });
        Backend.route("Order/orderChange", ShopApi::orderChange);
        Backend.route("Order/refundInfo", r -> {
            Map<String, Object> o = db().find("orders", "orderId", r.p("orderId"));
            if (o == null) return Reply.fail(400, "订单不存在");
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[]{"list_img", "productId", "product_name", "specs_name", "num", "orders_total"}) {
                m.put(k, o.get(k));
            }
            m.put("reson", REASONS);
            return Reply.ok(m);
        });
        Backend.route("Order/orderExpress", r -> {
            Map<String, Object> o = db().find("orders", "orderId", r.p("orderId"));
            if (o == null) return Reply.fail(400, "订单不存在");
            List<Map<String, Object>> traces = new ArrayList<>(db().where("express_traces", "orderId", r.p("orderId")));
            if (traces.isEmpty()) return Reply.fail(400, "暂无物流信息");
            Collections.reverse(traces);
            return Reply.ok(traces);
        });
        Backend.route("Store/uploadimage", r -> {
            byte[] file = r.files.get("image");
            if (file == null || file.length == 0) return Reply.fail(400, "请选择图片");
            String name = r.filenames.get("image");
            String key = "img" + db().nextId() + (name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg");
            db().files().put(key, file);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("image_path", "uploads/" + key);
            return Reply.ok(m, "上传成功");
        });
    }

    private static Store db() {
        return Backend.store();
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static double num(Object v) {
        try {
            return v == null ? 0 : Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> page(List<T> all, int page) {
        return (List<T>) Reply.page(all, page, 10).data;
    }

    /** Products on sale, of one store when storeId is given. */
    private static List<Map<String, Object>> listed(Object storeId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : db().table("products")) {
            if (Store.same(p.get("is_sell"), 1) && (storeId == null || Store.same(p.get("storeId"), storeId))) out.add(p);
        }
        return out;
    }

    private static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, row.get(k));
        return m;
    }

    private static List<Map<String, Object>> productRows(List<Map<String, Object>> products) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : products) {
            out.add(pick(p, "productId", "list_img", "isHot", "sell_price", "sell_count", "product_name"));
        }
        return out;
    }

    private static List<Map<String, Object>> storeRows(List<Map<String, Object>> stores) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : stores) {
            Map<String, Object> m = pick(s, "storeId", "store_img", "store_name");
            List<Map<String, Object>> goods = listed(s.get("storeId"));
            m.put("goods_nums", String.valueOf(goods.size()));
            List<Map<String, Object>> tui = new ArrayList<>();
            for (Map<String, Object> p : goods.subList(0, Math.min(3, goods.size()))) {
                tui.add(pick(p, "productId", "list_img", "sell_price", "product_name"));
            }
            m.put("goods_tui", tui);
            out.add(m);
        }
        return out;
    }

    /** Third-level ids under a first-level category. */
    private static List<String> thirdIds(String categoryOne) {
        List<String> ids = new ArrayList<>();
        Map<String, Object> one = db().find("categories", "id", categoryOne);
        if (one == null || !(one.get("second") instanceof List)) return ids;
        for (Object second : (List<?>) one.get("second")) {
            Object third = ((Map<?, ?>) second).get("third");
            if (third instanceof List) {
                for (Object t : (List<?>) third) ids.add(String.valueOf(((Map<?, ?>) t).get("id")));
            }
        }
        return ids;
    }

    /** {page, order 1 default / 2 hot / 3 new / 4 price, [category_one], [category_three], [word]} */
    private static Reply productList(Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<String> inOne = r.has("category_one") ? thirdIds(r.p("category_one")) : null;
        String word = r.p("word");
        for (Map<String, Object> p : listed(null)) {
            String cat = String.valueOf(p.get("category_id"));
            if (inOne != null && !inOne.contains(cat)) continue;
            if (r.has("category_three") && !cat.equals(r.p("category_three"))) continue;
            if (word != null && !word.isEmpty() && !String.valueOf(p.get("product_name")).contains(word)) continue;
            rows.add(p);
        }
        switch (r.i("order", 1)) {
            case 2:
                rows.sort(Comparator.comparingDouble((Map<String, Object> p) -> num(p.get("sell_count"))).reversed());
                break;
            case 3:
                rows.sort(Comparator.comparing((Map<String, Object> p) -> String.valueOf(p.get("create_time"))).reversed());
                break;
            case 4:
                rows.sort(Comparator.comparingDouble(p -> num(p.get("sell_price"))));
                break;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("product", productRows(page(rows, r.i("page", 1))));
        return Reply.ok(m);
    }

    /** A store's products and its owner: {storeId, [order]}. */
    private static Reply goodsList(Req r) {
        Map<String, Object> s = db().find("stores", "storeId", r.p("storeId"));
        if (s == null) return Reply.fail(400, "店铺不存在");
        Map<String, Object> owner = db().find("users", "memberId", s.get("memberId"));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("image_head", owner == null ? s.get("store_img") : owner.get("image_head"));
        info.put("nickName", owner == null ? s.get("store_name") : owner.get("nickName"));
        info.put("memberId", s.get("memberId"));
        info.put("storeId", String.valueOf(s.get("storeId")));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : listed(s.get("storeId"))) {
            list.add(pick(p, "list_img", "productId", "product_name", "sell_price"));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("count", list.size());
        m.put("info", info);
        m.put("list", list);
        return Reply.ok(m);
    }

    private static Map<String, Object> findSpec(Map<String, Object> product, String specsId) {
        if (product == null || !(product.get("specs") instanceof List)) return null;
        for (Object o : (List<?>) product.get("specs")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> spec = (Map<String, Object>) o;
            if (Store.same(spec.get("specsId"), specsId)) return spec;
        }
        return null;
    }

    private static Map<String, Object> productOfSpec(String specsId) {
        for (Map<String, Object> p : db().table("products")) {
            if (findSpec(p, specsId) != null) return p;
        }
        return null;
    }

    /** {productId, [memberId]}: the product, its seller, is_collect, the latest reviews, more of the store. */
    private static Reply productInfo(Req r) {
        Map<String, Object> p = db().find("products", "productId", r.p("productId"));
        if (p == null || !Store.same(p.get("is_sell"), 1)) return Reply.fail(400, "商品不存在或已下架");
        Map<String, Object> m = new LinkedHashMap<>(p);
        Map<String, Object> s = db().find("stores", "storeId", p.get("storeId"));
        Map<String, Object> owner = s == null ? null : db().find("users", "memberId", s.get("memberId"));
        m.put("nickName", s == null ? "" : s.get("store_name"));
        m.put("image_head", s == null ? "" : s.get("store_img"));
        m.put("tel", owner == null ? "" : owner.get("tel"));
        int stock = 0;
        if (p.get("specs") instanceof List) {
            for (Object spec : (List<?>) p.get("specs")) stock += (int) num(((Map<?, ?>) spec).get("store_count"));
        }
        m.put("product_count", stock);
        boolean collected = false;
        for (Map<String, Object> c : db().where("collect_goods", "productId", p.get("productId"))) {
            if (Store.same(c.get("memberId"), r.p("memberId"))) collected = true;
        }
        m.put("is_collect", collected ? 1 : 0);
        List<Map<String, Object>> comments = new ArrayList<>(db().where("comments", "productId", p.get("productId")));
        Collections.reverse(comments);
        m.put("comments", comments.subList(0, Math.min(2, comments.size())));
        List<Map<String, Object>> more = new ArrayList<>();
        for (Map<String, Object> o : listed(p.get("storeId"))) {
            if (!Store.same(o.get("productId"), p.get("productId"))) {
                more.add(pick(o, "list_img", "product_name", "sell_price", "productId"));
            }
        }
        m.put("tui", more);
        m.put("like", more);
        return Reply.ok(m);
    }

    private static Reply collect(Req r, boolean add) {
        if (MeApi.user(r) == null) return MeApi.noUser(r);
        if (db().find("products", "productId", r.p("productId")) == null) return Reply.fail(400, "商品不存在或已下架");
        Map<String, Object> mine = null;
        for (Map<String, Object> c : db().where("collect_goods", "productId", r.p("productId"))) {
            if (Store.same(c.get("memberId"), r.p("memberId"))) mine = c;
        }
        if (add && mine == null) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("memberId", r.p("memberId"));
            c.put("productId", r.p("productId"));
            c.put("create_time", Store.now());
            db().insert("collect_goods", c);
        } else if (!add && mine != null) {
            db().table("collect_goods").remove(mine);
        }
        return Reply.ok(new ArrayList<>(), add ? "收藏成功" : "已取消收藏");
    }

    /** {productId, page, type 1 good (grade 4-5) / 2 middling (3) / 3 bad (1-2)}; count1..3 per type. */
    private static Reply commentList(Req r) {
        int[] counts = new int[4];
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : db().where("comments", "productId", r.p("productId"))) {
            double g = num(c.get("grade"));
            int type = g >= 4 ? 1 : g >= 3 ? 2 : 3;
            counts[type]++;
            if (type == r.i("type", 1)) rows.add(c);
        }
        Collections.reverse(rows);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("count1", counts[1]);
        m.put("count2", counts[2]);
        m.put("count3", counts[3]);
        m.put("count", rows.size());
        m.put("list", page(rows, r.i("page", 1)));
        return Reply.ok(m);
    }

    private static Map<String, Object> defaultAddress(String memberId) {
        List<Map<String, Object>> mine = db().where("addresses", "memberId", memberId);
        for (Map<String, Object> a : mine) {
            if (Store.same(a.get("is_default"), 1)) return a;
        }
        return mine.isEmpty() ? null : mine.get(0);
    }

    /** {memberId, num, specsId}: what the order would be, with the default address. */
    private static Reply addOrderInfo(Req r) {
        if (MeApi.user(r) == null) return MeApi.noUser(r);
        Map<String, Object> p = productOfSpec(r.p("specsId"));
        if (p == null || !Store.same(p.get("is_sell"), 1)) return Reply.fail(400, "商品不存在或已下架");
        Map<String, Object> spec = findSpec(p, r.p("specsId"));
        int n = r.i("num", 0);
        if (n < 1) return Reply.fail(400, "请选择购买数量");
        if (n > num(spec.get("store_count"))) return Reply.fail(400, "库存不足");
        Map<String, Object> m = pick(p, "list_img", "product_name", "storeId", "productId", "freight");
        m.put("specsId", spec.get("specsId"));
        m.put("specs_name", spec.get("specs_name"));
        m.put("sell_price", spec.get("sell_price"));
        m.put("store_count", String.valueOf(spec.get("store_count")));
        m.put("num", n);
        m.put("total", money(num(spec.get("sell_price")) * n + num(p.get("freight"))));
        Map<String, Object> a = defaultAddress(r.p("memberId"));
        if (a != null) m.putAll(pick(a, "addressId", "trueName", "tel", "area", "address"));
        return Reply.ok(m);
    }

    /** {memberId, specsId, num, addressId, [leave_word], pay_method}: the order, unpaid, and what pays it. */
    private static Reply addOrderPay(Req r) {
        Map<String, Object> user = MeApi.user(r);
        if (user == null) return MeApi.noUser(r);
        Map<String, Object> p = productOfSpec(r.p("specsId"));
        if (p == null || !Store.same(p.get("is_sell"), 1)) return Reply.fail(400, "商品不存在或已下架");
        Map<String, Object> spec = findSpec(p, r.p("specsId"));
        int n = r.i("num", 0);
        if (n < 1 || n > num(spec.get("store_count"))) return Reply.fail(400, "库存不足");
        Map<String, Object> a = db().find("addresses", "addressId", r.p("addressId"));
        if (a == null || !Store.same(a.get("memberId"), r.p("memberId"))) return Reply.fail(400, "请设置收货地址");
        int method = r.i("pay_method", 0);
        if (method != 1 && method != 2) return Reply.fail(400, "请选择支付方式");
        Map<String, Object> s = db().find("stores", "storeId", p.get("storeId"));
        int id = db().nextId();
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("orderId", String.valueOf(id));
        o.put("order_number", "YD" + System.currentTimeMillis() + id);
        o.put("memberId", r.p("memberId"));
        o.put("storeId", String.valueOf(p.get("storeId")));
        o.put("store_name", s == null ? "" : s.get("store_name"));
        o.putAll(pick(p, "productId", "product_name", "list_img"));
        o.put("specsId", spec.get("specsId"));
        o.put("specs_name", spec.get("specs_name"));
        o.put("num", n);
        o.put("freight", money(num(p.get("freight"))));
        o.put("orders_total", money(num(spec.get("sell_price")) * n));
        o.putAll(pick(a, "addressId", "trueName", "tel", "area", "address"));
        o.put("leave_word", r.p("leave_word") == null ? "" : r.p("leave_word"));
        o.put("pay_method", method);
        o.put("order_status", 1);
        o.put("is_cancel", 0);
        o.put("refund_status", 0);
        o.put("refund_type", 0);
        o.put("create_time", Store.now());
        db().insert("orders", o);
        return Reply.ok(Reply.payment(method, o.get("order_number"), money(num(o.get("orders_total")) + num(o.get("freight")))));
    }

    /** {memberId, [addressId: the address edited], trueName, tel, area, address, is_default} */
    private static Reply addAddress(Req r) {
        if (MeApi.user(r) == null) return MeApi.noUser(r);
        for (String k : new String[]{"trueName", "tel", "area", "address"}) {
            if (r.p(k) == null || r.p(k).trim().isEmpty()) return Reply.fail(400, "请填写完整的收货信息");
        }
        Map<String, Object> edited = r.p("addressId") == null ? null : db().find("addresses", "addressId", r.p("addressId"));
        if (r.p("addressId") != null && (edited == null || !Store.same(edited.get("memberId"), r.p("memberId")))) {
            return Reply.fail(400, "地址不存在");
        }
        boolean isDefault = r.i("is_default", 0) == 1 || db().where("addresses", "memberId", r.p("memberId")).isEmpty();
        if (isDefault) {
            for (Map<String, Object> a : db().where("addresses", "memberId", r.p("memberId"))) a.put("is_default", 0);
        }
        Map<String, Object> a = edited != null ? edited : new LinkedHashMap<>();
        if (edited == null) a.put("addressId", String.valueOf(db().nextId()));
        a.put("memberId", r.p("memberId"));
        for (String k : new String[]{"trueName", "tel", "area", "address"}) a.put(k, r.p(k).trim());
        a.put("is_default", isDefault ? 1 : 0);
        if (edited == null) db().insert("addresses", a);
        return Reply.ok(new ArrayList<>(), edited == null ? "添加成功" : "修改成功");
    }

    private static Reply orderChange(Req r) {
        Map<String, Object> o = db().find("orders", "orderId", r.p("orderId"));
        if (o == null) return Reply.fail(400, "订单不存在");
        int status = (int) num(o.get("order_status"));
        switch (r.i("type", 0)) {
            case 1: {
                if (status < 2 || status > 4) return Reply.fail(400, "该订单不能申请退款");
                if (r.p("refund_reason") == null || r.p("refund_reason").isEmpty()) return Reply.fail(400, "请选择退款原因");
                int type = r.i("refund_type", 1);
                o.put("order_status", 6);
                o.put("refund_status", 1);
                o.put("refund_type", type == 2 ? 2 : 1);
                o.put("refund_reason", r.p("refund_reason"));
                o.put("refund_word", r.p("refund_word") == null ? "" : r.p("refund_word"));
                o.put("refund_tel", r.p("refund_tel") == null ? "" : r.p("refund_tel"));
                List<String> images = new ArrayList<>();
                if (r.p("refund_images") != null && !r.p("refund_images").isEmpty()) {
                    images.addAll(Arrays.asList(r.p("refund_images").split(",")));
                }
                o.put("refund_images", images);
                o.put("refund_number", "TK" + System.currentTimeMillis());
                o.put("refund_apply_time", Store.now());
                return Reply.ok(new ArrayList<>(), "申请成功");
            }
            case 2: {
                if (status != 6 || !Store.same(o.get("refund_status"), 2)) return Reply.fail(400, "商家尚未同意退货");
                String company = r.p("refund_company_name");
                String number = r.p("refund_courier_number");
                if (company == null || company.isEmpty()) return Reply.fail(400, "请选择快递公司");
                if (number == null || number.isEmpty()) return Reply.fail(400, "请填写快递单号");
                o.put("refund_company_name", company);
                o.put("refund_courier_number", number);
                return Reply.ok(new ArrayList<>(), "提交成功");
            }
            case 3:
                if (status != 3) return Reply.fail(400, "该订单不能确认收货");
                o.put("order_status", 4);
                return Reply.ok(new ArrayList<>(), "已确认收货");
            case 4: {
                if (status != 4) return Reply.fail(400, "该订单不能评价");
                int grade = r.i("grade", 0);
                if (grade < 1 || grade > 5) return Reply.fail(400, "请选择评分");
                Map<String, Object> user = db().find("users", "memberId", o.get("memberId"));
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("commentId", String.valueOf(db().nextId()));
                c.put("productId", o.get("productId"));
                c.put("orderId", o.get("orderId"));
                c.put("memberId", o.get("memberId"));
                c.put("nickName", user == null ? "" : user.get("nickName"));
                c.put("image_head", user == null ? "" : user.get("image_head"));
                c.put("content", r.p("content") == null ? "" : r.p("content"));
                c.put("grade", grade);
                List<String> images = new ArrayList<>();
                if (r.p("images") != null && !r.p("images").isEmpty()) images.addAll(Arrays.asList(r.p("images").split(",")));
                c.put("images", images);
                c.put("create_time", Store.now());
                db().insert("comments", c);
                o.put("order_status", 5);
                return Reply.ok(new ArrayList<>(), "评价成功");
            }
            default:
                return Reply.fail(400, "操作类型错误");
        }
    }
}
