package io.amuse.android.core.services.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.sydalio.android.Sydalio;

import io.amuse.android.R;
import io.amuse.android.core.repository.preferences.PreferenceHelper;
import io.amuse.android.presentation.screens.navigation.NavigationActivity;
import io.amuse.android.presentation.screens.SingleActivity;

public class NotificationMessage {

    /**
     * Builds and posts one notification. The tap opens NavigationActivity when a user id is stored
     * and SingleActivity (which starts on the splash screen) otherwise.
     */
    public static void notifyDefault(Context context, PushNotification pushNotification) {
        String title = pushNotification.getTitle();
        String message = pushNotification.getMessage();
        Intent intentNavDrawer;
        if (new PreferenceHelper(context).hasUserId()) {
            intentNavDrawer = new Intent(context, NavigationActivity.class);
        } else {
            intentNavDrawer = new Intent(context, SingleActivity.class);
        }
        intentNavDrawer.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // With request code 0 and FLAG_UPDATE_CURRENT, every call reuses the same PendingIntent
        // and overwrites its extras.
        final int requestCode = 0;
        final PendingIntent contentIntent = PendingIntent.getActivity(context, requestCode,
                intentNavDrawer, PendingIntent.FLAG_UPDATE_CURRENT);

        // The channel id and name come through Sydalio rather than from resources directly. The
        // id must stay the same between releases, or Android O and later will create a second
        // channel.
        final String CHANNEL_ID = Sydalio.getStringNoDefaultValue(context,R.string.default_notification_channel_id);
        final String CHANNEL_NAME = Sydalio.getStringNoDefaultValue(context,R.string.default_notification_channel_name);

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        final int notificationId = 0; // fixed id, so a new notification replaces the previous one

        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setAutoCancel(true);
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(message);
        builder.setStyle(bigText);
        builder.setContentIntent(contentIntent);
        // Before Lollipop, the launcher-style icon is used in place of the notification icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.mipmap.ic_launcher_round);
        }else{
            builder.setSmallIcon(R.mipmap.ic_launcher_round);
        }

        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // With no NotificationManager, the method returns and nothing is shown.
        if (notificationManager == null) return;
        // Creating a channel that already exists does not change its importance, so the call is
        // safe to repeat on every notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(
                    CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT);

            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationManager.notify(notificationId, builder.build());
    }
}
