/*
 * Declares the app's HTTP API as one Retrofit service interface: each method is a POST to a
 * relative path under "api.php/". Each path is resolved against the base URL of the Retrofit
 * instance that builds the service. Form-encoded methods send each entry of the caller's map as
 * one form field. Multipart methods send each RequestBody in the map as one part, which the upload
 * and edit calls need. Every method returns an RxJava Observable of BaseEntityRes, whose type
 * argument tells the response converter which bean to parse into the payload.
 */
package com.lm.yuandou.network;

import com.lm.yuandou.bean.AboutBean;
import com.lm.yuandou.bean.AddrBean;
import com.lm.yuandou.bean.AddressBean;
import com.lm.yuandou.bean.AtListBean;
import com.lm.yuandou.bean.AttListBean;
import com.lm.yuandou.bean.BaseBean;
import com.lm.yuandou.bean.CashListBean;
import com.lm.yuandou.bean.ComBean;
import com.lm.yuandou.bean.ComListBean;
import com.lm.yuandou.bean.ConfirmBean;
import com.lm.yuandou.bean.ContactBean;
import com.lm.yuandou.bean.ExpInfoBean;
import com.lm.yuandou.bean.ExpressBean;
import com.lm.yuandou.bean.GlobalBean;
import com.lm.yuandou.bean.GoodDetailBean;
import com.lm.yuandou.bean.GoodMyBean;
import com.lm.yuandou.bean.GrowListBean;
import com.lm.yuandou.bean.GuildListBean;
import com.lm.yuandou.bean.HeiMingDanListBean;
import com.lm.yuandou.bean.HostlBean;
import com.lm.yuandou.bean.HotBean;
import com.lm.yuandou.bean.ImgBean;
import com.lm.yuandou.bean.IsKaiBean;
import com.lm.yuandou.bean.LevelBean;
import com.lm.yuandou.bean.LiveListBean;
import com.lm.yuandou.bean.LoginBean;
import com.lm.yuandou.bean.MusicListBean;
import com.lm.yuandou.bean.Musics;
import com.lm.yuandou.bean.MyBean;
import com.lm.yuandou.bean.MyPowerBean;
import com.lm.yuandou.bean.MyYuanDouBean;
import com.lm.yuandou.bean.OMBean;
import com.lm.yuandou.bean.OrderInfoBean;
import com.lm.yuandou.bean.PayBean;
import com.lm.yuandou.bean.ProListBean;
import com.lm.yuandou.bean.ProductCategoryBeen;
import com.lm.yuandou.bean.ProductEditBean;
import com.lm.yuandou.bean.ProductInfoBean;
import com.lm.yuandou.bean.RealBean;
import com.lm.yuandou.bean.RealNameBean;
import com.lm.yuandou.bean.RechargeBean;
import com.lm.yuandou.bean.RefundBean;
import com.lm.yuandou.bean.RenWuBean;
import com.lm.yuandou.bean.RepReasonBean;
import com.lm.yuandou.bean.RoomInfoBean;
import com.lm.yuandou.bean.SearchListBean;
import com.lm.yuandou.bean.ShopMainBean;
import com.lm.yuandou.bean.StartBean;
import com.lm.yuandou.bean.StoreImgBean;
import com.lm.yuandou.bean.StoreInfoBean;
import com.lm.yuandou.bean.StyleListBean;
import com.lm.yuandou.bean.SubListBean;
import com.lm.yuandou.bean.TicketListBean;
import com.lm.yuandou.bean.Token;
import com.lm.yuandou.bean.TokenBean;
import com.lm.yuandou.bean.VideoListBean;
import com.lm.yuandou.bean.VideoMyBean;
import com.lm.yuandou.bean.WithdrawListBean;
import com.lm.yuandou.bean.ZanListBean;
import com.squareup.okhttp.RequestBody;

import java.util.List;
import java.util.Map;

import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PartMap;

import rx.Observable;

