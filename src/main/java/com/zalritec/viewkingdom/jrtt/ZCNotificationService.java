/*
 * Schedules local notifications with AlarmManager and posts each one when its alarm starts this
 * service. scheduleNotification packs the tag, texts and custom data into the service intent, sets
 * a one-shot alarm keyed by the tag and records the tag in shared preferences. onStartCommand
 * reads those extras back and posts the notification under the same tag. cancelAll uses the
 * recorded tags to find and cancel pending alarms, then drops the record and all shown
 * notifications.
 */
package com.zalritec.viewkingdom.jrtt;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;

import java.util.HashSet;
import java.util.Set;

public class ZCNotificationService extends Service
{
    /**
     * These extra keys are shared by the scheduling intent and onStartCommand; EXTRA_CUSTOM_DATA
     * also names the extra on the intent that opens ZCActivity.
     */
    static final String EXTRA_TAG = "tag";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_MESSAGE = "message";
    static final String EXTRA_CUSTOM_DATA = "customData";

    private static final String CHANNEL_ID = "game";
    /**
     * The stored tag set is how cancelAll finds the request codes of pending alarms.
     */
    private static final String PREFS = "ZCNotificationService";
    private static final String PREF_TAGS = "tags";

    // Shows the notification repeatNum seconds from now; the same tag again replaces it.
    public static void scheduleNotification(Context context, int tag, String message, String title, String customData, int repeatNum)
    {
        Intent intent = new Intent(context, ZCNotificationService.class)
                .putExtra(EXTRA_TAG, tag)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_MESSAGE, message)
                .putExtra(EXTRA_CUSTOM_DATA, customData);
        // The tag is the request code, so scheduling the same tag again matches this
        // PendingIntent, FLAG_UPDATE_CURRENT swaps in the new extras and set replaces the earlier
        // alarm.
        PendingIntent operation = PendingIntent.getService(context, tag, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The alarm fires once: a repeatNum of 60 fires 60 000 ms after now, and the long factor
        // keeps large counts from overflowing int.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + repeatNum * 1000L, operation);

        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The set is copied because the one from getStringSet must not be changed in place; a
        // repeated tag leaves it unchanged.
        Set<String> tags = new HashSet<>(prefs.getStringSet(PREF_TAGS, new HashSet<String>()));
        tags.add(String.valueOf(tag));
        prefs.edit().putStringSet(PREF_TAGS, tags).apply();
    }

    public static void cancelAll(Context context)
    {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        for (String tag : prefs.getStringSet(PREF_TAGS, new HashSet<String>()))
        {
            // PendingIntents match on the request code and the intent without its extras
            PendingIntent operation = PendingIntent.getService(context, Integer.parseInt(tag),
                    new Intent(context, ZCNotificationService.class),
                    PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
            // FLAG_NO_CREATE gives null when no matching PendingIntent exists, and then there is
            // nothing to cancel.
            if (operation != null)
            {
                alarmManager.cancel(operation);
                // Cancelling the PendingIntent as well means a later FLAG_NO_CREATE lookup no
                // longer finds it.
                operation.cancel();
            }
        }
        prefs.edit().remove(PREF_TAGS).apply();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        if (intent != null)
        {
            // A missing tag falls back to 0. The tag is also the notification id and the tap
            // request code, so a later notification with the same tag replaces this one.
            int tag = intent.getIntExtra(EXTRA_TAG, 0);
            Intent open = new Intent(this, ZCActivity.class)
                    .putExtra(EXTRA_CUSTOM_DATA, intent.getStringExtra(EXTRA_CUSTOM_DATA));
            PendingIntent contentIntent = PendingIntent.getActivity(this, tag, open,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
                builder = new Notification.Builder(this, CHANNEL_ID);
            }
            else
            {
                builder = new Notification.Builder(this);
            }
            builder.setContentTitle(intent.getStringExtra(EXTRA_TITLE))
                    .setContentText(intent.getStringExtra(EXTRA_MESSAGE))
                    .setSmallIcon(getApplicationInfo().icon)
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true);
            manager.notify(tag, builder.build());
        }
        // stopSelf(startId) stops the service only if no newer start has arrived; START_NOT_STICKY
        // keeps the system from restarting it after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
