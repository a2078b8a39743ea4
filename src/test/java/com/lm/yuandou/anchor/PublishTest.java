/*
 * Covers the publish screen reached from MainActivity's publish entry: picking and previewing a
 * video, field checks, posting it as private, and three helper screens (music, place, product).
 * Each helper finishes, and returnResult hands its pick back to the publish screen's label. The
 * OnePlaceGeocoder shadow replaces Geocoder, but only in the place test, so its name lookup
 * answers one address for one query and an empty list for any other. Results are checked through
 * the store's videos table and files map and through the text shown on later screens.
 */
package com.lm.yuandou.anchor;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.support.v7.widget.RecyclerView;

import com.lm.yuandou.AppTest;
import com.lm.yuandou.Host;
import com.lm.yuandou.MainActivity;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.ChooseProActivity;
import com.lm.yuandou.activity.MusicListActivity;
import com.lm.yuandou.activity.PlayPreviewActivity;
import com.lm.yuandou.activity.PoiActivity;
import com.lm.yuandou.activity.PublishActivity;
import com.lm.yuandou.activity.UserInfoActivity;
import com.lm.yuandou.base.BaseApp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import backend.Backend;

import static com.lm.yuandou.Host.tap;
import static com.lm.yuandou.Host.toastAfterTap;
import static com.lm.yuandou.Host.text;
import static com.lm.yuandou.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Publishing a video, from MainActivity's publish entry, with music, place and product. */
public class PublishTest extends AppTest {

    /** MainActivity's "发布" for a logged-in user. */
    private Activity publishScreen(String memberId) {
        // Set before launching so the publish screen posts as this member.
        BaseApp.getModel().setIds(memberId);
        Activity main = Host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(main, R.id.tv_publish);
        Activity publish = Host.follow();
        assertTrue(publish instanceof PublishActivity);
        return publish;
    }

    /** Opens a helper screen from the publish screen. */
    private Activity helper(Activity publish, int entry, Class<?> screen) {
        // Taps the entry, takes the screen it started and asserts its type, so a wrong destination
        // fails here.
        tap(publish, entry);
        Activity helper = Host.follow();
        assertTrue(screen.isInstance(helper));
        return helper;
    }

    private static RecyclerView list(Activity a) {
        return (RecyclerView) a.findViewById(R.id.recycle_view);
    }

