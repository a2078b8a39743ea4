/*
 * Static gateway that starts each remote call as an RxJava 1 request and sends its result to a
 * SubscriberRes supplied by the caller. Every public request method takes the same path: it gets
 * the matching observable from Net.getService(), subscribes it on the shared IO scheduler,
 * delivers results on the Android main-thread scheduler, and passes the returned Subscription to
 * addSubscription. All in-flight requests therefore collect in one static CompositeSubscription
 * shared by the whole process, which is the one place to cancel them. Parameters arrive as maps of
 * plain objects or of OkHttp RequestBody parts and are passed on as given, and no method here
 * looks at the result.
 */
package com.lm.yuandou.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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

import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

//所有接口

public class HttpUtils {
    private static Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Holds the Subscription of every request started through addSubscription. Because it is
     * static it lives as long as the process and is shared by all screens, and it is protected so
     * subclasses and package code can cancel requests through it. In RxJava 1, once unsubscribe()
     * has been called on a CompositeSubscription, every later add unsubscribes the new entry at
     * once, so clear() is the call that cancels pending requests and still leaves room for new
     * ones.
     */
    protected static CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    /**
     * Schedulers.io() is a reusable, growing thread pool meant for blocking work, so the network
     * call in each chain runs off the main thread.
     */
    private static Scheduler ioScheduler = Schedulers.io();
    /**
     * Results go to the Android main thread so SubscriberRes callbacks can update views directly,
     * because Android throws when views are touched from a worker thread.
     */
    private static Scheduler mainScheduler = AndroidSchedulers.mainThread();

