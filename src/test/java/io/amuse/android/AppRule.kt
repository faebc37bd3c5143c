package io.amuse.android

import android.app.Application
import android.content.Intent
import androidx.room.ExperimentalRoomApi
import androidx.room.MultiInstanceInvalidationService
import androidx.test.core.app.ApplicationProvider
import apiserver.ApiServer
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.URI

/**
 * What the app finds around it when it starts: the API server stand-in on the port that the app's
 * settings name, from before the launcher until after it, and Room's invalidation service, bound as
 * Android would bind it (Robolectric binds no declared service by itself). Put it outside the
 * activity's rule.
 */
class AppRule : ExternalResource() {
    val server = ApiServer()

    @OptIn(ExperimentalRoomApi::class)
    override fun before() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        server.start(URI(app.getString(R.string.settings_api_url_backend)).port)
        val room = Robolectric.setupService(MultiInstanceInvalidationService::class.java)
        val intent = Intent(app, MultiInstanceInvalidationService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, room.onBind(intent))
    }

    override fun after() {
        server.stop()
    }
}
