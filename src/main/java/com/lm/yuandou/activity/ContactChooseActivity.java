/*
 * Lets the user pick a contact to share a video with. initAllMembersView requests the contacts and
 * reads "type" and "video" from the extras: type 1 carries a VideoListBean.VideoList and type 2 an
 * AttListBean.AttList. model() fills a friend RecyclerView and a ContactListView of focus entries,
 * and a tap on either opens a confirmation layer showing that contact and the video cover.
 * Confirming builds a JSON payload with the video's id, title, cover and owner, wraps it in a TIM
 * custom element and sends it as a one-to-one message to the chosen member, then reports the
 * outcome with a toast.
 */
package com.lm.yuandou.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.FriendAdapter;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.AttListBean;
import com.lm.yuandou.bean.ContactBean;
import com.lm.yuandou.bean.VideoListBean;
import com.lm.yuandou.helper.ChatLayoutHelper;
import com.lm.yuandou.presenter.ContactPresenter;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;
import com.lm.yuandou.view.base.EntityView;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactListView;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class ContactChooseActivity extends ToolBarColorActivity<ContactPresenter>implements EntityView<ContactBean> {

    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;

    @Bind(R.id.contact_listview)
    ContactListView mContactListview;
    private FriendAdapter mAdapter;
    private List<ContactItemBean> mData;

    public ContactChooseActivity() {
        mData = new ArrayList<>();
    }

    /**
     * Only the field matching mType is filled and the other stays null. Every later read uses
     * mType == 1 to pick mVideo, so any other value reads mVideo2.
     */
    private int mType;  //1：视频列表  2：关注列表
    private VideoListBean.VideoList mVideo;
    private AttListBean.AttList mVideo2;

    @Override
    protected String provideTitle() {
        return "选择一个联系人";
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
        mRecycleView.setLayoutManager(manager);

        presenter.contact(rootView);


        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 when "type" is missing, and then neither video field is set.
        mType = bundle.getInt("type");
        if (mType==1){
            mVideo = (VideoListBean.VideoList) bundle.getSerializable("video");
        }else if (mType==2){
            mVideo2 = (AttListBean.AttList) bundle.getSerializable("video");
        }
    }

    @Override
    public ContactPresenter createPresenter() {
        return new ContactPresenter();
    }

    @Override
    public void model(ContactBean bean) {
        mAdapter = new FriendAdapter(getContext(),bean.friends);
        // bindToRecyclerView must come before setEmptyView(int), which inflates the empty layout
        // into the bound RecyclerView.
        mRecycleView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecycleView);
        mAdapter.setEmptyView(R.layout.activity_empty);



        // Cleared so that a repeated response does not duplicate the focus rows.
        mData.clear();
        for (ContactBean.Focus focus:bean.focus) {
            ContactItemBean itemBean = new ContactItemBean();
            itemBean.setId(focus.memberId);
            itemBean.setNickname(focus.nickName);
            // Each focus entry's avatar is resolved through getImagePath when the row is built.
            itemBean.setImage_head(GeneralUtil.getImagePath(focus.image_head));
            mData.add(itemBean);
        }
        mContactListview.loadFriendListData(mData);


        // A tap on either list ends in the same showMsgConfirm call, with the contact's avatar,
        // nickname and member id.
        mContactListview.setOnItemClickListener(new ContactListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ContactItemBean bean) {
                showMsgConfirm(bean.getImage_head(),bean.getNickname(),bean.getId());
            }
        });

        //条目点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds bean.friends, so each position is a ContactBean.Friend.
                ContactBean.Friend friend = (ContactBean.Friend) adapter.getData().get(position);
                showMsgConfirm(friend.image_head,friend.nickName,friend.memberId);
            }
        });
    }

    /**
     * Shows a centered confirmation layer that closes on an outside touch or the back key. Cancel
     * only dismisses it, and affirm dismisses it and sends the video to memberId.
     */
    private void showMsgConfirm(String image_head, String nickName,String memberId) {
        AnyLayer.with(this).contentView(R.layout.pop_msg_confirm)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        // The views are looked up in onShowing, each time the layer is shown, and
                        // are filled from this call's arguments.
                        TextView tv_nickname = anyLayer.getView(R.id.tv_nickname);
                        ImageView iv_headPic = anyLayer.getView(R.id.iv_headPic);
                        ImageView riv_cover = anyLayer.getView(R.id.riv_cover);

                        // image_head is loaded as given here; only the cover path goes through
                        // getImagePath.
                        GlideLoad.getInstance().glideLoad(getApplicationContext(),image_head, iv_headPic, 2);

                        // The cover comes from whichever video field mType selects.
                        GlideLoad.getInstance().glideLoad(getApplicationContext(), GeneralUtil.getImagePath(mType==1?mVideo.video_img:mVideo2.video_img),
                                riv_cover, 1);


                        tv_nickname.setText(nickName);

                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {

                    }
                })
                .onClick(R.id.tv_cancel, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                    }
                })
                .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        // The layer is dismissed before the message is built, so it closes even if
                        // building or sending fails.
                        anyLayer.dismiss();

                        MessageInfo msg = new MessageInfo();

                        // The payload's four fields all come from the same video object, chosen by
                        // mType; Gson serializes it to a JSON string.
                        ChatLayoutHelper.VideoMessageData messageData = new ChatLayoutHelper.VideoMessageData();
                        messageData.setVideoId(mType==1?mVideo.videoId:mVideo2.videoId);
                        messageData.setContent(mType==1?mVideo.video_title:mVideo2.video_title);
                        messageData.setVideo_img(mType==1?mVideo.video_img:mVideo2.video_img);
                        messageData.setMemberId(mType==1?mVideo.memberId:mVideo2.memberId);
                        String data = new Gson().toJson(messageData);


                        TIMMessage imMessage = new TIMMessage();
                        TIMCustomElem customElem = new TIMCustomElem();
                        // The JSON text becomes the custom element's raw bytes, encoded with the
                        // platform default charset, which is UTF-8 on Android.
                        customElem.setData(data.getBytes());
                        // A non-zero result from addElement means the element was not added; the
                        // send is skipped with only a log line and no toast.
                        if (imMessage.addElement(customElem) != 0) {
                            Log.d("msg", "addElement failed");
                            return;
                        }
                        msg.setTIMMessage(imMessage);
                        msg.setImgHeight(240);
                        msg.setImgWidth(180);
                        msg.setExtra("[视频]");
                        msg.setMsgType(144);


                        // Conversation with the chosen member as a C2C peer; memberId is used
                        // directly as the peer id.
                        TIMConversation c = TIMManager.getInstance()
                                .getConversation(TIMConversationType.C2C,memberId);

                        // The send is asynchronous; the result arrives only through this callback,
                        // which shows a failure or success toast.
                        c.sendMessage(msg.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
                            @Override
                            public void onError(int code, String desc) {
                                Log.d("msg", "sendMessage failed, code=" + code + " desc=" + desc);
                                toast("分享失败");
                            }

                            @Override
                            public void onSuccess(TIMMessage timMessage) {
                                toast("分享成功");
                            }
                        });

                    }
                })
                .show();
    }


}
