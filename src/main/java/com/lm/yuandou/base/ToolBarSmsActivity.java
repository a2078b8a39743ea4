/*
 * Drives SMS code verification for a screen and the countdown on its "get code" button. initSms
 * registers an SMSSDK handler that moves each result to the main thread: a verified code calls the
 * subclass's updateUIPostAsyncTask, a wrong one shows a toast, and a sent code shows a toast.
 * showCheckCodeEnable locks the button and runs a 60-second timer that unlocks it again. The one
 * timer and the registered handler are both released in onDestroy, so initSms should run once per
 * screen.
 */
package com.lm.yuandou.base;

import android.os.CountDownTimer;
import android.widget.TextView;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

/**
 * 带短信验证码的 ToolBarActivity：获取验证码按钮 60 秒倒计时，验证码校验成功后在主线程调用
 * updateUIPostAsyncTask()。
 */
public abstract class ToolBarSmsActivity<P extends BasePresenter> extends ToolBarActivity<P> {

    /**
     * The button's running countdown, or null when the button is unlocked; only one exists at a
     * time.
     */
    private CountDownTimer timer;
    /**
     * Kept so onDestroy can unregister the same instance that initSms registered.
     */
    private EventHandler smsHandler;

    /** 验证码校验成功 */
    protected abstract void updateUIPostAsyncTask();

    /**
     * Must be called before any code is sent or submitted, or SMSSDK results never reach this
     * screen; calling it twice registers a second handler, and only the last one is unregistered.
     */
    public void initSms() {
        smsHandler = new EventHandler() {
            @Override
            public void afterEvent(final int event, final int result, Object data) {
                // runOnUiThread puts the toast and updateUIPostAsyncTask on the main thread,
                // whatever thread SMSSDK calls afterEvent on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                            if (result == SMSSDK.RESULT_COMPLETE) {
                                updateUIPostAsyncTask();
                            } else {
                                showToast("验证码错误");
                            }
                        } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE && result == SMSSDK.RESULT_COMPLETE) {
                            showToast("验证码已发送");
                        }
                    }
                });
            }
        };
        SMSSDK.registerEventHandler(smsHandler);
    }

    /** false：按钮不可点，倒计时 60 秒后恢复；true：立即恢复 */
    public void showCheckCodeEnable(boolean enable, final TextView tv) {
        // Cancels any running countdown first, so two timers never write to the same TextView and
        // a tap that unlocks early stops the old countdown.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        tv.setEnabled(enable);
        if (enable) {
            tv.setText("获取验证码");
            return;
        }
        tv.setText("60秒后重新获取");
        // 60000 ms in 1000 ms steps.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up so the label never reads 0 while it is still locked: 59020 ms left
                // gives (59020 + 999) / 1000 = 60, and 58990 ms gives 59.
                tv.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                // Unlocks through the same method, which also clears the timer field.
                showCheckCodeEnable(true, tv);
            }
        }.start();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not write to the TextView after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        // SMSSDK keeps the registered handler, so it has to be removed here, or it would keep
        // calling back into a destroyed activity.
        if (smsHandler != null) {
            SMSSDK.unregisterEventHandler(smsHandler);
        }
        super.onDestroy();
    }
}