/**
 * Several methods share a path and encoding: videoOperate, newsChange, laHeiUser and
 * quXiaoLaHeiUser all post form data to Video/videoOperate. withdraw, changeTel and teenager share
 * User/doChange. confirm, tuihuo, refund and evaluate share Order/orderChange, and cancel and
 * deliver share Store/orderChange. For these, the request differs only by the map the caller
 * passes, so the keys and values select the operation. Pairs such as my/myInfo (User/index) and
 * dtList/userInfo (Video/userInfo) hit one endpoint but parse it into different beans. Changing a
 * path or return type here changes every caller that relies on it.
 */
public interface ApiService {
    //首页关注、热门视频列表
    @FormUrlEncoded
    @POST("api.php/Video/videoList")
    Observable<BaseEntityRes<VideoListBean>> videoList(@FieldMap Map<String, Object> map);

    //视频作者信息
    @FormUrlEncoded
    @POST("api.php/Video/userInfo")
    Observable<BaseEntityRes<AttListBean>> dtList(@FieldMap Map<String, Object> map);

    //检查直播间申请状态
    @FormUrlEncoded
    @POST("api.php/Room/applyCheck")
    Observable<BaseEntityRes<IsKaiBean>> isKai(@FieldMap Map<String, Object> map);

    //获取充值金额
    @FormUrlEncoded
    @POST("api.php/User/rechargePrice")
    Observable<BaseEntityRes<RechargeBean>> recharge(@FieldMap Map<String, Object> map);

    //生成渠道充值订单
    @FormUrlEncoded
    @POST("api.php/User/rechargePay")
    Observable<BaseEntityRes<PayBean>> pay(@FieldMap Map<String, Object> map);

    //tag列表
    @FormUrlEncoded
    @POST("api.php/Video/styleList")
    Observable<BaseEntityRes<List<Musics>>> styleList(@FieldMap Map<String, Object> map);

    //音乐列表、上传视频
    @FormUrlEncoded
    @POST("api.php/Video/musicList")
    Observable<BaseEntityRes<MusicListBean>> musicList(@FieldMap Map<String, Object> map);

    //获取上传视频凭证
    @FormUrlEncoded
    @POST("api.php/Video/getToken")
    Observable<BaseEntityRes<Token>> getToken(@FieldMap Map<String, Object> map);

    //上传视频信息
    @Multipart
    @POST("api.php/Video/addVideo")
    Observable<BaseEntityRes<List<String>>> uploadVideo(@PartMap Map<String, RequestBody> map);

    //上传图片
    @Multipart
    @POST("api.php/Store/uploadimage")
    Observable<BaseEntityRes<ImgBean>> uploadImage(@PartMap Map<String, RequestBody> map);

    //视频点赞、关注、投币
    @FormUrlEncoded
    @POST("api.php/Video/videoOperate")
    Observable<BaseEntityRes<List<String>>> videoOperate(@FieldMap Map<String, Object> map);

    //视频播放页数据
    @FormUrlEncoded
    @POST("api.php/Video/videoInfo")
    Observable<BaseEntityRes<VideoListBean.VideoList>> videoInfo(@FieldMap Map<String, Object> map);

    //登录
    @FormUrlEncoded
    @POST("api.php/Regist/login")
    Observable<BaseEntityRes<LoginBean>> login(@FieldMap Map<String, Object> map);

    //注册
    @FormUrlEncoded
    @POST("api.php/Regist/regist")
    Observable<BaseEntityRes<LoginBean>> Register(@FieldMap Map<String, Object> map);

    //忘记密码
    @FormUrlEncoded
    @POST("api.php/Regist/reset")
    Observable<BaseEntityRes<List<String>>> forget(@FieldMap Map<String, Object> map);

    //检查是否注册
    @FormUrlEncoded
    @POST("api.php/Regist/changes")
    Observable<BaseEntityRes<List<String>>> changes(@FieldMap Map<String, Object> map);

    //用户搜索
    @FormUrlEncoded
    @POST("api.php/Video/usersearch")
    Observable<BaseEntityRes<SearchListBean>> userSearch(@FieldMap Map<String, Object> map);

