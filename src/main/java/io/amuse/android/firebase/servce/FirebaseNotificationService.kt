/*
 * Receives Firebase Cloud Messaging callbacks. Incoming messages are turned into a
 * PushNotification and shown through PushNotificationMessage on the default channel, and token
 * changes trigger the repository's token refresh. Hilt injects the store and the repository before
 * these callbacks use them.
 */
package io.amuse.android.firebase.servce

import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.core.data.repository.UserAndAccountRepository
import io.amuse.android.domain.redux.AppState
import javax.inject.Inject
import org.reduxkotlin.TypedStore

@AndroidEntryPoint
class FirebaseNotificationService : Hilt_FirebaseNotificationService() {

    @Inject
    lateinit var store: TypedStore<AppState, Any>

    @Inject
    lateinit var userAndAccountRepository: UserAndAccountRepository

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notification = PushNotification(remoteMessage)

        // Messages without a non-empty title or body, such as data-only payloads, are dropped
        // without showing anything.
        if (notification.hasMessage() && notification.hasTitle() && notification.hasMessage()) {
            PushNotificationMessage.notifyDefault(
                context = applicationContext,
                channelId = applicationContext.getString(R.string.default_notification_channel_id),
                channelName = applicationContext.getString(R.string.default_notification_channel_name),
                notification = notification,
                store = store
            )
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // refreshFirebaseTokenIfNeeded takes no arguments, so the new token itself is not handed
        // over here.
        userAndAccountRepository.refreshFirebaseTokenIfNeeded()
    }
}
