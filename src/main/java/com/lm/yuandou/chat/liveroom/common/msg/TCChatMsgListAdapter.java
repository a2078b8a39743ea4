/*
 * Backs a ListView with a list of TCChatEntity owned by the caller. getView builds each row as one
 * TextView: a gold sender name followed by the content, with the text colour chosen by type.
 * Overriding notifyDataSetChanged makes every refresh also jump to the last row.
 */
package com.lm.yuandou.chat.liveroom.common.msg;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lm.yuandou.R;

import java.util.ArrayList;

/**
 * The room's message list: each line shows the sender's name (coloured) and the text; notices in another colour.
 * The list scrolls to the newest line when the data changes.
 */
public class TCChatMsgListAdapter extends BaseAdapter {

    private final Context mContext;
    private final ListView mListView;
    /**
     * This is the caller's own list, not a copy, so lines the caller adds show up after the next
     * notifyDataSetChanged.
     */
    private final ArrayList<TCChatEntity> mList;

    public TCChatMsgListAdapter(Context context, ListView listView, ArrayList<TCChatEntity> list) {
        mContext = context;
        mListView = listView;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and item_chat_msg is inflated only when none is given.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_chat_msg, parent, false);
        }
        TextView tvMsg = convertView.findViewById(R.id.tv_msg);
        TCChatEntity item = mList.get(position);
        String name = item.getSenderName() == null ? "" : item.getSenderName();
        // With no name the line is the content alone; otherwise name, space, content, so the span
        // from 0 to name.length covers just the name.
        String text = TextUtils.isEmpty(name) ? item.getContent() : name + " " + item.getContent();
        SpannableString span = new SpannableString(text);
        if (!TextUtils.isEmpty(name)) {
            // For example, name "Ann" and content "hi" give "Ann hi", with characters 0–3 in gold.
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD700")), 0, name.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Type 0 is white and any other type uses the light colour. The colour is set every time
        // because recycled rows keep the last one.
        tvMsg.setTextColor(item.getType() == 0 ? Color.WHITE : Color.parseColor("#9EFFE3"));
        tvMsg.setText(span);
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Runs after every data change, selecting the last row so the newest message is in view.
        mListView.setSelection(mListView.getCount() - 1);
    }
}
