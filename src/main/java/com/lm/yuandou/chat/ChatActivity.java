/*
 * Shows a one-to-one IM conversation and sends text into it. The ChatInfo extra sets both the
 * title and the conversation, the 20 most recent messages are loaded once into the adapter, and
 * later messages are appended: sent ones after the send succeeds, received ones through the
 * activity's TIMMessageListener. The listener is added in initAllMembersView and removed in
 * onDestroy, so the activity gets messages only while it exists.
 */
package com.lm.yuandou.chat;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.lm.yuandou.R;
import com.lm.yuandou.activity.ChatSettingActivity;
import com.lm.yuandou.adapter.ChatMsgAdapter;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 聊天：extra "chatInfo" 的会话，显示最近的消息（文字、分享的视频），发送文字；右上角“设置”打开
 * ChatSettingActivity（extra "memberId"）。
 */
public class ChatActivity extends ToolBarColorActivity<BasePresenter> implements TIMMessageListener {

    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;
    @Bind(R.id.et_msg)
    EditText mEtMsg;
    /**
     * Set only in provideTitle; initAllMembersView, send, toSetting and onNewMessages all read it,
     * so the title must be built before any of them run. A missing extra throws on the next line.
     */
    private ChatInfo mChatInfo;
    private TIMConversation mConversation;
    private ChatMsgAdapter mAdapter;

    @Override
    protected String provideTitle() {
        mChatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        return mChatInfo.getChatName();
    }

    @Override
    protected String provideButton() {
        return "设置";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_chat;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty so the list is on screen before the asynchronous load returns.
        mAdapter = new ChatMsgAdapter(new ArrayList<TIMMessage>());
        mRecycleView.setAdapter(mAdapter);
        // The conversation type and peer both come from the extra, so this screen also fits other
        // conversation types ChatInfo can name.
        mConversation = TIMManager.getInstance().getConversation(mChatInfo.getType(), mChatInfo.getId());
        // Asks for up to 20 messages; null as the last message means start from the newest end.
        mConversation.getMessage(20, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                toast("加载消息失败");
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                // Copied before reversing so the SDK's own list is left as it was; the reversal
                // flips the SDK's order for display.
                List<TIMMessage> list = new ArrayList<>(msgs);
                Collections.reverse(list);
                mAdapter.setNewData(list);
            }
        });
        // Added after the load is requested, so a message can arrive before the history does;
        // setNewData then replaces the list and drops that message.
        TIMManager.getInstance().addMessageListener(this);
    }

    @OnClick(R.id.tv_send)
    public void send() {
        String text = mEtMsg.getText().toString().trim();
        // Input that is empty after trimming sends nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        mConversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                toast("发送失败");
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                // The field is cleared only on success, so a failed message stays in the input to
                // send again.
                mEtMsg.setText("");
                // Sent messages enter the list only here; onNewMessages skips self messages, so
                // each one shows once.
                mAdapter.addData(timMessage);
            }
        });
    }

    @OnClick(R.id.tv_edit)
    public void toSetting() {
        Bundle bundle = new Bundle();
        // The peer's id is passed under "memberId", so the settings screen treats the conversation
        // id as a member id.
        bundle.putString("memberId", mChatInfo.getId());
        startActivity(ChatSettingActivity.class, bundle);
    }

    /** A message the peer sent me. */
    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            // Keeps only messages from this conversation's peer; messages from any other sender go
            // unshown here.
            if (!msg.isSelf() && mChatInfo.getId().equals(msg.getSender())) {
                mAdapter.addData(msg);
            }
        }
        // false leaves the messages for the other registered listeners, such as the live room's.
        return false;
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so no callback reaches the adapter after the screen is
        // torn down.
        TIMManager.getInstance().removeMessageListener(this);
        super.onDestroy();
    }
}
