/*
 * Hosts a Cocos2d-x game and bridges its native side to Android services. Native code calls the
 * public methods here, passing opaque long callback handles, and gets results back through the
 * native methods declared near the end, such as purchaseResult, playAdCallback and dialogResult.
 * onCreate shows a splash dialog, then starts the QGManager SDK (initialisation, then silent
 * login), the analytics agents, JNIHelper, a timed partial wake lock, FMOD and the rate prompt,
 * while the lifecycle overrides forward pause and resume to those agents and keep immersive
 * full-screen mode in place. Rewarded video needs initAd, then loadAd, then playAd, coordinated by
 * the canWatchAd and playingAd flags, and killNative makes onDestroy end the whole process.
 */
package com.zalritec.viewkingdom.jrtt;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zalritec.viewkingdom.jrtt.basegameutils.RSAUtil;
import com.quickgamesdk.QGManager;
import com.quickgamesdk.callback.QGCallBack;
import com.quickgamesdk.entity.QGOrderInfo;
import com.quickgamesdk.entity.QGRoleInfo;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.lib.EventUtils;
import com.tendcloud.tenddata.TalkingDataGA;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.viewkingdom.utils.JNIHelper;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.fmod.FMOD;

/**
 * Extends Cocos2dxActivity, so super.onCreate sets up the engine view and native loop; the fields
 * below hold SDK handles, flags shared between the ad callbacks, and device strings that native
 * code reads through getters.
 */
public class ZCActivity extends Cocos2dxActivity
{
    public static final String TAG = "ZCActivity";

    final int VIDEO_REQUEST = 12362628;
    final int GMS_REQUEST = 1337;
    final int PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1338;

    /**
     * Self reference set as the first step of onCreate so anonymous callbacks and runnables can
     * hand the activity to SDK calls; it is null until onCreate runs.
     */
    ZCActivity zcActivity;

    /**
     * When true, onDestroy calls System.exit(0) after FMOD.close, so the process and all native
     * engine state end with the activity; quitApplication and recreate set it.
     */
    private boolean killNative = false;

    /**
     * These start as empty strings and the matching getters return them as stored, so callers
     * receive "" rather than null.
     */
    private String mAndroidID = "";
    private String mImei = "";
    private String mImsi = "";
    private String mMacAddress = "";
    private String mIP = "";

    // Debug
    private boolean mDebugLogEnabled = false;
    private boolean mProductionMode = true;

    /**
     * Shown in onCreate and set back to null by discardSplashDialog after its fade, or by onStop
     * or onDestroy; each of those checks for null first because another may already have cleared
     * it.
     */
    protected ZCSplashDialog splashDialog;

    /**
     * Created in onCreate as a partial wake lock, which keeps the CPU running while the screen may
     * turn off; acquired with a timeout so it ends on its own, and toggled later by setWakeLock.
     */
    PowerManager.WakeLock mWakeLock;

    JNIHelper jniHelper;

    /**
     * Application key passed to TalkingDataGA.init in onCreate together with the channel read from
     * manifest meta-data.
     */
    static final String APPID = "YOUR_TALKINGDATA_APP_ID";
    static final String ChanelID = "douyin";


    /**
     * All three stay null until initAd and loadAd fill them; loadAd dereferences mTTAdNative, so
     * initAd must run first.
     */
    private TTAdManager ttAdManager = null;
    private TTAdNative mTTAdNative = null;
    private TTRewardVideoAd mttRewardVideoAd = null;
    /**
     * True only between a successful onRewardVideoAdLoad and the next loadAd or playAd; it stops
     * playAd from showing an ad that is not loaded or was already shown.
     */
    private boolean canWatchAd = false;
    /**
     * Set when an ad starts and cleared by the first of close, complete or error, so the native
     * callback fires once per playAd even when the SDK reports more than one of those events.
     */
    private boolean playingAd = false;
    /**
     * Product code handed to QGManager.init in onCreate.
     */
    private String productCode = "YOUR_QUICKGAME_PRODUCT_CODE";


