/*
 * Reads a Firebase RemoteMessage into a plain holder: title and body come from the notification
 * part, and type, advance_id and release_id come from the data map. Any part that is absent leaves
 * its fields null.
 */
package io.amuse.android.core.services.push;

import android.text.TextUtils;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.Map;

public class PushNotification {

    private static final Gson gson = new Gson();
    private String title;
    private String message;
    private String type;
    private String advanceId;
    private String releaseId;

    public PushNotification(RemoteMessage message) {
        try {
            RemoteMessage.Notification notification = message.getNotification();
            if (notification != null) {
                this.title = notification.getTitle();
                this.message = notification.getBody();
            }
            if (message.getData() != null) {
                Map<String, String> data = message.getData();
                this.type = data.get("type");
                this.advanceId = data.get("advance_id");
                this.releaseId = data.get("release_id");
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null and an empty string both count as no title.
     */
    public boolean hasTitle() {
        return !TextUtils.isEmpty(getTitle());
    }

    public boolean hasMessage() {
        return !TextUtils.isEmpty(getMessage());
    }

    @Override
    public String toString() {
        // Gson skips the static gson field and, by default, null fields, so only the values that
        // were found appear.
        return gson.toJson(this);
    }
}
