/*
 * Follows one notification through ZCActivity and the service: an alarm set 60 s ahead, the
 * notification it posts under tag 7, and cancelAllNotifications clearing both.
 */
package com.zalritec.viewkingdom.jrtt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
public class ZCNotificationServiceTest
{
    @Test
    public void scheduledNotificationShowsAndCancelAllClearsIt()
    {
        ZCActivity activity = Robolectric.buildActivity(ZCActivity.class).setup().get();
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

        // Robolectric's clock stands still unless the looper is advanced, so the trigger time is
        // exactly now plus 60 000 ms.
        long now = ShadowSystem.currentTimeMillis();
        // The message comes before the title, as the text and title checks below confirm; 60 is in
        // seconds.
        activity.scheduleNotification(7, "Your crops are ready", "Farm", "harvest", false, 60);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertEquals(now + 60_000, alarm.getTriggerAtMs());

        Intent start = shadowOf(alarm.operation).getSavedIntent();
        // Starting the service with the alarm's saved intent does what the alarm would do when it
        // fires; startId 1 lets stopSelf stop it.
        Robolectric.buildService(ZCNotificationService.class, start).create().startCommand(0, 1);
        Notification shown = shadowOf(notifications).getNotification(7);
        assertEquals("Farm", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your crops are ready", shown.extras.getString(Notification.EXTRA_TEXT));
        // The tap intent carries the custom data under the same extra key.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("harvest", open.getStringExtra("customData"));

        activity.cancelAllNotifications();
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        assertEquals(0, notifications.getActiveNotifications().length);
    }
}
