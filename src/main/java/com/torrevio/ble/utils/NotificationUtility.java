/*
 * Sends a message to a toast, the storage log, debug logging and a system notification, each gated
 * both by a per-call boolean and by a process-wide static flag. The storage-log cleanup runs
 * before dispatch in the four-argument and nine-argument sendNotification overloads, but not in
 * the eight-argument one. The class also shows two-button alert dialogs and registers notification
 * channels on Android O and later.
 */
package com.torrevio.ble.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.torrevio.lib.R;

public class NotificationUtility {

    private static final String TAG = NotificationUtility.class.getSimpleName();

    public final static int NOTIFICATION_ID = 100;
    /**
     * These private flags can only be switched off, through disableAllNotifications; nothing in
     * this class turns them back on.
     */
    private static boolean TOAST_ENABLED = true;
    private static boolean LOG_ENABLED = true;
    private static boolean STORAGE_LOG_ENABLED = true;
    /**
     * Off by default, so sendSystemNotification does nothing until a caller sets this to true.
     */
    public static boolean NOTIFICATION_ENABLED = false;
    public static boolean STATIONARY_SOUND_ENABLED = true;

    public static void disableAllNotifications() {
        TOAST_ENABLED = false;
        LOG_ENABLED = false;
        STORAGE_LOG_ENABLED = false;
        NOTIFICATION_ENABLED = false;
        STATIONARY_SOUND_ENABLED = false;
    }

    private static void deleteStorageLog() {
        // Runs only when storage logging is off, clearing whatever log the StorageLogger singleton
        // holds.
        if (!STORAGE_LOG_ENABLED)
            StorageLogger.getInstance().deleteLog();
    }

    public static void sendNotification(Context context, String message, String title,
                                        Class referrerClass) {
        deleteStorageLog();
        // Requests every channel; each one can still be suppressed by its static flag.
        sendNotification(context, message, title, referrerClass, true, true, true, true);
    }

    public static void sendNotification(Context context, String message, String title,
                                        Class referrerClass,
                                        boolean doSendSystemNotification, boolean doShowingToast, boolean doStorageLog, boolean doLogging) {
        if (doShowingToast) {
            showToast(context, message);
        }
        if (doStorageLog)
            writeStorageLog(referrerClass.getSimpleName(), message);
        if (doLogging)
            writeLog(referrerClass.getSimpleName(), message);
        if (doSendSystemNotification)
            sendSystemNotification(context, message, title, null);
    }

    public static void sendAlert(Activity context, String message, String title,
                                 DialogInterface.OnClickListener callback) {
        // Both buttons dismiss the dialog and then forward to the same callback; the which
        // argument, BUTTON_POSITIVE or BUTTON_NEGATIVE, tells them apart.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setCancelable(true);
        builder.setPositiveButton("OK",
                (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    if (callback != null)
                        callback.onClick(dialogInterface, i);
                });
        builder.setNegativeButton("Cancel",
                (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    if (callback != null)
                        callback.onClick(dialogInterface, i);
                });

        // The builder is filled on the caller's thread while create and show run on the UI thread,
        // so this can be called from a background thread.
        context.runOnUiThread(() -> {
            AlertDialog alert = builder.create();
            alert.show();
        });
    }

    public static void sendNotification(Context context, String message, String title,
                                        Class referrerClass,
                                        boolean doSendSystemNotification, boolean doShowingToast, boolean doStorageLog,
                                        boolean doLogging, Integer smallIcon) {
        deleteStorageLog();
        if (doShowingToast)
            showToast(context, message);
        if (doStorageLog)
            writeStorageLog(referrerClass.getSimpleName(), message);
        if (doLogging)
            writeLog(referrerClass.getSimpleName(), message);
        if (doSendSystemNotification)
            sendSystemNotification(context, message, title, smallIcon);
    }

    public static void sendSystemNotification(Context context, String message, String title) {
        sendSystemNotification(context, message, title, null);
    }

    public static void sendSystemNotification(Context context, String message, String title, Integer small_icon) {
        // Returns silently unless NOTIFICATION_ENABLED is set; small_icon may be null, which
        // selects the library's default icon.
        if (!NOTIFICATION_ENABLED)
            return;
        NotificationManager mNM =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Tapping the notification opens the app's launch activity; if there is none, an empty
        // Intent is used.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier pending intent with the same
        // request code and intent before creating this one.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                0,
                launchIntent != null ? launchIntent : new Intent(),
                PendingIntent.FLAG_CANCEL_CURRENT
        );

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Notification.Builder notificationBuilder = new Notification.Builder(context)
                .setContentTitle(title)
                .setStyle(new Notification.BigTextStyle().bigText(message))
                .setSound(notificationSound)
                .setAutoCancel(true)
                .setOngoing(false)
                .setContentText(message)
                .setLights(context.getResources().getColor(R.color.violet), 1000, 1000)
                .setPriority(Notification.PRIORITY_MAX)
                .setContentIntent(pendingIntent);
        notificationBuilder.setSmallIcon(small_icon != null ? small_icon : R.drawable.ic_sclak_silhouette);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setColor(context.getResources().getColor(R.color.violet));
        }

        notificationBuilder.setContentIntent(pendingIntent);

        // The fixed ID means each new notification replaces the previous one instead of stacking.
        mNM.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    public static void showToast(Context context, String message) {
        if (!TOAST_ENABLED)
            return;
        if (context != null) {
            // new Handler() binds to the calling thread's Looper, so the caller must have one,
            // such as the main thread; the toast appears 150 ms later.
            new Handler().postDelayed(() ->
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show(), 150);
        }
    }

    private static void writeStorageLog(String tag, String message) {
        if (!STORAGE_LOG_ENABLED)
            return;

        // Passes the message before the tag.
        StorageLogger.getInstance().writeLog(message, tag);
    }

    private static void writeLog(String tag, String message) {
        if (!LOG_ENABLED)
            return;
        // LogHelperLib applies its own switch as well, so passing this flag does not guarantee any
        // output.
        LogHelperLib.d(tag, message);
    }


    public static void setupDefaultChannel(Context context, String userId) {
        // The user ID doubles as the channel ID, so calls with different IDs create separate
        // channels.
        setupChannel(context, userId, "Notifications", "Generic notifications about user actions");
    }

    public static void setupChannel(Context context, String userId, String channelName, String channelDescription) {
        Log.d(TAG, "setting notification channel id: "+userId+" name: "+channelName+" description: "+channelDescription);
        // Channels exist only from Android O; on older versions this method only logs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationChannel channel = new NotificationChannel(userId, channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(channelDescription);
            channel.enableLights(true);
            channel.setLightColor(context.getColor(R.color.violet));
            // Vibration starts at once, buzzes for 1000 ms, pauses for 500 ms, then buzzes for
            // 1000 ms.
            channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            channel.enableVibration(true);
            // A null manager skips registration without error.
            if (notificationManager != null)
                notificationManager.createNotificationChannel(channel);
        }
    }
}
