/*
 * Builds and posts one notification for a push message, creating the notification channel first on
 * Android 8 and later. The title and message fill the collapsed view, an optional body becomes
 * expandable big text, and an intent naming an activity becomes the tap action. Every call uses
 * NOTIFICATION_ID, so a new message replaces the one still showing.
 */
package com.torreren.criticalpatients.FCM;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.torreren.criticalpatients.R;

/**
 * Shows a received push message in the notification bar.
 */
public class NotificationUtils {

    /**
     * The same id is given to both the channel and the builder; on Android 8 and later a
     * notification posted to a channel that does not exist is not shown.
     */
    private static final String CHANNEL_ID = "critical_patient";
    private static final int NOTIFICATION_ID = 100;
    private Context mContext;

    public NotificationUtils(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * A message without text is not shown. The intent opens its activity on a tap when it names
     * one; a broadcast intent is not opened.
     */
    public void showNotificationMessage(String title, String message, String body, Intent intent) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating an existing channel only updates its name, so this can run on every
            // message.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Critical patient", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.mipmap.logo1)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true);
        if (!TextUtils.isEmpty(body)) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(body));
        }
        if (intent != null && intent.getComponent() != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and swaps in this
            // intent's extras, so a tap opens with the latest message's data.
            builder.setContentIntent(PendingIntent.getActivity(mContext, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }
}
