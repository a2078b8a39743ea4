/*
 * Runs the viewer side of a live room. onCreate reads a serialized RoomInfoBean from the launching
 * intent, initView wires the screen, and startPlay enters the room through the shared MLVBLiveRoom
 * with this activity as its listener. Room callbacks arrive here, and custom messages are routed
 * by a numeric command to handlers that add chat entries, change the audience count, queue gift
 * animations, open red-packet dialogs, or start and end the PK panel. Most user actions post one
 * encrypted "parameter" field through OkGo, reuse the mParams object, and update views only when
 * the reply's code is 200. Three CountDownTimerUtil instances pace the PK countdown, the talk
 * period after it, and the red-packet countdown.
 */
package com.lm.yuandou.chat.liveroom.audience;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.JsonUtil.JsonUtils;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.GoodDetailActivity;
import com.lm.yuandou.activity.PostersActivity;
import com.lm.yuandou.activity.UserInfoActivity;
import com.lm.yuandou.adapter.GiftListAdapter;
import com.lm.yuandou.adapter.RankListAdapter;
import com.lm.yuandou.adapter.RepUserAdapter;
import com.lm.yuandou.adapter.ViewPagerAdapter;
import com.lm.yuandou.anim.AnimUtils;
import com.lm.yuandou.anim.NumAnim;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.bean.BaseBean;
import com.lm.yuandou.bean.GiftBean;
import com.lm.yuandou.bean.MyBean;
import com.lm.yuandou.bean.PkBean;
import com.lm.yuandou.bean.PkGetBean;
import com.lm.yuandou.bean.ProductInfoBean;
import com.lm.yuandou.bean.RankBaseBean;
import com.lm.yuandou.bean.RedGetBean;
import com.lm.yuandou.bean.RightNowBean;
import com.lm.yuandou.bean.RoomInfoBaseBean;
import com.lm.yuandou.bean.RoomInfoBean;
import com.lm.yuandou.bean.SendGiftBean;
import com.lm.yuandou.bean.SendGiftsBean;
import com.lm.yuandou.bean.UserInfoLiveBean;
import com.lm.yuandou.chat.liveroom.IMLVBLiveRoomListener;
import com.lm.yuandou.chat.liveroom.MLVBLiveRoom;
import com.lm.yuandou.chat.liveroom.common.msg.TCChatEntity;
import com.lm.yuandou.chat.liveroom.common.msg.TCChatMsgListAdapter;
import com.lm.yuandou.chat.liveroom.common.msg.TCSimpleUserInfo;
import com.lm.yuandou.chat.liveroom.common.ui.ErrorDialogFragment;
import com.lm.yuandou.chat.liveroom.common.utils.TCUtils;
import com.lm.yuandou.chat.liveroom.common.widget.TCInputTextMsgDialog;
import com.lm.yuandou.chat.liveroom.common.widget.TCSwipeAnimationController;
import com.lm.yuandou.chat.liveroom.common.widget.TCUserAvatarListAdapter;
import com.lm.yuandou.chat.liveroom.common.widget.beauty.TCBeautyControl;
import com.lm.yuandou.chat.liveroom.common.widget.beauty.TCBeautyDialogFragment;
import com.lm.yuandou.chat.liveroom.common.widget.danmaku.TCDanmuMgr;
import com.lm.yuandou.chat.liveroom.common.widget.like.TCHeartLayout;
import com.lm.yuandou.chat.liveroom.common.widget.video.TCVideoView;
import com.lm.yuandou.chat.liveroom.common.widget.video.TCVideoViewMgr;
import com.lm.yuandou.chat.liveroom.roomutil.commondef.AnchorInfo;
import com.lm.yuandou.chat.liveroom.roomutil.commondef.AudienceInfo;
import com.lm.yuandou.chat.liveroom.roomutil.commondef.MLVBCommonDef;
import com.lm.yuandou.chat.liveroom.user.TCUserMgr;
import com.lm.yuandou.fragment.RechargeBottomFragment;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.DisplayInfoUtils;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;
import com.lm.yuandou.utils.LogUtils;
import com.lm.yuandou.widget.indicator.CirclePageIndicator;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.warkiz.widget.IndicatorSeekBar;
import com.zhangyf.gift.RewardLayout;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import master.flame.danmaku.controller.IDanmakuView;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * Module:   TCAudienceActivity
 * <p>
 * Function: 观众观看直播
 */
public class TCAudienceActivity extends AppCompatActivity implements IMLVBLiveRoomListener, View.OnClickListener, TCInputTextMsgDialog.OnTextSendListener {
    /**
     * Log tag for debug output, for the warning when leaving the room fails, and for the danmaku
     * and text send results.
     */
    private static final String TAG = "TCAudienceActivity";

    /**
     * Minimum gap in milliseconds between two link-mic requests. The button handler rejects a
     * click while now < mLastLinkMicTime + 3000. For example, a request at 10 000 ms blocks a
     * click at 12 000 ms but allows one at 13 000 ms.
     */
    private static final long LINK_MIC_INTERVAL = 3000L;

    /**
     * Bound to the main looper, so the runnables posted by notifyMsg touch the chat list and its
     * adapter on the UI thread even when a room callback arrives on another thread. The inner
     * CountDownTimerUtil declares its own mHandler, which hides this one inside that class.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private RelativeLayout mRelativeLayout;
    /**
     * Layer that TCSwipeAnimationController slides; the root layout forwards its touch events to
     * that controller.
     */
    private RelativeLayout mControlLayer;

    /**
     * Main video surface that enterRoom renders into. showLog also toggles the log overlay on it.
     */
    private TXCloudVideoView mTXCloudVideoView;
    private ListView mListViewMsg;
    private TCHeartLayout mHeartLayout;
    private TextView mTvPusherName;
    private TextView anchor_id;
    private TextView mMemberCount;
    private TextView mTvShouyi;
    private TextView mTvRank;
    private TextView mTvMe;
    private ImageView mIvMe;
    private TextView mTvOpposite;
    private ImageView mIvOpposite;
    private TextView mTvRedTime;

    private ImageView mIvVs;
    private IndicatorSeekBar mSbPk;
    private RelativeLayout mRlProgress;
    private RelativeLayout mPkInfo;
    private LinearLayout ll_show;
    private LinearLayout ll_red;
    private TextView mTvDes;

    private ImageView mPkSelf;
    private ImageView mPkHim;

    private Button mBtnBuy;

    private Button mBtnLinkMic;
    private Button mBtnSwitchCamera;

    private RewardLayout rewardLayout;

    private TCInputTextMsgDialog mInputTextMsgDialog;
    private TCChatMsgListAdapter mChatMsgListAdapter;
    private RecyclerView mUserAvatarList;
    private TCUserAvatarListAdapter mAvatarListAdapter;
    /**
     * Created on first use in sendHeart with init(2, 1). Its canTrigger result decides whether a
     * successful like is also counted and broadcast to the room.
     */
    private TCFrequeControl mLikeFrequeControl;
    private TCSwipeAnimationController mTCSwipeAnimationController;
    /**
     * Starts at 1. Each received praise message and each own like that passes the frequency check
     * adds one, and exit returns the total to the caller as "heart_count".
     */
    private long mHeartCount;
    private ImageView mIvAvatar;
    private TCDanmuMgr mDanmuMgr;

    /**
     * Seeded from the room's member_num and raised by one in initView for this viewer. Each newly
     * added avatar adds one, and each quit message subtracts one but never below zero.
     */
    private long mCurrentAudienceCount;
    /**
     * Toast that showNoticeToast creates once and re-shows every 3 seconds through mNoticeTimer.
     * hideNoticeToast cancels both and sets them to null so the next notice starts fresh.
     */
    private Toast mNoticeToast;
    private Timer mNoticeTimer;
    private TCBeautyControl mBeautyControl;

    // 主播和view的映射关系
    private TCVideoViewMgr mVideoViewMgr;

    private TextView tv_me_score;
    private TextView tv_him_score;
    private TextView tv_red;

    private boolean mShowLog;

    /**
     * Packet returned by the latest room-info refresh. While it is still null, showRedPocket
     * claims the packet2 that came with the original RoomInfoBean.
     */
    private RoomInfoBaseBean.RoomInfo.Packet2 mPacket2;

    private IDanmakuView mDanmuView;
    private ImageView mBgImageView;

    /**
     * Backing list of the chat ListView. It is changed only inside runnables that notifyMsg posts
     * to the main handler, which keeps list and adapter in step.
     */
    private ArrayList<TCChatEntity> mArrayListChatEntity = new ArrayList<>();

    /**
     * True from the moment enterRoom is called until stopPlay runs. startPlay returns early while
     * it is set, and stopPlay only sends the quit message and leaves the room when it is set, so
     * each enter is paired with one exit.
     */
    private boolean mPlaying = false;

    private String mGroupId = "";                   // 群组 ID
    private String mUserId = "";                   // 用户 ID
    private String mNickname = "";                   // 用户昵称
    private String mAvatar = "";                   // 用户头像
    private String mFileId = "";                   // 文件 ID
    private String mTimeStamp = "";                   //开始时间戳
    private String mPusherId;                 // 主播id
    private String mPusherAvatar;             // 主播头像
    private String mPusherNickname;           // 主播昵称

    private String mCoverUrl = "";                   // 直播间背景图url
    private String mTitle = "";                   // 直播间标题

    /**
     * Remote anchors currently being played. Entries are unique by userID compared without case.
     * onDoAnchorExit removes entries and stopLinkMic clears the list.
     */
    private List<AnchorInfo> mPusherList = new ArrayList<>();
    private long mStartPlayPts;
    /**
     * Time of the last accepted link-mic request, compared against LINK_MIC_INTERVAL.
     */
    private long mLastLinkMicTime;

    private String mPlayUrl;           // 播放地址

    /**
     * Set only when joinAnchor succeeds. stopLinkMic, a rejection and a join error clear it. The
     * switch-camera button and stopLinkMic return early while it is false.
     */
    private boolean mIsBeingLinkMic;            // 用户是否处于连麦状态

    /**
     * Single error dialog instance. showErrorAndQuit checks isAdded before adding it, so several
     * failures show it only once.
     */
    private ErrorDialogFragment mErrDlgFragment = new ErrorDialogFragment();
    private RoomInfoBean mRoomInfo;

    /**
     * Shared extras bundle for the screens opened from my() and showInfo. Each caller clears it
     * before filling it, so keys left by an earlier launch do not leak into the next one.
     */
    private Bundle mBundle;
    private ImageView iv_gz;
    private ImageView iv_img;
    private TextView tv_name;
    private TextView tv_jiage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wall-clock start of viewing, used in onDestroy to work out how many seconds were
        // watched.
        mStartPlayPts = System.currentTimeMillis();
        // Window flags and the no-title feature are set before setContentView, because
        // requestWindowFeature must be called before content is added to the window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_audience);

        Intent intent = getIntent();
        // The launching intent must carry a RoomInfoBean under "roomInfo". Its fields are read
        // straight away, so a missing extra fails here.
        mRoomInfo = (RoomInfoBean) intent.getSerializableExtra("roomInfo");
        mPusherId = mRoomInfo.memberId;
        mGroupId = mRoomInfo.roomId;
        mPusherNickname = mRoomInfo.nickName;
        mPusherAvatar = GeneralUtil.getImagePath(mRoomInfo.image_head);
        mHeartCount = Long.decode("1");
        // Long.decode takes decimal, "0x" hex or leading-zero octal text, so "12" gives 12 but
        // "012" gives 10. A null or non-numeric member_num throws and aborts onCreate.
        mCurrentAudienceCount = Long.decode(mRoomInfo.member_num);
        mFileId = "";
        mTimeStamp = mRoomInfo.start_time;
        mTitle = mRoomInfo.name;
        // The viewer's own id, nickname and avatar come from the TCUserMgr singleton.
        // setSelfProfile in startPlay sends the nickname and avatar to the room.
        mUserId = TCUserMgr.getInstance().getUserId();
        mNickname = TCUserMgr.getInstance().getNickname();
        mAvatar = TCUserMgr.getInstance().getAvatar();
        mCoverUrl = GeneralUtil.getImagePath(mRoomInfo.image_path);
        mPlayUrl = mRoomInfo.playUrl;

        mVideoViewMgr = new TCVideoViewMgr(this, null);

        // A missing nickname falls back to the user id, so chat entries and danmaku always carry a
        // visible name.
        if (TextUtils.isEmpty(mNickname)) {
            mNickname = mUserId;
        }

