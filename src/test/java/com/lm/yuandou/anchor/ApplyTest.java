/*
 * Drives the anchor application through its three screens as member 1001 and checks what the
 * backend store holds afterwards: the applications row, the video bytes under its path and the
 * user's is_kai value. A second test taps submit with each field still missing in turn, so the
 * assertions follow the order in which the screens check their fields. Photo uploads are counted
 * cumulatively: photo passes the running total, and Anchor.awaitUploads waits until the store
 * holds at least that many files and no progress dialog shows.
 */
package com.lm.yuandou.anchor;

import android.app.Activity;
import android.content.Intent;

import com.lm.yuandou.AppTest;
import com.lm.yuandou.Host;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.Cast1Activity;
import com.lm.yuandou.activity.Cast2Activity;
import com.lm.yuandou.activity.Cast3Activity;
import com.lm.yuandou.base.BaseApp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import backend.Backend;

import static com.lm.yuandou.Host.tap;
import static com.lm.yuandou.Host.toastAfterTap;
import static com.lm.yuandou.Host.tapInDialog;
import static com.lm.yuandou.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Applying to become an anchor, Cast1 (identity) → Cast2 (talent) → Cast3 (talent video). */
public class ApplyTest extends AppTest {

    /** The live tab's "live" button (is_kai 0) opens Cast1Activity without extras. */
    private Activity cast1() {
        // Set before launching so the screen acts as member 1001; the later applications and users
        // lookups key on this same id.
        BaseApp.getModel().setIds("1001");
        return Host.launch(new Intent(RuntimeEnvironment.getApplication(), Cast1Activity.class));
    }

    /** Taps an ID photo, chooses the gallery in the pop and picks a picture, which is uploaded. */
    private void photo(Activity a, int id, int uploads) throws Exception {
        // The file name includes the upload number, so each picked photo gets a distinct name.
        Host.pickPhoto(a, id, "id" + uploads + ".jpg");
        // The count is cumulative (front 1, back 2, handheld 3), and the wait checks at least that
        // many stored files, so each call waits for its own upload.
        Anchor.awaitUploads(uploads);
    }

    @Test
    public void applicationPassesCast1ToCast3() throws Exception {
        Activity cast1 = cast1();
        type(cast1, R.id.et_name, "王小源");
        type(cast1, R.id.et_num, "110101199506010011");
        photo(cast1, R.id.iv_front, 1);
        photo(cast1, R.id.iv_observe, 2);
        photo(cast1, R.id.iv_sfz, 3);
        tap(cast1, R.id.bt_ok);
        Activity cast2 = Host.follow();
        assertTrue(cast2 instanceof Cast2Activity);
        type(cast2, R.id.et_choose, "唱歌");
        type(cast2, R.id.et_des, "民谣弹唱，每晚直播");
        tap(cast2, R.id.bt_ok);
        Activity cast3 = Host.follow();
        assertTrue(cast3 instanceof Cast3Activity);
        tap(cast3, R.id.iv_video);
        // These bytes are the ones read back from the store through the application's video_path
        // at the end of the test.
        Host.answerPicker(cast3, "talent.mp4", "talent video".getBytes());
        // Waits for the upload's success text before submitting, since submitting without an
        // uploaded video only shows the empty-video toast.
        Host.shows(cast3, "视频上传成功");
        assertEquals("提交成功，请等待审核", toastAfterTap(cast3, R.id.bt_ok));
        assertTrue(cast3.isFinishing());

        Map<String, Object> app = Backend.store().find("applications", "memberId", "1001");
        assertNotNull(app);
        assertEquals("唱歌", app.get("skill"));
        assertEquals("民谣弹唱，每晚直播", app.get("skill_intro"));
        // video_path is a key into the store's files map, and the decoded bytes must equal the
        // picked content.
        assertEquals("talent video", new String(Backend.store().files().get((String) app.get("video_path")), "UTF-8"));
        // String.valueOf compares the text form whether is_kai is stored as a number or a string;
        // it reads 1 after submission.
        assertEquals("1", String.valueOf(Backend.store().find("users", "memberId", "1001").get("is_kai")));
    }

    /** Cast1 and Cast2 stop at the first missing or too long field; Cast3 wants the video. */
    @Test
    public void emptyFieldsInOrder() throws Exception {
        Activity cast1 = cast1();
        // Each tap reports only the first field still missing, so filling one field moves the
        // toast on to the next.
        assertEquals("真实姓名不能为空", toastAfterTap(cast1, R.id.bt_ok));
        type(cast1, R.id.et_name, "王小源");
        assertEquals("身份证号不能为空", toastAfterTap(cast1, R.id.bt_ok));
        type(cast1, R.id.et_num, "110101199506010011");
        assertEquals("身份证正面照片不能为空", toastAfterTap(cast1, R.id.bt_ok));
        photo(cast1, R.id.iv_front, 1);
        assertEquals("身份证反面照片不能为空", toastAfterTap(cast1, R.id.bt_ok));
        photo(cast1, R.id.iv_observe, 2);
        // The handheld photo is never uploaded, so this last Cast1 check fires instead of moving
        // on to Cast2.
        assertEquals("手持身份证照片不能为空", toastAfterTap(cast1, R.id.bt_ok));

        // Cast2 as PayHostlActivity and LiveHallActivity (code 9) start it: no extras
        Activity cast2 = Host.launch(new Intent(RuntimeEnvironment.getApplication(), Cast2Activity.class));
        assertEquals("才艺不能为空", toastAfterTap(cast2, R.id.bt_ok));
        // These eleven characters are one over the ten-character limit.
        type(cast2, R.id.et_choose, "唱歌跳舞弹琴画画写字读");
        assertEquals("才艺不能超过10个字", toastAfterTap(cast2, R.id.bt_ok));
        // Typing again replaces the too-long text, as the next toast shows the talent field now
        // passes.
        type(cast2, R.id.et_choose, "唱歌");
        assertEquals("才艺说明不能为空", toastAfterTap(cast2, R.id.bt_ok));
        // The 101 NUL characters are each replaced by the same character, giving a description one
        // over the 100-character limit.
        type(cast2, R.id.et_des, new String(new char[101]).replace('\0', '好'));
        assertEquals("才艺说明不能超过100个字", toastAfterTap(cast2, R.id.bt_ok));
        type(cast2, R.id.et_des, "民谣弹唱");
        tap(cast2, R.id.bt_ok);
        Activity cast3 = Host.follow();
        // No video was picked on this screen, so submitting is refused.
        assertEquals("才艺视频不能为空", toastAfterTap(cast3, R.id.bt_ok));
    }
}
