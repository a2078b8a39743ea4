/*
 * Shows a poster image whose URL comes from a MyBean passed in the intent extras. A long press on
 * either the image or the save text saves that image to the device's camera album. Saving first
 * asks for write-storage permission. Once it is granted, OkGo downloads the file into DCIM/Camera
 * under a timestamp name, and a media-scan broadcast makes it visible to gallery apps. Success,
 * failure and refusal are each reported with a toast.
 */
package com.lm.yuandou.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.lm.yuandou.R;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.MyBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class PostersActivity extends ToolBarColorActivity  {


    @Bind(R.id.iv_pimg)
    ImageView iv_pimg;


    @Bind(R.id.tv_save)
    TextView tv_save;

    private MyBean mMyBean;
    private Bundle mBundle;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_posters;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    /**
     * Every call checks permission and downloads again, so repeated long presses produce separate
     * files named by currentTimeMillis.
     */
    public void savwImg() {
        SoulPermission.getInstance()
                .checkAndRequestPermissions(
                        Permissions.build(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        new CheckRequestPermissionsListener() {
                            @Override
                            public void onAllPermissionOk(Permission[] allPermissions) {
                                //SD卡相册目录
                                String filePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
                                // The file name is the current millisecond count plus ".jpg", so a
                                // call at 1234567 ms saves "1234567.jpg". mMyBean must already be
                                // set by initAllMembersView.
                                OkGo.get(mMyBean.poster_url).execute(new FileCallback(filePath, System.currentTimeMillis() + ".jpg") {

                                    @Override
                                    public void onSuccess(Response<File> response) {
                                        // The scan broadcast adds the saved file to the media
                                        // store so that gallery apps can list it.
                                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                        intent.setData(Uri.fromFile(response.body()));
                                        sendBroadcast(intent);
                                        // The toast is posted with runOnUiThread so it shows on
                                        // the UI thread, whichever thread delivers the callback.
                                        runOnUiThread(() ->{
                                            Toast.makeText(PostersActivity.this, "图片保存成功",Toast.LENGTH_SHORT).show();
                                        });
                                    }

                                    @Override
                                    public void onError(Response<File> response) {
                                        // super.onError keeps the callback's default error
                                        // handling before the failure toast is shown.
                                        super.onError(response);
                                        runOnUiThread(() ->{
                                            Toast.makeText(PostersActivity.this, "图片保存失败",Toast.LENGTH_SHORT).show();
                                        });
                                    }

                                });


                            }

                            @Override
                            public void onPermissionDenied(Permission[] refusedPermissions) {
                                // A denial only shows a toast, and nothing is downloaded.
                                Toast.makeText(getApplicationContext(), "拒绝此权限将不能生成海报", Toast.LENGTH_SHORT).show();
                            }
                        });
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // The intent must carry extras with a Serializable MyBean under "myBean", since both are
        // dereferenced without checks.
        mBundle = getIntent().getExtras();
        mMyBean = (MyBean) mBundle.getSerializable("myBean");

        // Glide shows the same poster_url that savwImg later downloads, so the saved image is the
        // one displayed.
        Glide.with(PostersActivity.this).load(mMyBean.poster_url).into(iv_pimg);

        tv_save.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                savwImg();
                // Returning false leaves the long press unconsumed, so a click listener on the
                // view, if one is set, can still fire.
                return false;
            }
        });
        iv_pimg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                savwImg();
                return false;
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check avoids unregistering a subscriber that was never registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

}