    //同城视频列表
    @FormUrlEncoded
    @POST("api.php/Video/cityVideoList")
    Observable<BaseEntityRes<VideoListBean>> cityVideoList(@FieldMap Map<String, Object> map);

    //查看动态
    @FormUrlEncoded
    @POST("api.php/Video/newsList")
    Observable<BaseEntityRes<AttListBean>> newsList(@FieldMap Map<String, Object> map);

    //查看动态操作
    @FormUrlEncoded
    @POST("api.php/Video/videoOperate")
    Observable<BaseEntityRes<List<String>>> newsChange(@FieldMap Map<String, Object> map);

    //获取签名
    @FormUrlEncoded
    @POST("api.php/Regist/getsign")
    Observable<BaseEntityRes<TokenBean>> token(@FieldMap Map<String, Object> map);

    //视频用户信息
    @FormUrlEncoded
    @POST("api.php/Video/userInfo")
    Observable<BaseEntityRes<VideoMyBean>> userInfo(@FieldMap Map<String, Object> map);

    //开始直播、观看直播、结束直播、查看直播详情
    @Multipart
    @POST("api.php/Room/roomChange")
    Observable<BaseEntityRes<StartBean>> startLive(@PartMap Map<String, RequestBody> map);

    //直播间信息
    @FormUrlEncoded
    @POST("api.php/Room/roomInfo")
    Observable<BaseEntityRes<RoomInfoBean>> roomInfo(@FieldMap Map<String, Object> map);

    //直播间列表
    @FormUrlEncoded
    @POST("api.php/Room/roomList")
    Observable<BaseEntityRes<LiveListBean>> roomList(@FieldMap Map<String, Object> map);

    //商城首页轮播图、推荐
    @FormUrlEncoded
    @POST("api.php/Shop/shopIndex")
    Observable<BaseEntityRes<ShopMainBean>> shopHome(@FieldMap Map<String, Object> map);

    //商品详情
    @FormUrlEncoded
    @POST("api.php/Product/productInfo")
    Observable<BaseEntityRes<GoodDetailBean>> detail(@FieldMap Map<String, Object> map);

    //商品列表
    @FormUrlEncoded
    @POST("api.php/Product/goodsList")
    Observable<BaseEntityRes<ProListBean>> proList(@FieldMap Map<String, Object> map);

    //商品评价列表
    @FormUrlEncoded
    @POST("api.php/Product/commentList")
    Observable<BaseEntityRes<ComBean>> praiseList(@FieldMap Map<String, Object> map);

    //商品详情收藏
    @FormUrlEncoded
    @POST("api.php/Product/addCollect")
    Observable<BaseEntityRes<List<String>>> addCollect(@FieldMap Map<String, Object> map);

    //商品详情取消收藏
    @FormUrlEncoded
    @POST("api.php/Product/delCollect")
    Observable<BaseEntityRes<List<String>>> delCollect(@FieldMap Map<String, Object> map);

    //联系人列表
    @FormUrlEncoded
    @POST("api.php/User/contactList")
    Observable<BaseEntityRes<ContactBean>> contact(@FieldMap Map<String, Object> map);

    //申请开通直播间
    @FormUrlEncoded
    @POST("api.php/Room/roomApply")
    Observable<BaseEntityRes<List<String>>> apply(@FieldMap Map<String, Object> map);

    //提现
    @FormUrlEncoded
    @POST("api.php/User/doChange")
    Observable<BaseEntityRes<List<String>>> withdraw(@FieldMap Map<String, Object> map);

    //我的信息
    @FormUrlEncoded
    @POST("api.php/User/index")
    Observable<BaseEntityRes<MyBean>> my(@FieldMap Map<String, Object> map);

    //充值明细
    @FormUrlEncoded
    @POST("api.php/User/cashlist")
    Observable<BaseEntityRes<CashListBean>> cashList(@FieldMap Map<String, Object> map);

