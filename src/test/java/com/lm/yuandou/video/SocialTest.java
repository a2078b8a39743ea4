/*
 * Tests searching for users, following from a search row or a user's page, the follow feed, and a
 * user's page with works and dynamics. Member 1001 is logged in throughout, and member 1002 is the
 * followed poster. Follows are checked both on screen and as rows in the backend store.
 */
package com.lm.yuandou.video;

import android.app.Activity;
import android.widget.EditText;

import com.lm.yuandou.AppTest;
import com.lm.yuandou.Host;
import com.lm.yuandou.R;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.activity.SearchActivity;
import com.lm.yuandou.activity.UserInfoActivity;
import com.lm.yuandou.activity.VideoInfoActivity;
import com.lm.yuandou.fragment.AttentionFragment;

import org.junit.Test;

import static com.lm.yuandou.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Search users, the follow feed, a user's page. */
public class SocialTest extends AppTest {

    @Test
    public void searchFindsAUserByWordAndFollowsFromTheRow() {
        BaseApp.getModel().setIds("1001");
        Activity search = Host.launch(intent(SearchActivity.class));
        ((EditText) search.findViewById(R.id.et_search)).setText("小豆");
        tap(search, R.id.tv_search);
        shows(search, "主播小豆");
        // The word 小豆 must match only 主播小豆, not unrelated users.
        assertFalse(Host.screenText(search).contains("路人甲"));

        tap(search, "关注");
        shows(search, "已关注");
        // The stored follow row keeps the follower in memberId and the followed member in
        // memberIds.
        assertTrue(hasStoredRow("follows", "memberId", "1001", "memberIds", "1002"));

        tapRow(search, "主播小豆");
        assertEquals(UserInfoActivity.class, Host.follow().getClass());
    }

    @Test
    public void anEmptyWordSendsNothing() {
        BaseApp.getModel().setIds("1001");
        Activity search = Host.launch(intent(SearchActivity.class));
        ((EditText) search.findViewById(R.id.et_search)).setText("小豆");
        tap(search, R.id.tv_search);
        shows(search, "主播小豆");
        ((EditText) search.findViewById(R.id.et_search)).setText("  ");
        tap(search, R.id.tv_search);
        assertNull(Host.latestToast());
        assertTrue(Host.screenText(search).contains("主播小豆"));
    }

    @Test
    public void followThenTheFollowFeedListsTheirPosts() {
        BaseApp.getModel().setIds("1001");
        // Before following, the follow feed must not list 1002's post.
        Activity empty = Host.launch(PageHost.intent(AttentionFragment.class));
        Host.settle();
        assertFalse(Host.screenText(empty).contains("今晚八点直播见"));

        Activity user = Host.launch(intent(UserInfoActivity.class, "memberId", "1002"));
        shows(user, "主播小豆");
        tap(user, R.id.tv_attention);
        shows(user, "已关注");

        // A fresh page is launched because the feed is read when the page is created.
        Activity feed = Host.launch(PageHost.intent(AttentionFragment.class));
        shows(feed, "今晚八点直播见");
        assertTrue(Host.screenText(feed).contains("新品试吃"));
        tapRow(feed, "今晚八点直播见");
        assertEquals(VideoInfoActivity.class, Host.follow().getClass());
    }

    @Test
    public void aUsersPageShowsTheirWorksAndDynamics() {
        BaseApp.getModel().setIds("1001");
        Activity user = Host.launch(intent(UserInfoActivity.class, "memberId", "1002"));
        shows(user, "主播小豆");
        // Member 1002 has two works, and 120 is the number shown on one of them.
        shows(user, "作品 2");
        shows(user, "120");
        assertTrue(Host.screenText(user).contains("ID：1002"));
        assertTrue(Host.screenText(user).contains("今晚八点直播见"));

        // Tapping that work opens its video page.
        tapRow(user, "120");
        Activity video = Host.follow();
        shows(video, "今晚八点直播见");
    }
}