        // The live-room instance has to exist before initView, because TCBeautyControl and the
        // switch-camera handler created there use it.
        mLiveRoom = MLVBLiveRoom.sharedInstance(this);
        // initView runs before startPlay because the enter-room success callback touches
        // mBgImageView, ll_red and the chat adapter, which initView creates.
        initView();
        startPlay(mRoomInfo);
        mBundle = new Bundle();
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        mRelativeLayout = findViewById(R.id.audience_play_root);
        // Every touch on the root is passed to the swipe controller, and its return value decides
        // whether the root consumes the event. The controller is assigned a few lines below, which
        // works because the listener reads the field only when a touch happens.
        mRelativeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return mTCSwipeAnimationController.processEvent(motionEvent);
            }
        });

        mControlLayer = findViewById(R.id.anchor_rl_controllLayer);
        mTCSwipeAnimationController = new TCSwipeAnimationController(this);
        mTCSwipeAnimationController.setAnimationView(mControlLayer);

        mTXCloudVideoView = findViewById(R.id.anchor_video_view);
        // Margins for the log overlay drawn on the video view when showLog turns it on.
        mTXCloudVideoView.setLogMargin(10, 10, 45, 55);

        mListViewMsg = findViewById(R.id.im_msg_listview);
        mListViewMsg.setVisibility(View.VISIBLE);

        mHeartLayout = findViewById(R.id.heart_layout);

        mTvPusherName = findViewById(R.id.anchor_tv_broadcasting_name);
        anchor_id = findViewById(R.id.anchor_id);
        ll_show = findViewById(R.id.ll_show);
        iv_img = findViewById(R.id.iv_img);
        tv_name = findViewById(R.id.tv_name);
        tv_jiage = findViewById(R.id.tv_jiage);

        // Anchor nickname shortened by TCUtils.getLimitString to a limit of 10 before display.
        mTvPusherName.setText(TCUtils.getLimitString(mPusherNickname, 10));

        // The anchor id label keeps its layout default when memberId is empty.
        if (!TextUtils.isEmpty(mRoomInfo.memberId)) {
            anchor_id.setText(mRoomInfo.memberId);

        }

        tv_me_score = findViewById(R.id.tv_me_score);
        tv_him_score = findViewById(R.id.tv_him_score);


        mUserAvatarList = findViewById(R.id.anchor_rv_avatar);
        mUserAvatarList.setVisibility(View.VISIBLE);

        // The adapter receives the anchor id. A tap on an avatar loads that viewer's profile
        // through getInfo and shows it in the info popup.
        mAvatarListAdapter = new TCUserAvatarListAdapter(this, mPusherId);
        mAvatarListAdapter.setOnItemClickListener(new TCUserAvatarListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, TCSimpleUserInfo userInfo) {
                getInfo(userInfo.userid);
            }
        });
        mUserAvatarList.setAdapter(mAvatarListAdapter);
        // Horizontal strip of audience avatars.
        LinearLayoutManager layoutManager = new LinearLayoutManager(TCAudienceActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mUserAvatarList.setLayoutManager(layoutManager);

        // The input dialog sends finished text back through onTextSend, implemented below.
        mInputTextMsgDialog = new TCInputTextMsgDialog(this, R.style.InputDialog);
        mInputTextMsgDialog.setmOnTextSendListener(this);

        mIvAvatar = findViewById(R.id.anchor_iv_head_icon);
        TCUtils.showPicWithUrl(this, mIvAvatar, mPusherAvatar, R.drawable.face);
        mMemberCount = findViewById(R.id.anchor_tv_member_counts);
        mTvShouyi = findViewById(R.id.tv_shouyi);
        mTvRank = findViewById(R.id.tv_rank);
        // Wallet and rank labels are filled only from non-empty values. getInfoRightNow later
        // refreshes the same two labels after likes and gifts.
        if (!TextUtils.isEmpty(mRoomInfo.room_wallet)) {
            mTvShouyi.setText("直播币：" + mRoomInfo.room_wallet);
        }
        if (!TextUtils.isEmpty(mRoomInfo.ranknumber)) {
            mTvRank.setText("排行榜第" + mRoomInfo.ranknumber);
        }
        mTvRank.setOnClickListener(this);

        // This viewer counts themself, so a room reporting member_num "5" shows 6.
        mCurrentAudienceCount++;
        mMemberCount.setText(String.format(Locale.CHINA, "%d", mCurrentAudienceCount));

        // The adapter shares mArrayListChatEntity by reference, so notifyMsg only has to change
        // the list and call notifyDataSetChanged.
        mChatMsgListAdapter = new TCChatMsgListAdapter(this, mListViewMsg, mArrayListChatEntity);
        mListViewMsg.setAdapter(mChatMsgListAdapter);

        mDanmuView = findViewById(R.id.anchor_danmaku_view);
        mDanmuView.setVisibility(View.VISIBLE);

        // TCDanmuMgr drives the danmaku view. onResume, onPause and onDestroy forward the
        // lifecycle to it.
        mDanmuMgr = new TCDanmuMgr(this);
        mDanmuMgr.setDanmakuView(mDanmuView);
        mBgImageView = findViewById(R.id.audience_background);
        mBgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mBtnBuy = findViewById(R.id.btn_buy);
        // A non-zero storeId shows the buy button, whose click opens ShopCarPopup for that store.
        // Zero hides the button.
        if (mRoomInfo.storeId != 0) {
            mBtnBuy.setVisibility(View.VISIBLE);
        } else {
            mBtnBuy.setVisibility(View.GONE);

        }

        // A product attached to the room shows a card with image, name and price. proId is kept in
        // a field so the click listener can open GoodDetailActivity with it.
        if (mRoomInfo.mProductInfoBean != null) {
            ll_show.setVisibility(View.VISIBLE);
            ProductInfoBean mProductInfoBean = mRoomInfo.mProductInfoBean;
            GlideLoad.getInstance().glideLoad(BaseApp.getContext(), GeneralUtil.getImagePath(mProductInfoBean.list_img), iv_img, 1);
            tv_name.setText(mProductInfoBean.product_name);
            tv_jiage.setText("￥" + mProductInfoBean.sell_price);
            proId = mProductInfoBean.productId;
            ll_show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productId", proId);
                    startActivity(GoodDetailActivity.class, bundle);
                }
            });
        }

        // Link-mic button, left invisible here. Its handler toggles between requesting a link and
        // stopping one.
        mBtnLinkMic = findViewById(R.id.audience_btn_linkmic);
        mBtnLinkMic.setVisibility(View.INVISIBLE);
        mBtnLinkMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When not linked, a request is rejected inside the interval; otherwise the time
                // is recorded and startLinkMic runs. When linked, a click stops the link and calls
                // startPlay.
                if (!mIsBeingLinkMic) {
                    long cur = System.currentTimeMillis();
                    if (cur < mLastLinkMicTime + LINK_MIC_INTERVAL) {
                        Toast.makeText(getApplicationContext(), "太频繁啦，休息一下！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mLastLinkMicTime = cur;
                    startLinkMic();
                } else {
                    stopLinkMic();
                    startPlay(mRoomInfo);

                }
            }
        });

        mTvTime = findViewById(R.id.tv_time);
        mIvMe = findViewById(R.id.iv_me);
        mTvMe = findViewById(R.id.tv_me);
        mTvDes = findViewById(R.id.tv_des);
        mIvOpposite = findViewById(R.id.iv_opposite);
        mTvOpposite = findViewById(R.id.tv_opposite);

        // PK widgets. initPkView makes the progress row and info panel visible and unInitPkView
        // hides them again.
        mIvVs = findViewById(R.id.iv_vs);
        mSbPk = findViewById(R.id.sb_pk);
        mRlProgress = findViewById(R.id.rl_progress);
        mPkInfo = findViewById(R.id.snack_layout);
        // Red-packet countdown row. startPlay or getRoomInfo shows it when a timed packet exists,
        // and getBgRed hides it after a claim reply.
        ll_red = findViewById(R.id.ll_red);
        tv_red = findViewById(R.id.tv_red);
        ll_red.setOnClickListener(this);

        mBtnSwitchCamera = findViewById(R.id.audience_btn_switch_cam);
        iv_gz = findViewById(R.id.iv_gz);
        iv_gz.setVisibility(View.VISIBLE);
        iv_gz.setOnClickListener(this);
        // is_focus 1 or 3 shows the followed icon and 2 shows the follow icon. The iv_gz click in
        // onClick uses the same mapping to choose unfollow or follow. Any other value keeps the
        // layout's image.
        if (mRoomInfo.is_focus == 1 || mRoomInfo.is_focus == 3) {
            iv_gz.setImageResource(R.mipmap.guanzhuhou);
        } else if (mRoomInfo.is_focus == 2) {
            iv_gz.setImageResource(R.mipmap.shouye_zhibojianguanzhu1);

        }
        rewardLayout = findViewById(R.id.llgiftcontent);

        // The gift adapter has to be installed before any gift message puts a bean into
        // rewardLayout.
        giftEffects();
        // Switching camera only means something while linked, because only then is a local camera
        // preview running.
        mBtnSwitchCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mIsBeingLinkMic) {
                    return;
                }
                mLiveRoom.switchCamera();
            }
        });

        //pk相关
        if (mRoomInfo.pk != null && !TextUtils.isEmpty(mRoomInfo.pk.roomId2)) {
            initPkView(mRoomInfo);
        }

        // Beauty settings bound to the live room. joinPusher reads its parameters when the local
        // camera starts.
        mBeautyControl = new TCBeautyControl(mLiveRoom);

        // Blurred cover image shown behind the video until entering the room succeeds.
        TCUtils.blurBgPic(this, mBgImageView, mCoverUrl, R.drawable.bg);
        // A daemon timer that first fires after 60 s and then every 60 s. Each run raises
        // timeSendCount, but sendTime runs only while the count is below 6, so at most five
        // reports go out, at minutes one to five. The task runs on the timer's own thread, not the
        // UI thread.
        mSendTimer = new Timer(true);
        mSendTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                timeSendCount++;
                if (timeSendCount < 6)
                    sendTime();
            }
        }, 1000 * 60, 1000 * 60);
    }

    /**
     * Minutes counted by mSendTimer. It is never reset, so the report limit applies to the whole
     * life of this activity.
     */
    int timeSendCount = 0;
    private Timer mSendTimer;

    /**
     * Posts the viewer's member id with type "2" through HttpUtils.zengTime. The request map holds
     * only the encrypted "parameter" string. Success and error results are not used.
     */
    public void sendTime() {
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", BaseApp.getModel().getIds());
        params.put("type", "2");
        String parame = GeneralUtil.encryptParams(params);
        Map<String, Object> map = new HashMap<>();
        map.put("parameter", parame);
        Log.e("12123", "执行了----" + parame);

        HttpUtils.zengTime(new SubscriberRes<BaseBean>(null) {
            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
            }

            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(BaseBean userInfo) {
            }
        }, map);
    }

    /**
     * Starts the PK panel for a PK already running at entry. The left side shows the room's anchor
     * and the right side the opponent from roomInfoBean.pk. The countdown length is the PK stop
     * time minus the current time.
     */
    private void initPkView(RoomInfoBean roomInfoBean) {
        startPropertyAnim(mIvVs);
        mRlProgress.setVisibility(View.VISIBLE);
        mPkInfo.setVisibility(View.VISIBLE);
        mTvMe.setText(roomInfoBean.nickName);
        GlideLoad.getInstance().glideLoad(getApplicationContext(), GeneralUtil.getImagePath(roomInfoBean.image_head), mIvMe, 2);
        mTvOpposite.setText(roomInfoBean.pk.nickName);
        GlideLoad.getInstance().glideLoad(getApplicationContext(), GeneralUtil.getImagePath(roomInfoBean.pk.image_head), mIvOpposite, 2);
        timer.setCountdownInterval(1000);
        // stop_time is in seconds, and the long literal keeps the multiplication in long
        // arithmetic. For example, stop_time 1 700 000 100 with now at 1 700 000 000 000 ms gives
        // 100 000 ms, shown as "01:40". A stop time already past gives zero or less, and start()
        // then calls onFinish at once.
        long pkStopTime = roomInfoBean.pk.stop_time * 1000L - System.currentTimeMillis();
        timer.setMillisInFuture(pkStopTime);
        timer.start();
    }



    /**
     * Starts the PK panel when a start-PK message (command 8) arrives. The left side uses this
     * room's anchor name and avatar. The countdown is a fixed 60 000 ms, not a server stop time.
     */
    private void initPkView(PkBean.Pk pk) {
        startPropertyAnim(mIvVs);
        mRlProgress.setVisibility(View.VISIBLE);
        mPkInfo.setVisibility(View.VISIBLE);
        mTvMe.setText(mPusherNickname);
        GlideLoad.getInstance().glideLoad(getApplicationContext(), GeneralUtil.getImagePath(mPusherAvatar), mIvMe, 2);
        mTvOpposite.setText(pk.nickName);
        GlideLoad.getInstance().glideLoad(getApplicationContext(), GeneralUtil.getImagePath(pk.image_head), mIvOpposite, 2);
        timer.setCountdownInterval(1000);
        long pkStopTime = 60 * 1000;
        timer.setMillisInFuture(pkStopTime);
        timer.start();
    }

    /**
     * Hides only the progress row and PK info panel. The countdown text and its label are hidden
     * separately in timerCommunication.onFinish.
     */
    private void unInitPkView() {
        mRlProgress.setVisibility(View.GONE);
        mPkInfo.setVisibility(View.GONE);
    }

    /**
     * Shows the view, plays the anim_set resource on it, and makes it INVISIBLE again when the
     * animation ends, so the VS badge flashes once for each PK start.
     */
    private void startPropertyAnim(ImageView iv) {
        iv.setVisibility(View.VISIBLE);
        final AnimationSet animationSet = (AnimationSet) AnimationUtils.loadAnimation(TCAudienceActivity.this, R.anim.anim_set);
        iv.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iv.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Tells RewardLayout how to fill, update, animate and merge gift banners. checkUnique decides
     * whether a new gift extends an existing banner, and onUpdate then adds the new amount to the
     * running count.
     */
    private void giftEffects() {
        rewardLayout.setGiftAdapter(new RewardLayout.GiftAdapter<SendGiftBean>() {
            @Override
            public View onInit(View giftView, SendGiftBean item) {
                ImageView giftRoleImage = giftView.findViewById(R.id.iv_gift_img);
                TextView giftAmountText = giftView.findViewById(R.id.tv_gift_amount);
                TextView giftUserName = giftView.findViewById(R.id.tv_user_name);
                TextView giftName = giftView.findViewById(R.id.tv_gift_name);
                // A new banner starts its running count at the size of this send, so later updates
                // add to it.
                giftAmountText.setText("x" + item.getTheSendGiftSize());
                item.setTheGiftCount(item.getTheSendGiftSize());
                GlideLoad.getInstance().glideLoad(BaseApp.getContext(), item.getGiftImg(), giftRoleImage, 1);
                giftUserName.setText(item.getUserName());
                giftName.setText("送出 "+item.getGiftName());

                return giftView;
            }

            @Override
            public View onUpdate(View giftView, SendGiftBean item, SendGiftBean updateItem) {
                ImageView giftRoleImage = giftView.findViewById(R.id.iv_gift_img);
                TextView giftAmountText = giftView.findViewById(R.id.tv_gift_amount);
                // Running total plus the size of the new send. For example, a banner at 3 that
                // receives another send of 1 shows "x4", and the count is stored back on the item.
                int nowGiftCount = Integer.valueOf(item.getTheGiftCount())+item.getTheSendGiftSize();
                giftAmountText.setText("x" + nowGiftCount);
                GlideLoad.getInstance().glideLoad(BaseApp.getContext(), item.getGiftImg(), giftRoleImage, 1);
                //设置动效
                new NumAnim().start(giftAmountText);
                item.setTheGiftCount(nowGiftCount);
                return giftView;
            }

            @Override
            public void addAnim(View giftView) {
                final TextView giftAmountText = giftView.findViewById(R.id.tv_gift_amount);
                ImageView giftRoleImage = giftView.findViewById(R.id.iv_gift_img);
                // Two separate in-animations: one slides the whole banner in, the other plays on
                // the gift image. The amount text stays hidden while the image animates and then
                // appears with the NumAnim combo effect.
                final Animation animation = AnimUtils.getInAnimation(TCAudienceActivity.this);
                final Animation animation1 = AnimUtils.getInAnimation(TCAudienceActivity.this);

                final NumAnim comboAnim = new NumAnim();


                //组合动画监听
                animation1.setStartTime(500);
                animation1.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        giftAmountText.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        giftAmountText.setVisibility(View.VISIBLE);
                        comboAnim.start(giftAmountText);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                giftView.startAnimation(animation);
                giftRoleImage.startAnimation(animation1);
            }

            @Override
            public AnimationSet outAnim() {
                return AnimUtils.getOutAnimation(TCAudienceActivity.this);
            }

            @Override
            public boolean checkUnique(SendGiftBean item, SendGiftBean updateItem) {
                // Two banners merge only when both the gift id and the sender id match, so the
                // same gift from two users makes two banners.
                return item.getTheGiftId() == updateItem.getTheGiftId() && item.getTheUserId() == updateItem.getTheUserId();
            }

            // RewardLayout receives a clone of the queued bean. If cloning is not supported, null
            // is returned after the stack trace is printed.
            @Override
            public SendGiftBean generateBean(SendGiftBean item) {
                try {
                    return (SendGiftBean) item.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onComboEnd(SendGiftBean item) {
            }

            // Debug log of the banner that was removed, with its final count.
            @Override
            public void onKickEnd(SendGiftBean item) {
                Log.e("zyfff", "onKickEnd:" + item.getTheGiftId() + "," + item.getGiftName() + "," + item.getUserName() + "," + item.getTheGiftCount());
            }

        });
    }

    @Override
    protected void onResume() {
        // Danmaku playback follows the activity: resumed here, paused in onPause, destroyed in
        // onDestroy.
        super.onResume();
        if (mDanmuMgr != null) {
            mDanmuMgr.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mDanmuMgr != null) {
            mDanmuMgr.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Shutdown order: danmaku is released, the room is left, remote views are recycled, then
        // any link is stopped. stopLinkMic runs after mVideoViewMgr is set to null, so its own
        // recycle step is skipped by its null check.
        super.onDestroy();
        if (mDanmuMgr != null) {
            mDanmuMgr.destroy();
            mDanmuMgr = null;
        }
        stopPlay();

        mVideoViewMgr.recycleVideoView();
        mVideoViewMgr = null;

        stopLinkMic();
        hideNoticeToast();
        // Cancelling removes each timer's pending handler messages, so no onTick or onFinish
        // touches views after destruction.
        timer.cancel();
        timerRed1.cancel();
        timerCommunication.cancel();
        // The per-minute report timer is stopped so its thread ends with the activity.
        if (mSendTimer != null) {
            mSendTimer.cancel();
            mSendTimer = null;
        }
        if (timer != null) {
            timer = null;
        }
        System.gc();
        // Seconds watched, from mStartPlayPts to now. For example, 125 400 ms of viewing gives
        // 125.
        long playTs = (System.currentTimeMillis() - mStartPlayPts) / 1000;
    }

    /**
     * Enters the room at most once while mPlaying is set. The flag is raised right after enterRoom
     * is called, before its callback, so a second call made while entering is also ignored.
     */
    private void startPlay(RoomInfoBean roomInfoBean) {
        if (mPlaying) return;
        // Profile and listener are set before entering, so room events and messages from the start
        // carry this viewer's name and reach this activity.
        mLiveRoom.setSelfProfile(mNickname, mAvatar);
        mLiveRoom.setListener(this);

        mLiveRoom.enterRoom(mGroupId, roomInfoBean, mTXCloudVideoView, new IMLVBLiveRoomListener.EnterRoomCallback() {
            @Override
            public void onSuccess() {
                mBgImageView.setVisibility(View.GONE);

                // Sends custom command "2". This class's own dispatcher in onRecvRoomCustomMsg
                // routes that command to handleAudienceJoinMsg, which is how other clients add
                // this viewer.
                mLiveRoom.sendRoomCustomMsg(String.valueOf(2), "", null);

                // A local-only notice of type 1 is added to the chat list. It is not sent to the
                // room.
                TCChatEntity entity = new TCChatEntity();
                entity.setSenderName("");
                entity.setContent("我们提倡绿色直播，严禁涉政、涉恐、涉群体性事件、涉黄等直播内容。");
                entity.setType(1);
                notifyMsg(entity);
                // A packet1 that came with the room opens a claim popup at once. Tapping the get
                // button closes it and claims with packet1's id through getRed.
                if (roomInfoBean.packet1 != null) {

                    AnyLayer.with(TCAudienceActivity.this)
                            .contentView(R.layout.pop_red_pocket)
                            .backgroundColorRes(R.color.dialog_bg)
                            .gravity(Gravity.CENTER)
                            .cancelableOnTouchOutside(true)
                            .cancelableOnClickKeyBack(true)
                            .contentInAnim(R.anim.popshow_anim)
                            .contentOutAnim(R.anim.pophidden_anim)
                            .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                                @Override
                                public void onShowing(AnyLayer anyLayer) {
                                    ((ImageView) anyLayer.getView(R.id.iv_get)).setVisibility(View.VISIBLE);

                                }

                                @Override
                                public void onShown(AnyLayer anyLayer) {
                                }
                            })
                            .onClick(R.id.iv_get, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View v) {
                                    anyLayer.dismiss();
                                    getRed(roomInfoBean.packet1.packetId);
                                }
                            })
                            .show();

                }
                // A packet2 starts the red-packet countdown to its start_time, given in seconds.
                // For example, a start 30 s from now gives 30 000 ms, shown as "00:30". When it
                // finishes, mRedCanGet opens the claim button.
                if (roomInfoBean.packet2 != null) {
                    timerRed1.setCountdownInterval(1000);
                    long pkStopTime = roomInfoBean.packet2.start_time * 1000L - System.currentTimeMillis();
                    timerRed1.setMillisInFuture(pkStopTime);
                    timerRed1.start();
                    ll_red.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                // Any failure to enter is shown as the live having ended, and playback is stopped
                // through showErrorAndQuit.
                showErrorAndQuit("直播已结束");
            }
        });
        mPlaying = true;
    }

    /**
     * False while the red-packet countdown is ticking and set to true by its onFinish.
     * showRedPocket ignores taps on the get button until it is true.
     */
    private boolean mRedCanGet = false;
    /**
     * Red-packet countdown. The constructor's 360 000 ms is replaced by setMillisInFuture before
     * each start in startPlay and getRoomInfo. Ticks write the mm:ss text to the row label and,
     * while the popup is open, to its label too.
     */
    private CountDownTimerUtil timerRed1 = new CountDownTimerUtil(360000L, 1000L) {
        @Override
        public void onTick(long l) {
            mRedCanGet = false;
            tv_red.setText(formatTime(l));
            if (mTvRedTime != null)
                mTvRedTime.setText(formatTime(l));
        }

        @Override
        public void onFinish() {
            //点击领红包按钮可用
            mRedCanGet = true;
            // When time runs out the countdown labels are hidden and the popup's get button is
            // shown, if that popup was opened.
            tv_red.setVisibility(View.GONE);
            if (mTvRedTime != null)
                mTvRedTime.setVisibility(View.GONE);
            if (mIvGet != null)
                mIvGet.setVisibility(View.VISIBLE);

            timerR1Cancel();
        }
    };

    private void stopPlay() {
        if (mPlaying && mLiveRoom != null) {
            // Sends custom command "3", which the dispatcher routes to handleAudienceQuitMsg on
            // other clients, before leaving the room.
            mLiveRoom.sendRoomCustomMsg(String.valueOf(3), "", null);

            mLiveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
                @Override
                public void onError(int errorCode, String errorInfo) {
                    TXLog.w(TAG, "exit room error : " + errorInfo);
                }

                @Override
                public void onSuccess() {
                    TXLog.d(TAG, "exit room success ");
                }
            });
            // The flag and listener are reset right away rather than in the exit callback, so no
            // later room events reach this activity whatever the exit result.
            mPlaying = false;
            mLiveRoom.setListener(null);
        }
    }

    /**
     * ***********************************************用户连麦********************************************
     */
    private void startLinkMic() {
        if (mIsBeingLinkMic) {
            return;
        }
        if (!TCUtils.checkRecordPermission(this)) {
            showNoticeToast("请先打开摄像头与麦克风权限");
            return;
        }
        mBtnLinkMic.setEnabled(false);
        mBtnLinkMic.setBackgroundResource(R.drawable.linkmic_off);
        showNoticeToast("等待主播接受......");
        mLiveRoom.requestJoinAnchor("", new IMLVBLiveRoomListener.RequestJoinAnchorCallback() {
            @Override
            public void onAccept() {
                // On acceptance the waiting notice is removed before the local camera starts.
                hideNoticeToast();

                Toast.makeText(TCAudienceActivity.this, "主播接受了您的连麦请求，开始连麦", Toast.LENGTH_SHORT).show();
                joinPusher();
            }

            @Override
            public void onReject(String reason) {
                // Rejection, timeout and error each enable the button again, restore the "on"
                // background and remove the waiting notice, so the viewer can ask again after
                // LINK_MIC_INTERVAL.
                mBtnLinkMic.setEnabled(true);
                hideNoticeToast();
                Toast.makeText(TCAudienceActivity.this, reason, Toast.LENGTH_SHORT).show();
                mIsBeingLinkMic = false;
                mBtnLinkMic.setBackgroundResource(R.drawable.linkmic_on);
            }

            @Override
            public void onTimeOut() {
                mBtnLinkMic.setEnabled(true);
                mBtnLinkMic.setBackgroundResource(R.drawable.linkmic_on);
                hideNoticeToast();
                Toast.makeText(TCAudienceActivity.this, "连麦请求超时，主播没有做出回应", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                Toast.makeText(TCAudienceActivity.this, "连麦请求发生错误，" + errorInfo, Toast.LENGTH_SHORT).show();
                //关闭等待的toast框
                hideNoticeToast();
                mBtnLinkMic.setEnabled(true);
                mBtnLinkMic.setBackgroundResource(R.drawable.linkmic_on);
            }
        });
    }

    /**
     * Starts the local camera in the first free room view, then asks to join. mIsBeingLinkMic is
     * set only in the join success callback, and a failure runs stopLinkMic and restores the
     * button.
     */
    private void joinPusher() {
        // 启动本地流渲染
        TCVideoView firstRoomView = mVideoViewMgr.getFirstRoomView();
        // The view is marked used and tagged with this viewer's id, so stopLinkMic can later
        // release it through recycleVideoView(mUserId).
        firstRoomView.setUsed(true);
        firstRoomView.userID = mUserId;
        mLiveRoom.startLocalPreview(true, firstRoomView.videoView);

        // 设置暂停预览的图片
        mLiveRoom.setCameraMuteImage(BitmapFactory.decodeResource(this.getResources(), R.drawable.pause_publish));

        // 设置美颜参数
        TCBeautyDialogFragment.BeautyParams params = mBeautyControl.getParams();
        // Beauty style and strengths come from TCBeautyControl, applied before joining so the
        // first published frames already use them.
        mLiveRoom.setBeautyStyle(params.mBeautyStyle, params.mBeautyProgress, params.mWhiteProgress, params.mRuddyProgress);

        mLiveRoom.joinAnchor(new IMLVBLiveRoomListener.JoinAnchorCallback() {
            @Override
            public void onSuccess() {
                mBtnLinkMic.setEnabled(true);
                mIsBeingLinkMic = true;
                if (mBtnSwitchCamera != null) {
                    mBtnSwitchCamera.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                // stopLinkMic returns early because the flag is still false at this point, so the
                // fields below are reset here again.
                stopLinkMic();
                mBtnLinkMic.setEnabled(true);
                mIsBeingLinkMic = false;
                mBtnLinkMic.setBackgroundResource(R.drawable.linkmic_on);
                Toast.makeText(TCAudienceActivity.this, "连麦失败：" + errorInfo, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * No-op unless linked. It clears the flag first, restores the buttons, stops the local
     * preview, quits the link with results ignored, and releases this viewer's video view.
     */
    private void stopLinkMic() {
        if (!mIsBeingLinkMic) {
            return;
        }
        mIsBeingLinkMic = false;

        if (mBtnLinkMic != null) {
            mBtnLinkMic.setEnabled(true);
            mBtnLinkMic.setBackgroundResource(R.drawable.linkmic_on);
        }
        if (mBtnSwitchCamera != null) {
            mBtnSwitchCamera.setVisibility(View.INVISIBLE);
        }

        mLiveRoom.stopLocalPreview();
        mLiveRoom.quitJoinAnchor(new IMLVBLiveRoomListener.QuitAnchorCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
            }
        });

        if (mVideoViewMgr != null) {
            mVideoViewMgr.recycleVideoView(mUserId);
            // Remote anchor entries are dropped with the local view, because their playback views
            // belong to the same manager.
            mPusherList.clear();
        }
    }


    /**
     * Plays a newly entered anchor in a view taken from the manager. If no view is available
     * (null), the anchor is not played and not listed. Entries are added only once per userID,
     * compared without case.
     */
    @Override
    public void onAnchorEnter(final AnchorInfo pusherInfo) {
        if (pusherInfo != null && pusherInfo.userID != null) {
            TCVideoView videoView = mVideoViewMgr.applyVideoView(pusherInfo.userID);
            if (videoView == null) {
                return;
            }
            if (mPusherList != null) {
                boolean isExsit = false;
                for (AnchorInfo info : mPusherList) {
                    if (pusherInfo.userID.equalsIgnoreCase(info.userID)) {
                        isExsit = true;
                        break;
                    }
                }
                if (!isExsit) mPusherList.add(pusherInfo);
            }
            // A loading indicator covers the view until the first frame. onBegin and onError both
            // remove it, and an error is handled like the anchor leaving.
            videoView.startLoading();
            mLiveRoom.startRemoteView(pusherInfo, videoView.videoView, new IMLVBLiveRoomListener.PlayCallback() {
                @Override
                public void onBegin() {
                    videoView.stopLoading(false);
                }

                @Override
                public void onError(int errorCode, String errorInfo) {
                    videoView.stopLoading(false);
                    onDoAnchorExit(pusherInfo);
                }

                @Override
                public void onEvent(int event, Bundle param) {
                    report(event);
                }
            });
        }
    }

    @Override
    public void onAnchorExit(final AnchorInfo pusherInfo) {
        onDoAnchorExit(pusherInfo);
    }

    /**
     * Removes the first list entry whose userID matches without case, then stops the remote stream
     * and gives its view back. pusherInfo.userID must be non-null whenever the list has entries,
     * because equalsIgnoreCase is called on it.
     */
    private void onDoAnchorExit(final AnchorInfo pusherInfo) {
        if (mPusherList != null) {
            for (Iterator<AnchorInfo> iter = mPusherList.iterator(); iter.hasNext(); ) {
                AnchorInfo info = iter.next();
                if (pusherInfo.userID.equalsIgnoreCase(info.userID)) {
                    iter.remove();
                    break;
                }
            }
        }
        mLiveRoom.stopRemoteView(pusherInfo);
        mVideoViewMgr.recycleVideoView(pusherInfo.userID);
    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {

    }

    @Override
    public void onAudienceEnter(AudienceInfo audienceInfo) {
    }

    @Override
    public void onAudienceExit(AudienceInfo audienceInfo) {
    }

    @Override
    public void onRequestRoomPK(AnchorInfo anchor) {
    }

    @Override
    public void onQuitRoomPK(final AnchorInfo anchor) {
    }

    @Override
    public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason) {

    }

    @Override
    public void onKickoutJoinAnchor() {
        // Being removed by the anchor ends the link through the same path as a voluntary stop.
        Toast.makeText(getApplicationContext(), "不好意思，您被主播踢开", Toast.LENGTH_LONG).show();
        stopLinkMic();
    }

    @Override
    public void onRoomPacket() {
        // A room packet event only triggers a fresh room-info request. getRoomInfo then reads
        // packet2 and restarts the red-packet countdown.
        getRoomInfo();
    }

    @Override
    public void onRoomPk() {
        // A PK event only refreshes the wallet totals and the progress bar.
        getPkProgress();

    }

    /**
     * 获取pk数据
     */
    private void getPkProgress() {
        if (mParams == null) {
            mParams = new HttpParams();
        }
        Map<String, Object> params = new HashMap<>();
        params.clear();
        params.put("roomId", mRoomInfo.roomId);
        String parame = GeneralUtil.encryptParams(params);
        // mParams is shared by nearly every request in this class, so it is cleared before being
        // filled with this request's encrypted parameter.
        mParams.clear();
        mParams.put("parameter", parame);
        PostRequest<String> post = OkGo.<String>post("http://live.example/api.php/Room/getpkwallet").params(mParams);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                if (baseBean.code == 200) {
                    PkGetBean bean = JsonUtils.GsonToBean(response.body(), PkGetBean.class);
                    PkGetBean.PkGetData data = bean.data;
                    mSbPk.setProgress(data.wallet1);
                    mSbPk.setMax(data.wallet1+data.wallet2);
                    tv_me_score.setText("我方 " + data.wallet1);
                    tv_him_score.setText(data.wallet2+" 对方");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

        });
    }

    @Override
    public void onRecvRoomTextMsg(String broadcastId, String userId, String userName, String userAvatar, String smsg) {
        handleTextMsg(new TCSimpleUserInfo(userId, userName, userAvatar), smsg);
    }

    @Override
    public void onRecvRoomCustomMsg(String broadcastId, String userId, String userName, String userAvatar, String cmd, String message) {
        TCSimpleUserInfo userInfo = new TCSimpleUserInfo(userId, userName, userAvatar);
        // Integer.valueOf throws NumberFormatException for a non-numeric or null cmd, so only
        // numeric commands can be handled.
        int cmdType = Integer.valueOf(cmd);

        switch (cmdType) {
            case 1:
                handleTextMsg(userInfo, message);
                break;
            case 2:
                handleAudienceJoinMsg(userInfo);
                break;
            case 3:
                handleAudienceQuitMsg(userInfo);
                break;
            case 4:
                handlePraiseMsg(userInfo);
                break;
            case 5:
                handleDanmuMsg(userInfo, message);
                break;
            case 6:
                handleGiftMsg(userInfo, message);
                break;
            case 7:
                handleRedMsg(userInfo, message);
                break;
            case 8:
                handleStartPkMsg(userInfo, message);
                break;
            case 9:
                handleEndPkMsg(userInfo, message);
                break;
            default:
                break;
        }
    }

    /**
     * Re-reads room info for the room and this member. On code 200 the new packet2 is kept in
     * mPacket2, its start_time in seconds becomes the red-packet countdown, and the countdown row
     * is shown.
     */
    private void getRoomInfo() {
        if (mParams == null) {
            mParams = new HttpParams();
        }
        Map<String, Object> params = new HashMap<>();
        params.clear();
        params.put("roomId", mRoomInfo.roomId);
        params.put("memberId", BaseApp.getModel().getIds());
        String parame = GeneralUtil.encryptParams(params);
        mParams.clear();
        mParams.put("parameter", parame);
        PostRequest<String> post = OkGo.<String>post("http://live.example/api.php/Room/roomInfo").params(mParams);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                if (baseBean.code == 200) {
                    RoomInfoBaseBean bean = JsonUtils.GsonToBean(response.body(), RoomInfoBaseBean.class);
                    RoomInfoBaseBean.RoomInfo data = bean.data;
                    mPacket2 = data.packet2;
                    timerRed1.setCountdownInterval(1000);
                    long pkStopTime = mPacket2.start_time * 1000L - System.currentTimeMillis();
                    timerRed1.setMillisInFuture(pkStopTime);
                    timerRed1.start();
                    ll_red.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

        });
    }

    @Override
    public void onRoomDestroy(String roomID) {
        // A destroyed room ends any link and shows the end-of-live dialog.
        stopLinkMic();
        showErrorAndQuit("直播已结束");
    }

    @Override
    public void onError(int errorCode, String errorMsg, Bundle extraInfo) {
        // Error code -7 shows the kick-out handling from TCUtils. Every other code stops playback
        // and shows the stream-failure dialog.
        if (errorCode == -7) {
            TCUtils.showKickOut(this);
        } else {
            showErrorAndQuit("视频流播放失败，Error:");
        }
    }

    @Override
    public void onDebugLog(final String log) {
        Log.d(TAG, log);
    }

    /**********************************TCIMMsg**************************************/
    public void handleAudienceJoinMsg(TCSimpleUserInfo userInfo) {
        if (!mAvatarListAdapter.addItem(userInfo)) return;
        mCurrentAudienceCount++;
        mMemberCount.setText(String.format(Locale.CHINA, "%d", mCurrentAudienceCount));

        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知");
        if (TextUtils.isEmpty(userInfo.nickname)){
            entity.setContent(userInfo.userid + "进入直播间");
        }else {
            entity.setContent(userInfo.nickname + "进入直播间");
        }
        entity.setType(1);
        notifyMsg(entity);
    }

    public void handleAudienceQuitMsg(TCSimpleUserInfo userInfo) {
        // The count is not decreased below zero when quit messages outnumber joins. Extra quits
        // are only logged.
        if (mCurrentAudienceCount > 0) {
            mCurrentAudienceCount--;
        } else {
            Log.d(TAG, "接受多次退出请求，目前人数为负数");
        }
        mMemberCount.setText(String.format(Locale.CHINA, "%d", mCurrentAudienceCount));
        mAvatarListAdapter.removeItem(userInfo.userid);

        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知");
        if (TextUtils.isEmpty(userInfo.nickname)){
            entity.setContent(userInfo.userid + "退出直播间");
        }else {
            entity.setContent(userInfo.nickname + "退出直播间");
        }
        // Type 2 marks leave notices, unlike type 1 for join and praise notices and type 0 for
        // ordinary text.
        entity.setType(2);
        notifyMsg(entity);
    }

    /**
     * Plays a floating heart, counts it, adds a notice naming the sender, and refreshes the wallet
     * and rank labels, since a like can change them.
     */
    public void handlePraiseMsg(TCSimpleUserInfo userInfo) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知");
        if (TextUtils.isEmpty(userInfo.nickname)){
            entity.setContent(userInfo.userid + "送了个小心心");
        }else {
            entity.setContent(userInfo.nickname + "送了个小心心");
        }
        if (mHeartLayout != null) {
            mHeartLayout.addFavor();
        }
        mHeartCount++;
        entity.setType(1);
        notifyMsg(entity);
        getInfoRightNow();
    }

    /**
     * The message body is a gift's JSON as sent by giveGift. The sender's user id and the gift id
     * must be numeric, because Integer.parseInt throws on anything else. The bean is queued in
     * rewardLayout as a banner, and the stats are refreshed.
     */
    public void handleGiftMsg(TCSimpleUserInfo sender, String txt) {
        GiftBean.Gift gift = JsonUtils.GsonToBean(txt, GiftBean.Gift.class);
        SendGiftBean sendGiftBean = new SendGiftBean(Integer.parseInt(sender.userid), Integer.parseInt(gift.giftId),
                sender.nickname, gift.name, GeneralUtil.getImagePath(gift.image), 2700);

        rewardLayout.put(sendGiftBean);
        getInfoRightNow();
    }

    /**
     * Opens a claim popup for a red packet announced in the room. The message body is passed as
     * the packet id to getRed when the get button is tapped.
     */
    public void handleRedMsg(TCSimpleUserInfo sender, String txt) {
        AnyLayer.with(TCAudienceActivity.this)
                .contentView(R.layout.pop_red_pocket)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .contentInAnim(R.anim.popshow_anim)
                .contentOutAnim(R.anim.pophidden_anim)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        ((ImageView) anyLayer.getView(R.id.iv_get)).setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {

                    }
                })
                .onClick(R.id.iv_get, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                        getRed(txt);
                    }
                })
                .show();
    }

    /**
     * The message body is decoded as a PkBean.Pk, which names the opponent for the panel.
     */
    public void handleStartPkMsg(TCSimpleUserInfo sender, String txt) {
        PkBean.Pk pk = JsonUtils.GsonToBean(txt, PkBean.Pk.class);

        initPkView(pk);
    }
    /**
     * Set to true only by the PK countdown's onFinish, just before pkResult, and reset to false
     * when an end-PK message arrives. pkResult receives it as a parameter that decides whether the
     * win or lose images appear.
     */
    private boolean is_normal_exit = false;

    /**
     * An end message cancels the PK countdown before it finishes, so neither the talk countdown
     * nor pkResult runs for this PK, and the panel is hidden.
     */
    public void handleEndPkMsg(TCSimpleUserInfo sender, String txt) {
        timerCancel();
        unInitPkView();
        is_normal_exit = false;


    }

    /**
     * A danmaku message is also listed in the chat, then shown scrolling if the danmaku manager
     * still exists.
     */
    public void handleDanmuMsg(TCSimpleUserInfo userInfo, String txt) {
        handleTextMsg(userInfo, txt);

        if (mDanmuMgr != null) {
            mDanmuMgr.addDanmu(userInfo.avatar, userInfo.nickname, txt);
        }
    }

    public void handleTextMsg(TCSimpleUserInfo sender, String txt) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(sender.nickname);
        entity.setContent(txt);
        entity.setType(0);
        notifyMsg(entity);
    }

    /**
     * Posted to the main handler so the list and adapter change together on the UI thread. Once
     * the list holds more than 1000 entries, the oldest are removed down to 900 before adding. For
     * example, 1001 entries become 900 and then 901 with the new one.
     */
    private void notifyMsg(final TCChatEntity entity) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // 消息超过1000条时只保留最近900条
                if (mArrayListChatEntity.size() > 1000) {
                    while (mArrayListChatEntity.size() > 900) {
                        mArrayListChatEntity.remove(0);
                    }
                }
                mArrayListChatEntity.add(entity);
                mChatMsgListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Stops playback, then adds the error dialog unless it is already added or the activity is
     * finishing. commitAllowingStateLoss lets the dialog be added even after the activity's state
     * was saved, as can happen when a room callback arrives in the background.
     */
    private void showErrorAndQuit(String errorMsg) {
        stopPlay();
        Intent intent = new Intent();
        intent.putExtra("activity_result", errorMsg);
        if (!mErrDlgFragment.isAdded() && !isFinishing()) {
            Bundle args = new Bundle();
            args.putString("errorMsg", errorMsg);
            mErrDlgFragment.setArguments(args);
            // Not cancelable, so the viewer has to leave through the dialog itself.
            mErrDlgFragment.setCancelable(false);
            FragmentManager fm = getFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(mErrDlgFragment, "loading");
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Claims the timed packet2 through the request address also used for exit, likes, gifts and
     * reports, with type 9. Code 200 toasts the amount and any other code toasts a miss. Either
     * way the countdown row is hidden afterwards, so each timed packet can be tried once.
     */
    private void getBgRed(String packetId) {
        if (mParams == null) {
            mParams = new HttpParams();
        }
        Map<String, Object> params = new HashMap<>();
        params.clear();
        params.put("roomId", mRoomInfo.roomId);
        params.put("type", 9);
        params.put("packetId", packetId);
        params.put("memberId", BaseApp.getModel().getIds());
        String parame = GeneralUtil.encryptParams(params);
        mParams.clear();
        mParams.put("parameter", parame);
        PostRequest<String> post = OkGo.<String>post("http://live.example/api.php/Room/roomChange").params(mParams);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                if (baseBean.code == 200) {

                    RedGetBean bean = JsonUtils.GsonToBean(response.body(), RedGetBean.class);
                    RedGetBean.RedGetData data = bean.data;

                    Toast.makeText(getApplicationContext(), "恭喜你抢到了" + data.amount + "直播币", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "很遗憾，手慢了！", Toast.LENGTH_SHORT).show();

                }
                ll_red.setVisibility(View.GONE);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

        });
    }

    /**
     * Claims a packet announced by message or present at entry. It sends the same type 9 request
     * as getBgRed but leaves the countdown row visible.
     */
    private void getRed(String packetId) {
        if (mParams == null) {
            mParams = new HttpParams();
        }
        Map<String, Object> params = new HashMap<>();
        params.clear();
        params.put("roomId", mRoomInfo.roomId);
        params.put("type", 9);
        params.put("packetId", packetId);
        params.put("memberId", BaseApp.getModel().getIds());
        String parame = GeneralUtil.encryptParams(params);
        mParams.clear();
        mParams.put("parameter", parame);
        PostRequest<String> post = OkGo.<String>post("http://live.example/api.php/Room/roomChange").params(mParams);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                if (baseBean.code == 200) {
                    RedGetBean bean = JsonUtils.GsonToBean(response.body(), RedGetBean.class);
                    RedGetBean.RedGetData data = bean.data;

                    Toast.makeText(getApplicationContext(), "恭喜你抢到了" + data.amount + "直播币！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "很遗憾，手慢了！", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

        });
    }

    /**
     * Product id from the room's product card, read by the card's click listener.
     */
    String proId;
    /**
     * Text of the PK and talk countdowns. Both PK timers change its size, typeface and text.
     */
    private TextView mTvTime;

    /**
     * Routes clicks from views that use this activity as their click listener. Unknown ids fall
     * through to default and do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                exit();
                break;
            case R.id.iv_get:
                showRedPocket();
                break;
            case R.id.tv_rank:
                showList();
                break;
            case R.id.btn_message_input:
                showInputMsgDialog();
                break;
            case R.id.btn_like:
                // The first like asks for confirmation in a popup. Confirming clears
                // is_heart_show, so later likes go straight to sendHeart, while dismissing keeps
                // the popup for the next tap.
                if (is_heart_show) {
                    AnyLayer.with(TCAudienceActivity.this)
                            .contentView(R.layout.pop_gift_confirm)
                            .backgroundColorRes(R.color.dialog_bg)
                            .gravity(Gravity.CENTER)
                            .cancelableOnTouchOutside(true)
                            .cancelableOnClickKeyBack(true)
                            .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View v) {
                                    anyLayer.dismiss();
                                    is_heart_show = false;
                                    sendHeart();
                                }
                            })
                            .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View v) {
                                    anyLayer.dismiss();

                                }
                            })
                            .show();
                } else {
                    sendHeart();
                }


                break;
            case R.id.btn_buy:
                new XPopup.Builder(this).asCustom(new ShopCarPopup(this, mRoomInfo.storeId)).show();
                break;
            case R.id.iv_gz:
                // Follow state decides the call: 1 or 3 unfollows and 2 follows. Each call updates
                // is_focus on success, so the next tap does the opposite.
                if (mRoomInfo.is_focus == 1 || mRoomInfo.is_focus == 3) {
                    focusNot();
                } else if (mRoomInfo.is_focus == 2) {
                    focus();
                }
                break;
            case R.id.btn_gift:
                showGift();
                break;
            case R.id.btn_share1:
                my();
                break;
            case R.id.anchor_iv_head_icon:
                getInfo(mRoomInfo.memberId);
                break;
            default:
                break;
        }
    }

    /**
     * 我的数据
     */
    public void my() {
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", BaseApp.getModel().getIds());
        String parame = GeneralUtil.encryptParams(params);
        Map<String, Object> map = new HashMap<>();
        map.put("parameter", parame);

        HttpUtils.my(new SubscriberRes<MyBean>(null) {
            @Override
            public void onSuccess(MyBean userInfo) {
                mBundle.clear();
                mBundle.putSerializable("myBean", userInfo);
                startActivity(PostersActivity.class, mBundle);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
            }

            @Override
            public void completeDialog() {

            }
        }, map);
    }

    /**
     * True until the viewer has confirmed the first like in the popup.
     */
    private boolean is_heart_show = true;

    /**
     * 退出直播间
     */
    private void exit() {
        if (mParams == null) {
            mParams = new HttpParams();
        }
        Map<String, Object> params = new HashMap<>();
        params.clear();
        params.put("roomId", mRoomInfo.memberId);
        params.put("type", 3);
        params.put("memberId", BaseApp.getModel().getIds());
        String parame = GeneralUtil.encryptParams(params);
        mParams.clear();
        mParams.put("parameter", parame);
        PostRequest<String> post = OkGo.<String>post("http://live.example/api.php/Room/roomChange").params(mParams);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                if (baseBean.code == 200) {
                    Intent intent = new Intent();
                    // Reported audience count excludes this viewer and is floored at zero. For
                    // example, 6 gives 5 and 0 gives 0.
                    long audience_count = mCurrentAudienceCount - 1;
                    if (audience_count < 0) {
                        audience_count = 0;
                    }
                    intent.putExtra("member_count", audience_count);
                    intent.putExtra("heart_count", mHeartCount);
                    intent.putExtra("pusher_id", mPusherId);
                    // Result code 0 with the member count, heart count and anchor id for the
                    // launching screen. stopPlay runs before finish, so the quit message and room
                    // exit go out before the screen closes.
                    setResult(0, intent);
                    stopPlay();

                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.e(response.body() + "请求失败");
            }

        });
    }

    /**
     * 右上角数据实时
     */
    private void getInfoRightNow() {
        if (mParams == null) {
            mParams = new HttpParams();
        }
        Map<String, Object> params = new HashMap<>();
        params.clear();
        params.put("roomId", mRoomInfo.memberId);
        params.put("memberId", BaseApp.getModel().getIds());
        String parame = GeneralUtil.encryptParams(params);
        mParams.clear();
        mParams.put("parameter", parame);
        PostRequest<String> post = OkGo.<String>post("http://live.example/api.php/Room/roomInfo2").params(mParams);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                if (baseBean.code == 200) {
                    RightNowBean bean = JsonUtils.GsonToBean(response.body(), RightNowBean.class);
                    RightNowBean.NowBean data = bean.data;
                    if (!TextUtils.isEmpty(data.room_wallet)) {
                        mTvShouyi.setText("直播币：" + data.room_wallet);
                    }
                    if (!TextUtils.isEmpty(data.ranknumber)) {
                        mTvRank.setText("排行榜第" + data.ranknumber);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.e(response.body() + "请求失败");
            }

        });
    }

    /**
     * 取消关注
     */
    private void focusNot() {
        if (mParams == null) {
            mParams = new HttpParams();
        }
        Map<String, Object> params = new HashMap<>();
        params.clear();
        params.put("memberIds", mRoomInfo.memberId);
        params.put("type", 12);
        params.put("memberId", BaseApp.getModel().getIds());
        String parame = GeneralUtil.encryptParams(params);
        mParams.clear();
        mParams.put("parameter", parame);
        PostRequest<String> post = OkGo.<String>post("http://live.example/api.php/Video/videoOperate").params(mParams);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                if (baseBean.code == 200) {
                    iv_gz.setImageResource(R.mipmap.shouye_zhibojianguanzhu1);
                    mRoomInfo.is_focus = 2;
                    Toast.makeText(BaseApp.getContext(), "取消关注", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.e(response.body() + "请求失败");
            }

        });
    }

    /**
     * 关注
     */
    private void focus() {
        if (mParams == null) {
            mParams = new HttpParams();
        }
        Map<String, Object> params = new HashMap<>();
        params.clear();
        params.put("memberIds", mRoomInfo.memberId);
        params.put("type", 11);
        params.put("memberId", BaseApp.getModel().getIds());
        String parame = GeneralUtil.encryptParams(params);
        mParams.clear();
        mParams.put("parameter", parame);
        PostRequest<String> post = OkGo.<String>post("http://live.example/api.php/Video/videoOperate").params(mParams);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                if (baseBean.code == 200) {
                    iv_gz.setImageResource(R.mipmap.guanzhuhou);
                    mRoomInfo.is_focus = 1;
                    Toast.makeText(BaseApp.getContext(), "已关注", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.e(response.body() + "请求失败");
            }
        });
    }

    /**
     * 排行榜数据
     */
    private void showList() {
        if (mParams == null) {
            mParams = new HttpParams();
        }
        Map<String, Object> params = new HashMap<>();
        params.clear();
        params.put("roomId", mRoomInfo.memberId);
        String parame = GeneralUtil.encryptParams(params);
        mParams.clear();
        mParams.put("parameter", parame);
        PostRequest<String> post = OkGo.<String>post("http://live.example/api.php/Room/rankList").params(mParams);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                if (baseBean.code == 200) {
                    RankBaseBean bean = JsonUtils.GsonToBean(response.body(), RankBaseBean.class);
                    List<RankBaseBean.RankBean> data = bean.data;
                    showRankPop(data);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.e(response.body() + "请求失败");
            }

        });
    }

    /**
     * 点赞
     */
    private void sendHeart() {
        if (mParams == null) {
            mParams = new HttpParams();
        }
        Map<String, Object> params = new HashMap<>();
        params.clear();
        params.put("roomId", mRoomInfo.memberId);
        params.put("memberId", BaseApp.getModel().getIds());
        params.put("type", 6);
        String parame = GeneralUtil.encryptParams(params);
        mParams.clear();
        mParams.put("parameter", parame);
        PostRequest<String> post = OkGo.<String>post("http://live.example/api.php/Room/roomChange").params(mParams);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                if (baseBean.code == 200) {
                    SendGiftsBean bean = JsonUtils.GsonToBean(response.body(), SendGiftsBean.class);
                    String wallet = bean.data.wallet;
                    BaseApp.getModel().setQianming(wallet);
                    if (mHeartLayout != null) {
                        mHeartLayout.addFavor();
                    }

                    if (mLikeFrequeControl == null) {
                        mLikeFrequeControl = new TCFrequeControl();
                        mLikeFrequeControl.init(2, 1);
                    }
                    // When canTrigger refuses, the heart still animates locally but the count, the
                    // room field and the broadcast are skipped.
                    if (mLikeFrequeControl.canTrigger()) {
                        mHeartCount++;
                        // Raises the room's "praise" custom field by 1, then sends command "4",
                        // which other clients route to handlePraiseMsg. The local notice and stats
                        // refresh wait for the send to succeed.
                        mLiveRoom.setCustomInfo(
                                MLVBCommonDef.CustomFieldOp.INC, "praise", 1, null);
                        mLiveRoom.sendRoomCustomMsg(
                                String.valueOf(4), "",
                                new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {

                                    @Override
                                    public void onSuccess() {
                                        TCChatEntity entity = new TCChatEntity();
                                        entity.setSenderName("我");
                                        entity.setContent("送了个小心心");
                                        entity.setType(1);
                                        notifyMsg(entity);
                                        getInfoRightNow();
                                    }

                                    @Override
                                    public void onError(int errorCode, String errMsg) {

                                    }
                                });
                    }
                } else {
                    Toast.makeText(BaseApp.getContext(), baseBean.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.e(response.body() + "请求失败");
            }

        });

    }

    /**
     * 用户信息
     */
    private void getInfo(String memberId) {
        if (mParams == null) {
            mParams = new HttpParams();
        }
        Map<String, Object> params = new HashMap<>();
        params.clear();
        params.put("memberIds", BaseApp.getModel().getIds());
        params.put("memberId", memberId);
        String parame = GeneralUtil.encryptParams(params);
        mParams.clear();
        mParams.put("parameter", parame);
        PostRequest<String> post = OkGo.<String>post("http://live.example/api.php/Video/memberInfo").params(mParams);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                if (baseBean.code == 200) {
                    UserInfoLiveBean bean = JsonUtils.GsonToBean(response.body(), UserInfoLiveBean.class);
                    MyBean data = bean.data;
                    showInfo(data);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.e(response.body() + "请求失败");
            }

        });

    }

    /**
     * 用户信息 pop
     */
    private void showInfo(MyBean data) {
        AnyLayer.with(this)
                .contentView(R.layout.pop_cast_info)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anyLayer) {

                        ImageView iv_head_pic = anyLayer.getView(R.id.iv_headPic);
                        ImageView iv_rank = anyLayer.getView(R.id.iv_rank);
                        TextView tv_nickname = anyLayer.getView(R.id.tv_nickname);
                        TextView tv_id = anyLayer.getView(R.id.tv_id);
                        TextView tv_sign = anyLayer.getView(R.id.tv_sign);
                        TextView tv_gz_num = anyLayer.getView(R.id.tv_gz_num);
                        TextView tv_fans_num = anyLayer.getView(R.id.tv_fans_num);
                        TextView tv_total = anyLayer.getView(R.id.tv_total);
                        TextView tv_give = anyLayer.getView(R.id.tv_give);
                        TextView tv_status = anyLayer.getView(R.id.tv_status);
                        GlideLoad.getInstance().glideLoad(getApplicationContext(), GeneralUtil.getImagePath(data.image_head), iv_head_pic, 2);
                        tv_nickname.setText(data.nickName);
                        tv_id.setText(data.memberId);
                        if (!TextUtils.isEmpty(data.sign)) {
                            tv_sign.setText(data.sign);
                        }
                        tv_gz_num.setText(data.focus);
                        // Appending "" turns the fans value into text. TextView.setText with a
                        // plain int would be read as a string resource id.
                        tv_fans_num.setText(data.fensi + "");

                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {

                    }
                })
                .onClick(R.id.tv_home, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                        mBundle.clear();
                        mBundle.putString("memberId", data.memberId);
                        startActivity(UserInfoActivity.class, mBundle);
                    }
                })
                .onClick(R.id.tv_at, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                    }
                })
                .onClick(R.id.tv_report, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                        showReport();
                    }
                })
                .onClick(R.id.tv_status, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                    }
                })
                .show();
    }

    /**
     * 排行榜
     */
    private void showRankPop(final List<RankBaseBean.RankBean> data) {
        AnyLayer.with(this)
                .contentView(R.layout.pop_rank)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        RecyclerView recycle_view = anyLayer.getView(R.id.recycle_view);
                        recycle_view.setLayoutManager(new LinearLayoutManager(BaseApp.getContext()));
                        RankListAdapter adapter = new RankListAdapter(BaseApp.getContext(), data);
                        recycle_view.setAdapter(adapter);
                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {

                    }
                })
                .show();
    }

    /**
     * 主播举报
     */
    private void showReport() {
        AnyLayer.with(this)
                .contentView(R.layout.pop_report_user)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        RecyclerView recycle_view = anyLayer.getView(R.id.recycle_view);
                        recycle_view.setLayoutManager(new LinearLayoutManager(BaseApp.getContext()));
                        List<String> list = new ArrayList<>();
                        list.clear();
                        list.add("政治敏感");
                        list.add("色情低俗");
                        list.add("商业广告");
                        list.add("侮辱谩骂");
                        list.add("其他");
                        RepUserAdapter adapter = new RepUserAdapter(BaseApp.getContext(), list);
                        recycle_view.setAdapter(adapter);
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (mParams == null) {
                                    mParams = new HttpParams();
                                }
                                // The reason is read from the adapter's data at the tapped
                                // position, which is the list built above.
                                List data = adapter.getData();
                                Map<String, Object> params = new HashMap<>();
                                params.clear();
                                params.put("type", 7);
                                params.put("memberIds", BaseApp.getModel().getIds());
                                params.put("roomId", mRoomInfo.memberId);
                                params.put("reason", data.get(position));
                                String parame = GeneralUtil.encryptParams(params);
                                mParams.clear();
                                mParams.put("parameter", parame);
                                PostRequest<String> post = OkGo.<String>post("http://live.example/api.php/Room/roomChange").params(mParams);
                                post.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                                        if (baseBean.code == 200) {
                                            Toast.makeText(BaseApp.getContext(), baseBean.message, Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        LogUtils.e(response.body() + "请求失败");
                                    }
                                });

                            }
                        });
                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {

                    }
                })
                .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();

                    }
                })
                .show();
    }


    /**
     * Starts an activity with the given extras. The Intent's context is used only to name the
     * target class, and the launch itself goes through this activity.
     */
    public void startActivity(Class c, Bundle mBundle) {
        Intent intent = new Intent(BaseApp.getContext(), c);
        Bundle bundle = mBundle;
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Picks one of twelve level icons from half-open ranges. For example, 9 gives dengji_1, 25
     * gives dengji_4 (20 to 29), 430 gives dengji_10 and 600 or more gives dengji_12.
     */
    private void showRank(int amount, ImageView iv_rank) {
        if (amount < 10) {
            iv_rank.setImageResource(R.mipmap.dengji_1);
        } else if (10 <= amount && amount < 15) {
            iv_rank.setImageResource(R.mipmap.dengji_2);
        } else if (15 <= amount && amount < 20) {
            iv_rank.setImageResource(R.mipmap.dengji_3);
        } else if (20 <= amount && amount < 30) {
            iv_rank.setImageResource(R.mipmap.dengji_4);
        } else if (30 <= amount && amount < 55) {
            iv_rank.setImageResource(R.mipmap.dengji_5);
        } else if (55 <= amount && amount < 80) {
            iv_rank.setImageResource(R.mipmap.dengji_6);
        } else if (80 <= amount && amount < 100) {
            iv_rank.setImageResource(R.mipmap.dengji_7);
        } else if (100 <= amount && amount < 150) {
            iv_rank.setImageResource(R.mipmap.dengji_8);
        } else if (150 <= amount && amount < 430) {
            iv_rank.setImageResource(R.mipmap.dengji_9);
        } else if (430 <= amount && amount < 500) {
            iv_rank.setImageResource(R.mipmap.dengji_10);
        } else if (500 <= amount && amount < 600) {
            iv_rank.setImageResource(R.mipmap.dengji_11);
        } else if (600 <= amount) {
            iv_rank.setImageResource(R.mipmap.dengji_12);
        }
    }

    /**
     * Get button of the open red-packet popup. timerRed1.onFinish shows it when the countdown
     * ends.
     */
    private ImageView mIvGet;

    /**
     * 红包弹框
     */
    private void showRedPocket() {
        AnyLayer.with(this)
                .contentView(R.layout.pop_red_pocket)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        mTvRedTime = anyLayer.getView(R.id.tv_time);
                        mIvGet = anyLayer.getView(R.id.iv_get);
                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {

                    }
                })
                .onClick(R.id.iv_get, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        // Taps do nothing until the countdown has finished. The packet refreshed
                        // by getRoomInfo takes precedence over the one that came with the room.
                        if (mRedCanGet) {
                            anyLayer.dismiss();
                            if (null == mPacket2) {
                                getBgRed(mRoomInfo.packet2.packetId);
                            } else {
                                getBgRed(mPacket2.packetId);
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * Toggles the log overlay on the main video view and on every view the manager holds.
     */
    private void showLog() {
        mShowLog = !mShowLog;
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.showLog(mShowLog);
        }
        mVideoViewMgr.showLog(mShowLog);
    }



    /**
     * Request parameter object created on first use and shared by most requests. Each request
     * clears it and puts in one encrypted "parameter" value.
     */
    private HttpParams mParams;

    /**
     * 弹出礼物
     */
    private void showGift() {

        PostRequest<String> post = OkGo.<String>post("http://live.example/api.php/Room/giftList");
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                if (baseBean.code == 200) {
                    GiftBean bean = JsonUtils.GsonToBean(response.body(), GiftBean.class);
                    List<GiftBean.Gift> data = bean.data;

                    showGifts(data);

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.e(response.body() + "请求失败");
            }
        });

    }

    /**
     * 弹出礼物
     */
    private void showGifts(final List<GiftBean.Gift> data) {
        AnyLayer.with(this)
                .contentView(R.layout.pop_gift_list)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .contentInAnim(R.anim.dialog_bottom_in)
                .contentOutAnim(R.anim.dialog_bottom_out)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        RadioGroup rg = anyLayer.getView(R.id.rg);
                        ImageView iv_img = anyLayer.getView(R.id.iv_img);
                        TextView tv_recharge = anyLayer.getView(R.id.tv_recharge);
                        TextView tv_weibi = anyLayer.getView(R.id.tv_weibi);
                        ArrayList<GiftBean.Gift> mList = new ArrayList<>();
                        List<GridView> mGvlist = new ArrayList<>();
                        final ViewPager view_pager = anyLayer.getView(R.id.view_pager);
                        CirclePageIndicator indicator = anyLayer.getView(R.id.indicator);
                        final ViewPagerAdapter mAdapter = new ViewPagerAdapter();
                        view_pager.setAdapter(mAdapter);
                        indicator.setVisibility(View.VISIBLE);
                        indicator.setViewPager(view_pager);

                        // Page count is the gift count divided by item_grid_num, rounded up. For
                        // example, 17 gifts with 8 per page give 2 full pages plus 1, so 3 pages.
                        int PagerCounts = (data.size() % item_grid_num == 0) ? data.size() / item_grid_num : data.size() / item_grid_num + 1;
                        for (int i = 0; i < PagerCounts; i++) {
                            GridView gridView = new GridView(getApplicationContext());
                            // Each page's adapter gets the whole list and its page index, so the
                            // position it reports is relative to that page.
                            final GiftListAdapter adapter = new GiftListAdapter(getApplicationContext(), data, i);
                            gridView.setNumColumns(number_columns);// 设置每行列数
                            gridView.setAdapter(adapter);
                            adapter.setOnItemClickListener(new GiftListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    for (GiftBean.Gift datum : data) {
                                        datum.is_choose = false;
                                    }

                                    // Only one gift is chosen at a time: all flags are cleared,
                                    // then the page-relative position is turned into a list index.
                                    // For example, position 2 on page 1 marks index 1 × 8 + 2 =
                                    // 10.
                                    int pageStart = view_pager.getCurrentItem() * item_grid_num;
                                    data.get(position + pageStart).is_choose = true;
                                    adapter.notifyDataSetChanged();
                                    mAdapter.notifyDataSetChanged();
                                }
                            });
                            mGvlist.add(gridView);
                        }

                        mAdapter.add(mGvlist);

                        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                // Each radio button writes its sendType, "1", "2" or "3", to every
                                // gift and shows the matching balance from the model. Only the
                                // first option shows the recharge link.
                                switch (checkedId) {
                                    case R.id.rb1:
                                        for (int i = 0; i < data.size(); i++) {
                                            data.get(i).sendType = "1";
                                        }
                                        iv_img.setImageResource(R.mipmap.liwu_weibi);
                                        tv_recharge.setVisibility(View.VISIBLE);
                                        tv_weibi.setText(BaseApp.getModel().getQianming());
                                        mAdapter.notifyDataSetChanged();
                                        break;
                                    case R.id.rb2:
                                        for (int i = 0; i < data.size(); i++) {
                                            data.get(i).sendType = "2";
                                        }
                                        tv_recharge.setVisibility(View.GONE);
                                        tv_weibi.setText(BaseApp.getModel().getBeans());
                                        iv_img.setImageResource(R.mipmap.liwu_img2);
                                        mAdapter.notifyDataSetChanged();
                                        break;
                                    case R.id.rb3:
                                        for (int i = 0; i < data.size(); i++) {
                                            data.get(i).sendType = "3";
                                        }
                                        tv_recharge.setVisibility(View.GONE);
                                        tv_weibi.setText(BaseApp.getModel().getPoundage());
                                        iv_img.setImageResource(R.mipmap.liwu_img3);
                                        mAdapter.notifyDataSetChanged();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        // The panel opens showing the balance kept as Qianming, the one that rb1
                        // also shows.
                        tv_weibi.setText(BaseApp.getModel().getQianming());
                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {

                    }
                })
                .onClick(R.id.bt_send, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        RadioButton rb1 = anyLayer.getView(R.id.rb1);
                        RadioButton rb2 = anyLayer.getView(R.id.rb2);
                        RadioButton rb3 = anyLayer.getView(R.id.rb3);
                        // Send type defaults to "1" when no radio button is checked.
                        String sendType = "1";
                        if (rb1.isChecked()) {
                            sendType = "1";
                        } else if (rb2.isChecked()) {
                            sendType = "2";
                        } else if (rb3.isChecked()) {
                            sendType = "3";
                        }
                        // giveGift runs for each gift whose flag is set, which after the click
                        // handler above is at most one.
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).is_choose == true) {
                                giveGift(data.get(i), (TextView) anyLayer.getView(R.id.tv_weibi), sendType);
                            }
                        }
                    }
                })
                .onClick(R.id.tv_recharge, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        // The panel closes before the recharge sheet opens on top of the activity.
                        anyLayer.dismiss();
                        // 显示充值弹出框
                        RechargeBottomFragment paramsDialog = RechargeBottomFragment
                                .newInstance();
                        paramsDialog.show(getSupportFragmentManager(), "dialogFragment");
                    }
                })
                .show();
    }

    /**
     * 赠送礼物
     */
    private void giveGift(final GiftBean.Gift gift, final TextView tv_weibi, final String sendType) {
        if (mParams == null) {
            mParams = new HttpParams();
        }
        Map<String, Object> params = new HashMap<>();
        params.clear();
        params.put("roomId", mGroupId);
        params.put("type", 5);
        params.put("giftId", gift.giftId);
        params.put("memberId", BaseApp.getModel().getIds());
        params.put("num", "1");
        params.put("sendType", sendType);
        String parame = GeneralUtil.encryptParams(params);
        mParams.clear();
        mParams.put("parameter", parame);
        PostRequest<String> post = OkGo.<String>post("http://live.example/api.php/Room/roomChange").params(mParams);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                if (baseBean.code == 200) {
                    SendGiftsBean sendGiftBean = JsonUtils.GsonToBean(response.body(), SendGiftsBean.class);

                    String gifts = JsonUtils.GsonString(gift);
                    // The gift's JSON goes out as command "6", which other clients decode in
                    // handleGiftMsg. The stats refresh waits for that send to succeed.
                    mLiveRoom.sendRoomCustomMsg(String.valueOf(6), gifts,
                            new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
                                @Override
                                public void onSuccess() {
                                    Log.e("onSuccess", "onSuccess");
                                    getInfoRightNow();
                                }

                                @Override
                                public void onError(int errCode, String errInfo) {
                                    Log.e("errCode", "ss");
                                }
                            });

                    // The separate text message "送出了一个 …" appears in other viewers' chat. Only
                    // once it is sent are the new balances saved, the panel label updated and the
                    // local notice and banner shown.
                    mLiveRoom.sendRoomTextMsg("送出了一个 " + gift.name, new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
                        @Override
                        public void onSuccess() {
                            Log.e("onSuccess", "onSuccess");
                            // Up to the local declaration further down, sendGiftBean refers to the
                            // captured server reply (a SendGiftsBean). The later declaration of
                            // the same name only hides it from that line on.
                            BaseApp.getModel().setQianming(sendGiftBean.data.wallet);
                            BaseApp.getModel().setBeans(sendGiftBean.data.beans);
                            BaseApp.getModel().setPoundage(sendGiftBean.data.poundage);
                            // The label shows the balance matching the payment type: the stored
                            // Qianming value for "1", and the reply's beans or poundage for "2"
                            // and "3".
                            if ("1".equals(sendType)) {
                                tv_weibi.setText(BaseApp.getModel().getQianming());
                            } else if ("2".equals(sendType)) {
                                tv_weibi.setText(sendGiftBean.data.beans);
                            } else if ("3".equals(sendType)) {
                                tv_weibi.setText(sendGiftBean.data.poundage);
                            }
                            TCChatEntity entity = new TCChatEntity();
                            entity.setSenderName("我");
                            entity.setContent("送出了一个 " + gift.name);
                            entity.setType(1);
                            notifyMsg(entity);

                            // The local banner uses the viewer's own numeric id and name, so it
                            // merges with later sends of the same gift by this viewer through
                            // checkUnique.
                            SendGiftBean sendGiftBean = new SendGiftBean(Integer.parseInt(BaseApp.getModel().getIds()), Integer.parseInt(gift.giftId),
                                    BaseApp.getModel().getUsername(), gift.name, GeneralUtil.getImagePath(gift.image), 2700);

                            rewardLayout.put(sendGiftBean);
                        }

                        @Override
                        public void onError(int errCode, String errInfo) {
                            Log.e("errCode", "ss");
                        }
                    });
                } else {
                    Toast.makeText(BaseApp.getContext(), baseBean.message, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.e(response.body() + "请求失败");
            }

        });
    }


    /**
     * The input dialog's window is sized to the full display before it is shown.
     */
    private void showInputMsgDialog() {
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        lp.height = display.getHeight();
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.setCancelable(true);
        mInputTextMsgDialog.show();
    }

    /**
     * *********************************OnTextSendListener***********************************
     */
    @Override
    public void onTextSend(String msg, boolean tanmuOpen) {

        if (msg.length() == 0)
            return;

        try {
            if (msg.getBytes("utf8").length > 160) {
                Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }

        // 直接插入聊天列表
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("我:");
        entity.setContent(msg);
        entity.setType(0);
        notifyMsg(entity);
        // 发送消息
        if (tanmuOpen) {
            // With danmaku on, the text scrolls locally and goes out as custom command "5", which
            // others route to handleDanmuMsg. That handler also lists it in their chat.
            if (mDanmuMgr != null) {
                mDanmuMgr.addDanmu(mAvatar, mNickname, msg);
            }

            mLiveRoom.sendRoomCustomMsg(String.valueOf(5), msg,
                    new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
                        @Override
                        public void onSuccess() {
                            Log.d(TAG, "sendRoomDanmuMsg success");
                        }

                        @Override
                        public void onError(int errCode, String errInfo) {
                            Log.w(TAG, "sendRoomDanmuMsg error: " + errInfo);
                        }
                    });
        } else {
            mLiveRoom.sendRoomTextMsg(msg, new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
                @Override
                public void onSuccess() {
                    Log.d(TAG, "sendRoomTextMsg success:");
                }

                @Override
                public void onError(int errCode, String errInfo) {
                    Log.d(TAG, "sendRoomTextMsg error:");
                }
            });
        }
    }

    /**
     * Reuses one long toast and re-shows it every 3 seconds from a Timer, starting at once, so the
     * notice stays up until hideNoticeToast cancels both.
     */
    private void showNoticeToast(String notice) {
        if (mNoticeToast == null)
            mNoticeToast = Toast.makeText(getApplicationContext(), notice, Toast.LENGTH_LONG);
        if (mNoticeTimer == null) {
            mNoticeTimer = new Timer();
        }
        mNoticeToast.setText(notice);
        // 立即执行一次，之后每3秒执行一次
        mNoticeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mNoticeToast.show();
            }
        }, 0, 3000);
    }

    /**
     * Cancels the toast and its timer and sets both to null, so the next showNoticeToast builds
     * new ones.
     */
    private void hideNoticeToast() {
        if (mNoticeToast != null) {
            mNoticeToast.cancel();
            mNoticeToast = null;
        }
        if (mNoticeTimer != null) {
            mNoticeTimer.cancel();
            mNoticeTimer = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 100, any denied permission ends the handling. Otherwise the camera link
        // is joined directly.
        if (requestCode == 100) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            joinPusher();
        }
    }


    /**
     * Wrappers for starting and cancelling the red-packet countdown.
     */
    public void timerR1Cancel() {
        timerRed1.cancel();
    }

    public void timerR1Start() {
        timerRed1.start();
    }

    /**
     * Reads the final PK wallets, updates the bar the same way as getPkProgress, and posts a local
     * result line with this side's earnings. The win, lose or draw images are shown only when the
     * countdown ran out (is_normal_exit).
     */
    private void pkResult(final boolean is_normal_exit) {
        if (mParams == null) {
            mParams = new HttpParams();
        }

        Map<String, Object> params = new HashMap<>();
        params.clear();
        params.put("roomId", mRoomInfo.roomId);
        String parame = GeneralUtil.encryptParams(params);

        mParams.clear();
        mParams.put("parameter", parame);

        PostRequest<String> post = OkGo.<String>post("http://live.example/api.php/Room/getpkwallet").params(mParams);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                if (baseBean.code == 200) {
                    PkGetBean bean = JsonUtils.GsonToBean(response.body(), PkGetBean.class);
                    PkGetBean.PkGetData data = bean.data;
                    mSbPk.setProgress(data.wallet1);
                    mSbPk.setMax(data.wallet1+data.wallet2);
                    tv_me_score.setText("我方 " + data.wallet1);
                    tv_him_score.setText(data.wallet2+" 对方");

                    // Lower own total means a loss. For example, 30 against 70 shows the lose
                    // image on this side and the win image on the other, and posts
                    // "我方失败了，本次PK收益30直播币".
                    if (data.wallet1 < data.wallet2) {
                        if (is_normal_exit)
                            showResult(R.mipmap.shibai, R.mipmap.shengli);
                        sendLocalMsg("", "我方失败了，本次PK收益" + data.wallet1 + "直播币", 1);
                    } else if (data.wallet1 > data.wallet2) {
                        if (is_normal_exit)
                            showResult(R.mipmap.shengli, R.mipmap.shibai);
                        sendLocalMsg("", "我方获得胜利，本次PK收益" + data.wallet1 + "直播币", 1);
                    } else {
                        if (is_normal_exit)
                            showResult(R.mipmap.pingju, R.mipmap.pingju);
                        sendLocalMsg("", "双方获得平手，本次PK收益" + data.wallet1 + "直播币", 1);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

        });
    }



    /**
     * Adds a chat entry locally only. Nothing is sent to the room.
     */
    private void sendLocalMsg(String name, String content, int type) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(name);
        entity.setContent(content);
        entity.setType(type);
        notifyMsg(entity);
    }

    /**
     * Places two 80×80 pixel result images over the root: one at a quarter of the screen width,
     * the other at three quarters, both at width × 3/8 + 230. For example, a width of 1080 gives x
     * 270 and 810 with y 635. Both are removed after 10 seconds.
     */
    private void showResult(int res1, int res2) {
        if (mRelativeLayout != null) {

            mPkSelf = new ImageView(BaseApp.getContext());
            mPkSelf.setLayoutParams(new RelativeLayout.LayoutParams(80, 80));
            mPkSelf.setX(DisplayInfoUtils.getInstance().getWidthPixels() / 4);
            mPkSelf.setY(DisplayInfoUtils.getInstance().getWidthPixels() * 3 / 8 + 230);
            mPkSelf.setImageResource(res1);
            mRelativeLayout.addView(mPkSelf);
        }
        if (mRelativeLayout != null) {

            mPkHim = new ImageView(BaseApp.getContext());
            mPkHim.setLayoutParams(new RelativeLayout.LayoutParams(80, 80));
            mPkHim.setImageResource(res2);
            mPkHim.setX(DisplayInfoUtils.getInstance().getWidthPixels() * 3 / 4);
            mPkHim.setY(DisplayInfoUtils.getInstance().getWidthPixels() * 3 / 8 + 230);
            mRelativeLayout.addView(mPkHim);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRelativeLayout.removeView(mPkHim);
                mRelativeLayout.removeView(mPkSelf);
            }
        }, 10 * 1000);
    }

    /**
     * Slides the view by translation offsets from its own x and y to 200 to the left and 700 down
     * from those, over 1500 ms with deceleration. Fill-after keeps it at the end position. The
     * scale part goes from 1 to 1, so its size never changes.
     */
    private void startAnim(ImageView view) {
        AnimationSet animationSet = new AnimationSet(true);
        float startX = view.getX();
        float startY = view.getY();
        //平移动画
        TranslateAnimation translateAnimation = new TranslateAnimation(view.getX(), view.getX() - 200, view.getY(), view.getY() + 700);

        //缩放动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1, 1, 1,
                Animation.ABSOLUTE, 0.5f,
                Animation.ABSOLUTE, 0.5f);
        //将平移动画和缩放动画加入到这个表现中
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(scaleAnimation);
        //设置动画持续的时间
        animationSet.setDuration(1500);
        //设置动画重复的次数
        animationSet.setRepeatCount(0);

        //设置动画加速的方式
        animationSet.setInterpolator(new DecelerateInterpolator());
        //设置动画是一直保留结果状态还是最终回到初始化状态
        animationSet.setFillAfter(true);

        //通过ImageView执行动画
        view.startAnimation(animationSet);
    }


    /**
     * Countdown driven by a Handler, whose length and tick interval can be changed before each
     * start. The Handler is created with no looper argument, so it uses the looper of the thread
     * that creates the instance, here the UI thread, since the timers are activity fields.
     */
    public abstract class CountDownTimerUtil {
        /**
         * What of the single message kind this handler posts and removes.
         */
        private static final int MSG = 1;

        private long mMillisInFuture;

        private long mCountdownInterval;

        /**
         * End time on the elapsedRealtime clock, so changes to the wall clock do not stretch or
         * shorten the countdown.
         */
        private long mStopTimeInFuture;

        /**
         * Set by cancel() and cleared by start(). A tick finishing after cancel does not schedule
         * the next one.
         */
        private boolean mCancelled = false;

        public CountDownTimerUtil(long millisInFuture, long countDownInterval) {
            mMillisInFuture = millisInFuture;
            mCountdownInterval = countDownInterval;
        }

        public abstract void onTick(long paramLong);

        public abstract void onFinish();


        public final void setCountdownInterval(long countdownInterval) {
            mCountdownInterval = countdownInterval;
        }

        public final void setMillisInFuture(long millisInFuture) {
            mMillisInFuture = millisInFuture;
        }

        /**
         * Removes the pending tick and marks the timer cancelled. onFinish is not called.
         */
        public final void cancel() {
            mHandler.removeMessages(MSG);
            mCancelled = true;
        }

        /**
         * A length of zero or less calls onFinish at once without ticking. Otherwise it sets the
         * end time, posts the first tick immediately and clears the cancelled flag. Calling start
         * again moves the end time.
         */
        public final synchronized CountDownTimerUtil start() {
            if (mMillisInFuture <= 0L) {
                onFinish();
                return this;
            }

            mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
            mHandler.sendMessage(mHandler.obtainMessage(MSG));
            mCancelled = false;
            return this;
        }


        private Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                synchronized (CountDownTimerUtil.this) {
                    long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();

                    // Time up calls onFinish without a final tick. Less than one interval left
                    // waits out the remainder without ticking, so the last tick shows at least one
                    // interval.
                    if (millisLeft <= 0L) {
                        onFinish();
                        return;
                    }else if (millisLeft < mCountdownInterval) {
                        sendMessageDelayed(obtainMessage(MSG), millisLeft);
                    } else {
                        // The next delay is one interval minus the time onTick took. When onTick
                        // runs longer than an interval, whole intervals are added until the delay
                        // is positive. For example, interval 1000 and a 2300 ms tick go from −1300
                        // to −300 to 700.
                        long lastTickStart = SystemClock.elapsedRealtime();
                        onTick(millisLeft);


                        long delay;
                        for (delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime(); delay < 0L; delay += mCountdownInterval) {
                        }
                        if (!mCancelled) {
                            sendMessageDelayed(obtainMessage(MSG), delay);
                        }
                    }
                }
            }
        };
    }

    /**
     * Formats milliseconds as zero-padded mm:ss. Seconds are truncated and minutes are not capped
     * at 60. For example, 65 400 ms gives "01:05" and 3 725 000 ms gives "62:05".
     */
    public String formatTime(long ms) {
        long totalSeconds = ms / 1000;
        int minute = (int) (totalSeconds / 60);
        int second = (int) (totalSeconds % 60);

        if (minute < 10) {
            if (second < 10) {
                return "0" + minute + ":0" + second;
            }
            return "0" + minute + ":" + second;
        }
        if (second < 10) {
            return minute + ":0" + second;
        }
        return minute + ":" + second;
    }

    private void changeCountdownInterval(long countdownInterval) {
        try {
            Field field = Class.forName("android.os.CountDownTimer").getDeclaredField("mCountdownInterval");
            field.setAccessible(true);
            field.set(timer, countdownInterval);
        } catch (Exception e) {
            Log.e("Ye", "反射类android.os.CountDownTimer.mCountdownInterval失败：" + e);
        }
    }

    private void changeMillisInFuture(long millisInFuture) {
        try {
            Field field = Class.forName("android.os.CountDownTimer").getDeclaredField("mMillisInFuture");
            field.setAccessible(true);
            field.set(timer, millisInFuture);
        } catch (Exception e) {
            Log.e("Ye", "反射类android.os.CountDownTimer.mMillisInFuture失败： " + e);
        }
    }

    /**
     * PK countdown. Its typeface is loaded when the activity's fields are initialized, through the
     * application context. When it finishes, it starts the talk countdown, marks a normal end,
     * fetches the result and relabels the description as talk time.
     */
    private CountDownTimerUtil timer = new CountDownTimerUtil(360000L, 1000L) {
        Typeface typeface = ResourcesCompat.getFont(BaseApp.getContext(), R.font.din_alternate_bold);

        @Override
        public void onTick(long l) {
            mTvTime.setVisibility(View.VISIBLE);
            mTvDes.setVisibility(View.VISIBLE);
            mTvTime.setTypeface(typeface);
            mTvTime.setText(formatTime(l));
            mTvTime.setTextSize(18);
            mTvTime.setTextColor(getResources().getColor(R.color.colorWhite));
            // The last ten seconds show only the seconds number, large and in colorTag3. For
            // example, 7400 ms shows "7" and 10 000 ms shows "10".
            if (l <= 10000) {
                mTvTime.setText((int) ((l / 1000) % 60) + "");
                mTvTime.setTextSize(40);
                mTvTime.setTextColor(getResources().getColor(R.color.colorTag3));
            }
        }

        @Override
        public void onFinish() {
            timerComStart();
            is_normal_exit = true;
            pkResult(is_normal_exit);
            mTvDes.setText("交流时间");
            timerCancel();
        }
    };
    /**
     * Talk countdown after a PK. No setter is called on it, so it keeps its constructor length of
     * 180 000 ms, three minutes. It does not set the text color, so the color left by the PK
     * countdown stays. When it finishes, it hides the countdown texts and the PK panel.
     */
    private CountDownTimerUtil timerCommunication = new CountDownTimerUtil(180000L, 1000L) {
        Typeface typeface = ResourcesCompat.getFont(BaseApp.getContext(), R.font.din_alternate_bold);

        @Override
        public void onTick(long l) {
            mTvTime.setTypeface(typeface);
            mTvTime.setText(formatTime(l));
            mTvTime.setTextSize(18);
            if (l <= 10000) {
                mTvTime.setText((int) ((l / 1000) % 60) + "");
                mTvTime.setTextSize(40);
            }

        }

        @Override
        public void onFinish() {
            mTvTime.setVisibility(View.GONE);
            mTvDes.setVisibility(View.GONE);
            unInitPkView();
        }
    };

    /**
     * Public start and cancel wrappers for the PK countdown and the talk countdown.
     */
    public void timerCancel() {
        timer.cancel();
    }

    public void timerStart() {
        timer.start();
    }

    public void timerComCancel() {
        timerCommunication.cancel();
    }

    public void timerComStart() {
        timerCommunication.start();
    }


    /**
     * Gifts per pager page, used both for the page count and for turning a page-relative click
     * into a list index. With 4 columns, a page shows two rows.
     */
    public static int item_grid_num = 8;
    public static int number_columns = 4;
    /**
     * Shared live-room instance assigned in onCreate before initView. Every room action and
     * callback registration goes through it.
     */
    private MLVBLiveRoom mLiveRoom;

    private void report(int event) {
        switch (event) {
            default:
                break;
        }
    }
}
