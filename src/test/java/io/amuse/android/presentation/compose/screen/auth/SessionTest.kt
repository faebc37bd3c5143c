package io.amuse.android.presentation.compose.screen.auth

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import android.os.Looper
import android.widget.Button
import io.amuse.android.presentation.screens.emailVerify.EmailVerifyActivity
import io.amuse.android.presentation.screens.emailVerify.EmailVerifyCompleteFragment
import dagger.hilt.android.EntryPointAccessors
import io.amuse.android.AppRule
import io.amuse.android.AppTestRunner
import io.amuse.android.R
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.userSession.UserSessionAction
import io.amuse.android.presentation.screens.SingleActivity
import io.amuse.android.presentation.screens.navigation.NavigationActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.reduxkotlin.TypedStore
import org.robolectric.Shadows.shadowOf

/**
 * The session after sign-in: refreshed at the next start once its access cookie has expired, the
 * phone's one-time code and logout from the account screen (SingleActivity with "account", as the
 * home screen opens it).
 */
@RunWith(AppTestRunner::class)
class SessionTest {
    private val app = AppRule()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private var store: TypedStore<AppState, Any>? = null
    private fun text(id: Int) = context.getString(id)
    private fun waitFor(text: String) = compose.waitFor(text, { store }, app.server)
    private fun nextStarted() = shadowOf(context).peekNextStartedActivity()

    private fun launch(route: String? = null): ActivityScenario<SingleActivity> {
        val intent = Intent(context, SingleActivity::class.java)
        route?.let { intent.putExtra("navigation_data", it) }
        return ActivityScenario.launch<SingleActivity>(intent).also { s -> s.onActivity { store = it.appStore } }
    }

    private fun waitForHome() = compose.waitUntil(15_000) { nextStarted()?.component?.className == NavigationActivity::class.java.name }

    /** Signs in through the start screen, then closes the launcher as the home screen's CLEAR_TASK would. */
    private fun signIn() {
        createUser("ann@example.com", "right-password")
        launch().use {
            waitFor(text(R.string.login_intro_btn_sign_in))
            compose.onNodeWithText(text(R.string.login_intro_btn_sign_in)).performClick()
            waitFor(text(R.string.amuse_app_auth_sign_in_with_email))
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("ann@example.com")
            compose.onAllNodes(hasSetTextAction())[1].performTextInput("right-password")
            compose.waitForIdle()
            compose.onNodeWithText(text(R.string.amuse_app_auth_sign_in_with_email), ignoreCase = true).performClick()
            waitForHome()
            shadowOf(context).clearNextStartedActivities()
        }
    }

    @Test
    fun expiredAccessCookieIsRefreshedAtTheNextStart() {
        signIn()
        val old = store!!.state.userSessionState
        // an hour later: the access cookie has run out on both sides
        app.server.expireAccessCookies()
        store!!.dispatch(UserSessionAction.UpdateCookies(old.accessCookie!!, old.refreshCookie!!,
            System.currentTimeMillis() - 60_000, old.refreshCookieExpire!!.toEpochMilliseconds()))
        launch().use {
            waitForHome()
            val now = store!!.state.userSessionState
            assertNotEquals(old.refreshCookie, now.refreshCookie)
            assertEquals("refresh_token=" + app.server.state.sessions.single().refresh, now.refreshCookie)
        }
    }

    @Test
    fun logoutClearsTheSessionAndReturnsToTheStartScreen() {
        signIn()
        launch("account").use {
            waitFor(text(R.string.amuse_app_account_logout))
            compose.onNodeWithText(text(R.string.amuse_app_account_logout)).performScrollTo().performClick()
            compose.waitUntil(15_000) { nextStarted()?.component?.className == SingleActivity::class.java.name }
            assertNull(store!!.state.userSessionState.userId)
            val session = EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java).provideAuthRepository()
            assertNull(runBlocking { session.getCurrentUser() })
        }
    }

    @Test
    fun phoneIsVerifiedWithTheOneTimeCodeFromTheAccountScreen() {
        signIn()
        launch("account").use {
            waitFor(text(R.string.amuse_app_account_otp_disabled))
            compose.onNodeWithText(text(R.string.amuse_app_account_otp_disabled)).performScrollTo().performClick()
            waitFor(text(R.string.amuse_app_auth_otp_verifiy_header))
            compose.onNode(hasSetTextAction()).performTextInput(app.server.sentCode("ann@example.com")!!)
            compose.waitUntil(15_000) { app.server.state.users.single().phoneVerified }
        }
    }

    @Test
    fun emailVerificationActivitySendsTheMailAndMovesOn() {
        signIn()
        // as the home screen starts it when the email still needs verifying
        val intent = Intent(context, EmailVerifyActivity::class.java).putExtra("is_signup", false)
        ActivityScenario.launch<EmailVerifyActivity>(intent).use { scenario ->
            scenario.onActivity { it.findViewById<Button>(R.id.btnSendVerificationEmail)!!.performClick() }
            var done = false
            val until = System.currentTimeMillis() + 15_000
            while (!done && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                scenario.onActivity { a -> done = a.supportFragmentManager.fragments.any { it is EmailVerifyCompleteFragment } }
                Thread.sleep(50)
            }
            assertEquals(listOf("ann@example.com"), app.server.state.verificationMails)
            assertEquals(true, done)
        }
    }
}
