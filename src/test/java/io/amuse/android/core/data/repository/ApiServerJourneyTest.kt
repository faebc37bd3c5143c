/*
 * Runs one user journey over real HTTP against an ApiServer on a local port. The store, session
 * repository, Retrofit API and artist repository are built through the same module factory methods
 * the app uses, so the test exercises the real wiring. The journey signs up, fails one login,
 * succeeds with another, waits for the session that login writes, then creates an artist and reads
 * it back. The fields give each test a fresh server, application and in-memory Room database, and
 * @After stops and closes them.
 */
package io.amuse.android.core.data.repository

import android.app.Application
import androidx.room.Room
import apiserver.ApiServer
import arrow.core.Either
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.segment.analytics.kotlin.android.Analytics
import io.amuse.android.AmuseApp
import io.amuse.android.data.cache.database.AmuseDatabase
import io.amuse.android.data.network.model.signup.SignupUserDto
import io.amuse.android.data.network.requestBody.artist.ArtistBody
import io.amuse.android.di.module.AppModule
import io.amuse.android.di.module.ComposeNavigationModule
import io.amuse.android.di.module.FirebaseModule
import io.amuse.android.di.module.NetworkModule
import io.amuse.android.di.module.StoreModule
import io.amuse.android.domain.model.team.TeamRoleType
import io.amuse.android.misc.analytics.AppAnalytics
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's network stack and repositories, built as the component builds them, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiServerJourneyTest {

    /**
     * Created unstarted; start() in the test returns the port that is later spliced into the API
     * URL.
     */
    private val server = ApiServer()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets DAO calls made straight from the test thread pass Room's
     * main-thread check.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AmuseDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun stop() {
        server.stop()
        db.close()
    }

    @Test
    fun aUserSignsUpLogsInCreatesAnArtistAndSeesItListed() {
        val port = server.start()
        // Assigned before any module factory below is called.
        AmuseApp.appInstance = app
        // initializeApp for the default name throws if that app already exists, so it is only
        // called when none does. The options carry just enough values for the builder to accept
        // them.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("p").setApiKey("k").build())
        // One action bus is passed to the store, the validation manager and the artist repository,
        // so all three work against the same instance.
        val actionBus = StoreModule.providesActionBusMiddlware()
        val store = StoreModule.provideAppStore(
            app, actionBus, ComposeNavigationModule.provideNavHostController(app), ComposeNavigationModule.provideNavHosControllerWrapperRB(app),
        )
        val dispatchWrapper = StoreModule.provideStoreDispatchWrapper(store)
        val sessions = UserSessionRepository(
            app, db.userSessionDao(), db.userDao(), dispatchWrapper, store, db,
            AppModule.providesGoogleSignInClient(app), AppAnalytics(Analytics("test", app) {}),
        )
        val gson = NetworkModule.providesGson()
        // Keeps the scheme, host and path of the configured API URL and replaces only its port.
        // Every call therefore reaches the local server.
        val apiUrl = NetworkModule.providesApiUrl(app, app.getSharedPreferences("app_settings", 0))
            .toHttpUrl().newBuilder().port(port).build().toString()
        // The HTTP client gets the session repository and store, which is how the login response
        // below ends up in the session flow.
        val api = NetworkModule.providesApiService(
            NetworkModule.providesRetrofit(apiUrl, NetworkModule.providesHttpClient(app, dispatchWrapper, sessions, gson, store), gson)
        )
        val validationManager = AppModule.providesValidationManager(
            app, FirebaseModule.providesFirebaseVariables(FirebaseModule.providesFirebaseRemoteConfig()), actionBus, store, dispatchWrapper,
        )
        val artists = ArtistRepository(
            api, db.artistDao(), db.teamMembersDao(), db.aboutLinksDataDao(), PreferenceRepository(db.preferencesDao()),
            validationManager, dispatchWrapper, actionBus, store,
        )
        // The same captcha map goes with the signup and with both login attempts.
        val captcha = mapOf("hcaptcha-response" to "captcha-token")
        val email = "ada@example.test"

        runBlocking {
            val signup = SignupUserDto(email = email, password = "correct-horse", firstName = "Ada", lastName = "Lovelace", country = "SE", phone = "")
            val user = (api.createUserSuspend(captcha, signup) as Either.Right).value
            assertEquals(email, user.email)

            // A wrong password comes back as Either.Left. Its value is nullable, hence the !!
            // before reading the error code.
            val refused = api.loginEmailAndCaptcha(captcha, email, "wrong-horse") as Either.Left
            assertEquals("invalid-credentials", refused.value!!.code)

            // Recorded so the wait below only accepts a session whose access cookie differs from
            // whatever the signup left in the state.
            val signupCookie = store.state.userSessionState.accessCookie
            val loggedIn = (api.loginEmailAndCaptcha(captcha, email, "correct-horse") as Either.Right).value
            assertEquals(user.id, loggedIn.id)
            // The session is written asynchronously, so the test waits for the first matching
            // emission. After 5 s withTimeout throws and the test fails instead of hanging.
            val session = withTimeout(5_000) {
                sessions.getAuthSessionFlow().first { it?.accessCookie != null && it.accessCookie != signupCookie }
            }!!
            assertEquals(user.id, session.userId)

            // The Rx calls are blocked on so their results can be asserted in order.
            val created = api.createArtistSingle(ArtistBody(name = "The Engines")).blockingGet()
            val listed = artists.getArtistsRemote().blockingFirst()
            assertEquals(listOf(created.id to "The Engines"), listed.map { it.id to it.name })
            // The user who created the artist is listed with the OWNER role.
            assertEquals(TeamRoleType.OWNER, listed.single().role)
            // The repository's non-observable read must return the same single name.
            assertEquals(listOf("The Engines"), artists.getArtistsNonObservable()!!.map { it.name })
        }
    }
}
