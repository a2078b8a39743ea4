/*
 * Drives a form for creating a product listing: five main image slots, a cover image, a growing
 * list of detail images, a main spec plus extra spec rows, a shipping fee and a three-level
 * category, sent through NewProductPresenter. Tapping an image opens a camera/gallery sheet, and
 * its request code comes back in onActivityResult. That method shows the local file, starts an
 * upload and records the slot in mSlots under the file path. success() later finds the slot by the
 * returned path and stores the remote URL in imgs, productImgs and mPicAdapter, or list_img. The
 * OK button validates the inputs, builds specsList and calls newProduct with whatever success()
 * has stored by then, and model() closes the screen.
 */
package com.lm.yuandou.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.JsonUtil.JsonUtils;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.FormatAdapter;
import com.lm.yuandou.adapter.ProPicAdapter;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.FormatBean;
import com.lm.yuandou.bean.ImgBean;
import com.lm.yuandou.bean.ProductCategoryBeen;
import com.lm.yuandou.bean.ProductInfoBean;
import com.lm.yuandou.bean.SpecsBean;
import com.lm.yuandou.presenter.NewProductPresenter;
import com.lm.yuandou.utils.GlideLoad;
import com.lm.yuandou.utils.StringUtil;
import com.lm.yuandou.view.NewProView;
import com.lm.yuandou.widget.PickerViewHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * The presenter's callbacks (success, category, info, model) arrive through NewProView, and the
 * long-click listener handles clearing the main image slots.
 */
