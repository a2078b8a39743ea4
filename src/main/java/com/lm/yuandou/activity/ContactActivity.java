/*
 * Shows the user's contacts in two lists. presenter.contact() returns a ContactBean through
 * model(). Its friends fill a RecyclerView through FriendAdapter, and its focus entries become
 * ContactItemBean rows for the chat kit's ContactListView. Tapping a ContactListView row, or a
 * friend's chat icon, opens ChatActivity with a one-to-one (C2C) ChatInfo keyed by member id.
 * Tapping a friend's avatar opens UserInfoActivity with that member id.
 */
package com.lm.yuandou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.FriendAdapter;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.ContactBean;
import com.lm.yuandou.chat.ChatActivity;
import com.lm.yuandou.presenter.ContactPresenter;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.base.EntityView;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactListView;

import java.util.ArrayList;
import java.util.List;

public class ContactActivity extends ToolBarColorActivity<ContactPresenter>implements EntityView<ContactBean> {

    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;

    @Bind(R.id.contact_listview)
    ContactListView mContactListview;
    private FriendAdapter mAdapter;
    /**
     * Reused for every model() call; it is created in the constructor so model() can clear it
     * without a null check.
     */
    private List<ContactItemBean> mData;

    public ContactActivity() {
        mData = new ArrayList<>();
    }

    @Override
    protected String provideTitle() {
        return "联系人";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_contactlist;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // The layout manager is set before the request so the RecyclerView can lay out rows as
        // soon as the adapter is bound.
        mRecycleView.setLayoutManager(manager);

        presenter.contact(rootView);
    }

    @Override
    public ContactPresenter createPresenter() {
        return new ContactPresenter();
    }

    @Override
    public void model(ContactBean bean) {
        // A new adapter is built for each response; bindToRecyclerView attaches it to
        // mRecycleView.
        mAdapter = new FriendAdapter(getContext(),bean.friends);
        mAdapter.bindToRecyclerView(mRecycleView);

        // Clearing first keeps a repeated response from appending duplicate rows.
        mData.clear();
        for (ContactBean.Focus focus:bean.focus) {
            ContactItemBean itemBean = new ContactItemBean();
            itemBean.setId(focus.memberId);
            itemBean.setNickname(focus.nickName);
            // Avatar paths are resolved through GeneralUtil.getImagePath before being handed to
            // the list view.
            itemBean.setImage_head(GeneralUtil.getImagePath(focus.image_head));
            mData.add(itemBean);
        }
        mContactListview.loadFriendListData(mData);
        //条目点击事件
        mContactListview.setOnItemClickListener(new ContactListView.OnItemClickListener() {
            @Override
            public void onItemClick(int index, ContactItemBean item) {
                ChatInfo info = new ChatInfo();
                info.setType(TIMConversationType.C2C);
                info.setId(item.getId());
                info.setChatName(item.getNickname());
                Intent intent = new Intent(ContactActivity.this, ChatActivity.class);
                intent.putExtra("chatInfo",info);
                // The new-task flag is added to the intent even though it is started from this
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });



        // Only the iv_headPic and iv_chat child views are handled; clicks on other child ids do
        // nothing.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter was built from bean.friends, so each position holds a
                // ContactBean.Friend.
                ContactBean.Friend friend = (ContactBean.Friend) adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.iv_headPic:
                        Bundle bundle = new Bundle();
                        bundle.clear();
                        bundle.putString("memberId",friend.memberId);
                        startActivity(UserInfoActivity.class, bundle);
                        break;
                    case R.id.iv_chat:
                        ChatInfo info = new ChatInfo();
                        info.setType(TIMConversationType.C2C);
                        // Both the chat branch and the avatar branch identify the friend by
                        // memberId, which here serves as the C2C conversation id.
                        info.setId(friend.memberId);
                        info.setChatName(friend.nickName);

                        Intent intent = new Intent(ContactActivity.this, ChatActivity.class);
                        intent.putExtra("chatInfo",info);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        break;
                }
            }
        });
    }
}
