/*
 * Covers messages and chat for member 1001. Before each test, the model is set to 1001 and two
 * follows rows make 1001 and 1002 mutual friends. TCUserMgr then registers and logs in the
 * live-room account with a TokenBean, and setup waits until the IM manager reports 1001 as the
 * logged-in user. Screens are reached through MainActivity's tv_msg entry, or by launching
 * ChatActivity with a ChatInfo. Some tests log in through LoginActivity as another phone number to
 * read what the friend received.
 */
package com.lm.yuandou.message;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.lm.yuandou.AppTest;
import com.lm.yuandou.Host;
import com.lm.yuandou.MainActivity;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.ChatSettingActivity;
import com.lm.yuandou.activity.ComActivity;
import com.lm.yuandou.activity.ContactActivity;
import com.lm.yuandou.activity.ContactChooseActivity;
import com.lm.yuandou.activity.HeiMingDanListActivity;
import com.lm.yuandou.activity.MessageActivity;
import com.lm.yuandou.activity.UserInfoActivity;
import com.lm.yuandou.activity.VideoInfoActivity;
import com.lm.yuandou.activity.ZanActivity;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.bean.TokenBean;
import com.lm.yuandou.bean.VideoListBean;
import com.lm.yuandou.chat.ChatActivity;
import com.lm.yuandou.chat.liveroom.common.net.TCHTTPMgr;
import com.lm.yuandou.chat.liveroom.user.TCUserMgr;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages and chat jobs of user 1001, restored session, from MainActivity's 消息 entry. */
public class MessageTest extends AppTest {

    @Before
    public void restoredSession() {
        // Comes first, so everything after it runs for member 1001.
        BaseApp.getModel().setIds("1001");
        // 1001 and 1002 follow each other: friends
        for (String[] f : new String[][]{{"1001", "1002"}, {"1002", "1001"}}) {
            // memberId is the follower and memberIds the member followed, so the two rows give one
            // follow in each direction.
            java.util.Map<String, Object> row = new java.util.LinkedHashMap<>();
            row.put("memberId", f[0]);
            row.put("memberIds", f[1]);
            backend.Backend.store().insert("follows", row);
        }
        // what WelcomeActivity does on a logged-in start: the live-room account "zhibo" + id, then IM as the member
        // with getsign's talk_sign
        final TokenBean token = new TokenBean();
        // The signature and the member id are carried into TCUserMgr.login below through this
        // token.
        token.talk_sign = "sig1001";
        token.data = new com.lm.yuandou.bean.MyBean();
        token.data.memberId = "1001";
        // A callback that ignores both outcomes; setup judges the login only by the IM state
        // checked below.
        final TCHTTPMgr.Callback none = new TCHTTPMgr.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        };
        // login is called from register's success callback, so it runs only after registration
        // answers; if registration fails, login never runs and the assertion below fails.
        TCUserMgr.getInstance().register("zhibo1001", "1111111", new TCHTTPMgr.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                TCUserMgr.getInstance().login("zhibo1001", "1111111", token, none);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        // Setup does not return until the IM SDK reports 1001 as its login user, and Host.settle
        // then runs before the test body.
        assertTrue(Host.await(() -> "1001".equals(com.tencent.imsdk.TIMManager.getInstance().getLoginUser())));
        Host.settle();
    }

