/*
 * Drives the settings screen: it shows the masked phone number, the cache size and the
 * teenager-mode status, sends taps on each row to a screen or action, and offers an in-app update
 * when the server reports a newer build. initAllMembersView fills the cache size and starts the
 * version check. onResume refreshes the phone and calls presenter.my, and model stores the
 * teenager type that onViewClicked later branches on. Cache clearing runs behind a confirm layer
 * and a progress dialog, and mHandler closes that dialog after a fixed delay.
 */
package com.lm.yuandou.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.lm.yuandou.MainActivity;
import com.lm.yuandou.R;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BaseDialog;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.MyBean;
import com.lm.yuandou.bean.TokenBean;
import com.lm.yuandou.manager.CacheDataManager;
import com.lm.yuandou.manager.DataCleanManager;
import com.lm.yuandou.network.NetManager;
import com.lm.yuandou.presenter.MyPresenter;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.ChangeView;
import com.lm.yuandou.web.WebViewActivity;
import com.lm.yuandou.widget.MyItemView;
import com.pgyersdk.update.PgyUpdateManager;

import java.io.File;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class SettingActivity extends ToolBarColorActivity<MyPresenter> implements ChangeView<MyBean> {

    @Bind(R.id.mit_clear)
    MyItemView mMitClear;
    @Bind(R.id.mit_tel)
    MyItemView mMitTel;
    @Bind(R.id.miv_teenager)
    MyItemView mMitTeenager;
    /**
     * Bundle shared by several navigation cases; each case clears it first so extras from an
     * earlier tap do not carry over.
     */
    private Bundle mBundle;
    private NetManager netManager;
    private ProgressDialog mDialog;
    /**
     * Teenager type from the last model callback. It stays 0 until model runs, so a tap before
     * then takes the mode-setup branch.
     */
    private int mType;
    private String mPwd;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        netManager = new NetManager(getContext());
        // The size lookup can throw; on failure the row keeps its layout text and the screen still
        // opens.
        try {
            String totalCacheSize = DataCleanManager.getTotalCacheSize(getContext());
            mMitClear.setStatus(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        GeneralUtil.getLocalVersion(getContext());
        versionUpdate();
        mBundle = new Bundle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //电话
        String userPhone = BaseApp.getModel().getUserPhone();
        // Numbers of 7 characters or fewer are not masked or shown. Example: "12345678901" has
        // length 11, so replace(3, 7, "****") swaps characters 3 to 6 and shows "123****8901".
        if (userPhone != null && userPhone.length() > 7) {
            StringBuffer buffer = new StringBuffer(userPhone);
            buffer.replace(3, 7, "****");
            mMitTel.setStatus(buffer.toString());
        }
        // Requested on every resume, so mType and the teenager row can refresh after returning
        // from another screen.
        presenter.my(rootView);
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter(getContext());
    }

    @OnClick({R.id.mit_clear, R.id.mit_pwd, R.id.mit_tel, R.id.miv_about_us, R.id.miv_advice, R.id.miv_black_name, R.id.miv_pay_psd, R.id.miv_teenager, R.id.miv_xieyi, R.id.miv_yinsi, R.id.miv_zhizhao, R.id.tv_quit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mit_clear://清除缓存

                clearCache();
                break;
            case R.id.miv_teenager://青少年模式
                // Type 2 is the value model shows as enabled; a tap then opens
                // TeenagerOpenActivity with "back" false, and any other type opens the mode screen
                // with the "pwd" extra.
                if (mType == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("back", false);
                    startActivity(TeenagerOpenActivity.class, bundle);
                } else {
                    mBundle.clear();
                    mBundle.putString("pwd", mPwd);
                    startActivity(TeenagerModeActivity.class, mBundle);
                }
                break;
            case R.id.mit_pwd://修改登录密码
                startActivity(ChangePwdActivity.class);
                break;
            case R.id.mit_tel://更换绑定手机
                startActivity(ChangePhoneActivity.class);
                break;
            case R.id.miv_about_us://关于我们
                // This case builds a fresh bundle instead of reusing mBundle; either way the web
                // screen receives the "url" and "title" extras.
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://host.example/api.php/Detail/intro");
                bundle.putString("title", "关于我们");
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.miv_zhizhao://营业执照
                mBundle.clear();
                mBundle.putString("url", "http://host.example/api.php/Detail/license");
                mBundle.putString("title", "营业执照");
                startActivity(WebViewActivity.class, mBundle);
                break;
            case R.id.miv_yinsi://隐私条例
                mBundle.clear();
                mBundle.putString("url", "http://host.example/api.php/Detail/yinsi");
                mBundle.putString("title", "隐私政策");
                startActivity(WebViewActivity.class, mBundle);
                break;
            case R.id.miv_xieyi://用户协议
                mBundle.clear();
                mBundle.putString("url", "http://host.example/api.php/Detail/protocol");
                mBundle.putString("title", "用户协议");
                startActivity(WebViewActivity.class, mBundle);
                break;
            case R.id.miv_advice://意见反馈
                startActivity(FeedBackActivity.class);
                break;
            case R.id.miv_black_name:
                startActivity(HeiMingDanListActivity.class);
                break;
            case R.id.tv_quit://退出登录
                // Logout order: the stored user model is cleared, the login screen started, then
                // this activity and the main activity (through its static field) are finished, and
                // the push alias is reset.
                BaseApp.getModel().clear();
                startActivity(LoginActivity.class);
                finishActivity();
                MainActivity.mMainActivity.finish();
                JPushInterface.setAlias(this, "", null);
                break;
            case R.id.miv_pay_psd:
                startActivity(ChangePwdPayActivity.class);
                break;
        }
    }


    private void clearCache() {
        // Centered confirm layer that closes on an outside tap or back press; only tv_affirm
        // starts clearing.
        AnyLayer.with(this)
                .contentView(R.layout.pop_cache)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        anyLayer.dismiss();
                    }
                })
                .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        anyLayer.dismiss();
                        // The progress dialog stays up until mHandler's delayed message, at least
                        // 1.5 seconds, even when clearAllCache returns at once.
                        mDialog = ProgressDialog.show(SettingActivity.this, "", "清除中...");
                        try {
                            CacheDataManager.getTotalCacheSize(SettingActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        CacheDataManager.clearAllCache(SettingActivity.this);
                        mHandler.sendEmptyMessageDelayed(0, 1500);
                    }
                })
                .show();
    }

    private void versionUpdate() {
        presenter.checkNew(rootView);
    }

    /**
     * Created with the activity on the main thread. Any message counts as "clearing done": it
     * shows the toast, closes mDialog and reads the size again from DataCleanManager, the same
     * source initAllMembersView uses.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Toast.makeText(SettingActivity.this, "清除成功", Toast.LENGTH_SHORT).show();
            mDialog.dismiss();
            try {
                String totalCacheSize = DataCleanManager.getTotalCacheSize(getContext());
                mMitClear.setStatus(totalCacheSize);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };


    @Override
    protected void onDestroy() {
        // Removing pending messages first keeps handleMessage from touching the dialog or the row
        // after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onDestroy();
        PgyUpdateManager.unRegister();
    }

    @Override
    public void success(MyBean bean) {

    }

    @Override
    public void focus(List<String> list) {

    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected String provideTitle() {
        return "设置";
    }

    @Override
    public void version(TokenBean bean) {
        // Integer comparison: with a local version code of 11, a server banben_android of 12 shows
        // the update dialog, while 11 or lower does nothing.
        int code = GeneralUtil.getLocalVersionCode(getContext());
        if (bean.banben_android > code) {
            DownloadBuilder builder = AllenVersionChecker
                    .getInstance()
                    .downloadOnly(UIData.create().setDownloadUrl(bean.url_android).setTitle("是否升级到最新版本").setContent(bean.android_content));

            builder.setCustomVersionDialogListener((context, versionBundle) -> {
                // The fourth BaseDialog argument is false when is_qiang equals 1 and true for any
                // other value; the message shown is the android_content placed in UIData.
                BaseDialog dialog = new BaseDialog(context, R.style.BaseDialog, R.layout.custom_dialog_one_layout, (bean.is_qiang) == 1 ? false : true);
                TextView textView = dialog.findViewById(R.id.tv_msg);
                textView.setText(versionBundle.getContent());
                return dialog;
            });


            builder.setCustomDownloadingDialogListener(new CustomDownloadingDialogListener() {
                @Override
                public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {

                    // The downloading dialog always passes false for that argument, whatever
                    // is_qiang holds.
                    return new BaseDialog(context, R.style.BaseDialog, R.layout.custom_download_layout, false);
                }

                @Override
                public void updateUI(Dialog dialog, int progress, UIData versionBundle) {

                    TextView tvProgress = dialog.findViewById(R.id.tv_progress);
                    ProgressBar progressBar = dialog.findViewById(R.id.pb);
                    // Progress goes to both the bar and the text, formatted through the
                    // versionchecklib_progress string resource.
                    progressBar.setProgress(progress);
                    tvProgress.setText(getString(R.string.versionchecklib_progress, progress));
                }
            });
            builder.setForceRedownload(true).executeMission(getContext());
            builder.setApkDownloadListener(new APKDownloadListener() {
                @Override
                public void onDownloading(int progress) {

                }

                @Override
                public void onDownloadSuccess(File file) {

                }

                @Override
                public void onDownloadFail() {

                }
            });
        }
    }

    @Override
    public void model(MyBean bean) {
        mType = bean.type;
        // Type 2 shows as enabled and any other value as not enabled; mType also picks the branch
        // for a teenager-row tap.
        mMitTeenager.setStatus(mType == 2 ? "已开启" : "未开启");
    }

}
