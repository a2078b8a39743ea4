package com.lm.yuandou.live;

import android.app.Activity;

import com.lm.yuandou.AppTest;
import com.lm.yuandou.Host;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.PostersActivity;
import com.lm.yuandou.bean.MyBean;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 33: sharing from the room opens the poster screen with the user's poster. */
public class PosterTest extends AppTest {
    @Test
    public void shareOpensThePoster() {
        Live.user("1001").put("poster_url", "http://img.example/uploads/poster1001.png");
        Activity room = Live.room();
        room.findViewById(R.id.btn_share1).performClick();
        assertTrue(Host.await(() -> shadowOf(room).peekNextStartedActivity() != null));
        Activity poster = Host.follow();
        assertEquals(PostersActivity.class, poster.getClass());
        MyBean me = (MyBean) poster.getIntent().getSerializableExtra("myBean");
        assertEquals("http://img.example/uploads/poster1001.png", me.poster_url);
        assertTrue(Live.screen(poster).contains("长按保存海报"));
    }
}