    //提现紀錄
    @FormUrlEncoded
    @POST("api.php/User/expendlist")
    Observable<BaseEntityRes<WithdrawListBean>> withdrawList(@FieldMap Map<String, Object> map);

    //更换绑定手机
    @FormUrlEncoded
    @POST("api.php/User/doChange")
    Observable<BaseEntityRes<List<String>>> changeTel(@FieldMap Map<String, Object> map);

    //青少年模式设置
    @FormUrlEncoded
    @POST("api.php/User/doChange")
    Observable<BaseEntityRes<List<String>>> teenager(@FieldMap Map<String, Object> map);

    //微信账号绑定
    @FormUrlEncoded
    @POST("api.php/Regist/weiTel")
    Observable<BaseEntityRes<LoginBean>> bind(@FieldMap Map<String, Object> map);

    //微信登录
    @FormUrlEncoded
    @POST("api.php/Regist/weiLogin")
    Observable<BaseEntityRes<LoginBean>> wechatLogin(@FieldMap Map<String, Object> map);

    //我的银豆
    @FormUrlEncoded
    @POST("api.php/User/beans")
    Observable<BaseEntityRes<MyYuanDouBean>> yuandouInfo(@FieldMap Map<String, Object> map);

    //商家列表
    @FormUrlEncoded
    @POST("api.php/Shop/merchant")
    Observable<BaseEntityRes<ShopMainBean>> shopList(@FieldMap Map<String, Object> map);

    //我的收藏视频
    @FormUrlEncoded
    @POST("api.php/User/collectVideo")
    Observable<BaseEntityRes<VideoMyBean>> videoCollect(@FieldMap Map<String, Object> map);

    //我的收藏商品
    @FormUrlEncoded
    @POST("api.php/User/collectGoods")
    Observable<BaseEntityRes<GoodMyBean>> goodCollect(@FieldMap Map<String, Object> map);

    //点赞我的列表
    @FormUrlEncoded
    @POST("api.php/User/goodme")
    Observable<BaseEntityRes<ZanListBean>> zanList(@FieldMap Map<String, Object> map);

    //评论我的列表
    @FormUrlEncoded
    @POST("api.php/User/commentme")
    Observable<BaseEntityRes<ComListBean>> comList(@FieldMap Map<String, Object> map);

    //修改密码
    @FormUrlEncoded
    @POST("api.php/User/savePassword")
    Observable<BaseEntityRes<List<String>>> pwdChange(@FieldMap Map<String, Object> map);

    //设置支付密码
    @FormUrlEncoded
    @POST("api.php/User/savePayword")
    Observable<BaseEntityRes<List<String>>> pwdPayChange(@FieldMap Map<String, Object> map);

    //拉黑用户
    @FormUrlEncoded
    @POST("api.php/Video/videoOperate")
    Observable<BaseEntityRes<Object>> laHeiUser(@FieldMap Map<String, Object> map);

    //举报视频
    @Multipart
    @POST("api.php/Video/videoOperate")
    Observable<BaseEntityRes<List<String>>> reportVideo(@PartMap Map<String, RequestBody> map);

    //获取黑名单列表
    @FormUrlEncoded
    @POST("api.php/User/blackList")
    Observable<BaseEntityRes<HeiMingDanListBean>> heiMingDanList(@FieldMap Map<String, Object> map);

    //移除黑名单
    @FormUrlEncoded
    @POST("api.php/Video/videoOperate")
    Observable<BaseEntityRes<Object>> quXiaoLaHeiUser(@FieldMap Map<String, Object> map);

    //修改背景图
    @FormUrlEncoded
    @POST("api.php/User/changeBack")
    Observable<BaseEntityRes<Object>> updateBeiJing(@FieldMap Map<String, Object> map);

    //获取举报原因
    @FormUrlEncoded
    @POST("api.php/Video/reportreason")
    Observable<BaseEntityRes<List<RepReasonBean>>> repReason(@FieldMap Map<String, Object> map);

    //全民视频滑动
    @FormUrlEncoded
    @POST("api.php/Video/look_give_wallet")
    Observable<BaseEntityRes<Object>> giveEnergy(@FieldMap Map<String, Object> map);

