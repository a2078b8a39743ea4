package com.lm.yuandou.live;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lm.yuandou.Host;
import com.lm.yuandou.MainActivity;
import com.lm.yuandou.R;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.bean.MyBean;
import com.lm.yuandou.bean.TokenBean;
import com.lm.yuandou.chat.liveroom.common.net.TCHTTPMgr;
import com.lm.yuandou.chat.liveroom.user.TCUserMgr;
import com.tencent.imsdk.TIMManager;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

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
        Host.login("1001", "13800000001", "小源");
        BaseApp.getModel().setImagePath("uploads/head1001.png");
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

    /** What the last dialog shows, laid out on a 1080 x 1920 screen. */
    static String dialogText() {
        return Host.texts(layout(Host.dialog().getWindow().getDecorView()));
    }

    static View layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        return v;
    }

    static void assertWallet(String expected, String memberId) {
        assertEquals(expected, String.valueOf(Host.storedUser(memberId).get("wallet")));
    }
}