    @Test
    public void publishedVideoJoinsAuthorsWorks() throws Exception {
        Activity publish = publishScreen("1002");
        // Nothing is picked yet, so the video check comes first.
        assertEquals("请选择视频", toastAfterTap(publish, R.id.bt_publish));
        tap(publish, R.id.tv_video);
        Host.answerPicker(publish, "dance.mp4", "my dance video".getBytes());
        // After the pick, the label shows the picked file's name.
        assertEquals("dance.mp4", text(publish, R.id.tv_video));
        // the picked video plays full screen; a tap on it closes the preview
        tap(publish, R.id.iv_video);
        Activity preview = Host.follow();
        assertTrue(preview instanceof PlayPreviewActivity);
        // A tap on the full-screen player closes it; returnResult then delivers its result back to
        // the publish screen.
        tap(preview, R.id.preview);
        assertTrue(preview.isFinishing());
        Host.returnResult(preview);
        assertEquals("标题不能为空", toastAfterTap(publish, R.id.bt_publish));
        type(publish, R.id.et_title, "周末的舞蹈");
        // rb_self posts the video as private, which is stored as look_type 2.
        tap(publish, R.id.rb_self);
        tap(publish, R.id.bt_publish);
        // Publishing is asynchronous, so the success toast is awaited before checking that the
        // screen finished.
        assertTrue(Host.await(() -> "发布成功".equals(Host.latestToast())));
        assertTrue(publish.isFinishing());

        Map<String, Object> video = Backend.store().find("videos", "video_title", "周末的舞蹈");
        assertEquals("1002", String.valueOf(video.get("memberId")));
        assertEquals("周末的舞蹈", video.get("video_title"));
        assertEquals("2", video.get("look_type"));
        // video_path is a full image-host address; dropping its host and uploads prefix leaves the
        // files map key.
        String key = ((String) video.get("video_path")).replaceFirst("^http://img.example/uploads/", "");
        assertEquals("my dance video", new String(Backend.store().files().get(key), "UTF-8"));

        // 私密: among the poster's works, in no other member's home feed
        Activity works = Host.launch(new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)
                .putExtra("memberId", "1002"));
        // The poster's works count includes the new private video.
        Host.shows(works, "作品 3");
        BaseApp.getModel().setIds("1001");
        Activity feed = Host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Waiting for a known feed item first ensures the absence check below runs on a loaded
        // feed.
        Host.shows(feed, "今晚八点直播见");
        assertFalse(Host.screenText(feed).contains("周末的舞蹈"));
    }

    @Test
    public void musicSearchReturnsTheChosenMusic() {
        Activity publish = publishScreen("1001");
        Activity music = helper(publish, R.id.tv_music, MusicListActivity.class);
        // The unfiltered music list holds four songs.
        assertTrue(Host.await(() -> list(music).getAdapter().getItemCount() == 4));
        assertEquals("音乐名称不能为空", toastAfterTap(music, R.id.tv_ok));
        type(music, R.id.et_search, "晚风");
        tap(music, R.id.tv_ok);
        // Both counts are awaited so the single result row is laid out before it is clicked.
        assertTrue(Host.await(() -> list(music).getAdapter().getItemCount() == 1 && list(music).getChildCount() == 1));
        list(music).getChildAt(0).performClick();
        assertTrue(Host.await(music::isFinishing));
        Host.returnResult(music);
        // The chosen song's name comes back through the result.
        assertEquals("城市晚风", text(publish, R.id.tv_music));
    }

    /** The phone's geocoder (Robolectric's answers only the instance a test holds): it knows one place. */
    @Implements(Geocoder.class)
    public static class OnePlaceGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected void getFromLocationName(String name, int max, Geocoder.GeocodeListener listener) {
            Address a = new Address(Locale.CHINA);
            a.setFeatureName("故宫博物院");
            a.setAddressLine(0, "北京市东城区景山前街4号");
            a.setLocality("北京市");
            a.setLatitude(39.916);
            a.setLongitude(116.397);
            // Only the exact query 故宫 finds the place; any other name gets an empty list.
            listener.onGeocode(name.equals("故宫") ? Collections.singletonList(a) : Collections.<Address>emptyList());
        }
    }

    @Test
    @Config(shadows = OnePlaceGeocoder.class)
    public void placePickReturnsThePlace() {
        Activity publish = publishScreen("1001");
        Activity poi = helper(publish, R.id.tv_address, PoiActivity.class);
        type(poi, R.id.et_search, "故宫");
        // Typing alone starts the search; one matching row appears.
        assertTrue(Host.await(() -> list(poi).getChildCount() == 1));
        list(poi).getChildAt(0).performClick();
        // Lets the row click's work finish before the result is returned.
        Host.settle();
        Host.returnResult(poi);
        assertEquals("故宫博物院", text(publish, R.id.tv_address));
    }

    @Test
    public void productPickReturnsTheProduct() {
        // the anchor has a shop (MyShopActivity keeps its id as "kefu")
        BaseApp.getModel().setKefu("3001");
        Activity publish = publishScreen("1002");
        Activity choose = helper(publish, R.id.tv_product, ChooseProActivity.class);
        // store 3001's products on sale (shop seed)
        assertTrue(Host.await(() -> list(choose).getAdapter() != null && list(choose).getAdapter().getItemCount() == 6));
        // The second row (index 1) is the product expected on the publish screen.
        list(choose).getChildAt(1).performClick();
        Host.settle();
        // tv_edit confirms the choice and closes the picker.
        tap(choose, R.id.tv_edit);
        Host.returnResult(choose);
        assertEquals("碎花连衣裙", text(publish, R.id.tv_product));

        // With an unknown store the list never loads, and the confirm button still closes the
        // screen with no pick.
        BaseApp.getModel().setKefu("3999");   // no such store: the list doesn't load, and 完成 picks nothing
        Activity none = Host.launchAndSettle(Host.intent(ChooseProActivity.class));
        tap(none, R.id.tv_edit);
        assertTrue(none.isFinishing());
    }
}
