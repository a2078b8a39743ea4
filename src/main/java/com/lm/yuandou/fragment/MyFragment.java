/*
 * Shows the signed-in member's profile page: a collapsing header with avatar, name, counters and a
 * verification label, above a tab strip over a ViewPager of per-member pages. onResume,
 * onHiddenChanged and a "my" EventBus string each call presenter.my. model(MyBean), the ChangeView
 * callback, fills the header and stores the bean in mMyBean, which onViewClicked reads to pick the
 * next screen and its extras. ButterKnife fills the view fields in onCreateView and clears them in
 * onDestroyView. The EventBus registration runs from initAllMembersView to onDestroy, and showing
 * or hiding the fragment posts "play" or "stop" to other subscribers.
 */
package com.lm.yuandou.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.EditInfoActivity;
import com.lm.yuandou.activity.GoShopActivity;
import com.lm.yuandou.activity.MoreActivity;
import com.lm.yuandou.activity.MyAttentionActivity;
import com.lm.yuandou.activity.MyFansActivity;
import com.lm.yuandou.activity.MyShopActivity;
import com.lm.yuandou.activity.RealNameActivity;
import com.lm.yuandou.activity.RealNameAuthStateActivity;
import com.lm.yuandou.activity.WalletActivity;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ToolBarFragment;
import com.lm.yuandou.bean.MyBean;
import com.lm.yuandou.bean.TokenBean;
import com.lm.yuandou.factory.FragmentFactory;
import com.lm.yuandou.presenter.MyPresenter;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.ChangeView;
import com.lm.yuandou.widget.CircleImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.utils.ImageUtil;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyFragment extends ToolBarFragment<MyPresenter> implements ChangeView<MyBean> {

    @Bind(R.id.tv_status)
    TextView mTvStatus;
    @Bind(R.id.iv_headPic)
    CircleImageView mIvHeadPic;
    @Bind(R.id.tv_nickname)
    TextView mTvNickname;
    @Bind(R.id.tv_id)
    TextView mTvId;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.iv_grade)
    ImageView mIvGrade;
    @Bind(R.id.iv_gender)
    ImageView mIvGender;
    @Bind(R.id.tv_age)
    TextView mTvAge;
    @Bind(R.id.ll_attention)
    LinearLayout mLlAttention;
    @Bind(R.id.tv_gz_num)
    TextView mTvGzNum;
    @Bind(R.id.tv_fans_num)
    TextView mTvFansNum;
    @Bind(R.id.tv_heart_num)
    TextView mTvHeartNum;
    @Bind(R.id.tabs)
    SlidingTabLayout mTabs;
    @Bind(R.id.vg)
    ViewPager mVg;
    @Bind(R.id.fun_image_view)
    ImageView headerView;
    @Bind(R.id.app_bar)
    AppBarLayout app_bar;
    @Bind(R.id.tv_bg)
    TextView tv_bg;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Holds the gallery result from onActivityResult; only its first entry is read.
     */
    private List<LocalMedia> selectList;
    /**
     * Tab titles, built in model from a string array with counts appended. The adapter's page
     * count is this array's length, so it has no pages until model has run.
     */
    private String[] mTitles;

    private int vertical;

    /**
     * Null until model runs. The click branches that need profile data return early or skip while
     * it is null.
     */
    private MyBean mMyBean;

    /**
     * Recreated on each onResume and then reused by every click, which is why each branch clears
     * it before adding its own extras.
     */
    private Bundle mBundle;

    @Bind(R.id.tv_real)
    TextView tvReal;

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Registers only after the parent has set up the views, so the "my" event below cannot
        // arrive before them.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void event(String event) {
        // Any other string on the bus is ignored here. "my" re-runs onResume, which also replaces
        // mBundle and requests the profile again.
        if ("my".equals(event))
            onResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBundle = new Bundle();
        presenter.my(rootView);
    }

    @Override
    public void onHiddenChanged(boolean hidde) {
        super.onHiddenChanged(hidde);
        // When the fragment is shown again the profile is refreshed. If tab index 1 is the current
        // page, "play" is posted so that page can resume; hiding the fragment always posts "stop".
        if (!hidde) {
            presenter.my(rootView);
            if (mTabs.getCurrentTab()==1) {
                EventBus.getDefault().post("play");
            }
        } else {
            EventBus.getDefault().post("stop");
        }


    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_mys;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter(getContext());
    }

    @OnClick({R.id.iv_more, R.id.iv_shop, R.id.tv_edit, R.id.iv_wallet, R.id.ll_att, R.id.ll_fans, R.id.ll_like, R.id.tv_real, R.id.fun_image_view})
    public void onViewClicked(View view) {
        // Every id in the @OnClick list has a case. ll_like does nothing, and any other id falls
        // through without action.
        switch (view.getId()) {
            case R.id.iv_shop:
                if (mMyBean == null)
                    return;
                // A storeId of 0 opens GoShopActivity; any other value opens MyShopActivity.
                // Neither receives extras.
                if (mMyBean.storeId == 0)
                    startActivity(GoShopActivity.class);
                else
                    startActivity(MyShopActivity.class);
                break;
            case R.id.iv_wallet:
                if (mMyBean == null)
                    return;
                mBundle.clear();
                mBundle.putString("wallet", mMyBean.wallet);
                startActivity(WalletActivity.class, mBundle);
                break;
            case R.id.iv_more:
                // Unlike iv_shop and iv_wallet, this branch has no null check, so MoreActivity is
                // started even before model has run, with a null under "myBean".
                mBundle.clear();
                mBundle.putSerializable("myBean", mMyBean);
                startActivity(MoreActivity.class, mBundle);
                break;
            case R.id.tv_edit:
                if (mMyBean != null) {
                    mBundle.clear();
                    mBundle.putSerializable("myBean", mMyBean);
                    startActivity(EditInfoActivity.class, mBundle);
                }
                break;
            case R.id.ll_att:
                mBundle.clear();
                // The attention and fans screens are keyed by the id stored in BaseApp's model,
                // not by mMyBean, so they open even before the profile has loaded.
                mBundle.putString("memberId", BaseApp.getModel().getIds());
                startActivity(MyAttentionActivity.class, mBundle);
                break;
            case R.id.ll_fans:
                mBundle.clear();
                mBundle.putString("memberId", BaseApp.getModel().getIds());
                startActivity(MyFansActivity.class, mBundle);
                break;
            case R.id.ll_like:
                break;
            case R.id.tv_real:
                if (mMyBean == null)
                    return;
                // is_ok 1 opens RealNameActivity with no extras. Every other value, including 0 or
                // anything above 5, opens RealNameAuthStateActivity with the value under "is_ok";
                // for example, is_ok 3 sends a bundle holding is_ok = 3.
                if (mMyBean.is_ok == 1) {
                    startActivity(RealNameActivity.class);
                } else if (mMyBean.is_ok == 2) {
                    mBundle.clear();
                    mBundle.putInt("is_ok", mMyBean.is_ok);
                    startActivity(RealNameAuthStateActivity.class, mBundle);
                } else if (mMyBean.is_ok == 3) {
                    mBundle.clear();
                    mBundle.putInt("is_ok", mMyBean.is_ok);
                    startActivity(RealNameAuthStateActivity.class, mBundle);
                } else if (mMyBean.is_ok == 4) {
                    mBundle.clear();
                    mBundle.putInt("is_ok", mMyBean.is_ok);
                    startActivity(RealNameAuthStateActivity.class, mBundle);
                } else {
                    mBundle.clear();
                    mBundle.putInt("is_ok", mMyBean.is_ok);
                    startActivity(RealNameAuthStateActivity.class, mBundle);
                }
                break;
        }
    }

    private void choosePic(boolean dimmed, int selectCode) {
        // Opens a gallery that also offers the camera and accepts exactly one image, with
        // free-style cropping and compression at quality 50. dimmed chooses a round crop overlay.
        // selectCode becomes the request code that onActivityResult compares with
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .enableCrop(true)
                .compress(true)
                .cropCompressQuality(50)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(dimmed)
                .isDragFrame(true)
                .forResult(selectCode);
    }


    private String mFilePath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            selectList = PictureSelector.obtainMultipleResult(data);
            // Minimum and maximum selection are both 1 in choosePic, so index 0 is the only entry.
            // The compressed path is used because choosePic turns compression on.
            mFilePath = selectList.get(0).getCompressPath();
            // The rounded bitmap is shown at once and also sent to the server as a cached file
            // through updateBeiJing, so the screen changes before the upload answers.
            Bitmap bitMap = ImageUtil.toRoundBitmap(ImageUtil.getBitmapFormPath(mFilePath));
            headerView.setImageBitmap(bitMap);
            String base64Data = GeneralUtil.bitmapToString(getContext(), bitMap);
            presenter.updateBeiJing(rootView, base64Data);
        }
    }

    @Override
    public void model(MyBean myBean) {
        // Stops the pull-to-refresh indicator, if one is showing, once new data is in hand.
        if (null != mRefreshLayout)
            mRefreshLayout.finishRefresh();
        collapsingToolbar.setTitle("直播");
        mMyBean = myBean;
        // member_type arrives as a string; Integer.parseInt throws on a null or non-numeric value,
        // which would stop the rest of the header from being filled.
        BaseApp.getModel().setType(Integer.parseInt(mMyBean.member_type));
        BaseApp.getModel().setMoneys(mMyBean.growth);
        Glide.with(getContext()).load(GeneralUtil.getImagePath(myBean.level_img)).into(mIvGrade);
        mTvNickname.setText(mMyBean.nickName);
        // An empty area leaves whatever text the address view already shows rather than clearing
        // it.
        if (!TextUtils.isEmpty(mMyBean.area)) {
            mTvAddress.setText(mMyBean.area);
        }
        // Real-name verification status label

        switch (mMyBean.is_ok) {
            case 1:
                tvReal.setText("身份认证");
                break;
            case 2:
                tvReal.setText("待缴费");
                break;
            case 3:
                tvReal.setText("待审核");
                break;
            case 4:
                tvReal.setText("认证失败");
                break;
            case 5:
                tvReal.setText("认证成功");
                break;
        }

        mTitles = getResources().getStringArray(R.array.user_info_title);
        // Each of the first three titles gets a space and a count appended; for example, a title T
        // with video_count 12 becomes "T 12". The string array must hold at least three entries.
        mTitles[0] += " " + mMyBean.video_count;
        mTitles[1] += " " + mMyBean.news_count;
        mTitles[2] += " " + mMyBean.goods;
        // The adapter and the tab-to-pager link are created on the first model call only. Later
        // calls just refresh the tab titles through notifyDataSetChanged. An offscreen limit of 3
        // keeps the neighbouring pages alive while the user switches tabs.
        if (null == mAdapter) {
            mAdapter = new MyFragment.MainFragmentStateAdapter(getChildFragmentManager());
            mVg.setAdapter(mAdapter);
            mVg.setOffscreenPageLimit(3);
            mTabs.setViewPager(mVg);
        }
        mTabs.notifyDataSetChanged();

        // Fades tv_bg and tv_name in as the header collapses. With a scroll range of 300, an
        // offset of -150 gives an alpha of 0.5, an offset of 0 hides them, and -300 or beyond
        // shows them fully.
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            float a;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                if (offset == 0) {
                    vertical = offset;
                    tv_bg.setAlpha(0);
                    tv_name.setAlpha(0);

                } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
                    tv_bg.setAlpha(1);
                    tv_name.setAlpha(1);
                } else {
                    a = (float) (Math.abs(offset) * 1.00 / appBarLayout.getTotalScrollRange());
                    tv_bg.setAlpha(a);
                    tv_name.setAlpha(a);
                }
            }
        });
        Typeface din_te = ResourcesCompat.getFont(getContext(), R.font.din_alternate_bold);

        mTvFansNum.setTypeface(din_te);
        mTvGzNum.setTypeface(din_te);
        mTvHeartNum.setTypeface(din_te);
        mTvFansNum.setText(myBean.fensi + "");
        mTvGzNum.setText(myBean.focus);
        mTvHeartNum.setText(myBean.good_count);
        tv_name.setText(myBean.nickName);
        mTvId.setText(myBean.memberId);
        // Visibility is reset before the switch, so a view hidden by an earlier unknown sex value
        // reappears when sex becomes 1 or 2.
        mIvGender.setVisibility(View.VISIBLE);
        switch (myBean.sex) {
            case 1:
                mIvGender.setImageResource(R.mipmap.nan);
                break;
            case 2:
                mIvGender.setImageResource(R.mipmap.nv);
                break;
            default:
                mIvGender.setVisibility(View.GONE);
                break;
        }
        // Only the part before the first "-" is read as the birth year, and the age is the current
        // calendar year minus it; a year part 30 below Calendar's year shows 30. A non-numeric
        // year part makes parseInt throw.
        if (!TextUtils.isEmpty(myBean.birthday) && myBean.birthday.contains("-")) {
            String nian = myBean.birthday.split("-")[0];
            int parseInt = Integer.parseInt(nian);
            int age = Calendar.getInstance().get(Calendar.YEAR) - parseInt;
            mTvAge.setText(age + "");
            mTvAge.setVisibility(View.VISIBLE);
        } else {
            mTvAge.setVisibility(View.GONE);
        }
        Glide.with(getContext()).load(GeneralUtil.getImagePath(myBean.image_head)).into(mIvHeadPic);

    }

    @Override
    public void success(MyBean data) {

    }

    private MainFragmentStateAdapter mAdapter;

    /**
     * FragmentStatePagerAdapter may destroy page fragments and their state once they leave the
     * offscreen limit, recreating them through getItem.
     */
    private class MainFragmentStateAdapter extends FragmentStatePagerAdapter {
        MainFragmentStateAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page comes from FragmentFactory, keyed by position, a fixed 1 and the member id
            // from BaseApp's model, so pages are built for the stored id rather than for mMyBean.
            return FragmentFactory.getFragment(position, 1, BaseApp.getModel().getIds());
        }

        @Override
        public int getCount() {
            return mTitles != null ? mTitles.length : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // SlidingTabLayout reads these titles, including the counts appended in model, when
            // notifyDataSetChanged runs.
            return mTitles[position];
        }
    }

    @Override
    public void focus(List<String> data) {
    }

    /**
     * Maps a level to one of twelve images by half-open brackets; for example, 25 falls in 20 to
     * 29 and gets dengji_4, while any value under 10, including negatives, gets dengji_1.
     */
    private void showRank(int leve, ImageView ivLevel) {

        if (leve < 10) {
            ivLevel.setImageResource(R.mipmap.dengji_1);
        } else if (leve >= 10 && leve < 15) {
            ivLevel.setImageResource(R.mipmap.dengji_2);
        } else if (leve >= 15 && leve < 20) {
            ivLevel.setImageResource(R.mipmap.dengji_3);
        } else if (leve >= 20 && leve < 30) {
            ivLevel.setImageResource(R.mipmap.dengji_4);
        } else if (leve >= 30 && leve < 55) {
            ivLevel.setImageResource(R.mipmap.dengji_5);
        } else if (leve >= 55 && leve < 80) {
            ivLevel.setImageResource(R.mipmap.dengji_6);
        } else if (leve >= 80 && leve < 100) {
            ivLevel.setImageResource(R.mipmap.dengji_7);
        } else if (leve >= 100 && leve < 150) {
            ivLevel.setImageResource(R.mipmap.dengji_8);
        } else if (leve >= 150 && leve < 430) {
            ivLevel.setImageResource(R.mipmap.dengji_9);
        } else if (leve >= 430 && leve < 500) {
            ivLevel.setImageResource(R.mipmap.dengji_10);
        } else if (leve >= 500 && leve < 600) {
            ivLevel.setImageResource(R.mipmap.dengji_11);
        } else if (leve >= 600) {
            ivLevel.setImageResource(R.mipmap.dengji_12);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding follows super.onCreateView because the fields can only be set once the parent
        // has inflated the layout; before this point every @Bind field is null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields after the view hierarchy is gone, so code running later,
        // such as model, would hit null fields.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration started in initAllMembersView, so the check lets unregister run only when
        // that registration actually happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void version(TokenBean tokenBean) {

    }
}
