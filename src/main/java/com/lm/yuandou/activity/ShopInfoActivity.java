/*
 * Shows and edits a shop's profile. Each onResume rebuilds the province and city lists from
 * province.json and asks StoreInfoPresenter for the store info, which comes back through model and
 * fills the image and the item rows. Taps arrive in onViewClicked: name, return address and
 * balance open other screens with data from the loaded StoreInfoBean, while the image, express
 * company and area are edited in place. Each in-place edit first sets one value on the presenter
 * (setStore_img, setExpress or setSend_area) and then calls presenter.change, so the presenter
 * holds the pending value between those two calls.
 */
package com.lm.yuandou.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.itheima.wheelpicker.WheelPicker;
import com.lm.yuandou.JsonUtil.GetJsonDataUtil;
import com.lm.yuandou.R;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.ExpressBean;
import com.lm.yuandou.bean.JsonBean;
import com.lm.yuandou.bean.StoreImgBean;
import com.lm.yuandou.bean.StoreInfoBean;
import com.lm.yuandou.presenter.StoreInfoPresenter;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;
import com.lm.yuandou.view.StoreInfoView;
import com.lm.yuandou.widget.MyItemView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.tim.uikit.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * Describe: 店铺资料
 */
public class ShopInfoActivity extends ToolBarColorActivity<StoreInfoPresenter> implements StoreInfoView<StoreInfoBean> {

    /**
     * Filled by ShopInfoActivity$$ViewBinder; like any unset field these are null before binding,
     * and unbind sets them back to null.
     */
    @Bind(R.id.tv_today)
    TextView mTvToday;
    @Bind(R.id.tv_total)
    TextView mTvTotal;
    @Bind(R.id.iv_store_img)
    ImageView mIvStoreImg;
    @Bind(R.id.miv_name)
    MyItemView mMivName;
    @Bind(R.id.miv_express)
    MyItemView mMivExpress;
    @Bind(R.id.miv_place)
    MyItemView mMivPlace;
    @Bind(R.id.miv_return)
    MyItemView mMivReturn;

    /**
     * Last store info passed to model; null until the first response, and the clicks that pass its
     * data on return early until then.
     */
    private StoreInfoBean mInfoBean;
    private String mStoreId;
    /**
     * Shared by every startActivity call here; it is created in onResume and cleared before each
     * use so keys from an earlier click are not sent along.
     */
    private Bundle mBundle;

    private static final int MSG_LOAD_DATA = 1;
    /**
     * Sent by initJsonData once the lists are built; the handler then sets isLoaded.
     */
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    /**
     * Compressed path of the image picked or shot in the last successful CHOOSE_REQUEST result.
     */
    private String mFilePath;
    private List<LocalMedia> selectList;
    private Thread thread;
    private boolean isLoaded = false;
    /**
     * Parallel lists for the area picker: options2Items.get(i) holds the city names of province
     * options1Items.get(i).
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    /**
     * Runs each time the screen comes back, so the store info is fetched again, for example after
     * StoreNameActivity closes; mBundle is made here, before any tap can use it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initJsonData();
        presenter.storeInfo(rootView);
        mBundle = new Bundle();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shop_info;
    }

    @Override
    protected String provideTitle() {
        return "店铺资料";
    }

    @Override
    public StoreInfoPresenter createPresenter() {
        return new StoreInfoPresenter();
    }

    @Override
    protected String provideButton() {
        return "余额";
    }

    /**
     * Single handler for all six clickable views, told apart by id; the ViewBinder attaches it
     * with debouncing.
     */
    @OnClick({R.id.iv_store_img, R.id.miv_name, R.id.miv_express, R.id.miv_place, R.id.miv_return, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_store_img://店铺头像
                showPopPhoto();
                break;
            case R.id.miv_name://店铺名称
                // Taps before the first model call are ignored, since there is no data to pass
                // yet.
                if (mInfoBean == null) return;
                mBundle.clear();
                mBundle.putString("storeName", mInfoBean.store_name);
                startActivity(StoreNameActivity.class, mBundle);
                break;
            case R.id.miv_express://选择快递
                // Only requests the list; the dialog opens later, when the presenter calls
                // expressList.
                presenter.expressList(rootView);
                break;
            case R.id.miv_place://选择城市
                // Does nothing until isLoaded is set by the MSG_LOAD_SUCCESS message.
                if (isLoaded) {
                    showPickerView();
                }
                break;
            case R.id.miv_return://设置退货地址
                if (mInfoBean == null) return;
                mBundle.clear();
                mBundle.putSerializable("info", mInfoBean);
                startActivity(ReturnAddActivity.class, mBundle);
                break;
            case R.id.tv_edit://余额
                if (mInfoBean == null) return;
                mBundle.clear();
                mBundle.putSerializable("wallet", mInfoBean.wallet);
                startActivity(BalanceActivity.class, mBundle);
                break;
        }
    }

