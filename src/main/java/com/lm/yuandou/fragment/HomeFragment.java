/*
 * Home screen with a sliding tab strip over a pager of video lists: position 0 is RVideoFragment
 * and the other positions are SVideoFragment, and the second tab is titled with Const.CITY. Setup
 * loads the chat conversation list through the TIM UI kit, subscribes to EventBus so that a "loc"
 * message relabels the city tab, and starts a background timer that reports to the server through
 * sendTime. Page changes reach the children as onFragmentPause/onFragmentResume, and the visible
 * tab index is published in the static Const.CURRENT, which is -1 while the fragment is hidden.
 */
package com.lm.yuandou.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lm.yuandou.Const.Const;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.LiveHallActivity;
import com.lm.yuandou.activity.LoginActivity;
import com.lm.yuandou.activity.SearchActivity;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.base.ToolBarFragment;
import com.lm.yuandou.bean.BaseBean;
import com.lm.yuandou.interfaces.FragmentLifecycle;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends ToolBarFragment {
    @Bind(R.id.tabs)
    SlidingTabLayout mTabs;
    @Bind(R.id.video_vg)
    ViewPager mVideoVg;
    @Bind(R.id.iv_cast)
    ImageView iv_cast;
    @Bind(R.id.iv_search)
    ImageView iv_search;
    private String[] mMainTitles;
    private FragmentViewPageAdapter mAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    protected String provideTitle() {
        return null;
    }
    /**
     * Counts timer ticks; it is never reset, so the send limit covers every timer this fragment
     * starts.
     */
    int sendTimeCount=0;
    private Timer timer;
    @Override
    protected void initAllMembersView(View savedInstanceState) {
        super.initAllMembersView(savedInstanceState);
        mMainTitles = getResources().getStringArray(R.array.home);
        //注册 eventbus
        EventBus.getDefault().register(this);
        // Index 1 of the loaded array is overwritten, so the home string array needs at least two
        // entries or this line throws ArrayIndexOutOfBoundsException.
        mMainTitles[1]=Const.CITY;
        mAdapter = new FragmentViewPageAdapter(getChildFragmentManager());
        mVideoVg.setAdapter(mAdapter);
        mTabs.setViewPager(mVideoVg);
        mVideoVg.setCurrentItem(0);
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }
            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage("加载消息失败");
            }
        });
        // Cancels any earlier timer, so repeating the setup never leaves two running.
        if (timer != null) {
            timer.cancel();
        }
        // The daemon timer ticks first after 60 seconds and then every 60 seconds, and sendTime
        // runs on the timer's thread rather than the main thread. Only ticks 1 to 5 pass the count
        // check, so at most five reports go out, at minutes one through five; later ticks only
        // increment the count.
        timer = new Timer(true);
        timer.schedule(new TimerTask() {
            public void run() {
                sendTimeCount++;
                if(sendTimeCount<6){
                    sendTime();
                }
            }
        }, 60000,60000);
    }

    /**
     * Packs the member id and type "1" into one string with GeneralUtil.encryptParams and posts it
     * as the single "parameter" field through HttpUtils.zengTime. The response is ignored, and
     * errors go only to the base subscriber.
     */
    public void sendTime() {
        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("memberId",BaseApp.getModel().getIds());
        mHashMap.put("type","1");
        String parameter = GeneralUtil.encryptParams(mHashMap);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("parameter", parameter);
        HttpUtils.zengTime(new SubscriberRes<BaseBean>(null) {

            @Override
            public void completeDialog() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
            }
        }, hashMap);
    }

    @OnClick({R.id.iv_cast, R.id.iv_search})
    public void onViewClicked(View view) {
        // Both buttons check the member id first: a null or empty id opens LoginActivity.
        // Otherwise the cast button opens LiveHallActivity and the search button opens
        // SearchActivity.
        switch (view.getId()) {
            case R.id.iv_cast:
                if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(LiveHallActivity.class);
                }
                break;
            case R.id.iv_search:
                if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
                    startActivity(LoginActivity.class);
                } else {
                     startActivity(SearchActivity.class);
                }
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        // Hidden: every child page gets onPause called directly, then CURRENT becomes -1. Shown:
        // CURRENT is set to the selected tab, and the child at that index in the manager's
        // fragment list is resumed.
        if(hidden){
            for (Fragment fragment : fragments) {
                fragment.onPause();
            }
            Const.CURRENT=-1;
        }else{
            Const.CURRENT= mTabs.getCurrentTab();
            if(Const.CURRENT!=-1){
                fragments.get(Const.CURRENT).onResume();
            }
        }
    }
    //接受消息
    @Subscribe
    public void event(String str) {
        // On "loc", the city title is refreshed and the tab strip redrawn; if the current page is
        // an SVideoFragment, it gets onFragmentResume again.
        if (str.equals("loc")){
            mMainTitles[1]=Const.CITY;
            mTabs.notifyDataSetChanged();
            if (mAdapter.getCurrentFragment() instanceof SVideoFragment) {
                mAdapter.getCurrentFragment().onFragmentResume();
            }
        }
    }
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    private class FragmentViewPageAdapter extends FragmentStatePagerAdapter {
        private FragmentLifecycle mCurrentFragment;

        public FragmentViewPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mMainTitles[position];
        }

        /**
         * Any position past 1 also yields SVideoFragment.
         */
        @Override
        public Fragment getItem(int i) {
            Fragment fragment;
            switch (i) {
                case 0:
                    fragment = new RVideoFragment();
                    break;
                case 1:
                    fragment = new SVideoFragment();
                    break;

                default:
                    fragment = new SVideoFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return mMainTitles.length;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Pauses the previous page and resumes the new one only when the primary page object
            // changes; a page that is not a FragmentLifecycle makes the cast throw
            // ClassCastException.
            if (getCurrentFragment() != object) {
                if (mCurrentFragment != null) {
                    mCurrentFragment.onFragmentPause();
                }

                mCurrentFragment = ((FragmentLifecycle) object);
                mCurrentFragment.onFragmentResume();
            }
            super.setPrimaryItem(container, position, object);
        }
        public FragmentLifecycle getCurrentFragment() {
            return mCurrentFragment;
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        Const.CURRENT=mTabs.getCurrentTab();
    }
    @Override
    public void onResume() {
        super.onResume();
        // While the fragment is visible, CURRENT tracks the selected tab; while it is hidden,
        // CURRENT stays at -1.
        if(!isHidden()){
            Const.CURRENT=mTabs.getCurrentTab();
        }else{
            Const.CURRENT=-1;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        // Unregisters only if still registered, matching the registration made in
        // initAllMembersView.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
