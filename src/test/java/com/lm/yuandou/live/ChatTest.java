/*
 * Sends chat in room 2001 through the input dialog and checks two places: the room's own message
 * list and the IM group conversation "2001". roomMessages reads that group through TIMManager and
 * decodes each message's first element as UTF-8 custom data. It settles the looper before
 * returning, so its callback has already run.
 */
package com.lm.yuandou.live;

import android.app.Activity;
import android.widget.EditText;

import com.lm.yuandou.AppTest;
import com.lm.yuandou.Host;
import com.lm.yuandou.R;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Chat in a live room; the text goes to the room's IM group. */
public class ChatTest extends AppTest {
    @Test
    public void chatLineShowsAndReachesTheRoom() {
        Activity room = Live.room();
        // The nanoTime suffix makes the text unique to this run, so a match can only be this
        // message.
        String text = "大家好 " + System.nanoTime();
        send(room, text);
        assertTrue(Live.chat(room), Live.chat(room).contains("我: " + text));
        // The list is newest first, so index 0 holds the line just sent.
        assertTrue(roomMessages().toString(), roomMessages().get(0).contains(text));
    }

    @Test
    public void emptyOrTooLongTextIsNotSent() {
        Activity room = Live.room();
        String before = Live.chat(room);
        // Both counts are taken before sending, and the refused sends must leave them unchanged.
        int sent = roomMessages().size();

        send(room, "");
        StringBuilder tooLong = new StringBuilder();
        // Appends 54 copies of one character; the test expects a text of this length to be
        // refused.
        for (int i = 0; i < 54; i++) tooLong.append('长');
        send(room, tooLong.toString());

        // Only the latest toast is checked, while the unchanged chat and message count show that
        // neither send went out.
        assertEquals("请输入内容", Host.latestToast());
        assertEquals(before, Live.chat(room));
        assertEquals(sent, roomMessages().size());
    }

    private static void send(Activity room, String text) {
        room.findViewById(R.id.btn_message_input).performClick();
        ((EditText) Host.dialog().findViewById(R.id.et_input_message)).setText(text);
        Host.tapInDialog(R.id.confirm_btn);
        Host.settle();
    }

    /** The messages of room 2001's group, newest first, as text. */
    private static List<String> roomMessages() {
        List<String> out = new ArrayList<>();
        // Asks the group conversation for up to 1000 messages.
        TIMManager.getInstance().getConversation(TIMConversationType.Group, "2001")
                .getMessage(1000, null, new TIMValueCallBack<List<TIMMessage>>() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(List<TIMMessage> msgs) {
                        for (TIMMessage m : msgs) {
                            // Casts the first element of each message to TIMCustomElem and reads
                            // its bytes as UTF-8 text.
                            out.add(new String(((TIMCustomElem) m.getElement(0)).getData(), StandardCharsets.UTF_8));
                        }
                    }
                });
        // The callback fills out only once the looper runs. An error callback adds nothing, so the
        // emptiness check then fails the test here.
        Host.settle();
        assertFalse(out.isEmpty());
        return out;
    }
}
