/*
 * Drives the mall screens on a 360x800dp screen, with member 1001 logged in before each test. Each
 * test hosts a page or launches a screen, taps visible text, follows the activity the tap starts
 * and checks what it shows. The tests cover the home page, category lists and their sorting,
 * product search, and the merchant list down to a product's detail.
 */
package com.lm.yuandou.shop;

import android.app.Activity;
import android.os.Bundle;

import com.lm.yuandou.AppTest;
import com.lm.yuandou.Host;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.GoodDetailActivity;
import com.lm.yuandou.activity.GoodShopActivity;
import com.lm.yuandou.activity.ShopCategoryActivity;
import com.lm.yuandou.activity.ShopMainBusinessActivity;
import com.lm.yuandou.activity.ShopMainProductActivity;
import com.lm.yuandou.activity.ShopSearchActivity;
import com.lm.yuandou.fragment.ShopMainFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The mall, from the mall tab (ShopMainFragment, GuanZhuFragment's first page). */
@Config(qualifiers = "w360dp-h800dp")
public class MallTest extends AppTest {
    /**
     * Runs before every test, so each screen loads as member 1001.
     */
    @Before
    public void session() {
        Host.login("1001", "13800000001", "小源");
    }

    /** The hot categories plus "更多", the products and the stores show; a product opens its detail. */
    @Test
    public void mallHomeShowsCategoriesProductsAndStores() {
        // The mall page is placed in the main screen's content with no arguments, so it loads its
        // default home data.
        Activity main = Shop.host(new ShopMainFragment(), null);
        Host.shows(main, "纯棉T恤");
        Host.shows(main, "更多");
        Host.shows(main, "小豆优选");
        // 旧款卫衣 is not on sale, so the home list must leave it out even though the product exists.
        assertFalse("not on sale", Host.screenText(main).contains("旧款卫衣"));
        Host.tap(main, "纯棉T恤");
        // The tap on the product starts the detail screen, and the test continues on that
        // activity.
        Activity detail = Host.followStarted();
        assertEquals(GoodDetailActivity.class, detail.getClass());
        Host.shows(detail, "¥59.00");
    }

    /** A hot category lists its products, sorted anew by a tab; the category screen leads to a third level. */
    @Test
    public void browseByCategoryAndSort() {
        Activity main = Shop.host(new ShopMainFragment(), null);
        Host.tap(main, "服饰");
        Activity list = Host.followStarted();
        assertEquals(ShopMainProductActivity.class, list.getClass());
        Host.shows(list, "碎花连衣裙");
        String text = Host.screenText(list);
        // Under the default order, 纯棉T恤 is listed above 碎花连衣裙, and a product from another category
        // (保湿面霜) is absent.
        assertTrue(text.indexOf("纯棉T恤") < text.indexOf("碎花连衣裙"));
        assertFalse(text.contains("保湿面霜"));
        Host.tap(list, "新品");
        text = Host.screenText(list);
        // After the 新品 tab the order flips, so 碎花连衣裙 must now come first. The screen text is the
        // failure message.
        assertTrue(text, text.indexOf("碎花连衣裙") < text.indexOf("纯棉T恤"));
        // Closes the list so the next taps land on the mall page again.
        Host.returnResult(list);

        Host.tap(main, "分类");
        Activity category = Host.followStarted();
        assertEquals(ShopCategoryActivity.class, category.getClass());
        Host.shows(category, "连衣裙");
        // Choosing 美妆 on the left swaps the second-level entries, which is why 面霜 only appears
        // after this tap.
        Host.tap(category, "美妆");
        Host.shows(category, "面霜");
        Host.tap(category, "面霜");
        Activity third = Host.followStarted();
        Host.shows(third, "保湿面霜");
        assertFalse(Host.screenText(third).contains("纯棉T恤"));
    }

    /** Typing a word lists the matching products. */
    @Test
    public void searchProducts() {
        Activity main = Shop.host(new ShopMainFragment(), null);
        Host.tap(main, "搜索商品");
        Activity search = Host.followStarted();
        assertEquals(ShopSearchActivity.class, search.getClass());
        // Only typing is done and no search button is pressed, so the results must appear from the
        // typed word alone.
        Host.type(search, R.id.et_search, "坚果");
        Host.shows(search, "每日坚果");
        assertFalse(Host.screenText(search).contains("纯棉T恤"));
    }

    /** The merchant list (the stores tab's "查看更多") leads to a shop and its products. */
    @Test
    public void merchantsAndShop() {
        // The merchant list is launched directly, as its 查看更多 entry would open it.
        Activity merchants = Host.launchAndSettle(Host.intent(ShopMainBusinessActivity.class));
        Host.shows(merchants, "全部商品：6");
        Host.tap(merchants, "进店逛逛");
        Activity shop = Host.followStarted();
        assertEquals(GoodShopActivity.class, shop.getClass());
        Host.shows(shop, "主播小豆");
        Host.shows(shop, "每日坚果");
        // Taps the image inside the row that holds 每日坚果, not the text, because that image is what
        // opens the product.
        Host.tapInRow(shop.getWindow().getDecorView(), "每日坚果", R.id.iv_headPic);
        Activity detail = Host.followStarted();
        Bundle extras = detail.getIntent().getExtras();
        // The detail screen must receive that row's product id, 5004, as its productId extra.
        assertEquals("5004", extras.getString("productId"));
        Host.shows(detail, "¥39.90");
    }
}
