/*
 * Tests the store owner's screens: paying the fee to open a shop, editing the store profile, the
 * gate that blocks product and order management until the profile is complete, and the monthly
 * balance record. Each test checks toasts and screen text. Where a change is saved, it also reads
 * the store's row in the backend stores table. Wheel dialogs are driven by setting picker indices
 * directly and then tapping the dialog's confirm view.
 */
package com.lm.yuandou.seller;

import android.app.Activity;
import android.content.Intent;

import com.lm.yuandou.AppTest;
import com.lm.yuandou.Host;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.BalanceActivity;
import com.lm.yuandou.activity.GoShopActivity;
import com.lm.yuandou.activity.LiuShuiMingXiActivity;
import com.lm.yuandou.activity.PayShopActivity;
import com.lm.yuandou.activity.ProductManagerActivity;
import com.lm.yuandou.activity.ReturnAddActivity;
import com.lm.yuandou.activity.ShopInfoActivity;
import com.lm.yuandou.activity.StoreNameActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Map;

import backend.Backend;

import static com.lm.yuandou.Host.*;
import static com.lm.yuandou.seller.Seller.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Open a shop, edit the store profile, the store balance record; the profile gate. */
public class StoreTest extends AppTest {

    @Test
    public void openShopPaysTheFeeUnpaid() {
        // Member 1001 has no store row, so the fee screen lets them pay.
        login("1001", "13800000001", "小源");
        Activity go = Host.launch(new Intent(RuntimeEnvironment.getApplication(), GoShopActivity.class));
        PayShopActivity pay = open(go, R.id.bt_ok);
        assertTrue(texts(pay.getWindow().getDecorView()).contains("¥199.00"));
        tap(pay, R.id.cb_zfb);
        tap(pay, R.id.bt_ok);
        // The payment reports failure, and await polls until that toast appears.
        assertTrue(Host.await(() -> "支付失败".equals(Host.latestToast())));
        assertNull(Backend.store().find("stores", "memberId", "1001"));

        // a member who has a store already is refused
        login("1002", "13800000002", "主播小豆");
        // The same pay screen, tapped after logging in as 1002, refuses before paying because that
        // member already owns store 3001.
        tap(pay, R.id.bt_ok);
        assertEquals("您已开通店铺", Host.latestToast());
    }

    @Test
    public void profileEditsShow() throws IOException {
        ShopInfoActivity info = open(openShop(), R.id.ll_info);
        // The uploaded store image is saved under a name that begins with the store id.
        pickPhoto(info, R.id.iv_store_img, "picture.png");
        String img = (String) Backend.store().find("stores", "storeId", "3001").get("store_img");
        assertTrue(img, img.startsWith("uploads/store_3001_") && img.endsWith(".png"));
        StoreNameActivity name = open(info, R.id.miv_name);
        assertEquals("小豆优选", ((android.widget.EditText) name.findViewById(R.id.et_nickname)).getText().toString());
        // A name of only spaces counts as empty.
        type(name, R.id.et_nickname, "  ");
        tap(name, R.id.tv_edit);
        assertEquals("店铺名称不能为空", Host.latestToast());
        type(name, R.id.et_nickname, "小豆的甜品铺");
        tap(name, R.id.tv_edit);
        assertEquals("修改成功", Host.latestToast());
        // Going back shows the new name on the profile screen without reopening it.
        back(name);
        String shown = texts(info.getWindow().getDecorView());
        assertTrue(shown, shown.contains("小豆的甜品铺"));

        tap(info, R.id.miv_express);
        // Wheel values are list indices. Index 1 of the express wheel is saved as the company
        // asserted below.
        wheels().get(0).setValue(1);
        tapInDialog(R.id.tv_ok);
        tap(info, R.id.miv_place);
        // Province index 2 and city index 1 are saved together, joined by a space.
        wheels().get(0).setValue(2);
        wheels().get(1).setValue(1);
        tapInDialog("确定");
        // settle lets both saves reach the store before its row is read.
        Host.settle();
        Map<String, Object> store = Backend.store().find("stores", "storeId", "3001");
        assertEquals("中通快递", store.get("company_name"));
        assertEquals("广东省 深圳市", store.get("send_area"));
        back(info);
        // Host.top() is the shop screen left after going back, so the profile is loaded again from
        // there.
        info = open(Host.top(), R.id.ll_info);
        shown = texts(info.getWindow().getDecorView());
        assertTrue(shown, shown.contains("中通快递") && shown.contains("广东省 深圳市"));
    }

