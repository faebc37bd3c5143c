/*
 * Checks LogoutAuthenticator as an OkHttp Authenticator. It returns null for both a 403 and a 401,
 * so OkHttp retries neither request, and only the 401 posts a LogoutEvent on RxEventBus. Events
 * are counted only after Robolectric's main looper is idled, which runs anything queued there.
 */
package io.amuse.android.data.network.interceptor.logout

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.priralio.rxeventbus.RxEventBus
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogoutAuthenticatorTest {

    /**
     * RxEventBus.addSubscriber takes a lifecycle owner; this one is already RESUMED when the
     * subscription is made.
     */
    private class Owner : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    /**
     * The response builder requires a request, protocol, code and message; only the code varies
     * between calls.
     */
    private fun response(code: Int) = Response.Builder()
        .request(Request.Builder().url("https://api.example.test/users/me/").build())
        .protocol(Protocol.HTTP_1_1)
        .code(code)
        .message("")
        .build()

    @Test
    fun onlyAnUnauthorisedResponseLogsOutAndNoneIsRetried() {
        val events = mutableListOf<LogoutEvent>()
        RxEventBus.addSubscriber(Owner(), LogoutEvent::class.java) { events += it }
        val authenticator = LogoutAuthenticator()

        // A 403 returns null and, once the looper is idled, no event has arrived.
        assertNull(authenticator.authenticate(null, response(403)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, events.size)

        assertNull(authenticator.authenticate(null, response(401)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, events.size)
    }
}
