/*
 * Shows another member's profile, chosen by the memberId extra. Setup hides the follow button and
 * asks presenter.user for the profile. model() then fills the header, shows the follow button
 * unless the profile is the current user's, and adds counts to the three tab titles. On its first
 * call it also builds the pager, and every page gets the same memberId. Follow and unfollow go
 * through presenter.newsChange, after which focus() flips is_focus and the fan count locally.
 * mMyBean is the state that both paths read.
 */
package com.lm.yuandou.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lm.yuandou.R;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.MyBean;
import com.lm.yuandou.bean.TokenBean;
import com.lm.yuandou.fragment.DtFragment;
import com.lm.yuandou.fragment.LikeFragment;
import com.lm.yuandou.fragment.WorkFragment;
import com.lm.yuandou.presenter.UserPresenter;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;
import com.lm.yuandou.view.ChangeView;

import java.util.List;

/**
 * 别人的主页（extra memberId）：头像、昵称、ID、签名、关注 / 粉丝 / 获赞数，关注或取消关注（11 / 12），
 * 页签 R.array.user_info_title：作品（WorkFragment）、动态（DtFragment）、喜欢（LikeFragment）。
 */
public class UserInfoActivity extends ToolBarColorActivity<UserPresenter> implements ChangeView<MyBean> {

    @Bind(R.id.iv_headPic)
    ImageView mIvHeadPic;
    @Bind(R.id.tv_nickname)
    TextView mTvNickname;
    @Bind(R.id.tv_id)
    TextView mTvId;
    @Bind(R.id.tv_sign)
    TextView mTvSign;
    @Bind(R.id.tv_gz_num)
    TextView mTvGzNum;
    @Bind(R.id.tv_fans_num)
    TextView mTvFansNum;
    @Bind(R.id.tv_heart_num)
    TextView mTvHeartNum;
    @Bind(R.id.tv_attention)
    TextView mTvAttention;
    @Bind(R.id.tabs)
    SlidingTabLayout mTabs;
    @Bind(R.id.vg)
    ViewPager mVg;

    private String mMemberId;
    /**
     * Null until model() first runs; focus() then changes it in place.
     */
    private MyBean mMyBean;
    private String[] mTitles;
    private FragmentPagerAdapter mAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected String provideTitle() {
        return "个人主页";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mMemberId = getIntent().getStringExtra("memberId");
        // Kept hidden until the profile arrives, so no follow button shows before the follow state
        // is known.
        mTvAttention.setVisibility(View.GONE);
        presenter.user(rootView, mMemberId);
    }

    @Override
    public void model(MyBean myBean) {
        mMyBean = myBean;
        GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(myBean.image_head), mIvHeadPic, 2);
        mTvNickname.setText(myBean.nickName);
        mTvId.setText("ID：" + myBean.memberId);
        mTvSign.setText(myBean.sign);
        mTvGzNum.setText(myBean.focus + " 关注");
        mTvHeartNum.setText(myBean.good_count + " 获赞");
        showFocus();
        // Equal ids mean the user is viewing their own page, so the button stays hidden.
        mTvAttention.setVisibility(mMemberId.equals(BaseApp.getModel().getIds()) ? View.GONE : View.VISIBLE);

        mTitles = getResources().getStringArray(R.array.user_info_title);
        // Each count is added after a space. For example, video_count 12 turns the first title
        // into that title followed by " 12". The array needs at least three entries for these
        // three indices.
        mTitles[0] += " " + myBean.video_count;
        mTitles[1] += " " + myBean.news_count;
        mTitles[2] += " " + myBean.goods;
        // The adapter is built only once. Later calls just refresh the tabs, and getCount and
        // getPageTitle read the mTitles field, which has just been replaced with the new titles.
        if (mAdapter == null) {
            mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    Bundle args = new Bundle();
                    args.putString("memberId", mMemberId);
                    // Position 0 gets WorkFragment, 1 gets DtFragment, and any other position gets
                    // LikeFragment, each with the same memberId argument.
                    Fragment fragment = position == 0 ? new WorkFragment() : position == 1 ? new DtFragment() : new LikeFragment();
                    fragment.setArguments(args);
                    return fragment;
                }

                @Override
                public int getCount() {
                    return mTitles.length;
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return mTitles[position];
                }
            };
            mVg.setAdapter(mAdapter);
            // With three pages, a limit of 2 keeps every page alive whichever tab is showing.
            mVg.setOffscreenPageLimit(2);
            mTabs.setViewPager(mVg);
        }
        mTabs.notifyDataSetChanged();
    }

    private void showFocus() {
        mTvFansNum.setText(mMyBean.fensi + " 粉丝");
        mTvAttention.setText(mMyBean.is_focus == 1 ? "已关注" : "关注");
    }

    @OnClick(R.id.tv_attention)
    public void onViewClicked(View view) {
        if (mMyBean != null) {
            // is_focus 1 sends 12 and any other value sends 11. Before the profile loads nothing
            // is sent.
            presenter.newsChange(rootView, mMemberId, mMyBean.is_focus == 1 ? 12 : 11);
        }
    }

    @Override
    public void focus(List<String> data) {
        // Runs after the server answers and updates the local state without fetching again. For
        // example, is_focus 1 with fensi 10 becomes is_focus 2 with fensi 9, and the next click
        // then sends 11.
        if (mMyBean.is_focus == 1) {
            mMyBean.is_focus = 2;
            mMyBean.fensi--;
        } else {
            mMyBean.is_focus = 1;
            mMyBean.fensi++;
        }
        showFocus();
    }

    /**
     * Required by ChangeView; this screen does nothing with either callback.
     */
    @Override
    public void version(TokenBean data) {
    }

    @Override
    public void success(MyBean data) {
    }
}
