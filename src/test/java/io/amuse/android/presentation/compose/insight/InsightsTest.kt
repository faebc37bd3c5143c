package io.amuse.android.presentation.compose.insight

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import apiserver.Release
import apiserver.Track
import io.amuse.android.AppRule
import io.amuse.android.AppTestRunner
import io.amuse.android.R
import io.amuse.android.domain.redux.auth.action.AuthAction
import io.amuse.android.domain.utils.toSuffixed
import io.amuse.android.presentation.screens.SingleActivity
import io.amuse.android.presentation.screens.navigation.NavigationActivity
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The Insights tab of the home screen, after signing in as an artist whose released tracks have streams on the API server stand-in. */
@RunWith(AppTestRunner::class)
class InsightsTest {
    private val app = AppRule()
    private val compose = createAndroidComposeRule<SingleActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    private fun text(id: Int) = compose.activity.getString(id)

    private fun waitFor(text: String, timeout: Long = 20_000) =
        compose.waitUntil(timeout) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun dump(tag: String) = compose.onAllNodes(SemanticsMatcher("any") { true }).fetchSemanticsNodes()
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.forEach { println("$tag: $it") }

    /** An artist with one released single of [tracks] tracks (ISRCs QZSRV0000001 on), signed in; the Insights tab open. */
    private fun openInsights(tracks: Int = 3): ActivityScenario<NavigationActivity> {
        signUp("ann@example.com", "right-password")
        val s = app.server.state
        synchronized(s) {
            val artist = s.artists.single()
            val r = Release(s.id(), artist.id, artist.ownerId!!, "First Light", null, "single", s.nextUpc(),
                LocalDate.now(ZoneOffset.UTC).minusDays(400).toString(), null, null, null, null, null, "static", false, null, status = "released")
            (1..tracks).forEach { r.tracks += Track(s.id(), r.id, "Song $it", it, null, "none", "original", null, s.nextIsrc(), null, "none", null, emptyList()) }
            s.releases += r
        }
        waitFor(text(R.string.login_intro_btn_sign_in))
        compose.activity.appStore.dispatch(AuthAction.Login("ann@example.com", "right-password", "hcaptcha-token-${text(R.string.hcaptcha_site_key)}", false))
        val store = compose.activity.appStore
        compose.waitUntil(20_000) { store.state.userSessionState.userId != null }
        // The app started again with the stored session: the splash opens the home screen.
        ActivityScenario.launch(SingleActivity::class.java)
        val started = shadowOf(compose.activity.application)
        var intent: Intent? = null
        try {
            compose.waitUntil(30_000) {
                while (intent == null) {
                    val next = started.nextStartedActivity ?: break
                    println("started: $next")
                    if (next.component?.className == NavigationActivity::class.java.name) intent = next
                }
                intent != null
            }
        } catch (e: Throwable) {
            dump("sign-in"); println("store: ${store.state.userSessionState} ${store.state.informationState}"); throw e
        }
        val home = ActivityScenario.launch<NavigationActivity>(intent)
        compose.waitForIdle()
        home.onActivity { it.findViewById<View>(R.id.navigation_streams)!!.performClick() }
        return home
    }

    /** The server's sum of the artist's streams over the last [days] days (today included). */
    private fun streams(days: Long) = synchronized(app.server.state) {
        val isrcs = app.server.state.tracks().map { it.isrc }.toSet()
        val from = LocalDate.now(ZoneOffset.UTC).minusDays(days - 1)
        app.server.state.lists.streams.filter { it.isrc in isrcs && !it.date.isBefore(from) }.sumOf { it.streams }
    }

    @Test
    fun musicOverviewShowsTheServersSums() {
        openInsights()
        try {
            waitFor(streams(28).toSuffixed(2), 40_000)
        } finally {
            dump("insights")
        }
    }
}

/** Makes a user (and the artist of that name) on the API server stand-in through its sign-up endpoint. */
internal fun signUp(email: String, password: String) {
    val base = ApplicationProvider.getApplicationContext<Context>().getString(R.string.settings_api_url_backend)
    val post = URL(base + "users/").openConnection() as HttpURLConnection
    post.requestMethod = "POST"
    post.doOutput = true
    post.setRequestProperty("Content-Type", "application/json")
    post.outputStream.use {
        it.write("""{"email":"$email","password":"$password","first_name":"Ann","last_name":"Lee","country":"SE","artist_name":"Ann Lee"}""".toByteArray())
    }
    check(post.responseCode == 201)
}
