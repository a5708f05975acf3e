package com.zalritec.viewkingdom.jrtt;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

// Umeng keeps the first context it is given for the whole process: surefire runs each test class in a JVM of
// its own, and this class has one test.
@RunWith(RobolectricTestRunner.class)
public class UmengTest
{
    // Umeng saves on a thread of its own
    private static void await(BooleanSupplier saved) throws InterruptedException
    {
        for (int i = 0; i < 200 && !saved.getAsBoolean(); i++)
        {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(saved.getAsBoolean());
    }

    @Test
    public void sessionAndGameEventsReachUmeng() throws InterruptedException
    {
        ActivityController<ZCActivity> controller = Robolectric.buildActivity(ZCActivity.class).setup();
        ZCActivity activity = controller.get();
        SharedPreferences umeng = activity.getSharedPreferences("umeng_general_config", Context.MODE_PRIVATE);
        await(() -> umeng.getLong("session_start_time", 0) > 0);

        activity.uploadUMCustomEvent("level_up", "5");
        activity.setPlayerLevel(5);
        activity.playerConsume("gems", 2, 3.5);
        controller.pause();
        await(() -> umeng.getLong("session_end_time", 0) > 0);
        await(() -> umeng.getInt("ekvc", 0) == 1);
        await(() -> umeng.getInt("gkvc", 0) == 1);
        await(() -> "5".equals(umeng.getString("userlevel", null)));
    }
}