    /**
     * Builds a two-column dialog picker over options1Items and options2Items. When a choice is
     * confirmed it joins the province and the city with a space, so province text A and city B
     * give "A B". It shows that text on mMivPlace and sends it as the new send_area.
     */
    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the province and options2 a city inside it, which is why
                // options2Items is read at options1 first.
                String tx = options1Items.get(options1).getPickerViewText()
                        + " "
                        + options2Items.get(options1).get(options2);
                mMivPlace.setStatus(tx);
                presenter.setSend_area(tx);
                presenter.change(rootView);
            }
        }).isDialog(true)
                .setBackgroundId(0)
                .setBgColor(0)
                .setDividerColor(0)
                .setSubmitColor(getResources().getColor(R.color.colorThemeText))
                .setTextColorCenter(Color.BLACK)
                .setTitleBgColor(0)
                .isCenterLabel(true)
                .setLineSpacingMultiplier(2)
                .build();
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }


    /**
     * Receives the store info requested in onResume, keeps the bean for the click handlers and
     * copies its fields onto the views.
     */
    @Override
    public void model(StoreInfoBean list) {
        mInfoBean = list;
        mStoreId = list.storeId;

        // An empty store_img leaves whatever image the view already shows.
        if (!TextUtils.isEmpty(list.store_img)) {
            GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(list.store_img), mIvStoreImg, 2);
        }
        mMivName.setStatus(list.store_name);
        mMivExpress.setStatus(list.company_name);
        mMivPlace.setStatus(list.send_area);
        // The return address row shows only whether area is set, "无" when empty and "已设置"
        // otherwise, not the address itself.
        if (TextUtils.isEmpty(list.area)) mMivReturn.setStatus("无");
        else mMivReturn.setStatus("已设置");
    }

    /**
     * Shows the express companies in a wheel dialog; expressList holds their names in the same
     * order as data, so one wheel position indexes both lists.
     */
    private void showExpress(final List<ExpressBean> data) {
        final List<String> expressList = new ArrayList<>();
        expressList.clear();
        for (ExpressBean expressBean : data) {
            expressList.add(expressBean.company_name);
        }
        AnyLayer.with(this)
                .contentView(R.layout.pop_sex)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer layer) {
                        WheelPicker mWp = layer.getView(R.id.wp_type);
                        mWp.setData(expressList);
                        TextView tvTitle = layer.getView(R.id.tv_title);
                        tvTitle.setText("选择快递");
                    }

                    @Override
                    public void onShown(AnyLayer layer) {
                    }
                })
                .onClick(R.id.tv_ok, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        // With no companies there is nothing to pick, so the dialog closes without
                        // changing anything.
                        if (data.size() <= 0) {
                            layer.dismiss();
                            return;
                        }
                        WheelPicker mWp = layer.getView(R.id.wp_type);
                        String status = (String) mWp.getData().get(mWp.getCurrentItemPosition());
                        mMivExpress.setStatus(status);
                        // The same wheel position picks the expressId, which is staged on the
                        // presenter before change sends it.
                        presenter.setExpress(data.get(mWp.getCurrentItemPosition()).expressId);
                        presenter.change(rootView);
                        layer.dismiss();
                    }
                })
                .show();
    }

    /**
     * Camera and gallery both use CHOOSE_REQUEST, so onActivityResult handles both in the same
     * branch.
     */
    private void showPopPhoto() {
        AnyLayer.with(this)
                .contentView(R.layout.pop_photo)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onClick(R.id.tv_take, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        //拍照
                        layer.dismiss();
                        // Camera branch: a crop with a fixed frame, the round dimmed overlay and
                        // compression, so the result has a compressed path for onActivityResult.
                        PictureSelector.create(ShopInfoActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .sizeMultiplier(0.5f)
                                .setOutputCameraPath("/CustomPath")
                                .enableCrop(true)
                                .compress(true)
                                .cropCompressQuality(50)
                                .circleDimmedLayer(true)
                                .freeStyleCropEnabled(false)
                                .isDragFrame(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                }).onClick(R.id.tv_choose, new LayerManager.OnLayerClickListener() {
            @Override
            public void onClick(AnyLayer layer, View v) {
                //选择
                layer.dismiss();
                // Gallery branch, with the same round overlay but a free-style crop frame.
                choosePic(true, PictureConfig.CHOOSE_REQUEST);
            }
        }).onClick(R.id.tv_cancel, new LayerManager.OnLayerClickListener() {
            @Override
            public void onClick(AnyLayer layer, View v) {
                layer.dismiss();
            }
        })
                .show();
    }

    /**
     * 打开相册
     *
     * @param requestCode
     */
    private void choosePic(boolean isCircle, int requestCode) {
        // The picker takes exactly one image (minimum and maximum both one), so the result list
        // read in onActivityResult has it at index 0; compress(true) is what gives it a compressed
        // path.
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
                .circleDimmedLayer(isCircle)
                .isDragFrame(true)
                .forResult(requestCode);
    }

    /**
     * Acts only on a successful CHOOSE_REQUEST result; a cancelled pick leaves the shown image and
     * the presenter untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Index 0 is the only entry because both pickers allow a single image.
                    mFilePath = selectList.get(0).getCompressPath();
                    //商家头像
                    Bitmap mBitmap = ImageUtil.getBitmapFormPath(mFilePath);
                    // The picture is cut round before upload, matching the round crop overlay. It
                    // is then written to a cached file staged as store_img.
                    Bitmap mRoundBitmap = ImageUtil.toRoundBitmap(mBitmap);
                    // The round bitmap becomes the string the presenter stages as store_img, and
                    // change then sends it.
                    String imgString = GeneralUtil.bitmapToString(getContext(), mRoundBitmap);
                    presenter.setStore_img(imgString);
                    presenter.change(rootView);
                    break;
            }
        }
    }

    /**
     * Reloads the store image from the store_img path in the response, with the same loader call
     * that model uses.
     */
    @Override
    public void success(StoreImgBean data) {
        GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(data.store_img), mIvStoreImg, 2);
    }

    /**
     * Callback for the express list requested by a miv_express tap; it opens the dialog with that
     * data.
     */
    @Override
    public void expressList(List<ExpressBean> data) {
        showExpress(data);
    }

    /**
     * Runs on the calling thread, here the main thread from onResume. It parses province.json into
     * options1Items, appends one list of city names per province to options2Items, then posts
     * MSG_LOAD_SUCCESS.
     */
    private void initJsonData() {
        //  获取json数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");
        // parseData never throws: on bad JSON it returns what it parsed before the error, possibly
        // an empty list, and the loops below then run fewer times or not at all.
        options1Items = parseData(JsonData);

        for (int i = 0; i < options1Items.size(); i++) {
            //  遍历省份
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();

            // Only the city names go into CityList, in file order, so the picker's options2 index
            // matches the getCityList index.
            for (int j = 0; j < options1Items.get(i).getCityList().size(); j++) {
                //遍历该省份的所有城市
                String CityName = options1Items.get(i).getCityList().get(j).getName();
                CityList.add(CityName);

                ArrayList<String> City_AreaList = new ArrayList<>();

                //  该城市的所有地区列表
                if (options1Items.get(i).getCityList().get(j).getArea() == null
                        || options1Items.get(i).getCityList().get(j).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (int k = 0; k < options1Items.get(i).getCityList().get(j).getArea().size(); k++) {
                        //  该城市对应地区所有数据
                        City_AreaList.add(options1Items.get(i).getCityList().get(j).getArea().get(k));
                    }
                }
                Province_AreaList.add(City_AreaList);
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
        }
        // isLoaded becomes true only when the handler processes this message on its looper, not at
        // this line.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Created with the no-argument Handler constructor, so it is tied to the looper of the thread
     * that constructs the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    Toast.makeText(ShopInfoActivity.this, "地区加载失败", Toast.LENGTH_SHORT).show();
                    break;

            }
        }

    };

    /**
     * Turns a JSON array text into JsonBean entries with Gson, one element at a time; any
     * exception is printed, and the entries built so far are returned.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }
}
