/*
 * Robolectric tests of the methods ZCActivity offers the game. Each test instance builds its own
 * activity through create, start and resume, calls one group of methods and checks the outcome
 * through log lines. The SDK classes log each call under their own tags, and the lines expected
 * under ShadowZCActivity.TAG name each callback with its arguments. Dialogs, started intents and
 * the wake lock are checked through Robolectric shadows.
 */
package com.zalritec.viewkingdom.jrtt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import com.quickgamesdk.QGManager;
import com.viewkingdom.utils.JNIHelper;
import com.zalritec.viewkingdom.nativegame.ShadowZCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ZCActivityTest
{
    /**
     * JUnit makes a new instance for each test, so every test starts from a freshly set-up
     * activity.
     */
    private final ActivityController<ZCActivity> controller = Robolectric.buildActivity(ZCActivity.class).setup();
    private final ZCActivity activity = controller.get();

    /**
     * Keeps only the messages, in the order they were logged, so list equality checks the exact
     * sequence.
     */
    private static List<String> logs(String tag)
    {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
            messages.add(item.msg);
        return messages;
    }

    @Test
    public void launchSetsUpTheGameAndPauseReachesTheSdks()
    {
        // After setup the login has succeeded, analytics and FMOD are initialized, the native
        // bridge holds this activity, the wake lock is held and the splash is showing.
        assertTrue(logs(ZCActivity.TAG).contains("onLoginSuccess"));
        assertEquals(List.of("init YOUR_TALKINGDATA_APP_ID douyin", "onResume ZCActivity"), logs("TalkingDataGA"));
        assertSame(activity, JNIHelper.activity);
        assertTrue(activity.mWakeLock.isHeld());
        assertEquals(List.of("init"), logs("FMOD"));
        assertTrue(activity.splashDialog.isShowing());

        controller.pause();
        assertTrue(logs("TalkingDataGA").contains("onPause ZCActivity"));
        assertEquals(List.of("onResume ZCActivity", "onPause ZCActivity"), logs("TeaAgent"));
        assertTrue(logs("QGManager").contains("hideFloat"));
    }

    @Test
    public void discardSplashDialogFadesItOut()
    {
        ZCSplashDialog splash = activity.splashDialog;
        // The fade lasts 300 ms; advancing the looper 400 ms lets it end, after which the dialog
        // is gone and the field is cleared.
        activity.discardSplashDialog(300);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertFalse(splash.isShowing());
        assertNull(activity.splashDialog);
    }

    @Test
    public void purchaseReportsUnpaidThenPaid()
    {
        // Payment fails by default: the callback carries false, the order id twice and the last
        // argument 7, while the purchase event gets 6 as its amount in CNY.
        activity.purchase("gems", "order1", "user1", "Gems", 6, 7);
        assertEquals(List.of("purchaseResult(false, false, order1, order1, 7)"), logs(ShadowZCActivity.TAG));
        assertEquals(List.of("setPurchase null Gems gems 1 null CNY false 6"), logs("EventUtils"));

        // The paid flag is static, so finally resets it even if the call throws, which keeps later
        // tests unpaid.
        QGManager.setPaid(true);
        try
        {
            activity.purchase("gems", "order2", "user1", "Gems", 6, 8);
        }
        finally
        {
            QGManager.setPaid(false);
        }
        assertEquals("purchaseResult(true, false, order2, order2, 8)", logs(ShadowZCActivity.TAG).get(1));
        assertEquals("setPurchase null Gems gems 1 null CNY true 6", logs("EventUtils").get(1));
    }

    @Test
    public void rewardedAdPlaysOnlyOnceLoaded()
    {
        // Before loadAd nothing plays and no callback comes; one load allows one play, which
        // reports (1, 5) and uses the ad up.
        activity.initAd();
        activity.playAd(5);
        assertTrue(logs(ShadowZCActivity.TAG).isEmpty());

        activity.loadAd();
        assertTrue(activity.canPlayAd());
        activity.playAd(5);
        assertEquals(List.of("playAdCallback(1, 5)"), logs(ShadowZCActivity.TAG));
        assertFalse(activity.canPlayAd());
    }

    @Test
    public void doVerifyAnswersTheGame()
    {
        activity.doVerify(9);
        assertEquals(List.of("verifyCallback(0, 9)"), logs(ShadowZCActivity.TAG));
    }

    @Test
    public void showDialogReportsTheButton()
    {
        // -2 is DialogInterface.BUTTON_NEGATIVE: clicking Cancel and cancelling the dialog both
        // report it along with the dialog's tag.
        activity.showDialog("Title", "Message", "OK", "Cancel", 3);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("dialogResult(-2, 3)"), logs(ShadowZCActivity.TAG));

        activity.showDialog("Title", "Message", "OK", "Cancel", 5);
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("dialogResult(-2, 3)", "dialogResult(-2, 5)"), logs(ShadowZCActivity.TAG));

        // With an empty first label the dialog cannot be cancelled.
        activity.showDialog("Title", "Message", "", "Cancel", 4);
        assertFalse(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());
    }

    @Test
    public void antiIndulgenceConfirmQuits()
    {
        activity.antiIndulgence();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog can only be left through its button.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // destroying it now would run System.exit(0)
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openUrlStartsAView()
    {
        activity.openUrl("https://example.com/news");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/news", intent.getDataString());
    }

    @Test
    public void networkStateAndWakeLock()
    {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connected Wi-Fi counts as available; no active network does not.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(activity.isNetworkAvailable());
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(activity.isNetworkAvailable());

        // false releases the lock and true takes it again.
        activity.setWakeLock(false, 0);
        assertFalse(activity.mWakeLock.isHeld());
        activity.setWakeLock(true, 1000);
        assertTrue(activity.mWakeLock.isHeld());
    }

    @Test
    public void registerIsRecorded()
    {
        activity.zcRegister("user1", true);
        assertEquals(List.of("setRegister user1 true"), logs("EventUtils"));
    }

    @Test
    public void stringsLocaleHashAndVersion()
    {
        // An unknown name comes back as itself.
        assertEquals("Kingdom Game", activity.getLocalizedString("app_name"));
        assertEquals("no_such_string", activity.getLocalizedString("no_such_string"));

        activity.setDefaultLocale("pt");
        assertEquals("pt", activity.getDefaultLocale());
        // Setting "pt" also makes the JVM default locale Portuguese (Brazil).
        assertEquals(new Locale("pt", "BR"), Locale.getDefault());

        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", activity.getSHA256("abc"));
        assertEquals(1, activity.getVersionCode());
        assertEquals("1.0", activity.getVersionName());
    }

    @Test
    public void encryptStringUsesTheAppKey()
    {
        // Twenty copies of the 9-byte text make 180 bytes, more than one 117-byte chunk, so two
        // 128-byte blocks show that the app's key has a 128-byte modulus.
        byte[] encrypted = Base64.decode(activity.encryptString("player=1;".repeat(20)), Base64.DEFAULT);
        assertEquals(2 * 128, encrypted.length);
    }
}