    @Test
    public void commentsAndLikesReceivedAreListed() {
        // Each entry of the messages screen is opened with Host.open and its view id.
        Activity messages = messages();
        Activity com = Host.open(messages, R.id.miv_com);
        assertTrue(com instanceof ComActivity);
        String shown = Host.screenText(com);
        assertTrue(shown, shown.contains("路人甲\n这是哪里呀") && shown.contains("主播小豆\n拍得真好看"));
        assertFalse(shown.contains("主播加油"));
        Host.returnResult(com);

        Activity zan = Host.open(messages, R.id.miv_zan);
        assertTrue(zan instanceof ZanActivity);
        assertTrue(Host.screenText(zan).contains("路人甲\n赞了你的作品"));
        // The avatar in the first like row opens the liker's profile; for 路人甲 the memberId extra
        // is 1003.
        row(zan, 0).findViewById(R.id.iv_headPic).performClick();
        Intent profile = shadowOf(zan).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("1003", profile.getStringExtra("memberId"));

        // a like given on a video's page (1001 likes 1002's 5004) is the newest in the poster's 收到的赞
        Activity video = Host.launch(new Intent(RuntimeEnvironment.getApplication(), VideoInfoActivity.class)
                .putExtra("videoId", "5004").putExtra("memberId", "1002"));
        // The like is clicked only after the page shows its title, so it acts on loaded data.
        assertTrue(Host.await(() -> Host.screenText(video).contains("新品试吃")));
        video.findViewById(R.id.iv_like).performClick();
        // Once the count reads 1, switching the model's ids to 1002 makes the next messages screen
        // belong to the video's poster.
        assertTrue(Host.await(() -> "1".equals(((TextView) video.findViewById(R.id.tv_like)).getText().toString())));
        BaseApp.getModel().setIds("1002");
        // messages() launches a new MainActivity, which picks up the switched ids.
        Activity received = Host.open(messages(), R.id.miv_zan);
        String likes = Host.screenText(received);
        assertTrue(likes, likes.contains("小源\n赞了你的作品") && likes.contains("路人甲\n赞了你的作品"));
        // Row 0 is 1001's like, so its avatar opens 1001's profile.
        row(received, 0).findViewById(R.id.iv_headPic).performClick();
        assertEquals("1001", shadowOf(received).getNextStartedActivity().getStringExtra("memberId"));
    }

    @Test
    public void contactOpensChatAndSentMessageIsInTheConversation() {
        // Contacts lists 1002 under 好友 because setup inserted follows in both directions.
        Activity contacts = Host.open(messages(), R.id.miv_contact);
        assertTrue(contacts instanceof ContactActivity);
        String shown = Host.screenText(contacts);
        assertTrue(shown, shown.contains("好友\n主播小豆\n私信\n"));
        // This file's tap helper clicks iv_chat in row 0 and follows to the chat it starts.
        Activity chat = tap(contacts, R.id.iv_chat);
        assertTrue(chat instanceof ChatActivity);
        // The chat screen's text begins with the friend's name.
        assertTrue(Host.screenText(chat).startsWith("主播小豆"));

        chat.findViewById(R.id.tv_send).performClick();     // empty: nothing is sent
        Host.settle();
        // The nanoTime suffix keeps this text from matching any message sent earlier.
        String text = "你好" + System.nanoTime();
        ((EditText) chat.findViewById(R.id.et_msg)).setText(text);
        chat.findViewById(R.id.tv_send).performClick();
        Host.settle();
        assertTrue(Host.screenText(chat).contains(text));
        // A successful send also clears the input.
        assertEquals("", ((EditText) chat.findViewById(R.id.et_msg)).getText().toString());
        Host.returnResult(chat);

        // Opening the chat again from contacts still shows the text, so the message belongs to the
        // conversation, not only to the first chat screen.
        Activity again = tap(contacts, R.id.iv_chat);
        assertTrue(Host.screenText(again).contains(text));
    }

    @Test
    public void sharingAVideoSendsItToTheChosenFriend() {
        // VideoList is a non-static inner class, so it is created through a VideoListBean
        // instance.
        VideoListBean.VideoList video = new VideoListBean().new VideoList();
        video.videoId = "5001";
        video.memberId = "1001";
        video.video_title = "海边日落" + System.nanoTime();
        video.video_img = "uploads/video5001.png";
        Intent share = new Intent(RuntimeEnvironment.getApplication(), ContactChooseActivity.class);
        // type 1 and the video extra are what this share flow is launched with. The title carries
        // nanoTime, so the chat check can only match this share.
        share.putExtra("type", 1);
        share.putExtra("video", video);
        Activity choose = Host.launch(share);
        Host.settle();
        row(choose, 0).performClick();
        // Tapping the first friend shows a confirm dialog; its tv_affirm sends the share.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(Host.screenText(choose).contains("主播小豆") && confirm.isShowing());
        confirm.findViewById(R.id.tv_affirm).performClick();
        Host.settle();
        assertEquals("分享成功", Host.latestToast());

        // The chat helper opens the C2C conversation with 1002. The shared video appears there as
        // [视频] followed by its title.
        Activity chat = chat("1002", "主播小豆");
        assertTrue(Host.screenText(chat).contains("[视频] " + video.video_title));
    }

