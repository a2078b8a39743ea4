/*
 * Renders each chat message as one line of text built from all of its elements, aligned to the end
 * for the user's own messages and to the start otherwise.
 */
package com.lm.yuandou.adapter;

import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lm.yuandou.R;
import com.lm.yuandou.helper.ChatLayoutHelper;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.util.List;

/**
 * Messages of a chat, oldest first: a text, or a shared video ("[视频]" and its title). Mine are on
 * the right.
 */
public class ChatMsgAdapter extends BaseQuickAdapter<TIMMessage, BaseViewHolder> {

    public ChatMsgAdapter(List<TIMMessage> data) {
        super(R.layout.item_im_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMMessage item) {
        // Elements are concatenated in order, so a message with two text elements shows both, one
        // after the other.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < item.getElementCount(); i++) {
            TIMElem elem = item.getElement(i);
            if (elem instanceof TIMTextElem) {
                text.append(((TIMTextElem) elem).getText());
            } else if (elem instanceof TIMCustomElem) {
                // A custom element's bytes are read as JSON for VideoMessageData, and only its
                // content is shown.
                ChatLayoutHelper.VideoMessageData video = new Gson().fromJson(
                        new String(((TIMCustomElem) elem).getData()), ChatLayoutHelper.VideoMessageData.class);
                // Element types other than text and custom add nothing to the line.
                text.append("[视频] ").append(video.getContent());
            }
        }
        // Both the text and the gravity are set on every bind, so reused rows are realigned.
        helper.setText(R.id.tv_content, text);
        ((TextView) helper.getView(R.id.tv_content)).setGravity(item.isSelf() ? Gravity.END : Gravity.START);
    }
}
