/*
 * Runs the profile-editing screens as member 1001, whose id the @Before step sets on the model.
 * The first test launches EditInfoActivity with a MyBean extra and edits the signature through
 * ChangeSignActivity's returned result. It then picks an avatar file through a GET_CONTENT result,
 * saves a new nickname, and checks the backend's stored user and uploaded file. The second test
 * checks when the sign and invite-code screens make their save button clickable, and how an
 * unknown code is answered.
 */
package com.lm.yuandou.me;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.lm.yuandou.AppTest;
import com.lm.yuandou.Host;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.ChangeSignActivity;
import com.lm.yuandou.activity.ChangeSpreadActivity;
import com.lm.yuandou.activity.EditInfoActivity;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.bean.MyBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;

import static com.lm.yuandou.Host.itemStatus;
import static com.lm.yuandou.Host.storedUser;
import static com.lm.yuandou.Host.tap;
import static com.lm.yuandou.Host.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing my profile (user 1001), from EditInfoActivity as the "me" tab's tv_edit opens it. */
public class EditInfoTest extends AppTest {

    @Before
    public void logIn() {
        BaseApp.getModel().setIds("1001");
    }

    @Test
    public void nicknameSignatureAndAvatarAreSaved() throws Exception {
        MyBean me = new MyBean();
        me.memberId = "1001";
        me.nickName = "小源";
        me.sign = "热爱生活";
        me.sex = 1;
        me.area = "北京市";
        me.birthday = "1995-06-01";
        Activity edit = Host.launch(new Intent(RuntimeEnvironment.getApplication(), EditInfoActivity.class)
                .putExtra("myBean", me));
        Host.settle();
        assertEquals("热爱生活", itemStatus(edit, R.id.miv_sign));

        tap(edit, R.id.miv_sign);
        Activity sign = Host.follow();
        assertTrue(sign instanceof ChangeSignActivity);
        type(sign, R.id.et_nickname, "爱唱歌");
        tap(sign, R.id.tv_edit);
        assertEquals("修改成功", Host.latestToast());
        // Returning the sign screen's result is what carries 爱唱歌 back into miv_sign; the settle
        // lets that update run before the assertion.
        Host.returnResult(sign);
        Host.settle();
        assertEquals("爱唱歌", itemStatus(edit, R.id.miv_sign));

        tap(edit, R.id.iv_head);
        // Tapping the head starts an activity for a result; this same Intent is passed to
        // receiveResult below, so the reply matches the request.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File png = new File(edit.getCacheDir(), "head.png");
        // Small arbitrary content; the last assertion compares the uploaded file with exactly
        // these bytes.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(bytes);
        }
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        type(edit, R.id.et_nickname, "源源");
        // The sign was already saved from the sign screen, so this one save must leave the new
        // nickname, the earlier sign and the avatar together in the stored user.
        tap(edit, R.id.tv_edit);
        assertEquals("修改成功", Host.latestToast());
        assertTrue(edit.isFinishing());
        assertEquals("源源", storedUser("1001").get("nickName"));
        assertEquals("爱唱歌", storedUser("1001").get("sign"));
        String head = (String) storedUser("1001").get("image_head");
        // Only the prefix uploads/image_head1001_ and the .png suffix are asserted, not the middle
        // part. The file store is keyed by the path with uploads/ removed.
        assertTrue(head, head.startsWith("uploads/image_head1001_") && head.endsWith(".png"));
        assertArrayEquals(bytes, Backend.store().files().get(head.substring("uploads/".length())));
    }

    @Test
    public void saveIsEnabledOnlyForAChangedSignOrAnInviteCode() {
        Activity sign = Host.launch(new Intent(RuntimeEnvironment.getApplication(), ChangeSignActivity.class)
                .putExtra("sign", "热爱生活"));
        // Clickability follows whether the text differs from the sign extra: a new text enables
        // tv_edit, and typing the original back disables it.
        type(sign, R.id.et_nickname, "热爱唱歌");
        assertTrue(sign.findViewById(R.id.tv_edit).isClickable());
        type(sign, R.id.et_nickname, "热爱生活");
        assertFalse(sign.findViewById(R.id.tv_edit).isClickable());

        Activity spread = Host.launch(new Intent(RuntimeEnvironment.getApplication(), ChangeSpreadActivity.class));
        // No member answers to 9999 as an invitation code, so saving reports 邀请码不存在 instead of
        // storing it.
        type(spread, R.id.et_nickname, "9999");
        assertTrue(spread.findViewById(R.id.tv_edit).isClickable());
        tap(spread, R.id.tv_edit);
        assertEquals("邀请码不存在", Host.latestToast());
        // iv_clear empties the field, and with an empty field the save button is no longer
        // clickable.
        tap(spread, R.id.iv_clear);
        assertEquals("", ((EditText) spread.findViewById(R.id.et_nickname)).getText().toString());
        assertFalse(spread.findViewById(R.id.tv_edit).isClickable());

        // 1003 is an existing member, so the save succeeds, finishes the screen, and stores it as
        // spreadId1 of user 1001.
        type(spread, R.id.et_nickname, "1003");
        tap(spread, R.id.tv_edit);
        assertEquals("修改成功", Host.latestToast());
        assertTrue(spread.isFinishing());
        assertEquals("1003", storedUser("1001").get("spreadId1"));
    }
}
