/*
 * Personal-centre screen that shows a user's power and bean figures from a MyBean handed over by
 * the launching intent, and routes each menu tap to another screen. initAllMembersView reads the
 * "myBean" extra and fills the text views. onResume asks MyPresenter for data again, and the model
 * callback sets mStoreId and the shop item's title. onViewClicked reuses the incoming extras
 * bundle mBundle, clearing it before it packs each destination's arguments. Several click branches
 * read mMyBean, so it must be set first.
 */
package com.lm.yuandou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lm.yuandou.R;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.MyBean;
import com.lm.yuandou.bean.MyPowerEvent;
import com.lm.yuandou.bean.MyYuanDouEvent;
import com.lm.yuandou.bean.TokenBean;
import com.lm.yuandou.presenter.MyPresenter;
import com.lm.yuandou.view.ChangeView;
import com.lm.yuandou.widget.MyItemView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Of the ChangeView callbacks, only model does work; success, focus and version have empty bodies.
 */
public class MoreActivity extends ToolBarColorActivity<MyPresenter> implements ChangeView<MyBean> {

    @Bind(R.id.miv_shop)
    MyItemView mMivShop;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_my_power)
    TextView tvMyPower;
    @Bind(R.id.tv_base_power)
    TextView tvBasePower;
    @Bind(R.id.tv_add_power)
    TextView tvAddPower;
    @Bind(R.id.tv_my_yuandou)
    TextView tvMyYuandou;
    @Bind(R.id.tv_today_yuandou)
    TextView tvTodayYuandou;
    /**
     * Snapshot taken from the launching intent; no callback in this class replaces it, so the
     * header text and click arguments keep their launch-time values.
     */
    private MyBean mMyBean;
    /**
     * Holds the launching intent's own extras object, reused as scratch space for outgoing
     * arguments; each branch that uses it clears it first, so keys from the launch or an earlier
     * click are not passed on.
     */
    private Bundle mBundle;
    /**
     * Starts at 0, so until model has run a shop tap opens GoShopActivity.
     */
    private int mStoreId;
    /**
     * Stays null when the bean has no wallet, and that null is then sent as the "wallet" extra.
     */
    private String mWallet;

    //初始化参数，如获取上一个activity传递过来的参数
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mBundle = getIntent().getExtras();
        mMyBean = (MyBean) mBundle.getSerializable("myBean");

        if (mMyBean.wallet != null) {
            mWallet = mMyBean.wallet;
        }

        // Builds the text by string concatenation, not addition: growth "120" and add_growth "30"
        // display as "120+30".
        tvMyPower.setText(mMyBean.growth + "+" + mMyBean.add_growth);
        tvBasePower.setText(mMyBean.growth);
        tvAddPower.setText(mMyBean.add_growth);
        tvMyYuandou.setText(mMyBean.beans);
        tvTodayYuandou.setText(mMyBean.today_beans);

    }

    @Override
    public void focus(List<String> list) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the profile again on every resume, so the shop entry can change after the user
        // returns from another screen; results reach this screen through the ChangeView methods.
        presenter.my(rootView);
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter(getContext());
    }

    @Override
    public void success(MyBean myBean) {

    }

    @Override
    public void version(TokenBean tokenBean) {

    }

    @OnClick({R.id.miv_city_partner, R.id.miv_wallet, R.id.miv_order, R.id.miv_promotion, R.id.miv_task, R.id.miv_setting, R.id.miv_shop, R.id.miv_renwu, R.id.miv_guild, R.id.miv_collection, R.id.ll_my_yuandou, R.id.ll_my_power})
    public void onViewClicked(View view) {
        // The intent targets MyPowerAvtivity and is built up front, but only the two ll_ branches
        // start it; the other branches start their screens by class.
        Intent intent = new Intent();
        intent.setClass(this, MyPowerAvtivity.class);
        switch (view.getId()) {
            case R.id.miv_promotion:
                // Only this branch checks mMyBean for null before it passes the whole bean on.
                if (mMyBean == null) {
                    return;
                }
                mBundle.clear();
                mBundle.putSerializable("myBean", mMyBean);
                startActivity(PromotionActivity.class, mBundle);
                break;
            case R.id.miv_collection:
                startActivity(CollectActivity.class);
                break;
            case R.id.miv_wallet:
                mBundle.clear();
                // Only the wallet string is passed, and it may be null.
                mBundle.putString("wallet", mWallet);
                startActivity(WalletActivity.class, mBundle);
                break;
            case R.id.miv_order:
                startActivity(UserOMActivity.class);
                break;
            case R.id.miv_city_partner:
                mBundle.clear();
                // The bundle is filled before the check, but only the else branch sends it. For
                // example, status 1 opens CityPartnerActivity with no arguments, while status 0
                // opens CityPartnerStateActivity with city_status=0.
                mBundle.putInt("city_status", mMyBean.city_status);
                if (mMyBean.city_status == 1) {
                    startActivity(CityPartnerActivity.class);
                } else {
                    startActivity(CityPartnerStateActivity.class, mBundle);
                }
                break;
            case R.id.miv_task:
                startActivity(RenWuActivity.class);
                break;
            case R.id.miv_setting:
                mBundle.clear();
                mBundle.putInt("type", mMyBean.type);
                startActivity(SettingActivity.class, mBundle);
                break;
            case R.id.miv_renwu:
                startActivity(MissionActivity.class);
                break;
            case R.id.miv_guild:
                startActivity(GuildActivity.class);
                break;
            // Both summary rows open MyPowerAvtivity, and the "id" extra picks the view: 0 for
            // power, 1 for beans.
            case R.id.ll_my_power:
                intent.putExtra("id", 0);
                // The figures travel as a sticky EventBus event, so the new screen can still
                // receive them when it registers, even though the event is posted before
                // startActivity.
                EventBus.getDefault().postSticky(new MyPowerEvent(mMyBean.growth, mMyBean.add_growth));
                startActivity(intent);
                break;
            case R.id.ll_my_yuandou:
                intent.putExtra("id", 1);
                EventBus.getDefault().postSticky(new MyYuanDouEvent(mMyBean.beans,mMyBean.today_beans));
                startActivity(intent);
                break;
            case R.id.miv_shop:
                // A storeId of 0 means the user has no store; this matches the title model sets on
                // the same item.
                if (mStoreId == 0) {
                    startActivity(GoShopActivity.class);
                } else {
                    startActivity(MyShopActivity.class);
                }
                break;
            case R.id.miv_rank:
                startActivity(RankActivity.class);
                break;
        }
    }

    @Override
    public void model(MyBean myBean) {
        mStoreId = myBean.storeId;
        if (mStoreId == 0) {
            mMivShop.setTitle("我要开店");
        } else {
            mMivShop.setTitle("我的店铺");
        }
    }

    @Override
    protected int provideContentViewId() {
        // The layout must contain every id the view binder requires.
        return R.layout.activity_more1;
    }

    @Override
    protected String provideTitle() {
        return "个人中心";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind searches the activity's current content for the bound ids, so it only
        // succeeds once the layout has been set.
        ButterKnife.bind(this);
    }

}