    /** Two messages and a video from each feed reach 主播小豆, who logs in afterwards. */
    @Test
    public void messagesAndSharedVideosReachTheFriend() {
        // Two texts go to the first contact, with a settle after each, so they are sent in order.
        Activity chat = tap(Host.open(messages(), R.id.miv_contact), R.id.iv_chat);
        for (String text : new String[]{"明晚八点一起看直播吗", "我先去占个好位置"}) {
            ((EditText) chat.findViewById(R.id.et_msg)).setText(text);
            chat.findViewById(R.id.tv_send).performClick();
            Host.settle();
        }
        Host.returnResult(chat);

        // share() forwards the visible row of the default feed first, then the visible row of the
        // followed feed.
        MainActivity main = Host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Host.settle();
        share(main);
        // The wait for 取消关注 makes sure the followed feed's rows have loaded before share picks
        // one.
        main.findViewById(R.id.tv_guanzhu).performClick();
        Host.settle();
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.vg_attention)).setCurrentItem(1);
        assertTrue(Host.await(() -> Host.screenText(main).contains("取消关注")));
        share(main);

        // Logged in as 13800000002, the friend's chat with 1001 starts with 小源 and lists the two
        // texts and the two shares in the order they were sent.
        login("13800000002");
        String shown = Host.screenText(tap(Host.open(messages(), R.id.miv_contact), R.id.iv_chat));
        assertTrue(shown, shown.startsWith("小源") && shown.contains("明晚八点一起看直播吗\n我先去占个好位置\n"
                + "[视频] 今晚八点直播见\n[视频] 今晚八点直播见\n"));
    }

    /** The chat settings show the friend's IM profile. */
    @Test
    public void chatSettingsShowTheFriendsNameAndId() {
        // Both accounts log in through LoginActivity, the friend first, before 1001 opens the chat
        // settings.
        login("13800000002");
        login("13800000001");
        Activity setting = settings("1002", "主播小豆");
        assertEquals("主播小豆", ((TextView) setting.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("1002", ((TextView) setting.findViewById(R.id.tv_id)).getText().toString());
    }

    @Test
    public void blockAndUnblockShowInTheBlacklist() {
        // The miv_black row starts as 拉黑. Blocking goes through a confirm dialog, while unblocking
        // below needs only a settle after the tap.
        Activity setting = settings("1002", "主播小豆");
        assertEquals("拉黑", title(setting));
        setting.findViewById(R.id.miv_black).performClick();
        Host.tapInDialog(R.id.tv_affirm);
        assertEquals("拉黑成功", Host.latestToast());
        assertEquals("解除拉黑", title(setting));
        // The blacklist screen, launched directly, lists 主播小豆 after the block.
        assertTrue(Host.screenText(blacklist()).contains("主播小豆"));

        // A new settings screen reads the block state again and still shows 解除拉黑.
        setting = settings("1002", "主播小豆");
        assertEquals("解除拉黑", title(setting));
        setting.findViewById(R.id.miv_black).performClick();
        Host.settle();
        assertEquals("解除成功", Host.latestToast());
        assertEquals("拉黑", title(setting));

        Activity black = blacklist();
        // With 1002 unblocked, 路人甲 is the only entry left. The regex strips the leading 黑名单 title
        // so the rest is compared exactly.
        assertEquals("路人甲\n移除\n", Host.screenText(black).replaceFirst("(?s)^黑名单\n", ""));
        ((ListView) black.findViewById(R.id.lv_list)).getChildAt(0).findViewById(R.id.tv_yichu).performClick();
        // Tapping tv_yichu in row 0 of lv_list removes 路人甲 from the shown list.
        Host.settle();
        assertEquals("移除成功", Host.latestToast());
        assertFalse(Host.screenText(black).contains("路人甲"));
    }

    @Test
    public void pinIsKept() {
        Activity setting = settings("1003", "路人甲");
        Switch top = setting.findViewById(R.id.sw_top);
        // The expected state is the opposite of the switch's current state, so the check holds
        // whichever way the pin starts.
        boolean pinned = !top.isChecked();
        top.performClick();
        // Both the settings screen and the activity Host.top returns are closed before the
        // settings are opened again, so the new screen reads the pin state from scratch.
        Host.returnResult(setting);
        Host.returnResult(Host.top());

        Activity again = settings("1003", "路人甲");
        assertEquals(pinned, ((Switch) again.findViewById(R.id.sw_top)).isChecked());
    }

    /** Taps 分享 on the shown feed row and shares that video with the first friend. */
    private static void share(Activity main) {
        // Keeps the first shown ll_forward or tv_forward among the touchables. If the screen has
        // none, forward stays null and the click below throws.
        View forward = null;
        for (View v : main.getWindow().getDecorView().getTouchables()) {
            if ((v.getId() == R.id.ll_forward || v.getId() == R.id.tv_forward) && v.isShown() && forward == null) {
                forward = v;
            }
        }
        forward.performClick();
        // The forward click must start ContactChooseActivity, where row 0 is the first friend.
        Activity choose = Host.follow();
        assertTrue(choose instanceof ContactChooseActivity);
        Host.settle();
        row(choose, 0).performClick();
        Host.tapInDialog(R.id.tv_affirm);
        assertEquals("分享成功", Host.latestToast());
        Host.returnResult(choose);
    }

    /** LoginActivity with the phone and password 123456, to MainActivity. */
    private static void login(String phone) {
        // Every account here uses the password 123456, and cb is ticked before tv_login is
        // clicked.
        Activity login = Host.launch(new Intent(RuntimeEnvironment.getApplication(),
                com.lm.yuandou.activity.LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_pass_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pass_pass)).setText("123456");
        login.findViewById(R.id.cb).performClick();
        login.findViewById(R.id.tv_login).performClick();
        // Login counts as done once a next activity is started, and that activity must be
        // MainActivity; the failure message includes the latest toast.
        assertTrue("not logged in; toast: " + Host.latestToast(), Host.await(
                () -> shadowOf(login).peekNextStartedActivity() != null));
        assertTrue(Host.follow() instanceof MainActivity);
    }

    /** MainActivity's 消息 entry. */
    private static Activity messages() {
        // Each call launches a new MainActivity and taps tv_msg, so the messages screen reflects
        // the model's current ids.
        Activity main = Host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.tv_msg).performClick();
        Activity messages = Host.follow();
        assertTrue(messages instanceof MessageActivity);
        return messages;
    }

    /** Taps view id of the first list row and follows to the screen it starts. */
    private static Activity tap(Activity a, int id) {
        // Always acts on row 0, and settles the followed screen before returning it.
        row(a, 0).findViewById(id).performClick();
        Activity next = Host.follow();
        Host.settle();
        return next;
    }

    private static View row(Activity a, int position) {
        RecyclerView rv = a.findViewById(R.id.recycle_view);
        // A position that has not been laid out gives null here, so callers settle before calling.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The chat as ContactActivity opens it. */
    private static Activity chat(String memberId, String name) {
        // The C2C type and the member id pick the one-to-one conversation; the name is what the
        // chat screen shows first.
        ChatInfo info = new ChatInfo();
        info.setType(TIMConversationType.C2C);
        info.setId(memberId);
        info.setChatName(name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("chatInfo", info);
        Activity chat = Host.launch(intent);
        Host.settle();
        return chat;
    }

    /** The chat's 设置. */
    private static Activity settings(String memberId, String name) {
        // tv_edit on the chat opens ChatSettingActivity.
        Activity setting = Host.open(chat(memberId, name), R.id.tv_edit);
        assertTrue(setting instanceof ChatSettingActivity);
        return setting;
    }

    /** The title of the 拉黑 row. */
    private static String title(Activity setting) {
        // The row's first child is its title, which reads 拉黑 or 解除拉黑 depending on the block state.
        return ((TextView) ((ViewGroup) setting.findViewById(R.id.miv_black)).getChildAt(0)).getText().toString();
    }

    /** The blacklist as SettingActivity's 黑名单 opens it. */
    private static Activity blacklist() {
        Activity black = Host.launch(new Intent(RuntimeEnvironment.getApplication(), HeiMingDanListActivity.class));
        Host.settle();
        return black;
    }
}