    //观看视频
    @FormUrlEncoded
    @POST("api.php/Video/look_video")
    Observable<BaseEntityRes<GlobalBean>> globalEnergy(@FieldMap Map<String, Object> map);

    //我的等级页面
    @FormUrlEncoded
    @POST("api.php/User/growth")
    Observable<BaseEntityRes<MyPowerBean>> powerInfo(@FieldMap Map<String, Object> map);

    //我的等级成长列表
    @FormUrlEncoded
    @POST("api.php/User/experiencelist")
    Observable<BaseEntityRes<GrowListBean>> growList(@FieldMap Map<String, Object> map);

    //积分奖品兑换页面
    @FormUrlEncoded
    @POST("api.php/Ticket/lists")
    Observable<BaseEntityRes<TicketListBean>> ticketList(@FieldMap Map<String, Object> map);

    //领取
    @FormUrlEncoded
    @POST("api.php/Ticket/receive")
    Observable<BaseEntityRes<Object>> ticketReceive(@FieldMap Map<String, Object> map);

    //兑换
    @FormUrlEncoded
    @POST("api.php/Ticket/exchange")
    Observable<BaseEntityRes<Object>> ticketExchange(@FieldMap Map<String, Object> map);

    //等级说明
    @FormUrlEncoded
    @POST("api.php/User/level")
    Observable<BaseEntityRes<List<LevelBean>>> level(@FieldMap Map<String, Object> map);

    //任务列表
    @FormUrlEncoded
    @POST("api.php/Task/lists")
    Observable<BaseEntityRes<List<RenWuBean>>> RenWu(@FieldMap Map<String, Object> map);

    //赠送时间
    @FormUrlEncoded
    @POST("api.php/Task/lookAdd")
    Observable<BaseEntityRes<BaseBean>> zengTime(@FieldMap Map<String, Object> map);

    //加入公会
    @FormUrlEncoded
    @POST("api.php/Guild/doChange")
    Observable<BaseEntityRes<List<String>>> addGuild(@FieldMap Map<String, Object> map);

    //我的推广列表
    @FormUrlEncoded
    @POST("api.php/User/myspread")
    Observable<BaseEntityRes<SubListBean>> mySub(@FieldMap Map<String, Object> map);

    //获取用户信息
    @FormUrlEncoded
    @POST("api.php/Video/memberInfo")
    Observable<BaseEntityRes<MyBean>> user(@FieldMap Map<String, Object> map);

    //成员列表
    @FormUrlEncoded
    @POST("api.php//User/memberList")
    Observable<BaseEntityRes<AtListBean>> memberList(@FieldMap Map<String, Object> map);

    //公会列表
    @FormUrlEncoded
    @POST("api.php/Guild/guildList")
    Observable<BaseEntityRes<GuildListBean>> guildList(@FieldMap Map<String, Object> map);

    //开通直播间支付
    @FormUrlEncoded
    @POST("api.php/Room/applyPay")
    Observable<BaseEntityRes<HostlBean>> hostlPay(@FieldMap Map<String, Object> map);

    //房间类型
    @FormUrlEncoded
    @POST("api.php/Room/roomStyle")
    Observable<BaseEntityRes<List<StyleListBean>>> roomStyle(@FieldMap Map<String, Object> map);

    //个人信息修改
    @Multipart
    @POST("api.php/User/changeInfo")
    Observable<BaseEntityRes<MyBean>> change(@PartMap Map<String, RequestBody> map);

    //获取用户信息（TokenBean）
    @FormUrlEncoded
    @POST("api.php/User/index")
    Observable<BaseEntityRes<TokenBean>> myInfo(@FieldMap Map<String, Object> map);

    //检查用户新状态
    @FormUrlEncoded
    @POST("api.php/User/checkNew")
    Observable<BaseEntityRes<TokenBean>> checkNew(@FieldMap Map<String, Object> map);

