package com.lm.yuandou.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lm.yuandou.Host;
import com.lm.yuandou.MainActivity;
import com.lm.yuandou.R;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.UserModel;
import com.lm.yuandou.bean.MyBean;
import com.lm.yuandou.bean.TokenBean;
import com.lm.yuandou.chat.liveroom.common.net.TCHTTPMgr;
import com.lm.yuandou.chat.liveroom.user.TCUserMgr;
import com.tencent.imsdk.TIMManager;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Steps the live-room tests share: a restored session, the live tab, a room entered from it. */
final class Live {
    private Live() {
    }

    /**
     * 小源 (1001) is logged in as a restored session is: what the login saved, and the live-room account
     * registered and logged in with the token the start fetches (WelcomeActivity.login).
     */
    static void session() {
        UserModel m = BaseApp.getModel();
        m.setLogin(true);
        m.setIds("1001");
        m.setUserPhone("13800000001");
        m.setUsername("小源");
        m.setImagePath("uploads/head1001.png");
        TokenBean token = new TokenBean();
        token.talk_sign = "sig-zhibo1001";
        token.data = new MyBean();
        token.data.memberId = "1001";
        token.data.nickName = "小源";
        token.data.image_head = "uploads/head1001.png";
        TCUserMgr.getInstance().register("zhibo1001", "1111111", new TCHTTPMgr.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                TCUserMgr.getInstance().login("zhibo1001", "1111111", token, new TCHTTPMgr.Callback() {
                    @Override
                    public void onSuccess(JSONObject data) {
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        assertTrue(Host.await(() -> "1001".equals(TIMManager.getInstance().getLoginUser())));
    }

    /** MainActivity with its live tab (直播) shown and loaded. */
    static MainActivity liveTab() {
        MainActivity main = Host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.tv_live).performClick();
        assertTrue(Host.await(() -> {
            RecyclerView grid = grid(main);
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0;
        }));
        Host.settle();
        return main;
    }

    /** The live hall's room grid (the other tabs have lists with the same id). */
    static RecyclerView grid(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.lm.yuandou.activity.LiveHallFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.recycle_view);
            }
        }
        return null;
    }

    /** What the window shows, laid out on a 1080 x 1920 screen. */
    static String screen(Activity a) {
        layout(a.getWindow().getDecorView());
        return Host.screenText(a);
    }

    /** Taps the first room of the live hall's grid and follows to the room screen. */
    static Activity enterRoom(MainActivity main) {
        screen(main);
        RecyclerView grid = grid(main);
        RecyclerView.ViewHolder cell = grid.findViewHolderForAdapterPosition(0);
        assertNotNull("the live hall shows no room", cell);
        cell.itemView.performClick();
        assertTrue(Host.await(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null));
        Activity room = Host.follow();
        Host.settle();
        return room;
    }

    /** Session, live tab, and the first room entered from it. */
    static Activity room() {
        session();
        return enterRoom(liveTab());
    }

    /** The lines of the room's message list, as its rows show them. */
    static String chat(Activity room) {
        ListView list = room.findViewById(R.id.im_msg_listview);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            sb.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_msg)).getText()).append('\n');
        }
        return sb.toString();
    }

    /** The dialog (popup) shown last. */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", d);
        return d;
    }

    /** Taps the view of the last dialog. */
    static void tapInDialog(int id) {
        View v = dialog().findViewById(id);
        assertNotNull("the dialog has no such view", v);
        v.performClick();
    }

    /** What the last dialog shows, laid out on a 1080 x 1920 screen. */
    static String dialogText() {
        View decor = layout(dialog().getWindow().getDecorView());
        StringBuilder sb = new StringBuilder();
        texts(decor, sb);
        return sb.toString();
    }

    static View layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        return v;
    }

    private static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** A user's row on the server. */
    static Map<String, Object> user(String memberId) {
        return Backend.store().find("users", "memberId", memberId);
    }

    static void assertWallet(String expected, String memberId) {
        assertEquals(expected, String.valueOf(user(memberId).get("wallet")));
    }
}
