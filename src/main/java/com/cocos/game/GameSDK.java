/*
 * Connects a Cocos game's script layer to the vivo union SDK and the vivo ad SDK. The union SDK
 * side covers privacy consent, login, payment, missed-order recovery, role reporting and exit; the
 * ad SDK side covers reward video, a bottom banner and native template ads. A single lazily
 * created instance holds the activity passed to init, which the login, payment, ad and UI methods
 * read, so init must run first. A successful login records the user, tells the script and starts
 * ad setup, whose success callback creates all three ad kinds; payment later signs with the user
 * recorded at login. Results go back to the script as JavaScript calls on window.JavaHelper posted
 * to the game thread, with string arguments escaped first.
 */
package com.cocos.game;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cocos.game.bean.OrderBean;
import com.cocos.game.bean.RoleInfoBean;
import com.cocos.game.util.VivoUnionHelper;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GameSDK {


    /**
     * Created by Instance() on its first call and shared after that.
     */
    private static GameSDK _instance;
    public static String TAG = "GameSDK";
    /**
     * Set by init(); the login, payment, ad, market and permission methods use it as their
     * context, so init must run before them.
     */
    private AppActivity nAppactivity;
    /**
     * Replaced by a new ad object on every reward load.
     */
    private UnifiedVivoRewardVideoAd mRewardVideoAd;
    private UnifiedVivoBannerAd bannerAd;//banner广告实例
    /**
     * Centered full-size layer that holds the native template view; instanceNativeAd builds it
     * once, and the native listener and showNativeAd rely on it.
     */
    private RelativeLayout mNativeContainer;//广告容器
    /**
     * Inner banner host sized in instanceBanner; showBanner and hideBanner only touch this view.
     */
    private LinearLayout mBannerContainer;//banner广告容器
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    public int PERMISSIONS_CODE = 1000;
    /**
     * Permissions that getNeedPermissions checks one by one; as declared here, the array is empty,
     * so no system prompt is raised.
     */
    private String[] permissions = new String[]{

    };

    /**
     * Holds the view from the latest banner onAdReady; hideBanner does not clear it.
     */
    private View bannerAdView;//广告视图
    //厂商信息 VIVO
    public String channel = "VIVO";

    // 广告属性
    private VivoNativeExpressView nativeExpressView;//原生模板广告视图
    /**
     * Store package that rate() opens; rate() only proceeds when the installed version code of
     * this package is at least SUPPORT_MK_VERSION.
     */
    private static final String PKG_MK_HEYTAP = "com.bbk.appstore"; //vivo应用商店
    private static final int SUPPORT_MK_VERSION = 5020;
    public static final String MARKET_PREFIX = "market://details?id=";
    /**
     * Built once in instanceBanner and reused by every later loadBanner.
     */
    private AdParams adParams;
    /**
     * Set by instanceRewardVideoAd; loadRewardVideoAd builds fresh params from it on each load, so
     * it must be set before the first load.
     */
    private AdParams.Builder builder;
    /**
     * Latest native loader; loadNativeAd replaces it, and its view arrives later through
     * expressListener.
     */
    private UnifiedVivoNativeExpressAd nativeExpressAd = null;

    /**
     * True from a reward onAdReady until showRewardVideoAd runs; stops a show of an ad that has
     * not loaded.
     */
    private boolean readyRewardAd = false;
    /**
     * Pending-show flag: showBanner sets it when no view is loaded yet, and a banner close also
     * sets it, so the next onAdReady shows the banner at once.
     */
    private Boolean isShowBanner = false;
    // 支付信息
    private String serverUrl = "https://server.example:10619/vivo/payment";

    /**
     * Filled from the nickname at login; it fills two slots of the role bean and is passed to
     * createPayInfo, so charge needs a prior login.
     */
    private String mUid;


    /**
     * Lazily creates the instance on the first call; every later call returns the same object.
     */
    public static GameSDK Instance() {
        if (_instance == null) {
            _instance = new GameSDK();
        }
        return _instance;
    }

    /**
     * Passes no target package, so the system may pick any app that handles market links for this
     * app's listing.
     */
    public void followOfficialPage() {
        Log.d(TAG, "followOfficialPage >>>>>>>>>>>>>>>>");
        String packageName = nAppactivity.getPackageName();
        viewInMarket(nAppactivity, packageName, null);
    }

    /**
     * getVersionCode returns -1 when the store is not installed, so both a missing store and one
     * below 5020 fall to the log branch.
     */
    public void rate() {
        if (getVersionCode(nAppactivity, PKG_MK_HEYTAP) >= SUPPORT_MK_VERSION) {
            // The th_name=need_comment parameter is appended to the listing URL, and setPackage
            // binds the intent to that store.
            Uri uri = Uri.parse(MARKET_PREFIX + nAppactivity.getPackageName() + "&th_name=need_comment");

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage(PKG_MK_HEYTAP);
            nAppactivity.startActivity(intent);
        } else {
            Log.d(TAG, "应用市场版本不支持");
        }
    }

    /**
     * Returns the installed version code of packageName, or -1 when the package is not found or no
     * info is returned. From Android P the long version code is read, which holds the full 64-bit
     * value; older releases only offer the int field.
     */
    private long getVersionCode(Activity context, String packageName) {
        long result = -1;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
            if (null != pi) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    result = pi.getLongVersionCode();
                } else {
                    result = pi.versionCode;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {

        }
        return result;
    }

    public void viewInMarket(Context context, String pkn, String targetPkg) {
        // 根据pkn拼出应用市场url，目标包名不为空时指定打开的应用
        String url = MARKET_PREFIX + pkn;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        if (targetPkg != null) {
            intent.setPackage(targetPkg);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException anf) {
        }
    }


    /**
     * Configures the ad SDK with the media id and debug on. The controller allows phone state,
     * location, external writes, the app list, personalised recommendations and IMSI, while it
     * returns no IMEI or location of its own. Ad objects are only created in the success callback;
     * on failure the error is logged and no ad exists.
     */
    public void initAdSDK() {
        VAdConfig adConfig = new VAdConfig.Builder().setMediaId(Config.mediumId).setDebug(true).setCustomController(new VCustomController() {
            @Override
            public boolean isCanUsePhoneState() {
                return true;
            }

            @Override
            public String getImei() {
                return null;
            }

            @Override
            public boolean isCanUseLocation() {
                return true;
            }

            @Override
            public VLocation getLocation() {
                return null;
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return true;
            }

            @Override
            public boolean isCanUseApplist() {
                return true;
            }

            @Override
            public boolean isCanPersonalRecommend() {
                return true;
            }

            @Override
            public boolean isCanUseImsi() {
                return true;
            }
        }).build();

        // Initialized with the application object, but its success path runs instanceAd, which
        // builds views on the activity from init().
        VivoAdManager.getInstance().init(MyApplication.gameApplication, adConfig, new VInitCallback() {
            @Override
            public void suceess() {
                Log.d(TAG, "VivoAdManager init success");
                instanceAd();
            }

            @Override
            public void failed(VivoAdError error) {
                Log.d(TAG, "VivoAdManager init failed");
                Log.d(TAG, error.getMsg());
            }
        });
    }


    /**
     * Must come before any other call; it only stores the activity that the rest of the class
     * reads.
     */
    public void init(AppActivity appActivity) {
        Log.d(TAG, "initConfig >>>>>>>>>>>>>>>>");
        this.nAppactivity = appActivity;

    }

    /**
     * Only signals privacy consent to the union SDK; login is a separate later call.
     */
    public void initSDK() {
        Log.d(TAG, "initSDK >>>>>>>>>>>>>>>>");

        //告知sdk用户已同意隐私协议、用户协议
        VivoUnionSDK.onPrivacyAgreed(this.nAppactivity);
        Log.d(TAG, "initSDK >>>>>>>>>>>>>>>> end");

    }

    public void getTokenAndSsoid() {
        Log.d(TAG, "getTokenAndSsoid : ");
    }

    /**
     * The account callback is registered before login starts, so the result of VivoUnionSDK.login
     * reaches it.
     */
    public void login() {
        Log.d(TAG, "login >>>>>>>>>>>>>>>>");
        VivoUnionSDK.registerAccountCallback(this.nAppactivity, new VivoAccountCallback() {
            /**
             * 账号登录(登录成功)
             */
            @Override
            public void onVivoAccountLogin(String openID, String nickName, String authToken) {
                Log.d(TAG, "loginSuccess uid: " + nickName);
                Log.d(TAG, "loginSuccess authToken received");
                // The nickname, not openID, becomes mUid, and it is the uid sent to the script.
                mUid = nickName;
                loginSuccess(nickName, authToken);
                // 初始化广告
                initAdSDK();

            }

            /**
             * 账号登录(登录取消)
             */
            @Override
            public void onVivoAccountLoginCancel() {
            }

            /**
             * 账号登出
             */
            @Override
            public void onVivoAccountLogout(int i) {
            }
        });
        VivoUnionSDK.login(this.nAppactivity);
    }


    public void loginOut() {
    }

    /**
     * Creates the reward, banner and native ads in that order; each one starts its first load
     * right away.
     */
    public void instanceAd() {
        Log.d(TAG, "instanceAd");
        instanceRewardVideoAd();
        instanceBanner();
        instanceNativeAd();
    }

    /**
     * Built fresh on every call from fixed values plus mUid in two slots, so it reflects the uid
     * at the time of the call.
     */
    public RoleInfoBean getRoleInfoBean() {
        return new RoleInfoBean("0", "0", "1", "1", mUid, mUid, "1区");
    }

    // 生成订单信息
    public OrderBean getOrderBean(String productId, int num, int totalPrice, String produceDesc) {
        // totalPrice arrives already scaled by charge and is turned into text. productId and
        // produceDesc each fill two slots of the bean, with serverUrl and the price text between
        // them.
        String price = totalPrice + "";
        return new OrderBean(productId, productId, serverUrl, price, produceDesc, produceDesc, getRoleInfoBean());
    }

    public void charge(String productId, int num, int totalPrice, String produceDesc) {
        Log.d(TAG, "charge >>>>>>>>>>>>>>>>");
        // The price is multiplied by 100 before the order is built, so a totalPrice of 6 becomes
        // the text "600".
        OrderBean orderBean = getOrderBean(productId, num, totalPrice * 100, produceDesc);
        Log.d(TAG, "payInfo: " + orderBean.toString());
        // Signing uses mUid, so this call depends on a prior login.
        VivoPayInfo payInfo = VivoSign.createPayInfo(mUid, orderBean);
        VivoUnionHelper.payV2(nAppactivity, payInfo, new VivoPayCallback() {
            @Override
            public void onVivoPayResult(int resultCode, OrderResultInfo orderResultInfo) {
                // 最终支付结果
                String cpOrder = orderResultInfo.getCpOrderNumber();
                // Only the success branch reports this transaction number as complete; the cancel,
                // unknown and failure branches only inform the player and the script.
                String order = orderResultInfo.getTransNo();
                Log.i(TAG, "onVivoPayResult: " + cpOrder + " code: " + resultCode);
                // Result codes: 0 is success, -1 is cancel, -100 is an unknown state, and any
                // other value is a failure. Each branch shows a toast and notifies the script.
                if (resultCode == 0) {
                    Toast.makeText(nAppactivity, "支付成功", Toast.LENGTH_SHORT).show();
                    // 支付成功，通知游戏
                    chargeSuccess(cpOrder);
                    // 上报订单完成
                    VivoUnionHelper.reportOrderComplete(order, true);
                    Log.i(TAG, "sendCompleteOrderNotification: " + orderResultInfo.getTransNo());
                } else if (resultCode == -1) {
                    Toast.makeText(nAppactivity, "取消支付", Toast.LENGTH_SHORT).show();
                    chargeFail(cpOrder, "取消支付");

                } else if (resultCode == -100) {
                    Toast.makeText(nAppactivity, "未知状态，请查询订单", Toast.LENGTH_SHORT).show();
                    chargeFail(cpOrder, "未知状态");
                } else {
                    Toast.makeText(nAppactivity, "支付失败", Toast.LENGTH_SHORT).show();
                    chargeFail(cpOrder, "支付失败");
                }
            }
        });

    }

    /**
     * Posts chargeFail(cpOrder, reason) to the game thread; both values are escaped, so a quote
     * inside them cannot end the JS string early.
     */
    public void chargeFail(final String cpOrder, final String reason) {
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                String js = String.format("window.JavaHelper.chargeFail('%s','%s')", escapeJsString(cpOrder), escapeJsString(reason));
                Log.d(TAG, js);
                CocosJavascriptJavaBridge.evalString(js);
            }
        });
    }

    /**
     * Same path as chargeFail, with only the escaped cp order number.
     */
    public void chargeSuccess(final String cpOrder) {
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                String js = String.format("window.JavaHelper.chargeSuccess('%s')", escapeJsString(cpOrder));
                Log.d(TAG, js);
                CocosJavascriptJavaBridge.evalString(js);
            }
        });
    }

    /**
     * Registers a handler for payments the SDK finds unfinished; enterGame calls this. The
     * transaction number of each missed order is collected, and all of them are reported complete
     * in one call; an empty batch reports nothing.
     */
    public void checkOrder() {
        VivoUnionHelper.registerMissOrderEventHandler(nAppactivity, new MissOrderEventHandler() {
            @Override
            public void process(List<OrderResultInfo> missedOrders) {
                List<String> orders = new ArrayList<>();
                for (int i = 0; i < missedOrders.size(); i++) {
                    String cporder = missedOrders.get(i).getCpOrderNumber();
                    String order = missedOrders.get(i).getTransNo();
                    Log.i(TAG, "sdk查单: " + cporder);
                    orders.add(order);
                }
                if (orders.size() > 0) {
                    // 告知SDK补单已完成
                    VivoUnionHelper.reportOrderComplete(orders);
                }


            }
        });
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult >>>>>>>>>>>>>>>>");
    }

    /**
     * Builds the banner layout and starts the first load. An outer container that spans the width
     * is added at the bottom of the activity content, and a centered inner container goes inside
     * it.
     */
    private void instanceBanner() {
        AdParams.Builder builder = new AdParams.Builder(Config.bannerId);
        builder.setWxAppid("YOUR_WX_APPID");

        //手动设置刷新率
        builder.setRefreshIntervalSeconds(30);

        //banner参数
        adParams = builder.build();

        //banner容器，内部放广告视图
        LinearLayout container = new LinearLayout(nAppactivity);
        container.setGravity(Gravity.CENTER);

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowMgr = (WindowManager) nAppactivity.getSystemService(Context.WINDOW_SERVICE);
        // The metrics give the pixel size in the current orientation, which is why the shorter
        // side is taken below.
        windowMgr.getDefaultDisplay().getMetrics(dm);

        //取屏幕宽高中较小的一边作为广告宽度
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // For example, a 1080x2340 screen gives 1080 in portrait, and it still gives 1080 in
        // landscape at 2340x1080.
        int width = screenWidth > screenHeight ? screenHeight : screenWidth;


        //将容器放入界面
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        nAppactivity.addContentView(container, lp);


        // The inner container is as wide as the shorter side and as tall as its content.
        mBannerContainer = new LinearLayout(nAppactivity);
        LinearLayout.LayoutParams fl_lp = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.addView(mBannerContainer, fl_lp);

        //加载广告
        loadBanner();
    }

    /**
     * Destroys any current banner and loads a new one on the UI thread, so it can be called from
     * the Timer thread in delayLoadBanner. The result arrives in bannerAdListener.
     */
    private void loadBanner() {
        Log.d(TAG, "loadBanner >>>>>>>>>>>>>>>>>>");


        nAppactivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (bannerAd != null) {
                    bannerAd.destroy();
                }

                bannerAd = new UnifiedVivoBannerAd(nAppactivity, adParams, bannerAdListener);
                bannerAd.loadAd();
            }
        });

    }

    /**
     * Each call starts its own Timer, and so its own background thread, which runs loadBanner once
     * after delay milliseconds.
     */
    public void delayLoadBanner(int delay) {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                loadBanner();
            }
        };
        Timer timer = new Timer();
        timer.schedule(timerTask, delay);
    }

    /**
     * Adds a full-size, centered layer over the activity content for the native view, then starts
     * the first load. It must run before showNativeAd or the native listener use mNativeContainer.
     */
    public void instanceNativeAd() {

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //添加居中规则
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        mNativeContainer = new RelativeLayout(nAppactivity);
        mNativeContainer.setGravity(Gravity.CENTER);


        //将容器放入界面
        nAppactivity.addContentView(mNativeContainer, params);

        loadNativeAd();
    }


    /**
     * Scheduled 60 seconds after a native load fails; the delay is in milliseconds.
     */
    public void delayLoadNativeAd(int delay) {
        Log.d(TAG, "delayLoadNativeAd >>>>>>>> ");
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The load replaces the shown view, so it runs on the UI thread, not the Timer thread.
                nAppactivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadNativeAd();
                    }
                });
            }
        };
        Timer timer = new Timer();
        timer.schedule(timerTask, delay);
    }

    /**
     * 加载原生模板广告
     */
    public void loadNativeAd() {
        showTip("loadNativeAd >>>>>>>>>>>>>> ");

        // Drops the previous view before loading, so each native view is shown at most once; after
        // this, showNativeAd does nothing until the next onAdReady.
        if (nativeExpressView != null) {
            nativeExpressView.destroy();
            mNativeContainer.removeAllViews();
            nativeExpressView = null;
        }
        AdParams.Builder builder = new AdParams.Builder(Config.nativeId);
        builder.setWxAppid("YOUR_WX_APPID");
        builder.setVideoPolicy(0);
        builder.setNativeExpressWidth(360);
        nativeExpressAd = new UnifiedVivoNativeExpressAd(nAppactivity, builder.build(), expressListener);
        nativeExpressAd.loadAd();
    }

    /**
     * The builder is kept in a field, so later reloads reuse the same ad id.
     */
    public void instanceRewardVideoAd() {
        Log.d(TAG, "instanceRewardVideoAd >>>>>>>>>>>>>>>>");
        builder = new AdParams.Builder(Config.rewardVideoId);
        builder.setWxAppid("YOUR_WX_APPID");
        loadRewardVideoAd();
    }

    /**
     * Makes a new reward ad each time, replacing mRewardVideoAd, and loads it. Its ready, close,
     * failure and reward events drive the readiness flag, the reload timers and the script
     * callbacks.
     */
    public void loadRewardVideoAd() {
        Log.d(TAG, "loadRewardVideoAd >>>>>>>>>>>>>>>>");
        //加载广告
        mRewardVideoAd = new UnifiedVivoRewardVideoAd(this.nAppactivity, builder.build(), new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                Log.d(TAG, "Reward onAdReady >>>>>>>>>>>>>>>>");
                setRewardVideoReady(true);
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow >>>>>>>>>>>>>>>>");
            }

            @Override
            public void onAdClose() {

                Log.d(TAG, "onAdClose >>>>>>>>>>>>>>>>");
                // Reloads 6 seconds after a close; readyRewardAd stays false from
                // showRewardVideoAd until the next onAdReady.
                delayLoadRewardVideoAd(6000);

            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {

                // Retries 10 seconds after a failed load.
                delayLoadRewardVideoAd(10000);

                Log.d(TAG, "onAdFailed >>>>>>>>>>>>>>>> " + vivoAdError.getMsg());
            }

            @Override
            public void onAdClick() {
                Log.d(TAG, "onAdClick >>>>>>>>>>>>>>>>");
            }

            @Override
            public void onRewardVerify() {
                Log.d(TAG, "onRewardVerify >>>>>>>>>>>>>>>>");
                // The reward reaches the script here, on verification, not on close.
                showRewardVideoAdSuccess();
            }
        });
        // Video playback events are accepted and ignored.
        mRewardVideoAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoPlay() {
            }

            @Override
            public void onVideoCompletion() {
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
            }

            @Override
            public void onVideoPause() {
            }

            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoCached() {
            }
        });

        mRewardVideoAd.loadAd();

    }

    /**
     * Runs loadRewardVideoAd once on a new Timer thread after delay milliseconds.
     */
    public void delayLoadRewardVideoAd(int delay) {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                loadRewardVideoAd();
            }
        };
        Timer timer = new Timer();
        timer.schedule(timerTask, delay);
    }

    /**
     * Keeps the Java flag and the script in step. '%b' writes true or false inside quotes, so the
     * script receives the text 'true' or 'false'; a null Boolean prints as false.
     */
    public void setRewardVideoReady(final Boolean ready) {
        Log.d(TAG, "setRewardVideoReady >>>>>>>>>>>>>>>> " + ready);
        readyRewardAd = ready;
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString(String.format("window.JavaHelper.setRewardVideoReady('%b')", ready));
            }
        });
    }

    /**
     * Shows only a loaded ad, then clears readiness at once, so further calls do nothing until the
     * reload after close brings a new onAdReady.
     */
    public void showRewardVideoAd() {
        if (this.mRewardVideoAd != null && readyRewardAd) {


            Log.d(TAG, "showRewardVideoAd >>>>>>>>>>>>>>>>");
            mRewardVideoAd.showAd(this.nAppactivity);
            setRewardVideoReady(false);

        }

    }

    /**
     * Like the other script notifications, this is posted with runOnGameThread and is not run on
     * the caller's thread.
     */
    public void showRewardVideoAdSuccess() {

        Log.d(TAG, "showRewardVideoAdSuccess >>>>>>>>>>>>>>>>");

        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString(String.format("window.JavaHelper.showRewardVideoAdSuccess()"));
            }
        });

    }

    /**
     * The native listener calls this on close and on click.
     */
    private void closeInterstitial() {
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString(String.format("window.JavaHelper.closeInterstitial()"));
            }
        });
    }

    /**
     * The native listener calls this when an ad is exposed.
     */
    private void showInterstitialAdSuccess() {
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString(String.format("window.JavaHelper.showInterstitialAdSuccess()"));
            }
        });
    }


    /**
     * Clears the pending flag so a later onAdReady does not show the banner. Then, on the UI
     * thread, it empties the container and destroys the ad if one exists.
     */
    public void hideBanner() {
        Log.d(TAG, "hideBanner >>>>>>>>>>>>>>>>>>");
        isShowBanner = false;
        nAppactivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (bannerAd != null) {
                    mBannerContainer.removeAllViews();
                    bannerAd.destroy();
                }
            }
        });
    }

    /**
     * If a banner view is loaded, it replaces the container contents. Otherwise the request is
     * kept in isShowBanner and carried out by onAdReady.
     */
    public void showBanner() {
        Log.d(TAG, "showBanner >>>>>>>>>>>>>>>>>>");
        nAppactivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBannerContainer.removeAllViews();
                if (bannerAdView != null) {
                    RelativeLayout.LayoutParams bannerAdParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    bannerAdParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    mBannerContainer.addView(bannerAdView, bannerAdParams);
                    isShowBanner = false;
                } else {
                    // 广告未就绪，待onAdReady时再展示
                    isShowBanner = true;
                }

            }
        });

    }

    /**
     * Only writes to the log; no toast is shown.
     */
    public void showTip(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Lets the union SDK show its exit dialog. Confirm finishes the activity and then ends the
     * process with System.exit(0); cancel does nothing.
     */
    public void exit() {
        VivoUnionSDK.exit(nAppactivity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {

            }

            @Override
            public void onExitConfirm() {
                nAppactivity.finish();
                System.exit(0);
            }
        });
    }

    public void destroyVideo() {

        Log.d(TAG, "destroyVideo >>>>>>>>>>>>>>>>");
    }

    /**
     * Any failure to start the viewer, such as no app for the link, is logged and not thrown.
     */
    public void showWebPage(String url) {
        try {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            nAppactivity.startActivity(web);
        } catch (Exception e) {
            Log.e(TAG, "页面错误 " + e);
        }
    }

    public void getUserInfoByCpClient(String token, String uid) {


    }

    /**
     * Sends uid and token to the script on the game thread, escaped in the same way as the charge
     * messages.
     */
    public void loginSuccess(final String uid, final String token) {
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString(String.format("window.JavaHelper.loginSuccess('%s','%s')", escapeJsString(uid), escapeJsString(token)));
            }
        });
    }

    private static String escapeJsString(String value) {
        String s = String.valueOf(value);
        // The 16 spare characters leave room for a few escapes before the builder has to grow.
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                default:
                    if (c < 0x20 || c == 0x2028 || c == 0x2029) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    /**
     * Opens a fixed privacy page in a browser; a start failure is logged.
     */
    public void showPrivacyAgreement() {

        try {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://game.example/docs/privacycn.html"));
            nAppactivity.startActivity(web);
        } catch (Exception e) {
            Log.e(TAG, "用户协议e" + e);

        }
    }

    /**
     * Opens a fixed terms page in a browser; a start failure is logged.
     */
    public void showUserPolicy() {
        try {
            Log.e(TAG, "showUserPolicy");
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://game.example/docs/conditioncn.html"));
            nAppactivity.startActivity(web);
        } catch (Exception e) {
            Log.e(TAG, "" + e);
        }
    }

    public void exitSuccess() {

        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString(String.format("window.JavaHelper.exitSuccess()"));
            }
        });
    }

    /**
     * Checks the current grant state again and does not read grantResults, so success is reported
     * only when nothing is still missing. Any other request code also leads to the settings tip.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult >>>>>>>>>>>>>>>> " + requestCode);
        if (requestCode == PERMISSIONS_CODE) {
            if (this.getNeedPermissions().size() == 0) {
                this.getPermissionsSuccess();
            } else {
                this.showNeedPermissionTips();
            }
        } else {
            this.showNeedPermissionTips();
        }
    }

    /**
     * Requests only the missing permissions; when none are missing, success goes straight to the
     * script without a system dialog.
     */
    public void getPermissions() {

        Log.d(TAG, "getPermissions");

        List<String> permissions = this.getNeedPermissions();
        if (permissions.size() == 0) {
            this.getPermissionsSuccess();
        } else {
            ActivityCompat.requestPermissions(this.nAppactivity, permissions.toArray(new String[permissions.size()]), this.PERMISSIONS_CODE);
        }
    }

    /**
     * Shows a toast, then opens this app's details screen in system settings so the user can grant
     * permissions by hand.
     */
    public void showNeedPermissionTips() {
        Toast.makeText(this.nAppactivity, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.parse("package:" + this.nAppactivity.getPackageName()));
        this.nAppactivity.startActivity(localIntent);

    }

    public void getPermissionsSuccess() {
        Log.d(TAG, "getPermissionsSuccess >>>>>>>>>>>>>>>>");

        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString(String.format("window.JavaHelper.getPermissionsSuccess()"));
            }
        });
    }

    /**
     * Returns each listed permission not yet granted, in array order; the list is empty when all
     * are granted or none are listed.
     */
    public List<String> getNeedPermissions() {
        List<String> needPersmissions = new ArrayList<>();
        for (int i = 0; i < this.permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this.nAppactivity, this.permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                needPersmissions.add(this.permissions[i]);
            }
        }

        return needPersmissions;
    }

    /**
     * Reports the role with level in two slots and exp as text, then registers the missed-order
     * handler, so order recovery only starts once the game is entered.
     */
    public void enterGame(String level, int exp) {
        Log.d(TAG, "enterGame >>>>>>>>>>>>>>>>");
        VivoRoleInfo vivoRoleInfo = new VivoRoleInfo(level, exp + "", level, "1", "1区");
        VivoUnionHelper.reportRoleInfo(vivoRoleInfo);
        checkOrder();
    }

    //-------------  Banner广告
    private UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener() {


        // Shared by every banner that loadBanner creates; the view is stored even when it is not
        // shown, so a later showBanner can use it.
        @Override
        public void onAdReady(@NonNull View view) {
            //广告准备就绪
            showTip("banner onAdReady");
            bannerAdView = view;
            if (isShowBanner) {
                showBanner();
            }
        }

        @Override
        public void onAdClose() {
            showTip("banner onAdClose");
            // Marks a show as pending, so the reload 30 seconds later appears without another
            // showBanner call.
            isShowBanner = true;
            delayLoadBanner(30000);
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
            //广告加载失败
            showTip("banner onAdFailed");
            // After logging, a new load is scheduled 30 seconds later.
            showTip(vivoAdError.toString());

            //再次load广告
            delayLoadBanner(30000);
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
            //广告显示曝光
            showTip("banner onAdShow");
        }

        @Override
        public void onAdClick() {
            //广告点击
            showTip("banner onAdClick");
        }
    };

    //-------------  Banner广告 end


    //-------------  原生模板广告
    private UnifiedVivoNativeExpressAdListener expressListener = new UnifiedVivoNativeExpressAdListener() {

        // A failed native load is retried after 60 seconds through delayLoadNativeAd.
        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.i(TAG, "Native onAdFailed................");
            showTip("广告加载失败:" + vivoAdError.toString());
            delayLoadNativeAd(60000);
        }

        @Override
        public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
            Log.i(TAG, "Native onAdReady................");
            showTip("广告加载成功");
            // Only stored here; the view appears when the game calls showNativeAd.
            nativeExpressView = vivoNativeExpressView;
        }

        @Override
        public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
            Log.i(TAG, "Native onAdShow................");
            showTip("广告曝光");

            // The script learns the interstitial appeared from the exposure event, not from the
            // showNativeAd call.
            showInterstitialAdSuccess();
        }

        @Override
        public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
            Log.i(TAG, "Native onAdClose................");
            showTip("广告被关闭");
            // Clears the layer, tells the script, and loads a replacement; that load also drops
            // the stored view.
            mNativeContainer.removeAllViews();


            closeInterstitial();
            loadNativeAd();

        }

        @Override
        public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
            Log.i(TAG, "Native onAdClick................");
            showTip("广告被点击");

            // The reload below removes the clicked view, so the game is told it closed.
            closeInterstitial();
            loadNativeAd();
        }
    };


    /**
     * Does nothing unless a view has loaded. On the UI thread it attaches the media listener and
     * places the view alone in the container.
     */
    public void showNativeAd() {
        showTip("展示native广告");
        if (nativeExpressView != null) {
            nAppactivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    nativeExpressView.setMediaListener(mediaListener);
                    mNativeContainer.removeAllViews();
                    mNativeContainer.addView(nativeExpressView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                }
            });

        }
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStop() {

    }

    /**
     * Destroys the native view if one exists and empties its layer.
     */
    public void onDestroy() {
        destroyVideo();
        if (nativeExpressView != null) {
            nativeExpressView.destroy();
            mNativeContainer.removeAllViews();
        }
    }

    public void onNewIntent(Intent intent) {
    }

    public void onRestart() {
    }

    /**
     * Logs the video events of the native ad; showNativeAd attaches it.
     */
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoPlay() {
            showTip("onVideoPlay");
        }

        @Override
        public void onVideoCompletion() {
            showTip("onVideoCompletion");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            showTip("onVideoError: " + vivoAdError.getCode() + "  " + vivoAdError.getMsg());
        }

        @Override
        public void onVideoPause() {
            showTip("onVideoPause");
        }

        @Override
        public void onVideoStart() {
            showTip("onVideoStart");
        }

        @Override
        public void onVideoCached() {
            showTip("onVideoCached");
        }
    };
    //-------------  原生模板广告  end
}