    //店铺信息
    @FormUrlEncoded
    @POST("api.php/Store/storeInfo")
    Observable<BaseEntityRes<StoreInfoBean>> storeInfo(@FieldMap Map<String, Object> map);

    //全部商品
    @FormUrlEncoded
    @POST("api.php/Shop/productList")
    Observable<BaseEntityRes<ShopMainBean>> allProductList(@FieldMap Map<String, Object> map);

    //店铺资金明细
    @FormUrlEncoded
    @POST("api.php/Store/cashlist")
    Observable<BaseEntityRes<CashListBean>> scashList(@FieldMap Map<String, Object> map);

    //修改店铺信息
    @Multipart
    @POST("api.php/Store/setStoreInfo")
    Observable<BaseEntityRes<StoreImgBean>> changeStore(@PartMap Map<String, RequestBody> map);

    //新增商品
    @FormUrlEncoded
    @POST("api.php/Store/addproduct")
    Observable<BaseEntityRes<List<String>>> newProduct(@FieldMap Map<String, Object> map);

    //商品列表管理
    @FormUrlEncoded
    @POST("api.php/Store/goodsList")
    Observable<BaseEntityRes<ProductEditBean>> goodsList(@FieldMap Map<String, Object> map);

    //商品详情
    @FormUrlEncoded
    @POST("api.php/Store/productInfo")
    Observable<BaseEntityRes<ProductInfoBean>> productInfo(@FieldMap Map<String, Object> map);

    //修改商品详情
    @FormUrlEncoded
    @POST("api.php/Store/productChange")
    Observable<BaseEntityRes<List<String>>> productChange(@FieldMap Map<String, Object> map);

    //热度增加类型
    @FormUrlEncoded
    @POST("api.php/Video/hotPrice")
    Observable<BaseEntityRes<List<HotBean>>> hot(@FieldMap Map<String, Object> map);

    //热度支付
    @FormUrlEncoded
    @POST("api.php/Video/hotPay")
    Observable<BaseEntityRes<PayBean>> hotPay(@FieldMap Map<String, Object> map);

    //店铺入驻生成渠道支付订单数据
    @FormUrlEncoded
    @POST("api.php/Store/storePay")
    Observable<BaseEntityRes<PayBean>> payShop(@FieldMap Map<String, Object> map);

    //商品分类
    @FormUrlEncoded
    @POST("api.php/Store/goods_category")
    Observable<BaseEntityRes<List<ProductCategoryBeen>>> category(@FieldMap Map<String, Object> map);

    //推荐商品
    @FormUrlEncoded
    @POST("api.php/Store/recommendProduct")
    Observable<BaseEntityRes<ProductInfoBean>> RecommendProduct(@FieldMap Map<String, Object> map);

    //店铺订单列表
    @FormUrlEncoded
    @POST("api.php/Store/orderList")
    Observable<BaseEntityRes<OMBean>> storeList(@FieldMap Map<String, Object> map);

    //确认收货
    @FormUrlEncoded
    @POST("api.php/Order/orderChange")
    Observable<BaseEntityRes<List<String>>> confirm(@FieldMap Map<String, Object> map);

    //申请退货
    @FormUrlEncoded
    @POST("api.php/Order/orderChange")
    Observable<BaseEntityRes<List<String>>> tuihuo(@FieldMap Map<String, Object> map);

    //申请退款
    @FormUrlEncoded
    @POST("api.php/Order/orderChange")
    Observable<BaseEntityRes<List<String>>> refund(@FieldMap Map<String, Object> map);

    //退款详情
    @FormUrlEncoded
    @POST("api.php/Order/refundInfo")
    Observable<BaseEntityRes<RefundBean>> refundInfo(@FieldMap Map<String, Object> map);

    //上传图片
    @Multipart
    @POST("api.php/Store/uploadimage")
    Observable<BaseEntityRes<RefundBean>> uploadImages(@PartMap Map<String, RequestBody> map);

    //买家订单列表
    @FormUrlEncoded
    @POST("api.php/Order/orderList")
    Observable<BaseEntityRes<OMBean>> orderList(@FieldMap Map<String, Object> map);

