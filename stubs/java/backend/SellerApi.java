/*
 * Registers a handler for each seller path on Backend, each taking a Req and returning a Reply.
 * Most handlers first look up the store, either by storeId or member id through store() or by
 * memberId alone, and fail with code 400 and a message when a row or field is missing. They then
 * read and update the rows of Backend.store() tables as maps and answer with the row, a page built
 * by Reply.pageOf, or an empty list with a message. Product and order handlers move status fields
 * through fixed steps: a refund goes from 1 to 2 to 4 for a return, or from 1 straight to 4 for a
 * plain refund.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the app's server calls for the shop for sellers (store, products, orders).
 * Tables: "stores" (StoreInfoBean fields; seeded in seller.json), "express" (ExpressBean), "store_cash"
 * (CashListBean.CashList fields + storeId), "store_pays" (shop-opening orders); it reads and writes the shop
 * tables "products" (the product beans' fields: ProductEditBean.EditBean + ProductInfoBean + storeId) and
 * "orders" (OMBean.OMList + OrderInfoBean fields).
 * <p>
 * Product status: 1 待审核, 2 审核通过, 3 审核被拒; is_sell: 1 出售中, 2 已下架, 3 已售罄; recommend: 1 no, 2 主推.
 * Order order_status: 2 待发货, 3 已发货, 4 已收货, 5 已完成, 6 退款; is_cancel 2 = cancelled by the store;
 * refund_type 1 仅退款 / 2 退货退款; refund_status 1 等待商家处理, 2 商家同意, 3 商家拒绝, 4 已完成.
 */
final class SellerApi {
    private SellerApi() {
    }

