/*
 * Binds ComBean.Com reviews to item_evaluate rows with time, nickname, text, avatar, rating and a
 * nine-photo grid, in the same way as PraiseAdapter. Each grid's taps come back to this adapter.
 * The tapped grid is stored and photoPreviewWrapper is called. If write storage permission is
 * held, it starts a single- or multi-photo preview. Otherwise it requests the permission from the
 * host activity under code 1, matching the AfterPermissionGranted annotation on
 * photoPreviewWrapper.
 */
package com.lm.yuandou.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.ComBean;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class PraiseSuperAdapter extends BaseQuickAdapter <ComBean.Com, BaseViewHolder> implements
        BGANinePhotoLayout.Delegate, EasyPermissions.PermissionCallbacks {
    /**
     * Serves image loading, the permission check and starting the preview.
     */
    private Context context;
    /**
     * The activity that permission requests are issued through.
     */
    private Activity activity;
    
    public PraiseSuperAdapter(Context context, Activity activity, List <ComBean.Com> data) {
        super(R.layout.item_evaluate, data);
        this.context = context;
        this.activity = activity;
    }
    
    @Override
    protected void convert(BaseViewHolder helper, ComBean.Com item) {
        helper.setText(R.id.tv_time, item.create_time);
        helper.setText(R.id.tv_nickname, item.nickName);
        helper.setText(R.id.tv_content, item.content);
        
        ImageView headImage = helper.getView(R.id.iv_headPic);
        RatingBar ratingBar = helper.getView(R.id.ratingbar);
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.image_head), headImage, 2);
        // The grade is passed to the bar as it is, with no conversion.
        ratingBar.setRating(item.grade);
        
        BGANinePhotoLayout mCurrentClickNpl = helper.getView(R.id.npl_item_moment_photos);
        // All grids share this adapter as their delegate, so the tapped one has to be remembered
        // in a field when a tap arrives.
        mCurrentClickNpl.setDelegate(this);
        
        // Each path passes through getImagePath into a new imgs list for this row. Rows without
        // images get an empty list.
        if (item.images.size() > 0) {
            // A null item.images would throw at the size() check above.
            imgs = new ArrayList <>();
            for (String aStr : item.images) {
                imgs.add(GeneralUtil.getImagePath(aStr));
            }
            mCurrentClickNpl.setData(imgs);
        } else {
            mCurrentClickNpl.setData(new ArrayList <String>());
        }
    }
    
    /**
     * Holds the grid that was last tapped. convert declares a local with the same name, so binding
     * leaves this field unchanged; it is set only in onClickNinePhotoItem.
     */
    private BGANinePhotoLayout mCurrentClickNpl;
    
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model,
                                     List <String> models) {
        // The position and model arguments are ignored, and the grid supplies the clicked photo
        // and its index later.
        mCurrentClickNpl = ninePhotoLayout;
        photoPreviewWrapper();
    }
    
    /**
     * Request code shared by the permission request and the AfterPermissionGranted annotation.
     */
    private static final int PRC_PHOTO_PREVIEW = 1;
    
    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    private void photoPreviewWrapper() {
        // Returns early when no grid has been tapped.
        if (mCurrentClickNpl == null) {
            return;
        }
        
        // Only write access to external storage is checked before previewing.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(context, perms)) {
            // 保存的文件夹是：BGAPhotoPickerDownload
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity
                    .IntentBuilder(context).saveImgDir(downloadDir); // 保存图片的目录
            
            // A one-photo grid previews that photo. A larger grid previews all of its paths,
            // opening at the tapped index; for example, the second of four opens at index 1.
            if (mCurrentClickNpl.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto(mCurrentClickNpl.getCurrentClickItem());
            } else if (mCurrentClickNpl.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos(mCurrentClickNpl.getData()) // 当前预览的图片路径集合
                        .currentPosition(mCurrentClickNpl.getCurrentClickItemPosition()); // 当前预览图片的索引
            }
            context.startActivity(photoPreviewIntentBuilder.build());
        } else {
            // The permission is requested via the activity, so its result reaches the activity and
            // not this adapter's empty callbacks.
            EasyPermissions.requestPermissions(activity, "图片预览需要以下权限:\n\n1.访问设备上的照片", PRC_PHOTO_PREVIEW, perms);
        }
    }
    
    
    /**
     * Empty, so granting triggers nothing in this adapter.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List <String> perms) {
    
    }
    
    @Override
    public void onPermissionsDenied(int requestCode, List <String> perms) {
    
    }
    
    /**
     * Empty, so permission results are not handed to EasyPermissions here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
    
    }
    
    /**
     * Holds the last bound row's image paths; replaced with a new list per row in convert.
     */
    ArrayList <String> imgs = new ArrayList <>();
}
