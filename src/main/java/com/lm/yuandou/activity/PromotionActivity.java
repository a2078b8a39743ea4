/*
 * Shows the user's promotion page: invite code, share link, QR image and background, all taken
 * from a MyBean passed under "myBean". Its main button's label and action depend on the stored
 * account type. initAllMembersView fills the views once and registers with EventBus. onResume
 * re-reads the type every time the screen returns, and an "ok" string event sets the type to 2 and
 * shows a tips dialog. Clicks either launch other screens, fetch a store id before opening the
 * shop, download the poster after a storage permission check, or copy the link to the clipboard.
 */
package com.lm.yuandou.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lm.yuandou.JsonUtil.JsonUtils;
import com.lm.yuandou.R;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.AboutBaseBean;
import com.lm.yuandou.bean.BaseBean;
import com.lm.yuandou.bean.MyBean;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;
import com.lm.yuandou.utils.LogUtils;
import com.lm.yuandou.web.WebViewActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.rey.material.widget.Button;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class PromotionActivity extends ToolBarColorActivity
{
    @Bind(R.id.iv_qr)
    ImageView                   mIvQr;
    @Bind(R.id.iv_col)
    ImageView                   iv_col;
    @Bind(R.id.tv_code)
    TextView                    mTvCode;
    @Bind(R.id.bt_vip)
    Button                      bt_vip;
    @Bind(R.id.tv_link)
    TextView                    mTvLink;
    @Bind(R.id.snack_layout)
    LinearLayout                snack_layout;
    /**
     * Serializable bean from the launch extras; share_url, erweima and tui_bgimg are each
     * null-checked before use.
     */
    private     MyBean          mMyBean;
    /**
     * Starts as the launch extras, then is cleared and reused to carry storeId to
     * GoodShopActivity.
     */
    private     Bundle          mBundle;
    private     HttpParams      mParams;
    /**
     * Set only in onResume from the model type; it decides whether bt_vip opens the growth screen
     * or the shop.
     */
    private     boolean         is_vip;

    @Override
    protected int provideContentViewId() { return R.layout.activity_promotion; }

    @Override
    protected String provideTitle() { return "我的推广"; }

    @Override
    protected String provideButton() { return null; }

    @Override
    public BasePresenter createPresenter() { return null; }

    @Override
    protected void initAllMembersView()
    {
        super.initAllMembersView();
        // Registered here and unregistered in onDestroy, so Event receives posts only while this
        // activity exists.
        EventBus.getDefault().register(this);
        mBundle = getIntent().getExtras();
        // Relies on extras holding "myBean", because every view filled below reads from this bean.
        mMyBean = (MyBean) mBundle.getSerializable("myBean");
        // Replacing the empty string puts a space around every character, so "1234" becomes " 1 2
        // 3 4 " and trim leaves "1 2 3 4".
        String s = BaseApp.getModel().getIds().replace("", " ").trim();
        mTvCode.setText(s);
        if(mMyBean.share_url != null)
            mTvLink.setText(mMyBean.share_url);
        if(mMyBean.erweima != null)
            GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(mMyBean.erweima), mIvQr, 1);
        if(mMyBean.tui_bgimg != null) {
            // Glide loads the background asynchronously, so the layout keeps its default
            // background until the drawable arrives.
            Glide.with(this).load(mMyBean.tui_bgimg).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition)
                {
                    snack_layout.setBackground(resource);
                }
            });
        }
        // Made visible here; tapping it opens the agreement page through onViewClicked.
        iv_col.setVisibility(View.VISIBLE);
        iv_col.setImageResource(R.mipmap.wode_wodeguituangwenhao);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The guard means unregister runs only when this activity is actually registered.
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Re-read on every resume, so a type change made on another screen shows up on return. A
        // type other than 1 or 2 keeps the previous label and is_vip.
        int type = BaseApp.getModel().getType();
        if(type == 1) { // 未成为VIP
            is_vip = false;
            bt_vip.setText("加入联合创始人");
        } else if(type == 2) { // 已成为VIP
            is_vip = true;
            bt_vip.setText("我的成长值");
        }
    }

    /**
     * Receives every posted String, and only "ok" acts. It stores type 2, but the label and is_vip
     * change only at the next onResume.
     */
    @Subscribe
    public void Event(String event)
    {
        if(event.equals("ok")) {
            BaseApp.getModel().setType(2);
            // The dialog closes on an outside touch, the back key, or its OK button.
            AnyLayer.with(getContext())
                    .contentView(R.layout.pop_vip_tips)
                    .backgroundColorRes(R.color.dialog_bg)
                    .gravity(Gravity.CENTER)
                    .cancelableOnTouchOutside(true)
                    .cancelableOnClickKeyBack(true)
                    .onClick(R.id.bt_ok, new LayerManager.OnLayerClickListener() {
                        @Override
                        public void onClick(AnyLayer anyLayer, View view)
                        {
                            anyLayer.dismiss();
                        }
                    })
                    .show();
        }
    }

    @OnClick({R.id.bt_vip, R.id.bt_my, R.id.bt_post, R.id.iv_col, R.id.tv_link})
    public void onViewClicked(View view)
    {
        switch(view.getId()) {
            case R.id.bt_vip:
                // A VIP goes straight to the growth screen; anyone else needs a store id from the
                // server first.
                if(is_vip) {
                    startActivity(GrowUpActivity.class);
                    return;
                }
                if(mParams == null) {
                    mParams = new HttpParams();
                }
                // No parameters are sent. The reply is parsed twice: first as BaseBean to check
                // for code 200, then as AboutBaseBean for the store id. Any other code does
                // nothing visible.
                OkGo.post("http://api.example/api.php/User/about").execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response)
                    {
                        if(JsonUtils.GsonToBean(response.body(), BaseBean.class).code == 200) {
                            AboutBaseBean baseBean = JsonUtils.GsonToBean(response.body(), AboutBaseBean.class);
                            // Clearing drops the launch extras so only storeId reaches
                            // GoodShopActivity; mMyBean already holds what was read from them.
                            mBundle.clear();
                            mBundle.putInt("storeId", baseBean.data.storeId);
                            startActivity(GoodShopActivity.class, mBundle);
                        }
                    }

                    @Override
                    public void onError(Response<String> response)
                    {
                        super.onError(response);
                        // A failure is only logged, and the user sees nothing.
                        LogUtils.e(response.body() + "请求失败");
                    }
                });
                break;
            case R.id.bt_my:
                startActivity(MyNextActivity.class);
                break;
            case R.id.bt_post:
                // Storage must be granted. A refusal skips the download and only shows a toast.
                SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build("android.permission.WRITE_EXTERNAL_STORAGE"), new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions)
                    {
                        // The poster goes into DCIM/Camera on external storage, named with the
                        // current time in milliseconds plus ".jpg", so each save gets a new file.
                        String filePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
                        OkGo.get(mMyBean.poster_url).execute(new FileCallback(filePath, System.currentTimeMillis() + ".jpg") {
                            @Override
                            public void onSuccess(Response<File> response)
                            {
                                // 保存到相册
                                Intent intentNew = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                intentNew.setData(Uri.fromFile(response.body()));
                                sendBroadcast(intentNew);
                                runOnUiThread(() -> Toast.makeText(PromotionActivity.this, "图片保存成功", Toast.LENGTH_SHORT).show());// 在主线程中显示Toast
                            }

                            @Override
                            public void onError(Response<File> response) {
                                super.onError(response);
                                runOnUiThread(() -> Toast.makeText(PromotionActivity.this, "图片保存失败", Toast.LENGTH_SHORT).show());
                            }
                        });
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions)
                    {
                        Toast.makeText(getApplicationContext(), "拒绝此权限将不能生成海报", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.iv_col:
                Bundle bundle = new Bundle();
                // Opens the agreement page in WebViewActivity, passing its address and title as
                // extras.
                bundle.putString("url", "http://api.example/api.php/Detail/spread");
                bundle.putString("title", "推广协议");
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.tv_link:
                // Copies the displayed link, which initAllMembersView set from share_url when that
                // was present.
                String s = mTvLink.getText().toString().trim();
                if(s == null) return;
                ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);// 获取系统剪贴板
                clip.setPrimaryClip(ClipData.newPlainText("Label", s));// 复制内容到剪贴板
                toast("复制成功，赶快分享给好友吧！");
                break;
        }
    }

    /**
     * Copies a view's rendered content into a new bitmap. It enables the drawing cache for a
     * moment with a transparent background and restores both settings afterward. Returns null when
     * no cache could be built.
     */
    private Bitmap getViewBitmap(View view)
    {
        view.clearFocus();
        view.setPressed(false);
        boolean willNotCache = view.willNotCacheDrawing();
        view.setWillNotCacheDrawing(false);
        int color = view.getDrawingCacheBackgroundColor();
        // A zero color draws the cache transparent. A cache built earlier with a different color
        // is destroyed so the next build uses zero.
        view.setDrawingCacheBackgroundColor(0);
        if(color != 0)
            view.destroyDrawingCache();
        view.buildDrawingCache();
        Bitmap cacheBitmap = view.getDrawingCache();
        if(cacheBitmap == null)
            return null;
        // The copy is made before destroyDrawingCache so the returned bitmap stays valid after the
        // cache is released.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        view.destroyDrawingCache();
        view.setWillNotCacheDrawing(willNotCache);
        view.setDrawingCacheBackgroundColor(color);
        return bitmap;
    }
}
