/*
 * Tests video 5001 and 5004's page as different members: like, follow, collect, coin, and setting
 * who can see a video. Each action is checked on screen and in the backend store. A relaunched
 * page then shows that the state is read back and not only kept in the first screen. Members are
 * switched by setting the current member id before launching.
 */
package com.lm.yuandou.video;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.lm.yuandou.AppTest;
import com.lm.yuandou.Host;
import com.lm.yuandou.R;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.activity.VideoInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static com.lm.yuandou.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A video's page (opened as a member's works grid opens it): like, follow, collect, coin, visibility. */
public class VideoPageTest extends AppTest {

    @Test
    public void likeIsCountedAndShownOnTheNextRead() {
        BaseApp.getModel().setIds("1001");
        Activity page = Host.launch(intent(VideoInfoActivity.class, "videoId", "5001", "memberId", "1002"));
        shows(page, "今晚八点直播见");
        tap(page, R.id.iv_like);
        // The like count shows 13 after the tap, awaited because it updates after the backend
        // answers.
        assertTrue(Host.await(() -> "13".equals(((TextView) page.findViewById(R.id.tv_like)).getText().toString())));
        assertTrue(hasStoredRow("likes", "memberId", "1001", "videoId", "5001"));

        // A second launch reads the like back, so the button is shown liked and the count stays
        // 13.
        Activity again = Host.launch(intent(VideoInfoActivity.class, "videoId", "5001", "memberId", "1002"));
        shows(again, "今晚八点直播见");
        assertTrue(((com.like.LikeButton) again.findViewById(R.id.iv_like)).isLiked());
        assertEquals("13", ((TextView) again.findViewById(R.id.tv_like)).getText().toString());
    }

    @Test
    public void followCollectAndCoin() {
        BaseApp.getModel().setIds("1001");
        Activity page = Host.launch(intent(VideoInfoActivity.class, "videoId", "5001", "memberId", "1002"));
        shows(page, "今晚八点直播见");
        tap(page, "关注");
        shows(page, "已关注");
        tap(page, "收藏");
        shows(page, "已收藏");
        tap(page, R.id.tv_coin);
        assertEquals("投币成功", Host.latestToast());
        assertTrue(hasStoredRow("follows", "memberId", "1001", "memberIds", "1002"));
        assertTrue(hasStoredRow("collects", "memberId", "1001", "videoId", "5001"));
        // One coin leaves member 1001 with 499 beans in the store.
        assertEquals("499", Backend.store().find("users", "memberId", "1001").get("beans"));

        Activity again = Host.launch(intent(VideoInfoActivity.class, "videoId", "5001", "memberId", "1002"));
        shows(again, "已关注");
        assertTrue(Host.screenText(again).contains("已收藏"));

        // Member 1003 cannot afford a coin, so the tap must only show the shortage toast.
        BaseApp.getModel().setIds("1003");
        Activity poor = Host.launch(intent(VideoInfoActivity.class, "videoId", "5001", "memberId", "1002"));
        shows(poor, "今晚八点直播见");
        tap(poor, R.id.tv_coin);
        assertEquals("源豆不足", Host.latestToast());
    }

    @Test
    public void onlyThePosterSetsWhoSeesAVideo() {
        BaseApp.getModel().setIds("1001");
        Activity other = Host.launch(intent(VideoInfoActivity.class, "videoId", "5004", "memberId", "1002"));
        shows(other, "新品试吃");
        // A member who is not the poster gets no visibility control.
        assertTrue(!Host.screenText(other).contains("谁可以看"));

        BaseApp.getModel().setIds("1002");
        Activity mine = Host.launch(intent(VideoInfoActivity.class, "videoId", "5004", "memberId", "1002"));
        shows(mine, "新品试吃"); // loaded: 谁可以看 shows in the layout before it is
        shows(mine, "谁可以看");
        tap(mine, "谁可以看");
        ListView whoSees = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Chooses list position 1, which the last check expects to make the video visible to its
        // author only.
        whoSees.performItemClick(null, 1, 1);
        Host.settle();
        assertEquals("设置成功", Host.latestToast());

        BaseApp.getModel().setIds("1001");
        Host.launch(intent(VideoInfoActivity.class, "videoId", "5004", "memberId", "1002"));
        // Viewer 1001 now gets the author-only toast instead of the video.
        assertTrue(Host.await(() -> "该视频仅作者可见".equals(Host.latestToast())));
    }
}