    static void install() {
        // OpenPresenter.pay: the shop-opening fee, paid through Alipay (1) or WeChat (2); the order waits unpaid
        Backend.route("Store/storePay", r -> {
            Map<String, Object> user = Backend.store().find("users", "memberId", r.p("memberId"));
            if (user == null) return Reply.fail(400, "未获得用户ID!");
            if (Backend.store().find("stores", "memberId", user.get("memberId")) != null) {
                return Reply.fail(400, "您已开通店铺");
            }
            int method = r.i("pay_method", 0);
            if (method != 1 && method != 2) return Reply.fail(400, "请选择支付方式");
            Map<String, Object> about = Backend.store().table("about").isEmpty() ? null
                    : Backend.store().table("about").get(0);
            String payId = "SP" + Backend.store().nextId();
            Map<String, Object> pay = new LinkedHashMap<>();
            pay.put("payId", payId);
            pay.put("memberId", user.get("memberId"));
            pay.put("pay_method", method);
            pay.put("amount", about == null ? "0" : String.valueOf(about.get("store_price")));
            pay.put("status", 0);
            Backend.store().insert("store_pays", pay);
            return Reply.ok(Reply.payment(method, payId, pay.get("amount")));
        });

        // StoreInfoPresenter.storeInfo: the store of a member
        Backend.route("Store/storeInfo", r -> {
            Map<String, Object> s = Backend.store().find("stores", "memberId", r.p("memberId"));
            if (s == null) return Reply.fail(400, "您还没有开通店铺");
            return Reply.ok(s);
        });

        // StoreInfoPresenter.change / ChgStorePresenter.change (multipart): the app sends the member id as storeId
        Backend.route("Store/setStoreInfo", r -> {
            Map<String, Object> s = store(r.p("storeId"));
            if (s == null) return Reply.fail(400, "店铺不存在");
            if (r.has("store_name") && r.p("store_name").trim().isEmpty()) return Reply.fail(400, "店铺名称不能为空");
            if (r.has("expressId")) {
                Map<String, Object> e = Backend.store().find("express", "expressId", r.p("expressId"));
                if (e == null) return Reply.fail(400, "快递公司不存在");
                s.put("expressId", e.get("expressId"));
                s.put("company_name", e.get("company_name"));
            }
            for (String k : new String[]{"store_name", "area", "send_area", "tel", "trueName", "address"}) {
                if (r.has(k)) s.put(k, r.p(k));
            }
            byte[] img = r.files.get("store_img");
            if (img != null) {
                String key = "store_" + s.get("storeId") + "_" + Backend.store().nextId() + ext(r.filenames.get("store_img"));
                Backend.store().files().put(key, img);
                s.put("store_img", "uploads/" + key);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("store_img", s.get("store_img"));
            return Reply.ok(data, "修改成功");
        });

        Backend.route("Store/expressList", r -> Reply.ok(Backend.store().table("express")));

        // AddressPresenter.address: the store's return address
        Backend.route("User/setaddress", r -> {
            Map<String, Object> s = Backend.store().find("stores", "memberId", r.p("memberId"));
            if (s == null) return Reply.fail(400, "您还没有开通店铺");
            for (String k : new String[]{"trueName", "tel", "area", "address"}) {
                if (r.p(k) == null || r.p(k).trim().isEmpty()) return Reply.fail(400, "请填写完整的退货地址");
            }
            for (String k : new String[]{"trueName", "tel", "area", "address"}) s.put(k, r.p(k));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("recordId", s.get("storeId"));
            return Reply.ok(data, "设置成功");
        });

        // CashListPresenter.getSCashList: the store's balance records of a month; type 1 收益, 2 提现
        Backend.route("Store/cashlist", r -> {
            Map<String, Object> s = Backend.store().find("stores", "memberId", r.p("memberId"));
            if (s == null) return Reply.fail(400, "您还没有开通店铺");
            String year = r.p("year");
            int month = r.i("month", 0);
            BigDecimal in = BigDecimal.ZERO;
            BigDecimal out = BigDecimal.ZERO;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : Backend.store().where("store_cash", "storeId", s.get("storeId"))) {
                String time = String.valueOf(c.get("create_time"));
                if (year != null && !time.startsWith(year + "-")) continue;
                if (month > 0 && !time.startsWith(String.format("%02d", month), 5)) continue;
                int type = Integer.parseInt(String.valueOf(c.get("cash_type")));
                BigDecimal amount = new BigDecimal(String.valueOf(c.get("amount")));
                if (type == 1) in = in.add(amount);
                else out = out.add(amount);
                if (r.i("type", 0) > 0 && r.i("type", 0) != type) continue;
                rows.add(c);
            }
            Collections.reverse(rows);
            Map<String, Object> data = Reply.pageOf(rows, r.i("page", 1));
            data.put("cash_in", in.setScale(2).toPlainString());
            data.put("cash_out", out.setScale(2).toPlainString());
            return Reply.ok(data);
        });

        // ProductEditPresenter.getList: the store's products (storeId is the member id), newest first
        Backend.route("Store/goodsList", r -> {
            Map<String, Object> s = store(r.p("storeId"));
            if (s == null) return Reply.fail(400, "店铺不存在");
            int isSell = r.i("is_sell", 0);
            String keyword = r.p("keyword");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : Backend.store().where("products", "storeId", s.get("storeId"))) {
                if (isSell > 0 && !Store.same(p.get("is_sell"), isSell)) continue;
                if (keyword != null && !String.valueOf(p.get("product_name")).contains(keyword)) continue;
                rows.add(p);
            }
            Collections.reverse(rows);
            return Reply.ok(Reply.pageOf(rows, r.i("page", 1)));
        });

        Backend.route("Store/productInfo", r -> {
            Map<String, Object> p = Backend.store().find("products", "productId", r.p("productId"));
            if (p == null) return Reply.fail(400, "商品不存在");
            return Reply.ok(p);
        });

