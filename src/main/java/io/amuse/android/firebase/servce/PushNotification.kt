/*
 * Copies the visible title and body from a remote message's notification block, and the type,
 * advance_id and release_id entries from its data map. hasTitle and hasMessage let callers skip
 * messages whose text is null or empty.
 */
package io.amuse.android.firebase.servce

import android.text.TextUtils
import com.google.firebase.messaging.RemoteMessage

class PushNotification(remoteMessage: RemoteMessage) {
    var title: String? = null
        private set
    var message: String? = null
        private set

    private var type: String? = null
    private var advanceId: String? = null
    private var releaseId: String? = null

    init {
        val remoteNotification = remoteMessage.notification

        // With no notification block, title and message stay null, so both has-checks return
        // false.
        if (remoteNotification != null) {
            this.title = remoteNotification.title
            this.message = remoteNotification.body
        }

        val data = remoteMessage.data

        if (data.containsKey("type")) {
            this.type = data["type"]
        }

        if (data.containsKey("advance_id")) {
            this.advanceId = data["advance_id"]
        }

        if (data.containsKey("release_id")) {
            this.releaseId = data["release_id"]
        }
    }

    fun hasMessage(): Boolean {
        return !TextUtils.isEmpty(message)
    }

    fun hasTitle(): Boolean {
        return !TextUtils.isEmpty(title)
    }

    companion object
}