    @Test
    public void managingWaitsForACompleteProfile() {
        // a store whose return address was never set
        Map<String, Object> store = Backend.store().find("stores", "storeId", "3001");
        // The address fields are cleared before the shop opens, so the shop reads an incomplete
        // profile.
        store.put("area", "");
        store.put("address", "");
        Activity shop = openShop();
        // Both management entries are gated: product management shows the toast and order
        // management starts no screen.
        tap(shop, R.id.ll_manager);
        assertEquals("请完善店铺资料", Host.latestToast());
        tap(shop, R.id.ll_order);
        assertNull(shadowOf(shop).getNextStartedActivity());

        ShopInfoActivity info = open(shop, R.id.ll_info);
        assertTrue(texts(info.findViewById(R.id.miv_return)).contains("无"));
        ReturnAddActivity ret = open(info, R.id.miv_return);
        tap(ret, R.id.btn_ok);
        // The area is checked before the street address.
        assertEquals("请填写所在地区", Host.latestToast());
        type(ret, R.id.et_area, "上海市 上海市 浦东新区");
        type(ret, R.id.et_address, "世纪大道200号");
        tap(ret, R.id.btn_ok);
        assertEquals("设置成功", Host.latestToast());
        back(ret);
        // The return-address entry changes to set as soon as the screen comes back.
        assertTrue(texts(info.findViewById(R.id.miv_return)).contains("已设置"));
        back(info);
        // With the profile complete, product management opens.
        assertTrue(open(shop, R.id.ll_manager) instanceof ProductManagerActivity);
    }

    @Test
    public void balanceRecordOfAMonth() {
        ShopInfoActivity info = open(openShop(), R.id.ll_info);
        BalanceActivity balance = open(info, R.id.tv_edit);
        assertTrue(texts(balance.getWindow().getDecorView()).contains("¥1280.50"));
        LiuShuiMingXiActivity flow = open(balance, R.id.tv_edit);
        tap(flow, R.id.iv_month);
        // Indices count from the first entry of each wheel, so 2025 is index 2025 − 2019 = 6 and
        // June is index 6 − 1 = 5.
        wheels().get(0).setValue(2025 - 2019);
        wheels().get(1).setValue(6 - 1);
        tapInDialog(R.id.tv_ok);
        String shown = texts(flow.getWindow().getDecorView());
        // The month's totals and its entries are listed, and an order from May is left out.
        assertTrue(shown, shown.contains("2025-06") && shown.contains("收益 ¥207.80") && shown.contains("提现 ¥500.00"));
        assertTrue(shown, shown.contains("订单收入 YD20250608002") && shown.contains("-500.00"));
        assertTrue(shown, !shown.contains("YD20250512001"));

        tap(flow, R.id.iv_choose);
        // The row whose text contains the withdrawal type is picked in the filter dialog, then
        // confirmed.
        tap(listRow(dialog().getWindow().getDecorView(), "提现"));
        tapInDialog(R.id.tv_affirm);
        shown = texts(flow.findViewById(R.id.recycle_view));
        // Only the withdrawal entry remains; the +128.00 income entry of the same month is
        // filtered out.
        assertTrue(shown, shown.contains("-500.00") && !shown.contains("+128.00"));
    }
}
