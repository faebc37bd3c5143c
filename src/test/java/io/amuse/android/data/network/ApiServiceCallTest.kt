/*
 * Runs the app's HTTP client, built by NetworkModule.providesHttpClient around a real
 * UserSessionRepository, against a MockWebServer with two queued answers. The login answer sets
 * access_token and refresh_token cookies. The test waits until the session flow holds user 7,
 * makes a second call, then inspects both recorded requests. The login must carry the captcha
 * header and a form-encoded body but no Cookie; the next call must carry both cookies and no
 * captcha header.
 */
package io.amuse.android.data.network

import android.app.Application
import androidx.room.Room
import arrow.core.Either
import com.segment.analytics.kotlin.android.Analytics
import io.amuse.android.core.data.repository.UserSessionRepository
import io.amuse.android.data.cache.database.AmuseDatabase
import io.amuse.android.di.NavHostControllerWrapper
import io.amuse.android.di.module.AppModule
import io.amuse.android.di.module.NetworkModule
import io.amuse.android.di.module.StoreModule
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware
import io.amuse.android.misc.analytics.AppAnalytics
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiServiceCallTest {

    @Test
    fun signInSendsTheCaptchaAndTheNextCallTheSessionCookiesTheAnswerSet() {
        val app = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(app, AmuseDatabase::class.java).allowMainThreadQueries().build()
        val store = StoreModule.provideAppStore(app, ActionBusMiddleware(), NavHostControllerWrapper(), NavHostControllerWrapper())
        val dispatchWrapper = DispatchWrapper(store)
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val sessions = UserSessionRepository(
            app, db.userSessionDao(), db.userDao(), dispatchWrapper, store, db,
            AppModule.providesGoogleSignInClient(app), AppAnalytics(Analytics("test", app) {}), scope,
        )
        val gson = NetworkModule.providesGson()
        val server = MockWebServer()
        // MockWebServer answers queued responses in order; this one answers the login with a user
        // and two Set-Cookie headers.
        server.enqueue(
            MockResponse().setBody("""{"id": 7, "email": "a@example.test", "tier": 1}""")
                .addHeader("Set-Cookie", "access_token=A1; Path=/")
                .addHeader("Set-Cookie", "refresh_token=R1; Path=/")
        )
        // Answers the following getUserMe call.
        server.enqueue(MockResponse().setBody("""{"id": 7, "email": "a@example.test"}"""))
        server.start()
        val api = NetworkModule.providesApiService(
            NetworkModule.providesRetrofit(
                server.url("/").toString(),
                NetworkModule.providesHttpClient(app, dispatchWrapper, sessions, gson, store),
                gson,
            )
        )

        runBlocking {
            val signedIn = api.loginEmailAndCaptcha(mapOf("hcaptcha-response" to "captcha-1"), "a@example.test", "secret")
            assertEquals(7L, (signedIn as Either.Right).value.id)
            // The Cookie header on the next call is only expected once a session holding user 7
            // has been emitted.
            withTimeout(5_000) { sessions.getAuthSessionFlow().first { it?.userId == 7L } }
            api.getUserMeSuspend()
        }

        // takeRequest returns requests in arrival order. It returns null after one second, and the
        // !! then fails the test.
        val login = server.takeRequest(1, TimeUnit.SECONDS)!!
        assertEquals("POST /users/login/", "${login.method} ${login.path}")
        assertEquals("captcha-1", login.getHeader("hcaptcha-response"))
        // Form encoding turns the @ into %40.
        assertEquals("email=a%40example.test&password=secret", login.body.readUtf8())
        // No session exists before this request, so no Cookie header is sent.
        assertNull(login.getHeader("Cookie"))
        val me = server.takeRequest(1, TimeUnit.SECONDS)!!
        assertEquals("GET /users/me/", "${me.method} ${me.path}")
        // Both cookies from the login answer, in the order they were set, joined by a semicolon
        // with no space.
        assertEquals("access_token=A1;refresh_token=R1", me.getHeader("Cookie"))
        assertNull(me.getHeader("hcaptcha-response"))

        server.shutdown()
        scope.cancel()
        db.close()
    }
}