    /**
     * Immersive flags and the visibility listener go on the window before super.onCreate builds
     * the engine view, and the splash dialog is shown right after so it covers the engine while it
     * loads. The silent login is nested in the init success callback because it must wait for
     * initialisation; both outcomes are only logged.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        zcActivity = this;
        setImmersiveMode(this.getWindow());
        setUiChangeListener();

        super.onCreate(savedInstanceState);
        splashDialog = new ZCSplashDialog(this);
        splashDialog.show();

        QGManager.init(this, productCode, new QGCallBack() {
            @Override
            public void onSuccess() {
                // 初始化成功
                Log.w(TAG,"onInitSuccess");
                QGManager.slienceLogin(zcActivity, new QGCallBack() {
                    @Override
                    public void onSuccess() {
                        // 登录成功
                        Log.w(TAG,"onLoginSuccess");
                    }

                    @Override
                    public void onFailed(String msg) {
                        // 登录失败或取消
                        Log.w(TAG,"onLoginFailed: "+msg);
                    }
                });
            }

            @Override
            public void onFailed(String msg) {
                // 初始化失败
                Log.w(TAG,"onInitFailed: "+msg);

            }
        });

        getVersionCode();
        // The channel id comes from the manifest meta-data key TDGA_CHANNEL_ID; if the package
        // lookup throws, the trace is printed, TalkingDataGA stays uninitialised and startup
        // continues.
        try {
            TalkingDataGA.init(this, APPID, getActivityMeta().getString("TDGA_CHANNEL_ID"));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        jniHelper = new JNIHelper();
        jniHelper.init(this);

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyWakelockTag");
        // The 10000 ms timeout releases the lock by itself after ten seconds unless setWakeLock
        // releases it earlier.
        mWakeLock.acquire(10000);

        // Needs the fmod library loaded by the static block; it is paired with FMOD.close in
        // onDestroy.
        FMOD.init(this);

        AppRateInit();


        UMGameAgent.init(this);
    }

    /**
     * MultiDex.install runs here, before onCreate and before classes in secondary dex files are
     * needed, so the SDK classes used in onCreate can be resolved on platforms without native
     * multidex support.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public boolean isAutoLoginEnabled()
    {
        return true;
    }

    /**
     * Runs once when the class is loaded, so the fmod shared library is in memory before FMOD.init
     * in onCreate.
     */
    static
    {
        System.loadLibrary("fmod");
    }