public class ProductNewActivity extends ToolBarColorActivity<NewProductPresenter> implements
        NewProView<List<String>>, View.OnLongClickListener {
    /**
     * These double as request codes for the picker and as the slot numbers success() compares
     * against; PIC_1 to PIC_5 become imgs indexes 0 to 4 in onActivityResult (code minus one).
     */
    public static final int PIC_1 = 1;
    public static final int PIC_2 = 2;
    public static final int PIC_3 = 3;
    public static final int PIC_4 = 4;
    public static final int PIC_5 = 5;
    public static final int BIG_PIC = 6;
    public static final int PIC_7 = 7;
    /**
     * The bound fields are package-private so the binder in the same package can assign them.
     */
    @Bind(R.id.iv_1)
    ImageView mIv1;
    @Bind(R.id.iv_2)
    ImageView mIv2;
    @Bind(R.id.iv_3)
    ImageView mIv3;
    @Bind(R.id.iv_4)
    ImageView mIv4;
    @Bind(R.id.iv_5)
    ImageView mIv5;
    @Bind(R.id.iv_feng)
    ImageView mIvFeng;
    @Bind(R.id.et_title)
    EditText mEtTitle;
    @Bind(R.id.et_format)
    EditText mEtFormat;
    @Bind(R.id.et_price)
    EditText mEtPrice;
    @Bind(R.id.et_num)
    EditText mEtNum;
    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;
    @Bind(R.id.et_fee)
    EditText mEtFee;
    @Bind(R.id.recycle_view2)
    RecyclerView mRecycleView2;
    @Bind(R.id.tv_category)
    TextView tvCategory;

    /**
     * mFormatAdapter holds the extra spec rows, and mPicAdapter holds the uploaded detail image
     * URLs; mFooter is the add tile at the end of that list.
     */
    private FormatAdapter mFormatAdapter;
    private View mFooter;
    private ProPicAdapter mPicAdapter;

    /**
     * mFilePath is the local path of the latest pick and also the key stored in mSlots.
     */
    private String mFilePath;
    private List<LocalMedia> selectList;
    /**
     * productImgs stays in step with mPicAdapter's data: success appends to both, and the delete
     * handler removes the same position from both.
     */
    List<String> productImgs = new ArrayList<>();
    /**
     * imgs holds the remote URLs of the five main slots by index. An entry is null until its
     * upload succeeds and becomes "" after a long-press delete.
     */
    private String[] imgs = new String[5];
    private List<SpecsBean> specsList = new ArrayList<>();
    /**
     * list_img is the cover's remote URL; it stays null until a PIC_7 upload succeeds.
     */
    private String list_img;
    /**
     * Slot of a pick. It is set in onActivityResult and kept in mSlots under the picked file, and
     * success() sets it back from mSlots for the file an answer is for. Values 0-4 index imgs, 6
     * means a detail image and 7 means the cover.
     */
    private int cur = -1;
    /**
     * Keyed by local path, so an upload answer goes to the slot it was picked for even if another
     * pick has changed cur in the meantime. Picking the same path twice keeps only the later slot.
     */
    private Map<String, Integer> mSlots = new HashMap<>();
    /**
     * category is the id of the chosen third-level entry, as a string; it stays null until a pick
     * is made in chooseProductCategory.
     */
    private String category;
    /**
     * pos counts the extra spec rows; it goes up on add and down on delete, and submission reads
     * rows 0 to pos-1.
     */
    private int pos = 0;

    /**
     * Rounds to the nearest pixel: at density 2.0, 20dp gives 20*2+0.5 = 40.5, which becomes 40.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // Sizes the cover to the screen width minus 20dp, at a 2:1 ratio; for example, 1080px at
        // density 3 gives 1080-60 = 1020 wide and 510 high.
        int width = getWindowManager().getDefaultDisplay().getWidth() - dip2px(getContext(), 20);
        ViewGroup.LayoutParams param = mIvFeng.getLayoutParams();
        param.width = width;
        param.height = width / 2;
        mIvFeng.setLayoutParams(param);
        mIvFeng.setAdjustViewBounds(true);

        specsList.clear();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(mLayoutManager);

        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getContext());
        mRecycleView2.setLayoutManager(mLayoutManager1);

        mFormatAdapter = new FormatAdapter(getContext());
        // Binding to the RecyclerView lets getViewByPosition return a row's views later, when the
        // OK button reads each spec row.
        mFormatAdapter.bindToRecyclerView(mRecycleView);
        mFormatAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Removing a row lowers pos too, so the submit loop doesn't read past the
                        // last remaining row.
                        mFormatAdapter.remove(position);
                        pos--;
                        break;
                }
            }
        });

        mPicAdapter = new ProPicAdapter(getContext());
        mPicAdapter.bindToRecyclerView(mRecycleView2);
        // The footer is inflated without a parent and handed to the adapter, which places it after
        // the last detail image.
        mFooter = LayoutInflater.from(this).inflate(R.layout.item_product_img_add, null);
        mPicAdapter.setFooterView(mFooter);
        mPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Both lists drop the same position so productImgs keeps matching what the
                        // adapter shows.
                        productImgs.remove(position);
                        mPicAdapter.remove(position);
                        break;
                }
            }
        });
        mFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add tile picks with BIG_PIC, so each result is appended as a detail image
                // rather than filling a slot.
                showPopPhoto(BIG_PIC);
            }
        });
        // Returning true from onLongClick consumes the long press on these views, so it doesn't
        // also fire their click.
        mIv1.setOnLongClickListener(this);
        mIv2.setOnLongClickListener(this);
        mIv3.setOnLongClickListener(this);
        mIv4.setOnLongClickListener(this);
        mIv5.setOnLongClickListener(this);
        mIvFeng.setOnLongClickListener(this);
    }

    @Override
    public NewProductPresenter createPresenter() {
        // The presenter gets this context and reports back through the NewProView callbacks in
        // this class.
        return new NewProductPresenter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_new_product;
    }

    @Override
    protected String provideTitle() {
        return "新建商品";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * One handler serves every bound clickable view; it works out which control was tapped from
     * view.getId().
     */
    @OnClick({R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4, R.id.iv_5, R.id.iv_feng, R.id.ll_add,
            R.id.btn_cancel, R.id.ll_category, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_1:
                //主图
                showPopPhoto(PIC_1);
                break;
            case R.id.iv_2:
                showPopPhoto(PIC_2);
                break;
            case R.id.iv_3:
                showPopPhoto(PIC_3);
                break;
            case R.id.iv_4:
                showPopPhoto(PIC_4);
                break;
            case R.id.iv_5:
                showPopPhoto(PIC_5);
                break;
            case R.id.iv_feng:
                // The cover uses PIC_7 rather than BIG_PIC, so success() stores it in list_img and
                // not in the detail list.
                showPopPhoto(PIC_7);
                break;
            case R.id.ll_add:
                //规格
                FormatBean formatBean = new FormatBean();
                // The new row goes in at index pos, right after the rows already added; with pos =
                // 2 it becomes row 2 and pos becomes 3.
                mFormatAdapter.addData(pos, formatBean);
                pos++;
                break;
            case R.id.ll_category:
                //商品分类
                presenter.getCategoryData(rootView);
                break;
            case R.id.btn_cancel:

                break;
            case R.id.btn_ok:
                // Checks run in a fixed order (name, fee, main spec, price, stock); the first
                // empty one shows its toast and returns before anything is sent.
                String productName = mEtTitle.getText().toString().trim();
                if (TextUtils.isEmpty(productName)) {
                    toast("商品名称不能为空");
                    return;
                }
                String fee = mEtFee.getText().toString().trim();
                if (TextUtils.isEmpty(fee)) {
                    toast("快递费不能为空");
                    return;
                }
                //主规格值
                String format = mEtFormat.getText().toString().trim();
                if (TextUtils.isEmpty(format)) {
                    toast("商品规格不能为空");
                    return;
                }
                String price = mEtPrice.getText().toString().trim();
                if (TextUtils.isEmpty(price)) {
                    toast("商品价格不能为空");
                    return;
                }
                String num = mEtNum.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    toast("库存数量不能为空");
                    return;
                }
                // 重新提交时不重复添加规格
                specsList.clear();
                // The main spec from the top fields is always the first entry in specsList, ahead
                // of the extra rows.
                SpecsBean specs = new SpecsBean();
                specs.sell_price = price;
                specs.specs_name = format;
                specs.store_count = num;
                specsList.add(specs);
                // Each extra row's fields are read through the adapter's row view, with the same
                // empty checks as the main spec; the first empty field aborts the submit with the
                // list half built.
                for (int i = 0; i < pos; i++) {
                    View row = mFormatAdapter.getViewByPosition(i, R.id.snack_layout);
                    EditText et_format = row.findViewById(R.id.et_format);
                    EditText et_price = row.findViewById(R.id.et_price);
                    EditText et_num = row.findViewById(R.id.et_num);

                    String format_value = et_format.getText().toString().trim();
                    String price_value = et_price.getText().toString().trim();
                    String num_value = et_num.getText().toString().trim();
                    if (TextUtils.isEmpty(format_value)) {
                        toast("商品规格不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(price_value)) {
                        toast("商品价格不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(num_value)) {
                        toast("库存数量不能为空");
                        return;
                    }
                    SpecsBean spec = new SpecsBean();
                    spec.sell_price = price_value;
                    spec.specs_name = format_value;
                    spec.store_count = num_value;
                    specsList.add(spec);
                }

                if (imgs.length == 0) {
                    toast("主图不能为空");
                    return;
                }
                // At least one detail image must have finished uploading, since productImgs is
                // only filled in success().
                if (productImgs.size() == 0) {
                    toast("宝贝详情不能为空");
                    return;
                }
                // The specs travel as one JSON string built by Gson from specsList.
                String spec_list = JsonUtils.GsonString(specsList);
                // The five main slots are joined with commas in slot order, so a slot's position
                // in the string matches its index in imgs.
                String myImg = StringUtils.join(imgs, ",");
                String productImg = StringUtil.toStringSep(mPicAdapter.getData());
                // category and list_img are passed as they stand, so they are null if no category
                // was picked or the cover upload hasn't finished.
                presenter.newProduct(rootView, productName, spec_list, myImg,
                        productImg, fee, null, category, list_img);
                break;
        }
    }

    /**
     * Shows a bottom sheet with camera, gallery and cancel; code is passed through as the picker's
     * request code and comes back in onActivityResult.
     */
    private void showPopPhoto(final int code) {
        AnyLayer.with(this)
                .contentView(R.layout.pop_photo)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onClick(R.id.tv_take, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                        // The camera path uses a fixed crop frame (free-style crop off), while the
                        // gallery path allows a free-style crop.
                        PictureSelector.create(ProductNewActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .sizeMultiplier(0.5f)
                                .setOutputCameraPath("/CustomPath")
                                .enableCrop(true)
                                .compress(true)
                                .cropCompressQuality(50)
                                .circleDimmedLayer(false)
                                .freeStyleCropEnabled(false)
                                .isDragFrame(true)
                                .forResult(code);
                    }
                })
                .onClick(R.id.tv_choose, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                        // false asks for a rectangular rather than a circular crop.
                        choosePic(false, code);
                    }
                })
                .onClick(R.id.tv_cancel, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                    }
                })
                .show();
    }

    /**
     * Opens the gallery for exactly one image, cropped and compressed at quality 50, and returns
     * it to onActivityResult under code.
     */
    private void choosePic(boolean isCircle, int code) {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .cropCompressQuality(50)// 裁剪压缩质量
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(isCircle)// 是否圆形裁剪
                .isDragFrame(true)
                .forResult(code);//结果回调onActivityResult code
    }


    /**
     * The three lists must line up: options3Items.get(i).get(j) holds the third-level entries for
     * first-level item i and second-level item j. The picker's three selected indexes walk down
     * them to one ThirdBean.
     */
    public void chooseProductCategory(List<ProductCategoryBeen> optionsItems, List<List<ProductCategoryBeen.SecondBean>>
            options2Items, final List<List<List<ProductCategoryBeen.SecondBean.ThirdBean>>> options3Items) {
        OptionsPickerView pvCustomOptions = PickerViewHelper.getInstance().getPickerView(this, "分类选择",
                (options1, options2, options3, v) -> {
                    ProductCategoryBeen.SecondBean.ThirdBean bean = options3Items.get(options1).get(options2).get(options3);
                    // Only the third-level id is kept for submission; the label just shows the
                    // chosen title.
                    category = String.valueOf(bean.getId());
                    tvCategory.setText(bean.getTitle());
                });
        pvCustomOptions.setPicker(optionsItems, options2Items, options3Items);
        pvCustomOptions.show();
    }

    @Override
    public void category(List<ProductCategoryBeen> optionsItems,
                         List<List<ProductCategoryBeen.SecondBean>> options2Items,
                         List<List<List<ProductCategoryBeen.SecondBean.ThirdBean>>> options3Items) {
        // The presenter calls this with the data requested by the ll_category click.
        chooseProductCategory(optionsItems, options2Items, options3Items);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PIC_1:
                    cur = 0;
                    selectList = PictureSelector.obtainMultipleResult(data);
                    mFilePath = selectList.get(0).getPath();
                    GlideLoad.getInstance().glideLoad(getContext(), mFilePath, mIv1, 1);
                    presenter.uploadimage(rootView, mFilePath);
                    break;
                case PIC_2:
                    cur = 1;
                    selectList = PictureSelector.obtainMultipleResult(data);
                    mFilePath = selectList.get(0).getPath();
                    GlideLoad.getInstance().glideLoad(getContext(), mFilePath, mIv2, 1);
                    presenter.uploadimage(rootView, mFilePath);
                    break;
                case PIC_3:
                    cur = 2;
                    selectList = PictureSelector.obtainMultipleResult(data);
                    mFilePath = selectList.get(0).getPath();
                    GlideLoad.getInstance().glideLoad(getContext(), mFilePath, mIv3, 1);
                    presenter.uploadimage(rootView, mFilePath);
                    break;
                case PIC_4:
                    cur = 3;
                    selectList = PictureSelector.obtainMultipleResult(data);
                    mFilePath = selectList.get(0).getPath();
                    GlideLoad.getInstance().glideLoad(getContext(), mFilePath, mIv4, 1);
                    presenter.uploadimage(rootView, mFilePath);
                    break;
                case PIC_5:
                    cur = 4;
                    selectList = PictureSelector.obtainMultipleResult(data);
                    mFilePath = selectList.get(0).getPath();
                    GlideLoad.getInstance().glideLoad(getContext(), mFilePath, mIv5, 1);
                    presenter.uploadimage(rootView, mFilePath);
                    break;
                case BIG_PIC:
                    // Detail images get no preview here; they appear in the list only once
                    // success() adds their URL.
                    cur = 6;
                    selectList = PictureSelector.obtainMultipleResult(data);
                    mFilePath = selectList.get(0).getPath();
                    presenter.uploadimage(rootView, mFilePath);
                    break;
                case PIC_7:
                    cur = 7;
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The cover is keyed by its compressed path while the other slots use getPath,
                    // so success() finds the slot only if imgBean.path equals the key stored here.
                    mFilePath = selectList.get(0).getCompressPath();
                    GlideLoad.getInstance().glideLoad(getContext(), mFilePath, mIvFeng, 1);
                    presenter.uploadimage(rootView, mFilePath);
                    break;
            }
            // Recording the slot after the upload call is enough because the answer arrives later,
            // through success().
            mSlots.put(mFilePath, cur);
        }
    }

    @Override
    public void success(ImgBean imgBean) {
        // The slot comes from the path of the upload that finished, not from the latest pick; for
        // example, a pick into iv_3 was stored as 2, so its URL lands in imgs[2].
        cur = mSlots.get(imgBean.path);
        // Values 0 to 4 are main slots; anything higher is either a detail image (BIG_PIC) or the
        // cover (PIC_7).
        if (cur <= 5) {
            imgs[cur] = imgBean.image_path;
        } else {
            if (cur == BIG_PIC) {
                productImgs.add(imgBean.image_path);
                mPicAdapter.addData(imgBean.image_path);
            } else if (cur == PIC_7) {
                list_img = imgBean.image_path;
            }
        }
    }

    @Override
    public void info(ProductInfoBean model) {
    }

    @Override
    public void model(List<String> model) {
        // The list argument isn't read; arriving here shows a toast that the listing was sent and
        // is waiting for review, then closes the screen.
        toast("发布成功,请等待审核");
        finish();
    }

    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.iv_1:
                // An empty or null entry means the slot has nothing uploaded, so the long press
                // does nothing.
                if (!TextUtils.isEmpty(imgs[0])) {
                    AnyLayer.with(getContext())
                            .contentView(R.layout.pop_delete)
                            .backgroundColorRes(R.color.dialog_bg)
                            .gravity(Gravity.CENTER)
                            .cancelableOnTouchOutside(true)
                            .cancelableOnClickKeyBack(true)
                            .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View v) {
                                    anyLayer.dismiss();
                                }
                            })
                            .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View v) {
                                    anyLayer.dismiss();
                                    mIv1.setImageResource(R.mipmap.shangchuanzhutu);
                                    imgs[0] = "";
                                }
                            })
                            .show();
                }
                break;
            case R.id.iv_2:
                if (!TextUtils.isEmpty(imgs[1])) {
                    AnyLayer.with(getContext())
                            .contentView(R.layout.pop_delete)
                            .backgroundColorRes(R.color.dialog_bg)
                            .gravity(Gravity.CENTER)
                            .cancelableOnTouchOutside(true)
                            .cancelableOnClickKeyBack(true)
                            .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View v) {
                                    anyLayer.dismiss();
                                }
                            })
                            .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View v) {
                                    anyLayer.dismiss();
                                    mIv2.setImageResource(R.mipmap.shangchuanzhutu);
                                    imgs[1] = "";
                                }
                            })
                            .show();
                }
                break;
            case R.id.iv_3:
                if (!TextUtils.isEmpty(imgs[2])) {
                    AnyLayer.with(getContext())
                            .contentView(R.layout.pop_delete)
                            .backgroundColorRes(R.color.dialog_bg)
                            .gravity(Gravity.CENTER)
                            .cancelableOnTouchOutside(true)
                            .cancelableOnClickKeyBack(true)
                            .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View v) {
                                    anyLayer.dismiss();
                                }
                            })
                            .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View v) {
                                    anyLayer.dismiss();
                                    mIv3.setImageResource(R.mipmap.shangchuanzhutu);
                                    imgs[2] = "";
                                }
                            })
                            .show();
                }
                break;
            case R.id.iv_4:
                if (!TextUtils.isEmpty(imgs[3])) {
                    AnyLayer.with(getContext())
                            .contentView(R.layout.pop_delete)
                            .backgroundColorRes(R.color.dialog_bg)
                            .gravity(Gravity.CENTER)
                            .cancelableOnTouchOutside(true)
                            .cancelableOnClickKeyBack(true)
                            .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View v) {
                                    anyLayer.dismiss();
                                }
                            })
                            .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View v) {
                                    anyLayer.dismiss();
                                    mIv4.setImageResource(R.mipmap.shangchuanzhutu);
                                    imgs[3] = "";
                                }
                            })
                            .show();
                }

                break;
            case R.id.iv_5:
                if (!TextUtils.isEmpty(imgs[4])) {
                    AnyLayer.with(getContext())
                            .contentView(R.layout.pop_delete)
                            .backgroundColorRes(R.color.dialog_bg)
                            .gravity(Gravity.CENTER)
                            .cancelableOnTouchOutside(true)
                            .cancelableOnClickKeyBack(true)
                            .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View v) {
                                    anyLayer.dismiss();
                                }
                            })
                            .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View v) {
                                    anyLayer.dismiss();
                                    mIv5.setImageResource(R.mipmap.shangchuanzhutu);
                                    imgs[4] = "";
                                }
                            })
                            .show();
                }
                break;
        }
        // Every long press is reported as handled, including on views with no case above.
        return true;
    }
}
