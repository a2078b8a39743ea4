/*
 * Application subclass that keeps app-wide state in static fields. onCreate stores itself, creates
 * the UserModel, creates and registers the WeChat IWXAPI, and initialises the OkGo, SoulPermission
 * and JPush libraries, with JPush debug output off. getContext and getModel only return those
 * statics, so they are null until onCreate has run.
 */
package com.lm.yuandou.base;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.lzy.okgo.OkGo;
import com.qw.soul.permission.SoulPermission;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Application：保存全局 Context、当前用户信息（getModel()）和微信 api，并初始化网络、权限和推送库。
 */
public class BaseApp extends Application {

    /** 微信开放平台 AppID（占位，代码里没有给出真实的值） */
    public static final String WX_APP_ID = "wx0000000000000000";

    /**
     * Set once in onCreate and shared by every caller that needs the WeChat API.
     */
    public static IWXAPI api;
    private static BaseApp instance;
    private static UserModel model;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The model gets the Application context, so it can outlive any Activity.
        model = new UserModel(this);
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        OkGo.getInstance().init(this);
        SoulPermission.init(this);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    }

    public static Context getContext() {
        return instance;
    }

    public static UserModel getModel() {
        return model;
    }
}
