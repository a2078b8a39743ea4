/*
 * Chat detail screen for another member, whose id comes in the "memberId" extra. On setup it
 * fetches that member's profile through TIMFriendshipManager to fill the avatar, nickname and id,
 * and it ties the top switch to the conversation's pinned state in ConversationManagerKit. Each
 * onResume asks UserPresenter for the member's MyBean, which arrives in model and decides whether
 * the black row offers blocking or unblocking. The report row opens ReportReasonActivity, while
 * the block and unblock requests go straight through HttpUtils and update the cached MyBean and
 * the row title on success.
 */
package com.lm.yuandou.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.lm.yuandou.R;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.MyBean;
import com.lm.yuandou.bean.TokenBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.presenter.UserPresenter;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;
import com.lm.yuandou.view.ChangeView;
import com.lm.yuandou.widget.CircleImageView;
import com.lm.yuandou.widget.MyItemView;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class ChatSettingActivity extends ToolBarColorActivity<UserPresenter> implements ChangeView<MyBean> {

    @Bind(R.id.iv_headPic)
    CircleImageView mIvHeadPic;
    @Bind(R.id.tv_nickname)
    TextView mTvNickname;
    @Bind(R.id.tv_id)
    TextView mTvId;
    @Bind(R.id.sw_bother)
    Switch mSwBother;
    @Bind(R.id.sw_top)
    Switch mSwTop;
    @Bind(R.id.miv_report)
    MyItemView mMivReport;
    @Bind(R.id.miv_black)
    MyItemView mMivBlack;
    /**
     * Id of the member this screen describes, read from the intent in initAllMembersView and used
     * by every request, the top switch and the report bundle.
     */
    String memberId;

    private final String tag = "setting";
    /**
     * Latest user data from the presenter. It is null until the first model callback, and its
     * is_black value decides what a click on the black row does.
     */
    private MyBean mMyBean;

    @Override
    protected String provideTitle() {
        return "详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_chat_setting;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        memberId = getIntent().getStringExtra("memberId");

        // getUsersProfile takes a list of ids, so the one member is wrapped in a single-element
        // list.
        List<String> users = new ArrayList<>();
        users.add(memberId);
        TIMFriendshipManager.getInstance().getUsersProfile(users, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                Log.e(tag, "getUsersProfile failed: " + code + " desc: " + desc);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> result) {
                Log.e(tag, "getUsersProfile succ");

                // Each returned profile overwrites the same three views, so if several results
                // come back the last one is shown.
                for (TIMUserProfile res : result) {
                    GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(res.getFaceUrl()),mIvHeadPic, 2);
                    mTvNickname.setText(res.getNickName());
                    mTvId.setText(res.getIdentifier());
                }
            }
        });

        // The switch is set before its listener is attached, so restoring the pinned state does
        // not call setConversationTop again.
        mSwTop.setChecked(ConversationManagerKit.getInstance().isTopConversation(memberId));
        mSwTop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheert) {
                ConversationManagerKit.getInstance().setConversationTop(memberId,isCheert);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the black state is fetched again when the user returns from
        // another screen such as the report page.
        presenter.user(rootView,memberId);
    }

    @OnClick(R.id.miv_report)
    public void toJuBao() {
        Bundle bundle = new Bundle();
        bundle.putString("memberIds", memberId);
        startActivity(ReportReasonActivity.class, bundle);
    }

    @OnClick(R.id.miv_black)
    public void laHei() {
        // user info has not been loaded yet
        if (mMyBean == null) {
            return;
        }
        // An is_black of "1" means already blocked, so a click unblocks at once. Any other value,
        // including null, opens the confirmation layer first.
        if ("1".equals(mMyBean.is_black)){
            JieChuLaHeiUser();
        }else {
            // The layer closes on an outside touch or the back key, and only the affirm button
            // sends the block request.
            AnyLayer.with(this)
                    .contentView(R.layout.pop_lahei)
                    .backgroundColorRes(R.color.dialog_bg)
                    .gravity(Gravity.CENTER)
                    .cancelableOnTouchOutside(true)
                    .cancelableOnClickKeyBack(true)
                    .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                        @Override
                        public void onClick(AnyLayer layer, View v) {
                            layer.dismiss();
                        }
                    }).onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                @Override
                public void onClick(AnyLayer layer, View v) {
                    laHeiUser();
                    layer.dismiss();
                }
            })
                    .show();
    }}

    public void laHeiUser() {
        HashMap params = new HashMap<>();
        params.put("memberId", BaseApp.getModel().getIds());
        // Block and unblock build the same three parameters and differ in type, "17" here and "18"
        // for unblocking, in the HttpUtils call and in the success text.
        params.put("type", "17");
        params.put("memberIds", memberId);

        // The plain map is encrypted into one string and sent as the single "parameter" entry.
        String data = GeneralUtil.encryptParams(params);
        HashMap<String, Object> params2 = new HashMap<>();
        params2.put("parameter", data);
        Log.e("123123", data);

        HttpUtils.lahei(new SubscriberRes<Object>(null) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(Object model) {
                Toast.makeText(ChatSettingActivity.this, "拉黑成功", Toast.LENGTH_SHORT).show();
                // Updating the cached flag and the title keeps the next click consistent without
                // waiting for another presenter refresh.
                mMyBean.is_black = "1";
                mMivBlack.setTitle("解除拉黑");
            }
        }, params2);
    }

    public void JieChuLaHeiUser() {
        HashMap params = new HashMap<>();
        params.put("memberId", BaseApp.getModel().getIds());
        params.put("type", "18");
        params.put("memberIds", memberId);

        String data = GeneralUtil.encryptParams(params);
        HashMap<String, Object> params2 = new HashMap<>();
        params2.put("parameter", data);
        HttpUtils.jieChuLahei(new SubscriberRes<Object>(null) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(Object model) {
                Toast.makeText(ChatSettingActivity.this, "解除成功", Toast.LENGTH_SHORT).show();
                // Set to "2" rather than cleared, since any value other than "1" counts as not
                // blocked.
                mMyBean.is_black = "2";
                mMivBlack.setTitle("拉黑");
            }
        }, params2);
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter(getContext());
    }

    @Override
    public void success(MyBean model) {

    }

    @Override
    public void version(TokenBean model) {

    }

    @Override
    public void focus(List<String> list) {

    }

    @Override
    public void model(MyBean model) {
        // Cached so that laHei and the request callbacks can read and update is_black.
        mMyBean = model;
        if ("1".equals(mMyBean.is_black)){
            mMivBlack.setTitle("解除拉黑");
        }else {
            mMivBlack.setTitle("拉黑");
        }
    }

}
