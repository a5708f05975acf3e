package com.zalritec.viewkingdom.jrtt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

// The rate library keeps its first context for the whole process: surefire runs each test class in a JVM of
// its own, and this class has one test.
@RunWith(RobolectricTestRunner.class)
public class AppRateTest
{
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE);

    // idles first, so that a button clicked before has had its effect
    private static AlertDialog askToRate(ZCActivity activity)
    {
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.reset();
        activity.ShowRateDialogIfMeetsConditions();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void rateDialogShowsOnceLaunchedEnoughOverEnoughDays()
    {
        prefs.edit().putLong("android_rate_install_date", System.currentTimeMillis() - 2 * DAY).apply();
        ZCActivity activity = Robolectric.buildActivity(ZCActivity.class).setup().get();
        assertNull(askToRate(activity));

        prefs.edit().putInt("android_rate_launch_times", 9).apply();
        activity = Robolectric.buildActivity(ZCActivity.class).setup().get();
        AlertDialog dialog = askToRate(activity);
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertNull(askToRate(activity));
        prefs.edit().putLong("android_rate_remind_interval", System.currentTimeMillis() - 2 * DAY).apply();
        dialog = askToRate(activity);

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // the store's page for the app: its web address here, as no store app is installed
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("com.zalritec.viewkingdom.jrtt", store.getData().getQueryParameter("id"));
        assertNull(askToRate(activity));
    }
}
