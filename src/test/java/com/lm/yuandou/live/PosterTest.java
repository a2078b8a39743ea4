/*
 * Drives the live room's share button into the poster screen, then checks the MyBean extra it
 * carries and that the poster image has loaded. It then grants three runtime permissions and
 * long-presses the image, expecting the save toast. Each stage waits through Host.await before the
 * next, because the started activity, the image and the toast only appear some time after the
 * click that causes them.
 */
package com.lm.yuandou.live;

import android.Manifest;
import android.app.Activity;
import android.widget.ImageView;

import com.lm.yuandou.AppTest;
import com.lm.yuandou.Host;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.PostersActivity;
import com.lm.yuandou.bean.MyBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing from the room opens the poster screen with the user's poster, which a long press saves. */
public class PosterTest extends AppTest {
    @Test
    public void shareOpensThePoster() {
        Activity room = Live.room();
        room.findViewById(R.id.btn_share1).performClick();
        // Host.follow below needs a started intent to exist, so the test first waits until the
        // room has queued one.
        assertTrue(Host.await(() -> shadowOf(room).peekNextStartedActivity() != null));
        Activity poster = Host.follow();
        assertEquals(PostersActivity.class, poster.getClass());
        MyBean me = (MyBean) poster.getIntent().getSerializableExtra("myBean");
        assertEquals("http://img.example/uploads/poster1001.png", me.poster_url);
        assertTrue(Live.screen(poster).contains("长按保存海报"));
        ImageView image = poster.findViewById(R.id.iv_pimg);
        assertTrue(Host.await(() -> image.getDrawable() != null));

        // The permissions are granted after the image is shown and before the long press, so the
        // save runs with them already in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        image.performLongClick();
        assertTrue(Host.await(() -> "图片保存成功".equals(Host.latestToast())));
    }
}