    //买家评价订单
    @FormUrlEncoded
    @POST("api.php/Order/orderChange")
    Observable<BaseEntityRes<List<String>>> evaluate(@FieldMap Map<String, Object> map);

    //买家订单详情
    @FormUrlEncoded
    @POST("api.php/Order/orderInfo")
    Observable<BaseEntityRes<OrderInfoBean>> orderInfo(@FieldMap Map<String, Object> map);

    //订单物流信息
    @FormUrlEncoded
    @POST("api.php/Order/orderExpress")
    Observable<BaseEntityRes<List<ExpInfoBean>>> expInfo(@FieldMap Map<String, Object> map);

    //取消订单
    @FormUrlEncoded
    @POST("api.php/Store/orderChange")
    Observable<BaseEntityRes<List<String>>> cancel(@FieldMap Map<String, Object> map);

    //卖家发货
    @FormUrlEncoded
    @POST("api.php/Store/orderChange")
    Observable<BaseEntityRes<List<String>>> deliver(@FieldMap Map<String, Object> map);

    //快递公司列表
    @FormUrlEncoded
    @POST("api.php/Store/expressList")
    Observable<BaseEntityRes<List<ExpressBean>>> expressList(@FieldMap Map<String, Object> map);

    //订单确认
    @FormUrlEncoded
    @POST("api.php/Product/addOrderInfo")
    Observable<BaseEntityRes<ConfirmBean>> addOrderInfo(@FieldMap Map<String, Object> map);

    //订单支付
    @FormUrlEncoded
    @POST("api.php/Product/addOrderPay")
    Observable<BaseEntityRes<PayBean>> payOrder(@FieldMap Map<String, Object> map);

    //删除收货地址
    @FormUrlEncoded
    @POST("api.php/Product/deladdress")
    Observable<BaseEntityRes<List<String>>> Deladdress(@FieldMap Map<String, Object> map);

    //收货地址列表
    @FormUrlEncoded
    @POST("api.php/Product/addressList")
    Observable<BaseEntityRes<List<AddrBean>>> addrList(@FieldMap Map<String, Object> map);

    //收货地址详情
    @FormUrlEncoded
    @POST("api.php/Product/addressInfo")
    Observable<BaseEntityRes<AddrBean>> addsInfo(@FieldMap Map<String, Object> map);

    //新增收货地址
    @FormUrlEncoded
    @POST("api.php/Product/addaddress")
    Observable<BaseEntityRes<List<String>>> addAds(@FieldMap Map<String, Object> map);

    //设置地址
    @FormUrlEncoded
    @POST("api.php/User/setaddress")
    Observable<BaseEntityRes<AddressBean>> address(@FieldMap Map<String, Object> map);

    //关于
    @FormUrlEncoded
    @POST("api.php/User/about")
    Observable<BaseEntityRes<AboutBean>> about(@FieldMap Map<String, Object> map);

    //等级升级
    @FormUrlEncoded
    @POST("api.php/User/tuipay")
    Observable<BaseEntityRes<PayBean>> upgrade(@FieldMap Map<String, Object> map);

    //区域合伙人
    @FormUrlEncoded
    @POST("api.php/User/cityCert")
    Observable<BaseEntityRes<List<String>>> cityPartner(@FieldMap Map<String, Object> map);

    //是否实名验证
    @FormUrlEncoded
    @POST("api.php/User/addCheck")
    Observable<BaseEntityRes<List<String>>> real(@FieldMap Map<String, Object> map);

    //生成实名价格数据
    @FormUrlEncoded
    @POST("api.php/User/addcheck3")
    Observable<BaseEntityRes<RealNameBean>> realNamePay(@FieldMap Map<String, Object> map);

    //生成实名价格数据
    @FormUrlEncoded
    @POST("api.php/User/addcheck2")
    Observable<BaseEntityRes<RealBean>> realPay(@FieldMap Map<String, Object> map);
}
