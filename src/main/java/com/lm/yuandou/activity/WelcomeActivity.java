/*
 * Runs the splash screen. onCreate makes the status bar translucent, binds views and asks for
 * location, phone-state and storage permissions. Location updates from AMap start only if all
 * three permissions are granted, and each fix is written into Const and announced with an EventBus
 * "loc" post. onResume checks for a stored member id. With an id, it asks the server for a
 * signature and registers and logs into the live-room user manager with it. Most outcomes then
 * call into, which fetches global energy settings and after TIME milliseconds opens MainActivity
 * and finishes.
 */
package com.lm.yuandou.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lm.yuandou.Const.Const;
import com.lm.yuandou.JsonUtil.JsonUtils;
import com.lm.yuandou.MainActivity;
import com.lm.yuandou.R;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.bean.BaseBean;
import com.lm.yuandou.bean.GlobalBean;
import com.lm.yuandou.bean.TokBean;
import com.lm.yuandou.bean.TokenBean;
import com.lm.yuandou.chat.liveroom.common.net.TCHTTPMgr;
import com.lm.yuandou.chat.liveroom.user.TCUserMgr;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.NetManager;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;


public class WelcomeActivity extends Activity implements AMapLocationListener {
    /**
     * 定位相关
     */
    private AMapLocationListener mLocationListener;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象，定位参数
    public AMapLocationClientOption mOption = null;
    @Bind(R.id.snack_layout)
    RelativeLayout snackLayout;
    private Context context;
    /**
     * Delay in milliseconds between into and opening MainActivity.
     */
    private static int TIME = 500;
    private NetManager netManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBar();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        context = this;
        netManager = new NetManager(context);
        initPermission();
    }

    /**
     * 设置透明状态栏
     */
    private void setStatusBar() {
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        Window window = getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        // Only API 21 and above get the translucent flag, and the attributes are written back only
        // if the flag was not already set.
        if (currentApiVersion >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if ((winParams.flags & bits) == 0) {
                winParams.flags |= bits;
                window.setAttributes(winParams);
            }
        }
    }

    /**
     * 权限申请
     */
    private void initPermission() {
        // Navigation does not wait for this: onResume proceeds on its own, and a denial only shows
        // a toast, so location never starts.
        SoulPermission.getInstance()
                .checkAndRequestPermissions(
                        Permissions.build(Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        new CheckRequestPermissionsListener() {
                            @Override
                            public void onAllPermissionOk(Permission[] allPermissions) {
                                initLocation();
                            }

                            @Override
                            public void onPermissionDenied(Permission[] refusedPermissions) {
                                Toast.makeText(getApplicationContext(), "拒绝此权限将不正常定位", Toast.LENGTH_SHORT).show();
                            }

                        });
    }
    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化定位参数
        mOption = new AMapLocationClientOption();
        //设置定位模式为低功耗模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // Cached fixes are allowed and the interval is 1000 ms; each fix reaches onLocationChanged
        // through the listener set below.
        mOption.setLocationCacheEnable(true);
        //设置定位间隔,单位毫秒
        mOption.setInterval(1000);
        mOption.setOnceLocationLatest(true);
        //创建定位客户端
        mLocationClient = new AMapLocationClient(this);
        //设置定位参数
        mLocationClient.setLocationOption(mOption);
        //注册定位监听
        mLocationClient.setLocationListener(this);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * One params object is kept across resumes and cleared before each request, so old values are
     * not resent.
     */
    private HttpParams mParams;

    @Override
    protected void onResume() {
        // With no stored member id there is nothing to sign, so the splash goes straight to into.
        if (!TextUtils.isEmpty(BaseApp.getModel().getIds())) {
            if (mParams == null) {
                mParams = new HttpParams();
            }
            HashMap<String, String> map = new HashMap<>();
            map.clear();
            map.put("memberId", BaseApp.getModel().getIds());
            // The member id is encrypted by GeneralUtil and sent as the single "parameter" field.
            String signs = GeneralUtil.encryptParams(map);
            mParams.clear();
            mParams.put("parameter", signs);
            OkGo.<String>post("https://app.example/api.php/Regist/getsign")
                    .params(mParams)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            BaseBean bean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                            // Only code 200 leads to login; any other code goes straight on to the
                            // home screen.
                            if (bean.code == 200) {
                                // The same body is parsed a second time as TokBean to reach its
                                // data, which is handed to login.
                                TokBean bean1 = JsonUtils.GsonToBean(response.body(), TokBean.class);
                                // The live-room user name is the member id with a "zhibo" prefix,
                                // e.g. id 42 gives "zhibo42", used with a fixed password.
                                login("zhibo" + BaseApp.getModel().getIds(),"1111111", bean1.data);
                            } else {
                                into();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // A network error still moves on to into, so a failed request does not
                            // hold the splash screen.
                            super.onError(response);
                            LogUtils.e(response.body() + "请求失败");
                            into();
                        }
                    });
        } else {
            into();
        }
        super.onResume();
    }

    /**
     * Registers first and logs in after success. Code 612 (user already exists) also goes on to
     * login. Codes 610 and 611 get their own messages, and any other code shows the server's
     * message. Login success and failure both call into on the UI thread.
     */
    private void login(String name,String pass, TokenBean bean) {
        final TCUserMgr tcLoginMgr = TCUserMgr.getInstance();
        final TCHTTPMgr.Callback loginCallback = new TCHTTPMgr.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                Log.e("-------------->", "登录成功");
                // into creates a Handler and starts an activity, both of which need the main
                // thread; the callback's thread is not guaranteed.
                WelcomeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        into();
                    }
                });
            }

            @Override
            public void onFailure(int code, final String msg) {
                showToast("登录失败");
                WelcomeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        into();
                    }
                });
            }
        };
        // Register and login reuse the same name, password and bean.
        tcLoginMgr.register(name, pass, new TCHTTPMgr.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                Log.e("-------------->", "成功注册");
                tcLoginMgr.login(name, pass,bean, loginCallback);
            }

            @Override
            public void onFailure(int code, final String msg) {
                String prompt = msg;
                // Only 612 is treated as recoverable; the other codes just toast.
                if (code == 610) {
                    prompt = "用户名格式错误";
                } else if (code == 611) {
                    prompt = "密码格式错误";
                } else if (code == 612) {
                    prompt = "用户已存在";
                    tcLoginMgr.login(name, pass, bean, loginCallback);
                    return;
                }
                showToast(prompt);
            }
        });
    }

    /**
     * 气泡提示
     *
     * @param msg
     */
    public void showToast(final String msg) {
        // Posts to the UI thread because it is called from network callbacks.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * 进入首页
     */
    private void into() {
        getEnergyStatic();
        // The Handler is bound to the calling thread's looper, which is the main thread on every
        // shown path.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                enterHome();
            }
        }, TIME);
    }

    /**
     * 动画页面跳转
     *
     * @param target 要跳转的类
     */
    private void startActivityForAnim(Class target) {
        // Slides in from the right, then finishes so Back does not return to the splash.
        Intent intent = new Intent(this, target);
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        finish();
    }

    /**
     * enterHome
     */
    private void enterHome() {
        BaseApp.getModel().getIsIntro();
        startActivityForAnim(MainActivity.class);
        finish();
    }

    /**
     * 获取全局能量和补给能量的时间
     */
    private void getEnergyStatic() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // snackLayout is passed to the subscriber's constructor as its view.
        SubscriberRes<GlobalBean> subscriber = new SubscriberRes<GlobalBean>(snackLayout) {
            @Override
            public void onSuccess(GlobalBean data) {
                // Stores global energy settings in Const for other screens to read.
                Const.ENERGY_MESSAGE = data.getZhuan_reward();
                try {
                    // zhuan_time is read as seconds and turned into milliseconds, e.g. "30" gives
                    // 30000; non-numeric text leaves the old TimeMillis in place.
                    Const.TimeMillis = Long.parseLong(data.getZhuan_time()) * 1000;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        };
        HttpUtils.globalEnergy(subscriber, map);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Each fix overwrites the shared Const coordinates and city, then posts "loc" so EventBus
        // subscribers can re-read them.
        Const.LATITUDE = aMapLocation.getLatitude();
        Const.LONGITUDE = aMapLocation.getLongitude();
        Const.CITY = aMapLocation.getCity();
        EventBus.getDefault().post("loc");
    }

}
