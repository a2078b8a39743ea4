/*
 * Drives the seller's product screens through the Host and Seller helpers and checks toasts, list
 * rows and the backend store. One test fills the new-product form, uploads pictures and publishes.
 * It then approves the product in the store and puts it on sale. Another test walks the form's
 * required-field checks in order, and two more edit an existing product, and take one off sale and
 * search. After a change, the manager screen is closed and opened again before its tabs are read.
 * Two private helpers pick two main pictures while both uploads are held back, and read a
 * product's stored slides as content or path.
 */
package com.lm.yuandou.seller;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lm.yuandou.AppTest;
import com.lm.yuandou.Host;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.ProductInfoActivity;
import com.lm.yuandou.activity.ProductManagerActivity;
import com.lm.yuandou.activity.ProductNewActivity;
import com.lm.yuandou.activity.ProductSearchActivity;
import com.lm.yuandou.fragment.ProductAllFragment;
import com.lm.yuandou.fragment.ProductDownFragment;
import com.lm.yuandou.fragment.ProductSellFragment;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.Backend;

import static com.lm.yuandou.Host.*;
import static com.lm.yuandou.seller.Seller.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Manage, add and edit the store's products. */
public class ProductTest extends AppTest {

    @Test
    public void addedProductIsListedAndGoesOnSale() throws IOException {
        Activity shop = openShop();
        ProductManagerActivity manager = open(shop, R.id.ll_manager);
        ProductNewActivity form = open(manager, R.id.tv_edit);
        type(form, R.id.et_title, "海盐芝士饼干");
        type(form, R.id.et_fee, "6");
        type(form, R.id.et_format, "200g 袋装");
        type(form, R.id.et_price, "19.9");
        type(form, R.id.et_num, "30");
        // Main pictures go to slots iv_1 and iv_2; pickMainImages answers both pickers before
        // either upload completes.
        pickMainImages(form, R.id.iv_1, R.id.iv_2);
        // The footer adds a detail picture. Without one, publishing stops at the last check that
        // formChecksComeInOrder reaches.
        tap(footer(form));
        tapInDialog(R.id.tv_choose);
        answerPicker(form, "picture.png", "picture".getBytes());
        // The category dialog is confirmed without turning anything, so the field shows the
        // dialog's first choice.
        tap(form, R.id.ll_category);
        tapInDialog("确定");
        assertEquals("连衣裙", ((TextView) form.findViewById(R.id.tv_category)).getText().toString());
        tap(form, R.id.btn_ok);
        assertEquals("发布成功,请等待审核", Host.latestToast());
        // slides returns uploaded pictures as their bytes, so the order here is the order in which
        // the two main uploads were answered.
        assertEquals(Arrays.asList("main1", "main2"), slides("海盐芝士饼干"));
        back(form);

        back(manager);
        manager = open(shop, R.id.ll_manager);
        // Right after publishing, the product sits in the All tab marked as awaiting review and is
        // not yet in the Sell tab.
        View added = listRow(tab(manager, ProductAllFragment.class), "海盐芝士饼干");
        assertTrue(texts(added).contains("待审核"));
        assertNull(listRow(tab(manager, ProductSellFragment.class), "海盐芝士饼干"));

        // the platform approves it; the seller puts it on sale
        Backend.store().find("products", "product_name", "海盐芝士饼干").put("status", 2);
        // Setting the status directly in the store row stands in for the platform's decision; the
        // manager is reopened so its lists are built again.
        back(manager);
        manager = open(shop, R.id.ll_manager);
        // The row's tv_down button in the All tab puts the approved product on sale.
        tapInRow(tab(manager, ProductAllFragment.class), "海盐芝士饼干", R.id.tv_down);
        assertEquals("上架成功", Host.latestToast());
        back(manager);
        manager = open(shop, R.id.ll_manager);
        assertNotNull(listRow(tab(manager, ProductSellFragment.class), "海盐芝士饼干"));
    }

    @Test
    public void formChecksComeInOrder() {
        ProductNewActivity form = open(open(openShop(), R.id.ll_manager), R.id.tv_edit);
        // The three arrays run in parallel: index i holds the toast for an empty field, that
        // field's id and the value typed to satisfy it.
        String[] toasts = {"商品名称不能为空", "快递费不能为空", "商品规格不能为空", "商品价格不能为空", "库存数量不能为空"};
        int[] fields = {R.id.et_title, R.id.et_fee, R.id.et_format, R.id.et_price, R.id.et_num};
        String[] values = {"海盐芝士饼干", "6", "200g", "19.9", "30"};
        // Each pass taps publish, expects the toast for the first field still empty, then fills
        // that field. For example, at i = 0 the title toast appears and the title is typed, so at
        // i = 1 the fee is the first empty field.
        for (int i = 0; i < toasts.length; i++) {
            tap(form, R.id.btn_ok);
            assertEquals(toasts[i], Host.latestToast());
            type(form, fields[i], values[i]);
        }
        // an added spec row is checked like the main one
        tap(form, R.id.ll_add);
        tap(form, R.id.btn_ok);
        assertEquals("商品规格不能为空", Host.latestToast());
        View spec = listRow(form.findViewById(R.id.recycle_view), "");
        ((EditText) spec.findViewById(R.id.et_format)).setText("400g");
        ((EditText) spec.findViewById(R.id.et_price)).setText("35");
        // Format and price of the added row are now filled, so the next missing value is its
        // stock.
        tap(form, R.id.btn_ok);
        assertEquals("库存数量不能为空", Host.latestToast());
        ((EditText) spec.findViewById(R.id.et_num)).setText("10");
        // With every spec complete, only the detail pictures are missing, and nothing has reached
        // the products table.
        tap(form, R.id.btn_ok);
        assertEquals("宝贝详情不能为空", Host.latestToast());
        assertNull(Backend.store().find("products", "product_name", "海盐芝士饼干"));
    }

