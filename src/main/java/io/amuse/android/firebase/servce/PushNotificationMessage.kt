/*
 * Builds and posts one system notification for a PushNotification. It picks the target activity
 * from the Redux session state and wraps it in an immutable PendingIntent. It then builds the
 * notification with expandable body text, makes sure the channel exists on Android O and later,
 * and posts it.
 */
package io.amuse.android.firebase.servce

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import io.amuse.android.R
import io.amuse.android.domain.redux.AppState
import io.amuse.android.presentation.screens.SingleActivity
import io.amuse.android.presentation.screens.navigation.NavigationActivity
import org.reduxkotlin.TypedStore

object PushNotificationMessage {

    fun notifyDefault(
        context: Context, channelId: String, channelName: String,
        notification: PushNotification,
        store: TypedStore<AppState, Any>
    ) {
        // Sessions with credentials open NavigationActivity; without credentials, a tap goes to
        // SingleActivity.
        val intent: Intent = store.state.let {
            if (it.userSessionState.hasCredentials()) {
                Intent(context, NavigationActivity::class.java)
            } else {
                Intent(context, SingleActivity::class.java)
            }
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent, and its intent is replaced by the latest one.
        val pendingIntent =
            PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setDefaults(Notification.DEFAULT_ALL)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentTitle(notification.title)
            .setContentText(notification.message)
            .setAutoCancel(true)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(notification.message)
            )
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.mipmap.ic_launcher_round)

        val notificationService = context.getSystemService(Context.NOTIFICATION_SERVICE)
        val notificationManager = notificationService as? NotificationManager

        // If the notification service is unavailable, the notification is dropped silently.
        if (notificationManager == null) {
            return
        }

        // Channels exist only from API 26 onward; re-creating an existing channel id keeps that
        // channel's current user settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )

            notificationManager.createNotificationChannel(channel)
        }

        // The fixed id 0 makes each new push replace the one already shown instead of stacking.
        notificationManager.notify(0, notificationBuilder.build())
    }
}