    /**
     * Safe to call from the engine thread; the AppRate check is posted to the UI thread because it
     * may show a dialog, and whether it appears depends on the thresholds set in AppRateInit.
     */
    public void ShowRateDialogIfMeetsConditions() {
        Log.d(TAG, "ShowRateDialogIfMeetsConditions");
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {

                AppRate.showRateDialogIfMeetsConditions(zcActivity); // Only shows if needed and conditions are met
            }
        });
    }


    /**
     * Asks for the application entry with GET_META_DATA, the flag needed for metaData to be filled
     * in; throws NameNotFoundException if the package lookup fails.
     */
    private Bundle getActivityMeta() throws PackageManager.NameNotFoundException {
        ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);

        return appInfo.metaData;
    }

    /**
     * Falls back to 0 when the package lookup fails, with no logging.
     */
    public int getVersionCode() {
        int versionCode = 0;
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    /**
     * Falls back to an empty string when the lookup fails, logging the exception only when debug
     * logging is on.
     */
    public String getVersionName() {
        String versionName = "";
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            if (mDebugLogEnabled)
                Log.d(TAG, e.toString());
        }
        return versionName;
    }

    public static final String BASE64_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAoXFRlbdy04ZVet9vjcK9uJUeJfcuvEMjNiw83bIF7SFsqIFR1FZ3iA8SM33yfjuRh1bN6mx3UwMEI8A1mBI1YFBH37gySTMN9HDXLzTrqeh6LspJ3qfTrn5Jxh8hJ8uS/oyYRwhypRvf/XZfrMMTbev4LMs3mrBlS6cC8I2AagmSblkKqJMnPcPxn1wZpcCDZwghTMn72WMcjb+BKAPmQBdtVIEUpB9c/I7MWO819epD6MJAW0i0dsL2jRAUvdmrc4M+woQkf3/LLTs1zo93p+AYnSMZIorsuQzLjufFNPBdVGaTHUE1JFd/FMG3YSRHmEuGYf4kOXWjx1Xqa4bJwQIDAQAB";

    /**
     * Base64 public key text that encryptString passes to RSAUtil.
     */
    public static final String global_strPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCf2AivS+jd9adswHCJ5Fxccj+TtcaLCVK9vvB1qnjYotPvkSdmN2FzfkWiu/S+4hmcr8qJ+PSF1ujyNz75s20kidFz3T2ErDS1ZnwF8yhBNl5GmTaZQdTOdKDi1OFxSirHXjEouGH7hJV0NpX45Xb4sqf0sgIdLs1yIGBAenG6NwIDAQAB";

    public native void nativeCallbackBool(boolean b, long callback);

    /**
     * Encrypts with global_strPublicKey through RSAUtil; any exception is printed and null is
     * returned, so callers must handle a null result.
     */
    public String encryptString(String str)
    {
        String ret = null;
        try {
            ret = RSAUtil.encryptByPublicKey(str, global_strPublicKey);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Posts to the UI thread a fade of millis milliseconds, and once the animation ends discards
     * the dialog and clears the field so onStop and onDestroy skip it. Does nothing when the
     * dialog is already gone.
     */
    public void discardSplashDialog(final int millis)
    {
        System.gc();
        if (splashDialog != null)
        {
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    splashDialog.fadeOut(millis, new Animation.AnimationListener()
                    {
                        @Override
                        public void onAnimationStart(Animation animation)
                        {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation)
                        {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation)
                        {
                            splashDialog.discard();
                            splashDialog = null;
                        }
                    });
                }
            });
        }
    }

    /**
     * Forwards the pause to each analytics agent and hides the QGManager floating view.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        TalkingDataGA.onPause(this);
        TeaAgent.onPause(this);
        MobclickAgent.onPause(this);
        QGManager.hideFloat();
        UMGameAgent.onPause(this);
    }

    /**
     * Immersive flags are reapplied before super.onResume because returning from another app can
     * bring the system bars back.
     */
    @Override
    protected void onResume()
    {
        setImmersiveMode(this.getWindow());
        super.onResume();
        TalkingDataGA.onResume(this);
        TeaAgent.onResume(this);
        MobclickAgent.onResume(this);
        UMGameAgent.onResume(this);
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    /**
     * Cancels a splash that is still up so it is not left on a stopped window; clearing the field
     * makes later discardSplashDialog calls do nothing.
     */
    @Override
    public void onStop()
    {
        if(splashDialog != null)
        {
            splashDialog.cancel();
            splashDialog = null;
        }
        super.onStop();
    }

    /**
     * Same splash cleanup as onStop in case stop was skipped; FMOD.close runs after
     * super.onDestroy, and System.exit follows only when killNative is set.
     */
    @Override
    public void onDestroy()
    {
        if(splashDialog != null)
        {
            splashDialog.cancel();
            splashDialog = null;
        }
        super.onDestroy();
        FMOD.close();
        if (killNative)
            System.exit(0);
    }

    /**
     * Sets killNative so the onDestroy that follows ends the process.
     */
    @Override
    public void recreate() {
        super.recreate();
        killNative = true;
    }

    @Override
    public void onRestart()
    {
        super.onRestart();
    }

    @Override
    public void onBackPressed()
    {
        if (mDebugLogEnabled) Log.d(TAG, "onBackPressed");
        super.onBackPressed();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        if (mDebugLogEnabled) Log.d(TAG, "onWindowFocusChanged");
        // When our window gains focus again we should hide the system UI (status bar and navigation/system bar)
        // because the user could have tapped one of the elements bringing those back
        if (hasFocus)
        {
            setImmersiveMode(this.getWindow());
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        if (mDebugLogEnabled) Log.d(TAG, "onConfigurationChanged");
        // When the device orientation changes we should restore the flags that hide the system UI to ensure that we are in Kiosk mode
        setImmersiveMode(this.getWindow());
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    /**
     * Volume keys bring up the system volume panel, which can drop the immersive flags, so they
     * are reapplied 500 ms later through a Handler on the current thread's looper; every key event
     * is still passed to the superclass.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        if (mDebugLogEnabled) Log.d(TAG, "onKeyUp");
        if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN|| keyCode == KeyEvent.KEYCODE_VOLUME_UP){
            Handler handler = new Handler();
            Runnable r = new Runnable() {
                public void run() {
                    setImmersiveMode(getWindow());
                }
            };
            handler.postDelayed(r, 500);
        }
        else if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (mDebugLogEnabled) Log.d(TAG, "Back pressed");
        }
        return super.onKeyUp(keyCode, event);
    }


    /**
     * Static so it works on any window; below KitKat it does nothing. IMMERSIVE_STICKY lets a
     * swipe show the bars briefly without clearing the hide flags, and LAYOUT_STABLE with the two
     * LAYOUT flags keeps content laid out full-screen whether or not the bars are visible.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setImmersiveMode(Window window)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    protected void setUiChangeListener()
    {
        if (mDebugLogEnabled) Log.d(TAG, "setUiChangeListener");
        // Detect when we go out of low-profile mode, to regenerate the mode.
        // The system resets the flags any time that something non-trivial happens.
        // You can tell when this happens through the onSystemUiVisibilityChange listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            final View decorView = getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener()
            {
                @Override
                public void onSystemUiVisibilityChange(int visibility)
                {
                    // A cleared FULLSCREEN bit means the status bar came back; reapplying sets all
                    // six flags again, not just that one.
                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0)
                    {
                        setImmersiveMode(getWindow());
                    }
                }
            });
        }
    }

    // ----------------------------------------------------------------------------------------------------------------*
    //      Google Play Services
    // ----------------------------------------------------------------------------------------------------------------*
    private long mSignInCallback = 0;
    private long mGMSIntentCallback = 0;

    /**
     * Copies the stored handle and zeroes the field before calling back, so native code gets this
     * result once and a repeat failure reports with handle 0.
     */
    public void onSignInFailed()
    {
        long callback = mSignInCallback;
        mSignInCallback = 0;
        signInResult(false, "", callback);
    }

    public void onSignInSucceeded()
    {

    }

    public void signIn(long googleSignInCallback) {

    }

    public void signOut() {

    }

    public void connectStore(long googleStoreInitCallback){

    }

    public void queryInventory(final String[] productIds, long googleStoreCallback)
    {
        if (mDebugLogEnabled)
            Log.d(TAG, "queryInventory");


    }

    /**
     * Logs only in debug mode, then builds role and order data and calls QGManager.pay on the UI
     * thread. orderId is sent as the product order id and returned in both id slots of
     * purchaseResult; each outcome reports to native code with googleStoreCallback and records an
     * EventUtils purchase event in CNY using cost as given.
     */
    public void purchase(final String productId, final String orderId, final String userId, final String productName, final int cost, final long googleStoreCallback)
    {
        if (mDebugLogEnabled)
            Log.d(TAG, "purchase(" + productId + ")");



        zcActivity.runOnUiThread(new Runnable() {   //切换主线程
            @Override
            public void run()
            {
                QGOrderInfo mOrderInfo = new QGOrderInfo();
                QGRoleInfo mRoleInfo = new QGRoleInfo();
                mRoleInfo.setRoleId("123546421321");// 角色ID
                mRoleInfo.setRoleLevel("1");// 角色等级
                mRoleInfo.setRoleName("hhaha");// 角色名称
                mRoleInfo.setServerName("zzz");// 角色所在服务器名称
                mRoleInfo.setVipLevel("666");// 角色VIP等级

                // The amount is the integer cost as text, so 600 becomes "600"; the count is fixed
                // at one item and productName is used as both title and description.
                mOrderInfo.setAmount(String.valueOf(cost));// 订单金额
                mOrderInfo.setCount(1);// 商品数量
                mOrderInfo.setExtrasParams("2017110403");// 扩展字段
                mOrderInfo.setPayParam(productName);// 商品标题
                mOrderInfo.setOrderSubject(productName);// 商品描述
                mOrderInfo.setProductOrderId(orderId);// 订单ID

                QGManager.pay(zcActivity, mRoleInfo, mOrderInfo, new QGCallBack() {
                    @Override
                    public void onSuccess() {
                        // 支付成功
                        purchaseResult(true, false,orderId, orderId, googleStoreCallback);
                        Log.w(TAG, "onPaySuccess");
                        // The boolean marks this purchase as succeeded; the onFailed branch
                        // records the same event with false.
                        EventUtils.setPurchase(null, productName, productId, 1, null, "CNY",true,cost);
                    }

                    @Override
                    public void onFailed(String msg) {
                        // 支付失败或取消
                        purchaseResult(false, false,orderId, orderId, googleStoreCallback);
                        Log.w(TAG, "onPayFailed: "+msg);
                        EventUtils.setPurchase(null, productName, productId, 1, null, "CNY",false,cost);
                    }
                });

            }

        });



    }

    public void consume(final String[] purchaseTokens)
    {
        if (mDebugLogEnabled)
            Log.d(TAG, "consume(" + purchaseTokens.toString() + ")");
    }

    /**
     * Changes the lock only when the request differs from its current state: release when held and
     * not wanted, acquire for millis when wanted and not held. A repeat acquire while held does
     * nothing, so the running timeout is not extended.
     */
    public void setWakeLock(boolean acquire, long millis)
    {
        boolean isHolding = mWakeLock.isHeld();

        if (!acquire && isHolding)
            mWakeLock.release();
        else if (acquire && !isHolding)
            mWakeLock.acquire(millis);
    }

    public boolean isSignedIn()
    {
        boolean signedIn = false;

        return signedIn;
    }

    public String getPlayerId()
    {
        String id = "0";

        return id;
    }

    public void unlockAchievement(String id, long googlePlayCallback)
    {
        if (mDebugLogEnabled)
            Log.d(TAG, "unlockAchievement: " + id);

    }

    public void incrementAchievement(String id, int steps, long googlePlayCallback)
    {

    }

    public void setAchievementSteps(String id, int steps, long googlePlayCallback)
    {

    }

    public void showAchievements(long googlePlayCallback)
    {

    }

    public void getPlayerScoreOnLeaderboard(String id, long googlePlayCallback)
    {
        Log.i(TAG, "getPlayerScoreOnLeaderboard: "  + id);

    }

    public void showLeaderboard(String id, long googlePlayCallback)
    {

    }

    public void submitScore(String id, int score, long googlePlayCallback)
    {

    }

    // ----------------------------------------------------------------------------------------------------------------*
    // Reserved for Google Play Services                                    /
    // ----------------------------------------------------------------------------------------------------------------*
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data)
    {
    }

    private void showPermissionDialog() {
    }


    public void registerForRemoteNotifications()
    {
        if (mDebugLogEnabled)
            Log.d(TAG, "registerForRemoteNotifications");
    }

    /**
     * Starts true; hasWritePermission reads it only on API 23 and above.
     */
    private boolean permissionsGranted = true;

    /**
     * Below API 23 storage permission is granted at install, so true is returned there without
     * reading the flag.
     */
    public boolean hasWritePermission()
    {
        if (mDebugLogEnabled)
            Log.d(TAG, "permission: " + permissionsGranted);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            return permissionsGranted;
        }
        else {
            return true;
        }
    }

    public String getDeviceId_2()
    {
        return mAndroidID;
    }

    public String getDeviceName()
    {
        // Joins manufacturer and model with one space.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public String getIMEI()
    {
        return mImei;
    }

    public String getMacAddress()
    {
        return mMacAddress;
    }

    public String getIP()
    {
        return mIP;
    }

    /**
     * Uses the application context's ConnectivityManager; returns true only when an active network
     * exists and reports both isConnected and the CONNECTED state, and false when the manager or
     * network info is null.
     */
    public boolean isNetworkAvailable()
    {
        // check if network connection is available
        ConnectivityManager conMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (conMgr != null)
        {
            NetworkInfo info = conMgr.getActiveNetworkInfo();
            if (info != null && info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Forwards a registration result for userId to EventUtils.
     */
    public void zcRegister(String userId, boolean success) {
        EventUtils.setRegister(userId, success);
    }

    public String getCurrentPlatform() {
        return "YJ";
    }

    public boolean useSdkExit() {
        return false;
    }

    public void exit() {

    }

    /**
     * Sends a custom analytics event with key as its single value, using zcActivity as the
     * context.
     */
    public void uploadUMCustomEvent(String eventId, String key) {
        MobclickAgent.onEvent(zcActivity, eventId, key);
    }

    public void setPlayerLevel(int level) {
        UMGameAgent.setPlayerLevel(level);
    }

    public void compairVersion(final int selectedIndex) {

    }

    public void showSplashAd() {}

    public void showNativeAd(boolean left,long callback) {
    }

    private void showDownloadUrl() {
    }

    public native void adNoRefreshCallback(long callback);

    public void showBannerAd(long callback) { }
    
    public void hideBannerAd()
    {

    }

    /**
     * Forwards item type, quantity and price to UMGameAgent.buy.
     */
    public void playerConsume(String type ,int num ,double price) {
        UMGameAgent.buy(type,num,price);
    }

    public boolean openAccount() {
        return false;
    }

    public void openCommunity() {
    }

    public boolean useSdkLogin() {
        return false;
    }

    public void doSdkLogin(long callback) {

    }

    /**
     * Must run before loadAd; creates the ad loader with this activity as its context.
     */
    public void initAd() {
        ttAdManager = TTAdSdk.getAdManager();
        mTTAdNative  = ttAdManager.createAdNative(this);
    }

    /**
     * Clears canWatchAd first so playAd can't use a stale ad while a new one loads; only
     * onRewardVideoAdLoad sets it true again and stores the ad for playAd. The slot asks for 2 ads
     * at 1080 by 1920 with a reward amount of 1, and load errors are only logged, leaving
     * canWatchAd false.
     */
    public void loadAd() {
        canWatchAd = false;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_REWARD_VIDEO_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setImageAcceptedSize(1080, 1920)
                .setUserID("")
                .setOrientation(2)
                .setRewardName("")
                .setRewardAmount(1)
                .setMediaExtra("")
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "onError: " + "Code : "  + code + " Message : " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                canWatchAd = true;
                mttRewardVideoAd = ttRewardVideoAd;
            }

            @Override
            public void onRewardVideoCached() {
            }
        });

    }

    /**
     * Returns at once when no loaded ad is ready. Otherwise it uses up the loaded ad by clearing
     * canWatchAd, so loadAd must run again before the next play, installs the listener and shows
     * the ad on the UI thread. The callback gets 1 when the video completes, 2 when it is closed
     * first and 0 on a video error; playingAd lets only the first through, so a close after
     * completion reports nothing more.
     */
    public void playAd(final long callback)
    {
        if (!canWatchAd) return;

        canWatchAd = false;
        playingAd = true;

        mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onAdClose() {
                if (playingAd)
                {
                    playingAd = false;
                    playAdCallback(2, callback);
                }
            }

            @Override
            public void onVideoComplete() {
                if (playingAd)
                {
                    playingAd = false;
                    playAdCallback(1, callback);
                }
            }

            @Override
            public void onVideoError() {
                if (playingAd)
                {
                    playingAd = false;
                    playAdCallback(0, callback);
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {

            }

        });
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mttRewardVideoAd.showRewardVideoAd(zcActivity);
            }
        });
    }
    /**
     * Lets native code check readiness before calling playAd, which otherwise returns without a
     * callback.
     */
    public boolean canPlayAd() {
        return canWatchAd;
    }

    /**
     * Answers right away with 0 through verifyCallback.
     */
    public void doVerify(long callback) {
        verifyCallback(0, callback);
    }

    /**
     * Implemented in the engine's native library; the long parameters are the opaque handles that
     * native code passed into the Java methods above, returned so it can match each result to its
     * request.
     */
    public native void initActivity();
    public native void purchaseResult(boolean success, boolean dontDisturb, String productId, String orderId, long callback);
    public native void queryResult(boolean success, final Product[] products, String str, long googleStoreCallback);
    public native void loadSnapshotCallback(boolean success, byte[] data, long callback);
    public native void preloadDictionaryCallback(boolean success, String str, long callback);
    public native void dialogResult(int button, long callback);
    public native void initSDKState(String[] sdksName, boolean state);
    public native void playAdCallback(int type, long callback);
    public native void nativeCallback(long callback);
    public native void verifyCallback(int callback, long luaCallback);
    public native void connectionResult(boolean success, String str, long callback);
    public native void signInResult(boolean success, String playerId, long callback);
    public native void submitScoreResult(boolean result, long luaCallback);
    public native void unlockResult(boolean result, long luaCallback);
    public native void getPlayerScoreResult(long score, long luaCallback);

    /**
     * Item data in the form queryResult hands to native code as an array; being a non-static inner
     * class, each instance holds a reference to its activity.
     */
    public class Product
    {
        public String productId;
        public String title;
        public String desc;
        public String priceString;
        public float price;
        public String unit;
        public boolean owned;
        public String purchaseToken;

        public Product(String productId, String title, String desc, String priceString, float price, String unit, boolean owned, String purchaseToken)
        {
            this.productId = productId;
            this.title = title;
            this.desc = desc;
            this.priceString = priceString;
            this.price = price;
            this.unit = unit;
            this.owned = owned;
            this.purchaseToken = purchaseToken;
        }
    }

    /**
     * Configures the rate prompt so showRateDialogIfMeetsConditions shows it only after at least 2
     * days since install and 10 launches, waiting 2 more days after "later"; monitor() records
     * this launch toward those counts, which is why onCreate calls it once per start.
     */
    public void AppRateInit() {
        AppRate.with(this)
                .setInstallDays(2)
                .setLaunchTimes(10)
                .setRemindInterval(2)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(new OnClickButtonListener() {
                    @Override
                    public void onClickButton(int which) {
                        Log.d(ZCActivity.class.getName(), Integer.toString(which));
                    }
                })
                .setTitle("Zombie Catchers")
                .monitor();
    }

    /**
     * Builds the dialog on the UI thread unless the activity is finishing, and routes every
     * outcome to dialogResult with the same callback: button1 gives BUTTON_POSITIVE (-1), button2
     * gives BUTTON_NEGATIVE (-2), and a cancel is also sent as BUTTON_NEGATIVE. The dialog can be
     * cancelled only when button1 is non-empty.
     */
    public void showDialog(String title , String message ,
                                  final String button1, final String button2,
                                  final long callback)
    {


        final DialogInterface.OnClickListener dialogUpListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which)
            {
                dialogResult(which, callback);
            }
        };

        runOnUiThread(new Runnable() {
            public void run() {
                if (!isFinishing()) {
                    new AlertDialog.Builder(ZCActivity.this)
                            .setTitle(title)
                            .setMessage(message)
                            .setCancelable(!button1.isEmpty())
                            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialogInterface) {
                                    dialogUpListener.onClick(dialogInterface, DialogInterface.BUTTON_NEGATIVE);
                                }
                            })
                            .setNegativeButton(button2, dialogUpListener)
                            .setPositiveButton(button1, dialogUpListener)
                            .create()
                            .show();
                }
            }
        });
    }


    /**
     * Shows a non-cancelable dialog, in Chinese, about the daily play-time limit, whose only
     * button calls quitApplication, so dismissing it closes the game.
     */
    public void antiIndulgence() {
        zcActivity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                AlertDialog dialog =  new AlertDialog.Builder(zcActivity)
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                quitApplication();
                            }
                        })
                        .setMessage("您帐号的当日累积游戏时长已达一小时,如需继续游戏请至平台用户中心完成实名认证,未成年人将受到健康游戏时长防沉迷保护。")
                        .setCancelable(false)
                        .create();
                dialog.show();

            }

        });
    }

    /**
     * Looks up a string resource by name; getIdentifier returns 0 when none exists, and then the
     * name itself is returned. Doubled percent signs collapse, so "50%% off" becomes "50% off".
     */
    public String getLocalizedString(String strid)
    {
        int id = getResources().getIdentifier(strid, "string", getPackageName());
        return id > 0 ? getString(id).replace("%%", "%") : strid;
    }

    public String getDefaultLocale()
    {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Sets both the JVM default locale and this activity's resource configuration; "pt" maps to
     * Brazilian Portuguese (pt_BR) and any other code becomes a language-only locale such as new
     * Locale("de"). Resources looked up afterwards, for example by getLocalizedString, use the new
     * locale.
     */
    public void setDefaultLocale(String loc)
    {
        if (mDebugLogEnabled)
            Log.d(TAG, "setting new locale: " + loc);

        Locale newLocale;
        if (loc.equals("pt"))
            newLocale = new Locale("pt", "BR");
        else
            newLocale = new Locale(loc);

        Locale.setDefault(newLocale);

        Resources resources = this.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = newLocale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Sets killNative before finish so the onDestroy that follows also exits the process.
     */
    public void quitApplication()
    {
        if (mDebugLogEnabled)
            Log.d(TAG, "Quitting application native");
        killNative = true;
        finish();
    }

    /**
     * Hashes the UTF-8 bytes and formats the digest as 64 lowercase hex digits. Signum 1 makes
     * BigInteger read the bytes as unsigned, and %064x restores leading zeros the number drops: a
     * hash starting 0x00 0x1f would print as "1f..." without padding but comes out "001f...".
     * Returns an empty string if SHA-256 or UTF-8 is unavailable.
     */
    public String getSHA256(String input)
    {
        MessageDigest digest;

        try
        {
            digest = MessageDigest.getInstance("SHA-256");
            digest.update(input.getBytes("UTF-8"));
            byte[] hash = digest.digest();
            return String.format("%064x", new BigInteger(1, hash));
        }
        catch (NoSuchAlgorithmException e)
        {
            Log.e(TAG, e.toString());
            return "";
        }
        catch (UnsupportedEncodingException e)
        {
            Log.e(TAG, e.toString());
            return "";
        }
    }

    /**
     * Delegates to the engine helper, which opens the URL outside the game.
     */
    public void openUrl(String url) {
        Cocos2dxHelper.openURL(url);
    }

    public void scheduleNotification(int tag, String message, String title, String customData, boolean reminder, int repeatNum ) {
        ZCNotificationService.scheduleNotification(
                this, tag, message, title, customData, repeatNum
        );
    }

    /**
     * Logs in debug mode, then has ZCNotificationService cancel every scheduled notification using
     * this activity as context.
     */
    public void cancelAllNotifications() {
        if (mDebugLogEnabled)
            Log.d(TAG, "cancelAllNotifications");
        ZCNotificationService.cancelAll(this);
    }

}
