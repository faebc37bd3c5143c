package io.amuse.android.presentation.compose.screen.releaseBuilder

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.amuse.android.AppRule
import io.amuse.android.AppTestRunner
import io.amuse.android.R
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.auth.action.AuthAction
import io.amuse.android.presentation.screens.SingleActivity
import io.amuse.android.presentation.screens.navigation.NavigationActivity
import org.robolectric.Robolectric
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.reduxkotlin.TypedStore
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** The release builder, opened as the home screen opens it, step by step against the API server stand-in. */
@RunWith(AppTestRunner::class)
class ReleaseBuilderTest {
    private val app = AppRule()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    private val context get() = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var store: TypedStore<AppState, Any>

    private fun waitFor(text: String) = try {
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        val s = store.state
        println("DEBUG artist=${s.artistState.artist?.id} tier=${s.subscriptionState.currentSubscription?.currentPlan?.tier} rb=${s.rbState.trackList.size} info=${s.informationState}")
        compose.onAllNodes(androidx.compose.ui.test.SemanticsMatcher("any") { true }).fetchSemanticsNodes()
            .flatMap { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty() }
            .forEach { println("DEBUG text: $it") }
        throw e
    }

    /**
     * Signs in through the app's login action, opens the home screen that the sign-in starts, and
     * from it the release builder with the intent that the home screen sends.
     */
    private fun openReleaseBuilder(): ActivityScenario<SingleActivity> {
        timber.log.Timber.plant(timber.log.Timber.DebugTree()); org.robolectric.shadows.ShadowLog.stream = System.out
        signUpOnServer("ann@example.com", "right-password", "Ann Band")
        app.server.verifyEmail("ann@example.com")
        val shadowApp = shadowOf(context as Application)
        ActivityScenario.launch(SingleActivity::class.java).use { start ->
            start.onActivity { store = it.appStore }
            store.dispatch(AuthAction.Login("ann@example.com", "right-password", "hcaptcha-token-x", false))
            idleUntil { shadowApp.peekNextStartedActivity()?.component?.className == NavigationActivity::class.java.name }
        }
        val home = Robolectric.buildActivity(NavigationActivity::class.java, shadowApp.nextStartedActivity).create().start().resume()
        idleUntil { store.state.artistState.artist != null && store.state.subscriptionState.currentSubscription != null }
        SingleActivity.startReleaseBuilderForResult(home.get())
        return ActivityScenario.launch(shadowOf(home.get()).nextStartedActivityForResult.intent)
    }

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        check(done())
    }

    @Test
    fun newReleaseOpensTheDetailsStep() {
        openReleaseBuilder().use {
            waitFor(context.getString(R.string.amuse_app_rb_release_details_top_bar_label))
        }
    }

    private fun signUpOnServer(email: String, password: String, artist: String) {
        val post = URL(context.getString(R.string.settings_api_url_backend) + "users/").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Content-Type", "application/json")
        post.outputStream.use {
            it.write("""{"email":"$email","password":"$password","first_name":"Ann","last_name":"Lee","country":"SE","artist_name":"$artist"}""".toByteArray())
        }
        check(post.responseCode == 201)
    }
}
