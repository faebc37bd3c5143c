package io.amuse.android.presentation.compose.screen.releaseBuilder

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import dagger.hilt.android.EntryPointAccessors
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.redux.releaseBuilder.state.ReleaseValidation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
    private lateinit var home: NavigationActivity

    private fun waitFor(text: String) = try {
        compose.waitUntil(30_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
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
        home = Robolectric.buildActivity(NavigationActivity::class.java, shadowApp.nextStartedActivity).create().start().resume().get()
        idleUntil { store.state.artistState.artist != null && store.state.subscriptionState.currentSubscription != null }
        return reopenFromHome()
    }

    private fun reopenFromHome(): ActivityScenario<SingleActivity> {
        SingleActivity.startReleaseBuilderForResult(home)
        return ActivityScenario.launch(shadowOf(home).nextStartedActivityForResult.intent)
    }

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        check(done())
    }

    private fun text(id: Int) = context.getString(id)

    private fun typeTitle(title: String) {
        waitFor(text(R.string.release_create_lbl_release_name_hint))
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(title)
        compose.waitUntil(30_000) { store.state.rbState.releaseName == title }
    }

    @Test
    fun detailsTakeTheTitleAndAGenreFromTheServersList() {
        openReleaseBuilder().use {
            typeTitle("First Light")
            compose.onNodeWithText(text(R.string.release_track_lbl_genre_hint)).performScrollTo().performClick()
            waitFor("Hip Hop/Rap")
            compose.onNodeWithText("Hip Hop/Rap").performClick()
            waitFor("Trap")
            compose.onNodeWithText("Trap").performClick()
            compose.waitUntil(30_000) { store.state.rbState.genre?.name == "Trap" }
            waitFor(text(R.string.release_create_lbl_release_name_hint))
        }
    }

    @Test
    fun anEmptyTitleStopsTheDetailsStepWithItsError() {
        openReleaseBuilder().use {
            waitFor(text(R.string.release_create_btn_next_step))
            compose.onNodeWithText(text(R.string.release_create_btn_next_step)).performScrollTo().performClick()
            compose.waitUntil(30_000) { store.state.rbState.releaseScreenValidations[ReleaseValidation.RELEASE_TITLE] != null }
            val title = store.state.rbState.releaseScreenValidations[ReleaseValidation.RELEASE_TITLE]!!
            assertFalse(title.isValid)
            assertEquals(text(R.string.amuse_app_rb_track_title_empty_validation_message), title.errorMessage)
            waitFor(text(R.string.release_create_lbl_release_name_hint))
        }
    }

    @Test
    fun aDraftIsSavedOnPauseAndOfferedWhenTheBuilderOpensAgain() {
        openReleaseBuilder().use {
            typeTitle("Kept For Later")
            it.moveToState(Lifecycle.State.CREATED)
            idleUntil { runBlocking { drafts().load(store.state.artistState.artist!!.id) }?.releaseDataDraftEntity?.releaseName == "Kept For Later" }
        }
        reopenFromHome().use {
            waitFor(text(R.string.amuse_app_rb_draft_column_header))
            compose.onNodeWithText(text(R.string.amuse_app_rb_draft_column_restore_btn_lbl)).performClick()
            compose.waitUntil(30_000) { store.state.rbState.releaseName == "Kept For Later" }
            waitFor("Kept For Later")
        }
    }

    private fun drafts() = EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java).provideReleaseDraftRepository()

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
