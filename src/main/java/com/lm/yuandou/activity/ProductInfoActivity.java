/*
 * Edits an existing product. Setup sizes the cover image, prepares two vertical lists and asks the
 * presenter for the product whose id comes in the launch extras. The presenter's info reply fills
 * the form, the extra spec rows, the detail-image list, the five slide images and the cover, and
 * then requests the category tree, which category turns into a label. Each picked image is
 * previewed and uploaded; onActivityResult records its slot under the file path, and success
 * writes the returned remote path into imgs, the detail list or list_img. The OK button packs the
 * inputs into spec beans and image strings for newProduct, and model closes the screen when the
 * save reply arrives.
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
import com.lm.yuandou.adapter.FormatEditAdapter;
import com.lm.yuandou.adapter.ProPicEditAdapter;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.FormatBean;
import com.lm.yuandou.bean.ImgBean;
import com.lm.yuandou.bean.ProductCategoryBeen;
import com.lm.yuandou.bean.ProductInfoBean;
import com.lm.yuandou.bean.SpecsBean;
import com.lm.yuandou.presenter.NewProductPresenter;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;
import com.lm.yuandou.utils.StringUtil;
import com.lm.yuandou.view.NewProView;
import com.lm.yuandou.widget.PickerViewHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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
 * Acts as its own long-press listener for the image views registered in initAllMembersView, with
 * onLongClick deciding what each press does.
 */
public class ProductInfoActivity extends ToolBarColorActivity<NewProductPresenter> implements NewProView<List<String>>, View.OnLongClickListener {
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
    private String category_name;
    /**
     * Category id sent with the save. It starts as the loaded product's category and is replaced
     * when the user picks a third-level entry in the picker.
     */
    private int category;
    /**
     * The category tree is held as three parallel levels. optaions2.get(i) holds the children of
     * pList.get(i), and optaions3.get(i).get(j) holds the children of optaions2.get(i).get(j).
     */
    private List<ProductCategoryBeen> pList;
    private List<List<ProductCategoryBeen.SecondBean>> optaions2;
    private List<List<List<ProductCategoryBeen.SecondBean.ThirdBean>>> optaions3;
    /**
     * Overwritten by every picker result; only its first item is ever read.
     */
    private List<LocalMedia> selectList;
    /**
     * Compressed local path of the latest pick. It is also the key under which mSlots records that
     * pick's slot.
     */
    private String mFilePath;
    /**
     * Request codes passed to the picker and returned in onActivityResult, which maps codes 1 to 5
     * to slide slots 0 to 4, 6 to slot 6 and 7 to slot 7.
     */
    public static final int PIC_1 = 1;//上传商品列表图 1~5
    public static final int PIC_2 = 2;//上传商品列表图 1~5
    public static final int PIC_3 = 3;//上传商品列表图 1~5
    public static final int PIC_4 = 4;//上传商品列表图 1~5
    public static final int PIC_5 = 5;//上传商品列表图 1~5
    public static final int BIG_PIC = 6;//上传商品详情大图
    public static final int PIC_7 = 7;//上传商品封面图

