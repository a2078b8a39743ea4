/*
 * Drives the personal-centre screen for the logged-in member. It loads the member's profile, sends
 * profile edits and a background image, requests a withdrawal and checks for a new version. Each
 * request that needs fields encrypts them with GeneralUtil.encryptParams into a single "parameter"
 * entry before HttpUtils is called; most of these are keyed by the member id from
 * BaseApp.getModel(). Profile edits are staged through the setters and sent together by change(),
 * so the setters must run before change(). Results come back through SubscriberRes callbacks to
 * the ChangeView.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.MyBean;
import com.lm.yuandou.bean.TokenBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.ToolsUtils;
import com.lm.yuandou.view.ChangeView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人中心
 */
public class MyPresenter extends BasePresenter<ChangeView<MyBean>> {


    /**
     * Staged values read by change(). Nothing clears them after a request, so a value staged once
     * is sent again by every later change() call until it is overwritten.
     */
    private String openid_wx;
    private String weixin;
    private String spread_id;
    private String nickName;
    private String sign;
    private String area;
    /**
     * Used as the Toast context when the background image change succeeds; it can be replaced
     * through setContext.
     */
    private Context context;
    private String birth;
    private String image_head;
    private int sex;
    private String alipay;
    private String trueName;

    public MyPresenter(Context context) {
        this.context = context;
    }

    /**
     * 个人中心数据
     *
     * @param view
     */
    public void my(View view) {
        // Only the member id is sent. The encrypted string goes in as a plain map value, whereas
        // change() and updateBeiJing wrap it with ToolsUtils.getBody because they mix it with a
        // file part.
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);
        // The dialog is opened before the request. onSuccess, completeDialog and onError each hide
        // it, so it is dismissed whichever callback ends the request.
        this.view.showDyDialog();
        HttpUtils.my(new SubscriberRes<MyBean>(view) {
            @Override
            public void onSuccess(MyBean token) {
                MyPresenter.this.view.hideDyDialog();
                MyPresenter.this.view.model(token);
            }

            @Override
            public void completeDialog() {
                MyPresenter.this.view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                // The base SubscriberRes error handling runs first, then the dialog is hidden.
                super.onError(e);
                MyPresenter.this.view.hideDyDialog();
            }
        }, params);

    }

    public void setOpenid_wx(String openid_wx) {
        this.openid_wx = openid_wx;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public void setSpread_id(String spread_id) {
        this.spread_id = spread_id;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setImage_head(String image_head) {
        this.image_head = image_head;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    /**
     * 修改个人资料
     *
     * @param view
     */
    public void change(View view) {
        // Each optional field is added only when it is non-empty, so the request carries just the
        // values that were staged. Some keys differ from the field names: birth is sent as
        // "birthday".
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        if (!TextUtils.isEmpty(nickName)) {
            map.put("nickName", nickName);
        }

        if (!TextUtils.isEmpty(sign)) {
            map.put("sign", sign);
        }

        if (!TextUtils.isEmpty(area)) {
            map.put("area", area);
        }

        if (!TextUtils.isEmpty(birth)) {
            map.put("birthday", birth);
        }

        // A sex of 0 counts as unset, so 0 itself can never be sent.
        if (sex != 0) {
            map.put("sex", sex);
        }

        if (!TextUtils.isEmpty(spread_id)) {
            map.put("spread_id", spread_id);
        }
        if (!TextUtils.isEmpty(alipay)) {
            map.put("alipay", alipay);
        }
        if (!TextUtils.isEmpty(trueName)) {
            map.put("trueName", trueName);
        }
        if (!TextUtils.isEmpty(openid_wx)) {
            map.put("openid_wx", openid_wx);
        }

        if (!TextUtils.isEmpty(weixin)) {
            map.put("weixin", weixin);
        }

        String parameter = GeneralUtil.encryptParams(map);
        Map params = new HashMap<>();
        // If encryption yields an empty string, the "parameter" part is left out entirely rather
        // than sent empty.
        if (!TextUtils.isEmpty(parameter)) {
            params.put("parameter", ToolsUtils.getBody(parameter));
        }
        // The map key closes the quoted part name and appends a filename clause. For /sdcard/a.jpg
        // it becomes image_head"; filename="a.jpg, so a header built as name="<key>" reads
        // name="image_head"; filename="a.jpg".
        if (image_head != null) {
            File file = new File(image_head);
            params.put("image_head\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        // This method uses showLoading/hideLoading rather than the dynamic dialog that my() uses.
        this.view.showLoading();
        HttpUtils.change(new SubscriberRes<MyBean>(view) {
            @Override
            public void onSuccess(MyBean token) {
                MyPresenter.this.view.hideLoading();
                MyPresenter.this.view.success(token);
            }

            @Override
            public void completeDialog() {
                MyPresenter.this.view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MyPresenter.this.view.hideLoading();
            }
        }, params);
    }

    /**
     * 设置背景图片
     * @param view
     * @param image
     */
    public void updateBeiJing(View view, String image){
        // The request is built like change(), but only the member id is encrypted and the file
        // goes under the part name back_image.
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        String parameter = GeneralUtil.encryptParams(map);
        Map params = new HashMap<>();
        if (!TextUtils.isEmpty(parameter)) {
            params.put("parameter", ToolsUtils.getBody(parameter));
        }
        if (image != null) {
            File file = new File(image);
            params.put("back_image\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        this.view.showLoading();
        HttpUtils.updateBeiJing(new SubscriberRes<Object>(view) {
            @Override
            public void onSuccess(Object o) {
                // On success a short toast is shown using the stored context.
                Toast.makeText(MyPresenter.this.context,"更换成功",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void completeDialog() {
                MyPresenter.this.view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MyPresenter.this.view.hideLoading();
            }
        },params);
    }


    /**
     * 提现
     * @param view
     */
    public void withdraw(View view,int expend_type,String amount,int type) {
        // The amount is passed on as the caller's string, with no parsing. Together with
        // expend_type and type, it is encrypted under "parameter".
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId",BaseApp.getModel().getIds());
        map.put("expend_type",expend_type);
        map.put("amount",amount);
        map.put("type",type);
        String paramater = GeneralUtil.encryptParams(map);
        HashMap<String,Object> params = new HashMap<>();
        params.put("parameter",paramater);
        // No loading indicator is shown for this request. On success the returned string list is
        // handed to view.focus.
        HttpUtils.withdraw(new SubscriberRes<List<String>>(view) {
            @Override
            public void onSuccess(List<String> bean) {
                MyPresenter.this.view.focus(bean);
            }

            // This is left empty because nothing was shown before the request.
            @Override
            public void completeDialog() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        },params);
    }

    /**
     * 检测版本更新
     *
     * @param view
     */
    public void checkNew(View view) {
            // Null params means the version check sends no request fields. The returned TokenBean
            // goes to view.version, and no indicator is shown.
            HttpUtils.checkNew(new SubscriberRes<TokenBean>(view) {
                @Override
                public void onSuccess(TokenBean versionBeen) {
                    MyPresenter.this.view.version(versionBeen);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void completeDialog() {

                }
            }, null);

    }

}
