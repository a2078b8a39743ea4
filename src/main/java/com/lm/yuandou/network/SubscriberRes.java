/*
 * Base RxJava subscriber for responses wrapped in BaseEntityRes. onNext treats code 200 as
 * success: it stores recordCount and hands data to the subclass's onSuccess. Any other code, or a
 * stream error, calls completeDialog and logs the details. Subclasses override completeDialog to
 * close whatever progress dialog they opened; the default here does nothing.
 */
package com.lm.yuandou.network;

import android.util.Log;
import android.view.View;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import rx.Subscriber;

/**
 * 拦截的错误响应
 */
public abstract class SubscriberRes<T> extends Subscriber<BaseEntityRes<T>> {
    protected View rootView;
    /**
     * Holds the recordCount of the most recent successful response and stays 0 until one arrives.
     */
    protected int recordCount = 0;
    public SubscriberRes(View view){
        this.rootView = view;
    }
    public abstract void onSuccess(T t);
    @Override
    public void onError(Throwable e) {
        // An exception from a subclass's completeDialog is caught and printed, so the error path
        // itself does not throw.
        try {
            completeDialog();
            Log.e("%","%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
            if (e.getMessage()!=null){
                Log.e("%",e.getMessage());
            }

            Log.e("%","%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
        }catch (Exception e1){
            e1.printStackTrace();
        }

    }
    public void   completeDialog(){
    }
    @Override
    public void onCompleted() {

    }
    @Override
    public void onNext(BaseEntityRes<T> entityRes) {
        // A non-200 code never reaches onSuccess. The server message is toasted unless it is the
        // "user ID not obtained" text.
        if (entityRes.code !=  200) {
            completeDialog();
            Log.e("%","%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
            Log.e("%",entityRes.code+"");
            Log.e("%",entityRes.message);
            Log.e("%","%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");

            if (!entityRes.message.equals("未获得用户ID!")){
                ToastUtil.toastShortMessage(entityRes.message);
            }
        } else {
            // Set before onSuccess so the subclass can already read it inside that callback.
            recordCount = entityRes.recordCount;
            onSuccess(entityRes.data);
            // Only the login and registration success messages are toasted; every other success
            // message is only logged.
            if(entityRes.message.equals("登录成功!")){
                ToastUtil.toastShortMessage(entityRes.message);
            }else if(entityRes.message.equals("注册成功")){
                ToastUtil.toastShortMessage(entityRes.message);
            }
            Log.e("%","%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
            Log.e("%",entityRes.code+"");
            Log.e("%",entityRes.message);
            Log.e("%",entityRes.data+"");

            Log.e("%","%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
        }
    }
}