    /**
     * Remote paths of the five slide images, indexed by slot 0 to 4. An entry stays null until it
     * is loaded or uploaded, and the whole array is joined with commas on save.
     */
    private String[] imgs = new String[5];
    //封装的规格列表
    private List<SpecsBean> specsList = new ArrayList<>();
    //商品详情大图适配器
    private ProPicEditAdapter mPicAdapter;
    /**
     * Category id of the loaded product. It is used only to find the matching title once the tree
     * arrives in category.
     */
    private int category_id;
    /**
     * Detail-image paths from the info reply. The list is handed to the detail adapter, and the
     * save step checks its size.
     */
    List<String> productImgs = new ArrayList<>();
    private View mFooter;
    /**
     * Id of the product being edited. It is taken from the info reply and sent back unchanged with
     * the save.
     */
    private String mProductId;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_new_product;
    }

    /**
     * Slot for the pick being handled: 0 to 4 for slides, 6 for a detail image, 7 for the cover.
     */
    private int cur = -1;
    /**
     * Keyed by the compressed local path. If the same path is picked again for another slot, the
     * newer slot replaces the older entry.
     */
    private Map<String, Integer> mSlots = new HashMap<>();
    /**
     * Remote path of the cover image. It is set from the product, replaced by a cover upload, and
     * must not be empty when saving.
     */
    private String list_img;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // onActivityResult keeps each pick's slot (cur) in mSlots under the picked file, and
        // success() routes an upload reply to the slot of the file it is for.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        // The cover view spans the screen width minus 20dp and is half as tall. For example, a
        // 1080px screen at density 3.0 gives 1080 - 60 = 1020 wide and 510 high.
        int i = width - dip2px(getContext(), 20);
        ViewGroup.LayoutParams layoutParams = mIvFeng.getLayoutParams();
        layoutParams.width = i;
        layoutParams.height = i / 2;
        mIvFeng.setLayoutParams(layoutParams);
        mIvFeng.setAdjustViewBounds(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(manager);
        LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
        mRecycleView2.setLayoutManager(manager2);
        // Long presses on the image views go to onLongClick.
        mIv1.setOnLongClickListener(this);
        mIv2.setOnLongClickListener(this);
        mIv3.setOnLongClickListener(this);
        mIv4.setOnLongClickListener(this);
        mIv5.setOnLongClickListener(this);
        mIvFeng.setOnLongClickListener(this);
        // Assumes the launching intent carries extras with a productId. The form stays empty until
        // the presenter answers through info.
        String productId = getIntent().getExtras().getString("productId");
        presenter.productInfo(rootView, productId);

    }

    /**
     * Converts dp to pixels and rounds by adding 0.5 before truncating. For example, 15dp at
     * density 1.5 is 22.5, plus 0.5 gives 23.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public NewProductPresenter createPresenter() {
        return new NewProductPresenter(getContext());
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
     * Single entry point for every click the binder attaches; each case is picked by view id.
     */
    @OnClick({R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4, R.id.iv_5, R.id.iv_feng, R.id.btn_cancel, R.id.btn_ok, R.id.ll_add, R.id.ll_category})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_1:
                // Each image slot passes its own request code, which comes back in
                // onActivityResult to name the slot.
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
                showPopPhoto(PIC_7);
                break;
            case R.id.btn_cancel:
                break;
            case R.id.btn_ok:
                // Cleared first because every press rebuilds the spec list from scratch. A press
                // that stopped at a failed check would otherwise leave partial specs behind for
                // the next try.
                specsList.clear();
                // Checks run in a fixed order: title, fee, then the first spec's name, price and
                // stock. The first empty field shows its message and stops the save.
                String title = mEtTitle.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    toast("商品名称不能为空");
                    return;
                }
                String fee = mEtFee.getText().toString().trim();
                if (TextUtils.isEmpty(fee)) {
                    toast("快递费不能为空");
                    return;
                }
                String firstFormat = mEtFormat.getText().toString().trim();
                if (TextUtils.isEmpty(firstFormat)) {
                    toast("商品规格不能为空");
                    return;
                }
                String firstPrice = mEtPrice.getText().toString().trim();
                if (TextUtils.isEmpty(firstPrice)) {
                    toast("商品价格不能为空");
                    return;
                }
                String firstNum = mEtNum.getText().toString().trim();
                if (TextUtils.isEmpty(firstNum)) {
                    toast("库存数量不能为空");
                    return;
                }
                // The top-of-form inputs become the first spec. Only presence is checked, so price
                // and stock go out as the typed strings.
                SpecsBean specsBean1 = new SpecsBean();
                specsBean1.sell_price = firstPrice;
                specsBean1.specs_name = firstFormat;
                specsBean1.store_count = firstNum;
                specsList.add(specsBean1);
                // pos counts the extra spec rows, so adapter positions 0 to pos-1 are read back
                // from their row views. Each row's fields are checked like the top ones, and any
                // empty field aborts the whole save.
                for (int i = 0; i < pos; i++) {
                    View viewByPosition = mFormatEditAdapter.getViewByPosition(i, R.id.snack_layout);
                    EditText et_format = viewByPosition.findViewById(R.id.et_format);
                    EditText et_price = viewByPosition.findViewById(R.id.et_price);
                    EditText et_num = viewByPosition.findViewById(R.id.et_num);
                    String format = et_format.getText().toString().trim();
                    String price = et_price.getText().toString().trim();
                    String num = et_num.getText().toString().trim();
                    if (TextUtils.isEmpty(format)) {
                        toast("商品规格不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(price)) {
                        toast("商品价格不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(num)) {
                        toast("库存数量不能为空");
                        return;
                    }
                    SpecsBean specsBean = new SpecsBean();
                    specsBean.sell_price = price;
                    specsBean.specs_name = format;
                    specsBean.store_count = num;
                    specsList.add(specsBean);
                }

                if (imgs.length == 0) {
                    toast("主图不能为空");
                    return;
                }
                // The cover path and at least one loaded detail image are required before sending.
                if (TextUtils.isEmpty(list_img)) {
                    toast("封面图图不能为空");
                    return;
                }
                if (productImgs.size() == 0) {
                    toast("宝贝详情不能为空");
                    return;
                }
                // Specs go out as one JSON array and slides as one comma-joined string of all five
                // slots. Detail paths come from the adapter's current data, so they reflect the
                // adds and deletes made in the list.
                String productSpecs = JsonUtils.GsonString(specsList);
                String mainImgs = StringUtils.join(imgs, ",");
                String sub_images = StringUtil.toStringSep(mPicAdapter.getData());
                // The category id is sent as text along with the product id from info. The reply
                // arrives in model.
                presenter.newProduct(rootView, title, productSpecs, mainImgs, sub_images, fee, mProductId, category + "", list_img);

                break;
            case R.id.ll_add:
                // The new empty row goes at index pos, the end of the extra rows, and pos grows by
                // one to match. The row delete handler set in info lowers it again.
                mFormatEditAdapter.addData(pos, new FormatBean());
                pos++;
                break;
            case R.id.ll_category:

                // Uses the tree stored by category. These fields stay null until that callback has
                // run.
                chooseProductCategory(pList, optaions2, optaions3);

                break;
        }
    }

    //选择图片Pop
    private void showPopPhoto(int code) {
        // Bottom sheet with camera, gallery and cancel. code is carried into forResult so
        // onActivityResult knows which slot the chosen image belongs to.
        AnyLayer.with(this).contentView(R.layout.pop_photo).backgroundColorRes(R.color.dialog_bg).gravity(Gravity.BOTTOM).
                cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onClick(R.id.tv_take, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        //拍照相机
                        anyLayer.dismiss();
                        // The camera path uses a fixed crop frame, while the gallery path in
                        // choosePic allows free-style cropping.
                        PictureSelector.create(ProductInfoActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .sizeMultiplier(0.5f)
                                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                                .enableCrop(true)// 是否裁剪
                                .compress(true)// 是否压缩
                                .cropCompressQuality(50)// 裁剪压缩质量
                                .circleDimmedLayer(false)// 是否圆形裁剪
                                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                                .isDragFrame(true)
                                .forResult(code);
                    }
                }).
                onClick(R.id.tv_choose, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        anyLayer.dismiss();
                        choosePic(false, code);
                    }
                }).
                onClick(R.id.tv_cancel, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        anyLayer.dismiss();
                    }
                }).
                show();
    }

    //选择图片
    private void choosePic(boolean isCircle, int code) {
        // Gallery pick of exactly one image. isCircle only switches the round crop overlay, and
        // the one call here passes false.
        PictureSelector.create(ProductInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .cropCompressQuality(50)// 裁剪压缩质量
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(isCircle)// 是否圆形裁剪
                .isDragFrame(true)
                .forResult(code);
    }

    /**
     * 商品分类
     *
     * @param pList     顶级
     * @param optaions2 中级
     * @param optaions3 低级
     */
    public void chooseProductCategory(List<ProductCategoryBeen> pList, List<List<ProductCategoryBeen.SecondBean>> optaions2, List<List<List<ProductCategoryBeen.SecondBean.ThirdBean>>> optaions3) {
        // The picker hands back three indexes that address optaions3 as [first][second][third].
        // Only that leaf's id and title are kept.
        OptionsPickerView pvOptions = PickerViewHelper.getInstance().getPickerView(this, "分类选择", (options1, option2, options3, v) -> {

            ProductCategoryBeen.SecondBean.ThirdBean thirdBean = optaions3.get(options1).get(option2).get(options3);
            category = thirdBean.getId();
            tvCategory.setText(thirdBean.getTitle());

        });

        //三级联动效果
        pvOptions.setPicker(pList, optaions2, optaions3);
        pvOptions.show();
    }

    @Override
    public void category(List<ProductCategoryBeen> pList, List<List<ProductCategoryBeen.SecondBean>> optaions2, List<List<List<ProductCategoryBeen.SecondBean.ThirdBean>>> optaions3) {
        // Keeps the tree for later pickers, then looks for category_id among the leaves to show
        // the loaded product's category title. If no leaf matches, the label is not changed.
        this.pList = pList;
        this.optaions2 = optaions2;
        this.optaions3 = optaions3;
        // Walks all three levels in full. If several leaves share the id, the last one's title is
        // the one shown.
        for (int i = 0; i < pList.size(); i++) {
            for (int j = 0; j < optaions2.get(i).size(); j++) {
                for (int k = 0; k < optaions3.get(i).get(j).size(); k++) {
                    ProductCategoryBeen.SecondBean.ThirdBean thirdBean = optaions3.get(i).get(j).get(k);
                    if (category_id == thirdBean.getId()) {
                        category_name = thirdBean.getTitle();
                        tvCategory.setText(category_name);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other result codes leave every slot unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PIC_1://商品列表图
                    // Each case sets the slot, takes the compressed file of the single selected
                    // item, previews it in its view and starts the upload.
                    cur = 0;
                    selectList = PictureSelector.obtainMultipleResult(data);
                    mFilePath = selectList.get(0).getCompressPath();

                    //获取到图片后, 展示并上传
                    GlideLoad.getInstance().glideLoad(getContext(), mFilePath, mIv1, 1);

                    presenter.uploadimage(rootView, mFilePath);
                    break;
                case PIC_2://商品列表图
                    cur = 1;
                    selectList = PictureSelector.obtainMultipleResult(data);
                    mFilePath = selectList.get(0).getCompressPath();

                    //获取到图片后, 展示并上传
                    GlideLoad.getInstance().glideLoad(getContext(), mFilePath, mIv2, 1);

                    presenter.uploadimage(rootView, mFilePath);
                    break;
                case PIC_3://商品列表图
                    cur = 2;
                    selectList = PictureSelector.obtainMultipleResult(data);
                    mFilePath = selectList.get(0).getCompressPath();

                    //获取到图片后, 展示并上传
                    GlideLoad.getInstance().glideLoad(getContext(), mFilePath, mIv3, 1);

                    presenter.uploadimage(rootView, mFilePath);
                    break;
                case PIC_4://商品列表图
                    cur = 3;
                    selectList = PictureSelector.obtainMultipleResult(data);
                    mFilePath = selectList.get(0).getCompressPath();

                    //获取到图片后, 展示并上传
                    GlideLoad.getInstance().glideLoad(getContext(), mFilePath, mIv4, 1);

                    presenter.uploadimage(rootView, mFilePath);
                    break;
                case PIC_5://商品列表图
                    cur = 4;
                    selectList = PictureSelector.obtainMultipleResult(data);
                    mFilePath = selectList.get(0).getCompressPath();

                    //获取到图片后, 展示并上传
                    GlideLoad.getInstance().glideLoad(getContext(), mFilePath, mIv5, 1);

                    presenter.uploadimage(rootView, mFilePath);
                    break;
                case BIG_PIC://商品详情大图
                    // Slot 6 has no fixed view to preview in; success appends the uploaded path to
                    // the detail adapter instead.
                    cur = 6;
                    selectList = PictureSelector.obtainMultipleResult(data);
                    mFilePath = selectList.get(0).getCompressPath();

                    //获取到图片后上传
                    presenter.uploadimage(rootView, mFilePath);
                    break;
                case PIC_7://商品封面图
                    cur = 7;
                    selectList = PictureSelector.obtainMultipleResult(data);
                    mFilePath = selectList.get(0).getCompressPath();

                    //获取到图片后, 展示并上传
                    GlideLoad.getInstance().glideLoad(getContext(), mFilePath, mIvFeng, 1);

                    presenter.uploadimage(rootView, mFilePath);
                    break;
            }
            // Records the slot under the local path, because success receives only the path and
            // must look the slot up from it.
            mSlots.put(mFilePath, cur);
        }
    }

    /**
     * 上传商品图片
     */
    @Override
    public void success(ImgBean bean) {
        // Gets the slot recorded for bean.path. Slide slots 0 to 4 write into imgs, 6 appends to
        // the detail list, and 7 replaces the cover path.
        int code = mSlots.get(bean.path);
        if (code <= 5) {
            imgs[code] = bean.image_path;
        } else if (code == 6) {//详情图
            mPicAdapter.addData(bean.image_path);
        } else if (code == 7) {//封面图
            list_img = bean.image_path;
        }

    }

    /**
     * Built when the activity object is constructed, filled and attached to mRecycleView in info.
     */
    private FormatEditAdapter mFormatEditAdapter = new FormatEditAdapter(getContext(), new ArrayList<FormatBean>());

    @Override
    public void info(ProductInfoBean bean) {
        // Emptied first so the detail list holds only this reply's images.
        productImgs.clear();
        mProductId = bean.productId;
        // The first spec fills the fixed inputs and is removed, so the adapter gets only the extra
        // rows and pos equals their count. For example, three specs give one in the top inputs,
        // two rows and pos = 2. At least one spec is assumed.
        List<FormatBean> specs = bean.specs;
        mEtFormat.setText(specs.get(0).specs_name);
        mEtNum.setText(specs.get(0).store_count + "");
        mEtPrice.setText(specs.get(0).sell_price + "");
        specs.remove(0);
        mFormatEditAdapter.addData(specs);
        pos = specs.size();
        // Deleting a row lowers pos so the save loop reads only rows that still exist.
        mFormatEditAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    mFormatEditAdapter.remove(position);
                    pos--;
                    break;
            }
        });

        //详情图
        for (ProductInfoBean.Imgs im : bean.images) {
            productImgs.add(im.image_path);
        }
        // Built fresh here and bound to mRecycleView2. Its delete buttons remove entries from the
        // adapter, which the save reads back.
        mPicAdapter = new ProPicEditAdapter(getContext(), productImgs);
        mPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        mPicAdapter.remove(position);
                        break;
                }
            }
        });
        if (mFormatEditAdapter != null) {
            mFormatEditAdapter.bindToRecyclerView(mRecycleView);
        }
        mPicAdapter.bindToRecyclerView(mRecycleView2);
        // The footer sits after the detail images; tapping it opens the photo sheet with BIG_PIC
        // so the result becomes slot 6.
        mFooter = LayoutInflater.from(this).inflate(R.layout.item_product_img_add, null);
        mPicAdapter.setFooterView(mFooter);

        mFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopPhoto(BIG_PIC);
            }
        });
        mEtTitle.setText(bean.product_name);
        mEtFee.setText(bean.freight);
        //商品列表图,最多5张
        List<ProductInfoBean.Slide> slide = bean.slide;
        // Slide i fills imgs[i] with the stored path, while the view loads the path resolved by
        // GeneralUtil.getImagePath. Slots beyond the reply's count stay null and keep their layout
        // image.
        for (int i = 0; i < slide.size(); i++) {
            imgs[i] = slide.get(i).image_path;
            if (i == 0) {
                GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(slide.get(i).image_path), mIv1, 1);
            }
            if (i == 1) {
                GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(slide.get(i).image_path), mIv2, 1);
            }
            if (i == 2) {
                GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(slide.get(i).image_path), mIv3, 1);
            }
            if (i == 3) {
                GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(slide.get(i).image_path), mIv4, 1);
            }
            if (i == 4) {
                GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(slide.get(i).image_path), mIv5, 1);
            }
        }
        // category_id is kept for finding the title, and category starts equal to it so saving
        // without using the picker keeps the product's category. The tree request is answered in
        // category.
        category_id = bean.category_id;
        category = bean.category_id;
        presenter.getCategoryData(rootView);
        //封面图
        list_img = bean.list_img;
        GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(list_img), mIvFeng, 1);
    }

    /**
     * Save reply. The list argument is ignored; a toast is shown and the activity finishes.
     */
    @Override
    public void model(List<String> stringList) {
        toast("修改成功,请等待审核");
        finish();
    }

    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.iv_1:
                if (!TextUtils.isEmpty(imgs[0])) {
                    AnyLayer.with(getContext()).contentView(R.layout.pop_delete).backgroundColorRes(R.color.dialog_bg).gravity(Gravity.CENTER).
                            cancelableOnTouchOutside(true)
                            .cancelableOnClickKeyBack(true)
                            .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View view) {
                                    anyLayer.dismiss();
                                }
                            }).
                            onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View view) {
                                    anyLayer.dismiss();
                                    mIv1.setImageResource(R.mipmap.shangchuanzhutu);
                                    // The slot keeps an empty string rather than null, and still
                                    // keeps its position in imgs for the joined save string.
                                    imgs[0] = "";
                                }
                            }).show();
                }
                break;
            case R.id.iv_2:
                if (!TextUtils.isEmpty(imgs[1])) {
                    AnyLayer.with(getContext()).contentView(R.layout.pop_delete).backgroundColorRes(R.color.dialog_bg).gravity(Gravity.CENTER).
                            cancelableOnTouchOutside(true)
                            .cancelableOnClickKeyBack(true)
                            .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View view) {
                                    anyLayer.dismiss();
                                }
                            }).
                            onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View view) {
                                    anyLayer.dismiss();
                                    mIv2.setImageResource(R.mipmap.shangchuanzhutu);
                                    imgs[1] = "";
                                }
                            }).show();
                }
                break;
            case R.id.iv_3:
                if (!TextUtils.isEmpty(imgs[2])) {
                    AnyLayer.with(getContext()).contentView(R.layout.pop_delete).backgroundColorRes(R.color.dialog_bg).gravity(Gravity.CENTER).
                            cancelableOnTouchOutside(true)
                            .cancelableOnClickKeyBack(true)
                            .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View view) {
                                    anyLayer.dismiss();
                                }
                            }).
                            onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View view) {
                                    anyLayer.dismiss();
                                    mIv3.setImageResource(R.mipmap.shangchuanzhutu);
                                    imgs[2] = "";
                                }
                            }).show();
                }
                break;
            case R.id.iv_4:
                if (!TextUtils.isEmpty(imgs[3])) {
                    AnyLayer.with(getContext()).contentView(R.layout.pop_delete).backgroundColorRes(R.color.dialog_bg).gravity(Gravity.CENTER).
                            cancelableOnTouchOutside(true)
                            .cancelableOnClickKeyBack(true)
                            .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View view) {
                                    anyLayer.dismiss();
                                }
                            }).
                            onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View view) {
                                    anyLayer.dismiss();
                                    mIv4.setImageResource(R.mipmap.shangchuanzhutu);
                                    imgs[3] = "";
                                }
                            }).show();
                }
                break;
            case R.id.iv_5:
                if (!TextUtils.isEmpty(imgs[4])) {
                    AnyLayer.with(getContext()).contentView(R.layout.pop_delete).backgroundColorRes(R.color.dialog_bg).gravity(Gravity.CENTER).
                            cancelableOnTouchOutside(true)
                            .cancelableOnClickKeyBack(true)
                            .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View view) {
                                    anyLayer.dismiss();
                                }
                            }).
                            onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View view) {
                                    anyLayer.dismiss();
                                    mIv5.setImageResource(R.mipmap.shangchuanzhutu);
                                    imgs[4] = "";
                                }
                            }).show();
                }
                break;
        }
        return true;
    }

    /**
     * Number of extra spec rows currently in mFormatEditAdapter. It is set in info, raised by
     * ll_add, lowered by row deletes, and read by the save loop.
     */
    private int pos = 0;

}
