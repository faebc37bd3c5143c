/*
 * Handles Firebase Cloud Messaging callbacks: a new token asks the user repository to refresh its
 * Firebase token, and an incoming message is wrapped in a PushNotification and shown only when it
 * has both a title and a message.
 */
package io.amuse.android.core.services.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import io.amuse.android.App

import timber.log.Timber

class FirebaseNotificationService: FirebaseMessagingService() {

    /**
     * Read when the service is constructed, so App.appComponent must already be initialised by
     * then.
     */
    private val userRepository = App.appComponent.userRepository

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        userRepository.refreshFirebaseTokenIfNeeded()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("From: %s", remoteMessage.from)

        PushNotification(remoteMessage).apply {
            if (hasMessage()) {
                Timber.d("Push notification: %s", toString())
                if (hasTitle() && hasMessage())
                    NotificationMessage.notifyDefault(applicationContext, this)
            }
        }
    }
}