    /**
     * Public so code that builds its own Rx chain can put its Subscription in the same composite
     * and have it cancelled together with these requests. It may be called from any thread because
     * CompositeSubscription synchronises its add and remove.
     */
    public static void addSubscription(Subscription s) {//统一收集所有网络请求的订阅
        mCompositeSubscription.add(s);
    }
    /**
     * Returns at once and the outcome reaches res later on the main thread. The result type
     * LoginBean is shared with bind, login and wechatLogin, so one handler for LoginBean can serve
     * all four.
     */
    public static void register(SubscriberRes<LoginBean> res, Map<String, Object> param) {
        // This chain is the template for every method below. observeOn must come before subscribe
        // so that res is called on the main thread. subscribeOn only decides where the
        // subscription work starts, so its place in the chain does not matter. Errors raised
        // inside the observable reach res.onError on the main thread, but an exception thrown by
        // Net.getService() itself goes to the caller before anything is subscribed.
        Subscription s = Net.getService().Register(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        // Registering is what lets code that holds mCompositeSubscription cancel this request. A
        // request that is not registered keeps running and calls res even after the caller no
        // longer needs it.
        addSubscription(s);
    }
    /**
     * Same LoginBean result as register, and only the service method differs.
     */
    public static void bind(SubscriberRes<LoginBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().bind(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * The subscriber is typed to List<String>, a type shared by many calls here such as changeTel,
     * withdraw, pwdChange and refund. The generic type must match what Net's service declares for
     * forget, or the call does not compile.
     */
    public static void forget(SubscriberRes<List<String>> res, Map<String, Object> param) {
        Subscription s = Net.getService().forget(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    public static void changeTel(SubscriberRes<List<String>> res, Map<String, Object> param) {
        Subscription s = Net.getService().changeTel(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * The element type here is Musics, while roomStyle uses StyleListBean, so a subscriber written
     * for one list cannot be passed to the other.
     */
    public static void styleList(SubscriberRes<List<Musics>> res, Map<String, Object> param) {
        Subscription s = Net.getService().styleList(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * Yields the Token class, unlike token, checkNew and myInfo, which are typed to TokenBean.
     * These are different classes, so their subscribers are not interchangeable.
     */
    public static void getToken(SubscriberRes<Token> res, Map<String, Object> param) {
        Subscription s = Net.getService().getToken(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * Takes a map of OkHttp RequestBody values instead of plain objects, so the caller must wrap
     * every field and file as a RequestBody first. A String value in this map does not compile.
     */
    public static void uploadVideo(SubscriberRes<List<String>> res, Map<String, RequestBody> param) {
        Subscription s = Net.getService().uploadVideo(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * The only call in this class whose result is typed as BaseBean.
     */
    public static void zengTime(SubscriberRes<BaseBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().zengTime(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }

    /**
     * Another RequestBody-map call, so the caller builds every part, and the result arrives as
     * StartBean.
     */
    public static void startLive(SubscriberRes<StartBean> res, Map<String, RequestBody> param) {
        Subscription s = Net.getService().startLive(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * Input is a RequestBody map like uploadVideo's, and the output is the common List<String>.
     */
    public static void reportVideo(SubscriberRes<List<String>> res, Map<String, RequestBody> param) {
        Subscription s = Net.getService().reportVideo(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * A plain-object map, unlike reportVideo just above, so values can be put in directly without
     * wrapping.
     */
    public static void videoOperate(SubscriberRes<List<String>> res, Map<String, Object> param) {
        Subscription s = Net.getService().videoOperate(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * The result type is the nested VideoListBean.VideoList, one entry, whereas videoList and
     * cityVideoList return the enclosing VideoListBean.
     */
    public static void videoInfo(SubscriberRes<VideoListBean.VideoList> res, Map<String, Object> param) {
        Subscription s = Net.getService().videoInfo(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * Shares MyBean with user and change, so UI code that renders a MyBean can serve all three
     * results.
     */
    public static void my(SubscriberRes<MyBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().my(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }

    /**
     * The wrapper is spelled iskai but the service method is isKai, so search for both spellings
     * when tracing this call.
     */
    public static void iskai(SubscriberRes<IsKaiBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().isKai(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * One of three calls typed to TokenBean, with myInfo and token.
     */
    public static void checkNew(SubscriberRes<TokenBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().checkNew(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    public static void changes(SubscriberRes<List<String>> res, Map<String, Object> param) {
        Subscription s = Net.getService().changes(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * Same TokenBean result as checkNew, with a different service method.
     */
    public static void myInfo(SubscriberRes<TokenBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().myInfo(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * Yields a list of StyleListBean, which is a different element type from the Musics list
     * returned by styleList.
     */
    public static void roomStyle(SubscriberRes<List<StyleListBean>> res, Map<String, Object> param) {
        Subscription s = Net.getService().roomStyle(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * The result is the plain List<String>, while withdrawList is typed to WithdrawListBean, so
     * the two need different subscribers.
     */
    public static void withdraw(SubscriberRes<List<String>> res, Map<String, Object> param) {
        Subscription s = Net.getService().withdraw(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    public static void contact(SubscriberRes<ContactBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().contact(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * Typed to Object, so res gets whatever the observable emits without a specific bean. The same
     * holds for lahei, jieChuLahei, giveEnergy, ticketReceive and ticketExchange, and callers have
     * to cast or inspect the value themselves.
     */
    public static void updateBeiJing(SubscriberRes<Object> res, Map<String, Object> param) {
        Subscription s = Net.getService().updateBeiJing(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    public static void evaluate(SubscriberRes<List<String>> res, Map<String, Object> param) {
        Subscription s = Net.getService().evaluate(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * StoreInfoBean is used only by this call, and it is unrelated to the store and storeList
     * wrappers further down.
     */
    public static void storeInfo(SubscriberRes<StoreInfoBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().storeInfo(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    public static void expressList(SubscriberRes<List<ExpressBean>> res, Map<String, Object> param) {
        Subscription s = Net.getService().expressList(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * The only RoomInfoBean call, and it is separate from roomList, which returns LiveListBean.
     */
    public static void roomInfo(SubscriberRes<RoomInfoBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().roomInfo(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    public static void pwdChange(SubscriberRes<List<String>> res, Map<String, Object> param) {
        Subscription s = Net.getService().pwdChange(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * pay, payShop, payOrder, hotPay and upgrade all yield PayBean, so one result handler can
     * serve each of them.
     */
    public static void pay(SubscriberRes<PayBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().pay(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }

    /**
     * Same PayBean result as pay, reached through the service's payShop method.
     */
    public static void payShop(SubscriberRes<PayBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().payShop(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * Returns a list of AddrBean, while addsInfo returns a single AddrBean and address returns the
     * separate AddressBean class.
     */
    public static void addrList(SubscriberRes<List<AddrBean>> res, Map<String, Object> param) {
        Subscription s = Net.getService().addrList(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    public static void addAds(SubscriberRes<List<String>> res, Map<String, Object> param) {
        Subscription s = Net.getService().addAds(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    public static void Deladdress(SubscriberRes<List<String>> res, Map<String, Object> param) {
        Subscription s = Net.getService().Deladdress(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * A single AddrBean, the same class as the elements of addrList, so an entry can be shown with
     * the same code as a list row.
     */
    public static void addsInfo(SubscriberRes<AddrBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().addsInfo(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    public static void cancel(SubscriberRes<List<String>> res, Map<String, Object> param) {
        Subscription s = Net.getService().cancel(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * The only call whose result is typed as ConfirmBean.
     */
    public static void addOrderInfo(SubscriberRes<ConfirmBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().addOrderInfo(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }

    /**
     * Third PayBean call, and its handler can be the one used for pay.
     */
    public static void payOrder(SubscriberRes<PayBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().payOrder(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }

    public static void teenager(SubscriberRes<List<String>> res, Map<String, Object> param) {
        Subscription s = Net.getService().teenager(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * Named store here but it calls the service's proList and yields ProListBean. It is unrelated
     * to storeInfo and storeList, which use other service methods.
     */
    public static void store(SubscriberRes<ProListBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().proList(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    public static void orderInfo(SubscriberRes<OrderInfoBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().orderInfo(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    public static void confirm(SubscriberRes<List<String>> res, Map<String, Object> param) {
        Subscription s = Net.getService().confirm(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    public static void deliver(SubscriberRes<List<String>> res, Map<String, Object> param) {
        Subscription s = Net.getService().deliver(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    public static void tuihuo(SubscriberRes<List<String>> res, Map<String, Object> param) {
        Subscription s = Net.getService().tuihuo(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * Returns a list of ExpInfoBean, while expressList returns ExpressBean elements, so the two
     * lists are not interchangeable.
     */
    public static void expInfo(SubscriberRes<List<ExpInfoBean>> res, Map<String, Object> param) {
        Subscription s = Net.getService().expInfo(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }

    /**
     * Another PayBean call, reached through hotPay on the service.
     */
    public static void hotPay(SubscriberRes<PayBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().hotPay(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }

    /**
     * Also typed to PayBean, even though its name differs from the pay group.
     */
    public static void upgrade(SubscriberRes<PayBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().upgrade(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * The only call typed to AboutBean.
     */
    public static void about(SubscriberRes<AboutBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().about(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * The result is a list of HotBean, different from hotPay's PayBean despite the shared prefix.
     */
    public static void hot(SubscriberRes<List<HotBean>> res, Map<String, Object> param) {
        Subscription s = Net.getService().hot(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }

    /**
     * AddressBean is a different class from AddrBean, used by addrList and addsInfo, so their
     * subscribers cannot be swapped.
     */
    public static void address(SubscriberRes<AddressBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().address(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * RefundBean is also the result type of uploadimages, so a handler for one fits the other.
     */
    public static void refundInfo(SubscriberRes<RefundBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().refundInfo(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    public static void refund(SubscriberRes<List<String>> res, Map<String, Object> param) {
        Subscription s = Net.getService().refund(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * The only call typed to HeiMingDanListBean. Blocking and unblocking go through lahei and
     * jieChuLahei, which return untyped Object.
     */
    public static void heiMingDanList(SubscriberRes<HeiMingDanListBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().heiMingDanList(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    public static void pwdPayChange(SubscriberRes<List<String>> res, Map<String, Object> param) {
        Subscription s = Net.getService().pwdPayChange(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    public static void apply(SubscriberRes<List<String>> res, Map<String, Object> param) {
        Subscription s = Net.getService().apply(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }

    /**
     * real returns the plain List<String>, while realPay returns RealBean and realNamePay returns
     * RealNameBean, so the three need three subscriber types.
     */
    public static void real(SubscriberRes<List<String>> res, Map<String, Object> param) {
        Subscription s = Net.getService().real(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    public static void cityPartner(SubscriberRes<List<String>> res, Map<String, Object> param) {
        Subscription s = Net.getService().cityPartner(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * The result type RealBean is specific to this call.
     */
    public static void realPay(SubscriberRes<RealBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().realPay(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }

    /**
     * RealNameBean is a different class from RealBean, which realPay returns.
     */
    public static void realNamePay(SubscriberRes<RealNameBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().realNamePay(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * The only HostlBean call, with that spelling used as it stands.
     */
    public static void hostlPay(SubscriberRes<HostlBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().hostlPay(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    public static void newProduct(SubscriberRes<List<String>> res, Map<String, Object> param) {
        Subscription s = Net.getService().newProduct(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * The only call typed to GoodDetailBean.
     */
    public static void detail(SubscriberRes<GoodDetailBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().detail(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * Returns a list of LevelBean.
     */
    public static void level(SubscriberRes<List<LevelBean>> res, Map<String, Object> param) {
        Subscription s = Net.getService().level(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    public static void addCollect(SubscriberRes<List<String>> res, Map<String, Object> param) {
        Subscription s = Net.getService().addCollect(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    public static void delCollect(SubscriberRes<List<String>> res, Map<String, Object> param) {
        Subscription s = Net.getService().delCollect(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    public static void productChange(SubscriberRes<List<String>> res, Map<String, Object> param) {
        Subscription s = Net.getService().productChange(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * ProductInfoBean is also the result of recommendProduct, so one renderer can serve both.
     */
    public static void productInfo(SubscriberRes<ProductInfoBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().productInfo(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * Same MyBean result as my, through the service's user method.
     */
    public static void user(SubscriberRes<MyBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().user(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * The only RechargeBean call.
     */
    public static void recharge(SubscriberRes<RechargeBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().recharge(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * Unlike my and user, which also yield MyBean, this takes a RequestBody map, so every field
     * must be wrapped before the call.
     */
    public static void change(SubscriberRes<MyBean> res, Map<String, RequestBody> param) {
        Subscription s = Net.getService().change(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * RequestBody-map input with a StoreImgBean result. No other method here returns that type.
     */
    public static void changeStore(SubscriberRes<StoreImgBean> res, Map<String, RequestBody> param) {
        Subscription s = Net.getService().changeStore(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * The wrapper is spelled uploadimage in lower case and calls the service's uploadImage, which
     * returns ImgBean.
     */
    public static void uploadimage(SubscriberRes<ImgBean> res, Map<String, RequestBody> param) {
        Subscription s = Net.getService().uploadImage(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }

    /**
     * Calls uploadImages and is typed to RefundBean, not ImgBean, so its subscriber matches
     * refundInfo's rather than uploadimage's.
     */
    public static void uploadimages(SubscriberRes<RefundBean> res, Map<String, RequestBody> param) {
        Subscription s = Net.getService().uploadImages(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }

    public static void newsChange(SubscriberRes<List<String>> res, Map<String, Object> param) {
        Subscription s = Net.getService().newsChange(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }

    /**
     * Result is the plain List<String>, and guildList is the call that returns GuildListBean.
     */
    public static void addGuild(SubscriberRes<List<String>> res, Map<String, Object> param) {
        Subscription s = Net.getService().addGuild(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }

    /**
     * Third LoginBean call, alongside register and bind.
     */
    public static void login(SubscriberRes<LoginBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().login(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * videoList and cityVideoList share VideoListBean, so the same list handling can serve both.
     */
    public static void videoList(SubscriberRes<VideoListBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().videoList(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }

    public static void cityVideoList(SubscriberRes<VideoListBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().cityVideoList(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * newsList and dtList share AttListBean. Note that memberList returns AtListBean, a different
     * class whose name differs by one letter.
     */
    public static void newsList(SubscriberRes<AttListBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().newsList(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    public static void dtList(SubscriberRes<AttListBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().dtList(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * Typed to ComBean, which is not the ComListBean that comList returns.
     */
    public static void praiseList(SubscriberRes<ComBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().praiseList(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * The wrapper is getRenWu but the service method is RenWu, with a capital R.
     */
    public static void getRenWu(SubscriberRes<List<RenWuBean>> res, Map<String, Object> param) {
        Subscription s = Net.getService().RenWu(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * AtListBean here, not AttListBean, so it is easy to pick the wrong subscriber type.
     */
    public static void memberList(SubscriberRes<AtListBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().memberList(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    public static void userSearch(SubscriberRes<SearchListBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().userSearch(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    public static void guildList(SubscriberRes<GuildListBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().guildList(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    public static void mySub(SubscriberRes<SubListBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().mySub(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * Fourth LoginBean call, so its handler can be the one used for login.
     */
    public static void wechatLogin(SubscriberRes<LoginBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().wechatLogin(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    public static void musicList(SubscriberRes<MusicListBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().musicList(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }

    public static void growList(SubscriberRes<GrowListBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().growList(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * orderList and storeList both yield OMBean.
     */
    public static void orderList(SubscriberRes<OMBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().orderList(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }

    /**
     * Same OMBean result as orderList, through the service's storeList.
     */
    public static void storeList(SubscriberRes<OMBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().storeList(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }



    /**
     * The only MyPowerBean call.
     */
    public static void powerInfo(SubscriberRes<MyPowerBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().powerInfo(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }

    /**
     * The only MyYuanDouBean call.
     */
    public static void yuandouInfo(SubscriberRes<MyYuanDouBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().yuandouInfo(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }

    public static void zanList(SubscriberRes<ZanListBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().zanList(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * ComListBean, which is a different class from praiseList's ComBean.
     */
    public static void comList(SubscriberRes<ComListBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().comList(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * cashList and scashList share CashListBean, so one handler covers both.
     */
    public static void cashList(SubscriberRes<CashListBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().cashList(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }

    public static void scashList(SubscriberRes<CashListBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().scashList(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }

    /**
     * Returns a list of RepReasonBean.
     */
    public static void repReason(SubscriberRes<List<RepReasonBean>> res, Map<String, Object> param) {
        Subscription s = Net.getService().repReason(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }

    /**
     * The wrapper is lahei but the service method is laHeiUser, and the result is untyped Object.
     */
    public static void lahei(SubscriberRes<Object> res, Map<String, Object> param) {
        Subscription s = Net.getService().laHeiUser(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * The wrapper is jieChuLahei but the service method is quXiaoLaHeiUser, so look for that name
     * in Net's service.
     */
    public static void jieChuLahei(SubscriberRes<Object> res, Map<String, Object> param) {
        Subscription s = Net.getService().quXiaoLaHeiUser(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * userInfo and videoCollect both yield VideoMyBean.
     */
    public static void userInfo(SubscriberRes<VideoMyBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().userInfo(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }

    public static void withdrawList(SubscriberRes<WithdrawListBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().withdrawList(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * The only LiveListBean call.
     */
    public static void roomList(SubscriberRes<LiveListBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().roomList(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    public static void videoCollect(SubscriberRes<VideoMyBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().videoCollect(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }

    /**
     * The only GoodMyBean call, distinct from videoCollect's VideoMyBean.
     */
    public static void goodCollect(SubscriberRes<GoodMyBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().goodCollect(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * Typed to ProductEditBean, not to a list type, despite its name.
     */
    public static void goodsList(SubscriberRes<ProductEditBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().goodsList(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * Third TokenBean call, with checkNew and myInfo, and different from getToken's Token.
     */
    public static void token(SubscriberRes<TokenBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().token(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    /**
     * Returns a list of ProductCategoryBeen, with that spelling used as it stands.
     */
    public static void category(SubscriberRes<List<ProductCategoryBeen>> res, Map<String, Object> param) {
        Subscription s = Net.getService().category(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
    public static void globalEnergy(SubscriberRes<GlobalBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().globalEnergy(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }

    /**
     * Result typed to Object, as with lahei and the ticket actions.
     */
    public static void giveEnergy(SubscriberRes<Object> res, Map<String, Object> param) {
        Subscription s = Net.getService().giveEnergy(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }

    /**
     * shopHome, shopList and allProductList all yield ShopMainBean, so one renderer can handle
     * each.
     */
    public static void shopHome(SubscriberRes<ShopMainBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().shopHome(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }

    public static void shopList(SubscriberRes<ShopMainBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().shopList(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }

    public static void allProductList(SubscriberRes<ShopMainBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().allProductList(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }

    /**
     * The wrapper starts in lower case but calls the service's RecommendProduct, and its result
     * ProductInfoBean matches productInfo's.
     */
    public static void recommendProduct(SubscriberRes<ProductInfoBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().RecommendProduct(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }


    /**
     * The only TicketListBean call, while ticketReceive and ticketExchange are typed to Object.
     */
    public static void ticketList(SubscriberRes<TicketListBean> res, Map<String, Object> param) {
        Subscription s = Net.getService().ticketList(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }

    /**
     * Object result, so res has to interpret the emitted value itself.
     */
    public static void ticketReceive(SubscriberRes<Object> res, Map<String, Object> param) {
        Subscription s = Net.getService().ticketReceive(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }

    /**
     * Last request method, and like every other one it registers its subscription in the shared
     * composite.
     */
    public static void ticketExchange(SubscriberRes<Object> res, Map<String, Object> param) {
        Subscription s = Net.getService().ticketExchange(param)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(res);
        addSubscription(s);
    }
}