        // NewProductPresenter.newProduct: a new product, or an edit when productId is given; both wait for review
        Backend.route("Store/addproduct", r -> {
            Map<String, Object> s = store(r.p("storeId"));
            if (s == null) return Reply.fail(400, "店铺不存在");
            String name = r.p("product_name");
            if (name == null || name.trim().isEmpty()) return Reply.fail(400, "商品名称不能为空");
            List<Map<String, Object>> specs = new ArrayList<>();
            try {
                JsonElement json = new JsonParser().parse(r.p("specs"));
                for (JsonElement e : (JsonArray) json) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> spec = (Map<String, Object>) Store.plain(e);
                    spec.put("specsId", String.valueOf(Backend.store().nextId()));
                    specs.add(spec);
                }
            } catch (RuntimeException bad) {
                return Reply.fail(400, "商品规格不能为空");
            }
            if (specs.isEmpty()) return Reply.fail(400, "商品规格不能为空");
            List<Map<String, Object>> images = images(r.p("detail_image"));
            if (images.isEmpty()) return Reply.fail(400, "宝贝详情不能为空");

            Map<String, Object> p;
            if (r.p("productId") != null) {
                p = Backend.store().find("products", "productId", r.p("productId"));
                if (p == null || !Store.same(p.get("storeId"), s.get("storeId"))) return Reply.fail(400, "商品不存在");
            } else {
                p = new LinkedHashMap<>();
                p.put("productId", String.valueOf(Backend.store().nextId()));
                p.put("storeId", s.get("storeId"));
                p.put("store_name", s.get("store_name"));
                p.put("recommend", 1);
                p.put("sell_count", 0);
                p.put("is_sell", 2);
                Backend.store().insert("products", p);
            }
            int stock = 0;
            for (Map<String, Object> spec : specs) {
                stock += Integer.parseInt(String.valueOf(spec.get("store_count")).trim());
            }
            p.put("product_name", name.trim());
            p.put("sell_price", specs.get(0).get("sell_price"));
            p.put("store_count", String.valueOf(stock));
            p.put("freight", r.p("freight"));
            String category = r.p("category_id");
            p.put("category_id", category == null || !category.matches("\\d+") ? 0 : Integer.parseInt(category));
            p.put("list_img", r.p("list_img") == null ? "" : r.p("list_img"));
            p.put("specs", specs);
            p.put("slide", images(r.p("slide_image")));
            p.put("images", images);
            p.put("status", 1);
            return Reply.ok(new ArrayList<>(), "提交成功");
        });

        // ProductEditPresenter.productChange: 1 上架, 2 下架, 3 删除, 6 主推 / 取消主推 (the app sends 6 for both)
        Backend.route("Store/productChange", r -> {
            Map<String, Object> p = Backend.store().find("products", "productId", r.p("productId"));
            if (p == null) return Reply.fail(400, "商品不存在");
            switch (r.i("type", 0)) {
                case 1:
                    if (!Store.same(p.get("status"), 2)) return Reply.fail(400, "商品审核通过后才能上架");
                    if (Integer.parseInt(String.valueOf(p.get("store_count"))) <= 0) return Reply.fail(400, "库存不足");
                    p.put("is_sell", 1);
                    break;
                case 2:
                    p.put("is_sell", 2);
                    p.put("recommend", 1);
                    break;
                case 3:
                    if (Store.same(p.get("is_sell"), 1)) return Reply.fail(400, "请先下架商品");
                    Backend.store().table("products").remove(p);
                    break;
                case 6:
                    if (Store.same(p.get("recommend"), 2)) {
                        p.put("recommend", 1);
                        break;
                    }
                    if (!Store.same(p.get("is_sell"), 1)) return Reply.fail(400, "只有出售中的商品可以主推");
                    for (Map<String, Object> o : Backend.store().where("products", "storeId", p.get("storeId"))) {
                        o.put("recommend", 1);
                    }
                    p.put("recommend", 2);
                    break;
                default:
                    return Reply.fail(400, "操作类型错误");
            }
            return Reply.ok(new ArrayList<>(), "操作成功");
        });

        // OrderManagerPresenter.getList: the store's orders of one status, newest first
        Backend.route("Store/orderList", r -> {
            Map<String, Object> s = Backend.store().find("stores", "storeId", r.p("storeId"));
            if (s == null) return Reply.fail(400, "店铺不存在");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : Backend.store().where("orders", "storeId", s.get("storeId"))) {
                if (Store.same(o.get("order_status"), r.i("order_status", 0))) rows.add(o);
            }
            Collections.reverse(rows);
            return Reply.ok(Reply.pageOf(rows, r.i("page", 1)));
        });

        // The store's actions on an order: 1 取消, 2 发货, 3 收到退货并退款, 4 同意退款, 5 拒绝退款
        Backend.route("Store/orderChange", r -> {
            Map<String, Object> o = Backend.store().find("orders", "orderId", r.p("orderId"));
            if (o == null) return Reply.fail(400, "订单不存在");
            boolean cancelled = Store.same(o.get("is_cancel"), 2);
            boolean refunding = Store.same(o.get("order_status"), 6);
            switch (r.i("type", 0)) {
                case 1:
                    if (cancelled || !Store.same(o.get("order_status"), 2)) return Reply.fail(400, "该订单不能取消");
                    o.put("is_cancel", 2);
                    break;
                case 2: {
                    if (cancelled || !Store.same(o.get("order_status"), 2)) return Reply.fail(400, "该订单不能发货");
                    Map<String, Object> e = Backend.store().find("express", "expressId", r.p("expressId"));
                    if (e == null) return Reply.fail(400, "请选择快递公司");
                    String number = r.p("courier_number");
                    if (number == null || number.trim().isEmpty()) return Reply.fail(400, "请填写快递单号");
                    o.put("order_status", 3);
                    o.put("expressId", e.get("expressId"));
                    o.put("company_name", e.get("company_name"));
                    o.put("courier_number", number.trim());
                    break;
                }
                case 3:
                    if (!refunding || !Store.same(o.get("refund_type"), 2) || !Store.same(o.get("refund_status"), 2)
                            || o.get("refund_courier_number") == null || "".equals(o.get("refund_courier_number"))) {
                        return Reply.fail(400, "买家尚未寄回商品");
                    }
                    o.put("refund_status", 4);
                    o.put("refund_end__time", Store.now());
                    break;
                case 4:
                    if (!refunding || !Store.same(o.get("refund_status"), 1)) return Reply.fail(400, "该退款已处理");
                    // a plain refund ends here; a return waits for the goods
                    if (Store.same(o.get("refund_type"), 2)) {
                        o.put("refund_status", 2);
                    } else {
                        o.put("refund_status", 4);
                        o.put("refund_end__time", Store.now());
                    }
                    break;
                case 5:
                    if (!refunding || !Store.same(o.get("refund_status"), 1)) return Reply.fail(400, "该退款已处理");
                    o.put("refund_status", 3);
                    o.put("refund_end__time", Store.now());
                    break;
                default:
                    return Reply.fail(400, "操作类型错误");
            }
            return Reply.ok(new ArrayList<>(), "操作成功");
        });
    }

    /** The store with this storeId, or else the store of the member with this id (the app sends either). */
    private static Map<String, Object> store(Object id) {
        if (id == null || "".equals(id)) return null;
        Map<String, Object> s = Backend.store().find("stores", "storeId", id);
        return s != null ? s : Backend.store().find("stores", "memberId", id);
    }

    /** "a,b,,c" (the app's joined image paths; empty and "null" slots skipped) as [{imageId, image_path}]. */
    private static List<Map<String, Object>> images(String joined) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (joined == null) return out;
        for (String path : joined.split(",")) {
            if (path.trim().isEmpty() || "null".equals(path.trim())) continue;
            Map<String, Object> img = new LinkedHashMap<>();
            img.put("imageId", String.valueOf(Backend.store().nextId()));
            img.put("image_path", path.trim());
            out.add(img);
        }
        return out;
    }

    private static String ext(String filename) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        return dot < 0 ? ".jpg" : filename.substring(dot);
    }

}