    @Test
    public void editedProductShows() throws IOException {
        Activity shop = openShop();
        ProductManagerActivity manager = open(shop, R.id.ll_manager);
        // The edit button in the cookie's row of the All tab starts the edit screen.
        tapInRow(tab(manager, ProductAllFragment.class), "手工黄油曲奇", R.id.tv_edit);
        // settle lets the screen finish loading the product before the title field is read.
        ProductInfoActivity edit = (ProductInfoActivity) Host.follow();
        Host.settle();
        assertEquals("手工黄油曲奇", ((EditText) edit.findViewById(R.id.et_title)).getText().toString());
        type(edit, R.id.et_title, "手工黄油曲奇 礼盒");
        type(edit, R.id.et_price, "49");
        // Only slots iv_2 and iv_3 get new pictures, so iv_1 keeps the path it already had.
        pickMainImages(edit, R.id.iv_2, R.id.iv_3);
        tap(edit, R.id.btn_ok);
        assertEquals("修改成功,请等待审核", Host.latestToast());
        // The first slide has no uploaded file behind it, so slides returns its path; the two new
        // uploads come back as their contents.
        assertEquals(Arrays.asList("uploads/p5001_1.png", "main1", "main2"), slides("手工黄油曲奇 礼盒"));
        back(edit);
        back(manager);
        manager = open(shop, R.id.ll_manager);
        String shown = texts(listRow(tab(manager, ProductAllFragment.class), "手工黄油曲奇 礼盒"));
        // The list row shows the new price, and the product is back awaiting review.
        assertTrue(shown, shown.contains("¥49") && shown.contains("待审核"));
        // both specs are kept
        String specs = String.valueOf(Backend.store().find("products", "productId", "5101").get("specs"));
        // After the edit, the stored specs of product 5101 still name both flavours.
        assertTrue(specs, specs.contains("原味 250g") && specs.contains("抹茶 250g"));
    }

    @Test
    public void takeOffSaleAndSearch() {
        Activity shop = openShop();
        ProductManagerActivity manager = open(shop, R.id.ll_manager);
        // In the Sell tab, tv_down takes the product off sale.
        tapInRow(tab(manager, ProductSellFragment.class), "手工黄油曲奇", R.id.tv_down);
        assertEquals("下架成功", Host.latestToast());
        // The row leaves the Sell tab at once, without reopening the manager.
        assertNull(listRow(tab(manager, ProductSellFragment.class), "手工黄油曲奇"));
        back(manager);
        manager = open(shop, R.id.ll_manager);
        // After reopening, the product is listed in the Down tab.
        assertNotNull(listRow(tab(manager, ProductDownFragment.class), "手工黄油曲奇"));

        // With an empty key, the search button only toasts and starts no screen.
        tap(manager, R.id.tv_search);
        assertEquals("搜索内容不能为空", Host.latestToast());
        type(manager, R.id.et_key, "柚子");
        ProductSearchActivity search = open(manager, R.id.tv_search);
        String shown = texts(search.findViewById(R.id.recycle_view));
        // Search results include the matching tea and leave out the cookie.
        assertTrue(shown, shown.contains("蜂蜜柚子茶") && !shown.contains("手工黄油曲奇"));
    }

    /** Picks a main picture for each of two slots before the backend answers either upload. */
    private static void pickMainImages(Activity form, int first, int second) throws IOException {
        // The second slot is tapped first; each tap opens the choose dialog for its slot.
        tap(form, second);
        tapInDialog(R.id.tv_choose);
        tap(form, first);
        tapInDialog(R.id.tv_choose);
        synchronized (Backend.store()) { // the backend answers no upload until this block ends
            // The Now variant answers the picker inside the lock, so both uploads are sent before
            // the backend answers either.
            answerPickerNow(form, "main1.png", "main1".getBytes());
            answerPickerNow(form, "main2.png", "main2".getBytes());
        }
        // Once the lock is released, settle lets both pending uploads complete.
        settle();
    }

    /** The product's main pictures in order: an uploaded one as its content, another as its path. */
    private static List<String> slides(String productName) {
        List<String> shown = new ArrayList<>();
        // The product is looked up by name, and its slide list holds one map per main picture.
        for (Object slide : (List<?>) Backend.store().find("products", "product_name", productName).get("slide")) {
            String path = String.valueOf(((Map<?, ?>) slide).get("image_path"));
            // Removing the uploads/ prefix gives the key in the store's files map. For example,
            // uploads/p5001_1.png becomes p5001_1.png, which has no entry, so the path itself is
            // shown.
            byte[] content = Backend.store().files().get(path.substring("uploads/".length()));
            shown.add(content == null ? path : new String(content));
        }
        return shown;
    }

    /** The "add a detail picture" footer under the detail pictures. */
    private static View footer(Activity form) {
        RecyclerView pics = form.findViewById(R.id.recycle_view2);
        // The footer is the last child laid out in the detail-picture list, so that list must show
        // at least one item.
        View last = pics.getChildAt(pics.getChildCount() - 1);
        return ((android.view.ViewGroup) last).getChildAt(0);
    }
}
