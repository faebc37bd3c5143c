package io.amuse.android.presentation.compose.screen.auth

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import io.amuse.android.AppRule
import io.amuse.android.AppTestRunner
import io.amuse.android.R
import io.amuse.android.presentation.screens.SingleActivity
import io.amuse.android.presentation.screens.navigation.NavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.util.Base64

/** Sign in from the start screen against the API server stand-in: password, one-time code, forgotten password. */
@RunWith(AppTestRunner::class)
class SignInTest {
    private val app = AppRule()
    private val compose = createAndroidComposeRule<SingleActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    private fun text(id: Int) = compose.activity.getString(id)
    private fun waitFor(text: String) = compose.waitFor(text, { compose.activity.appStore }, app.server)
    private val signInButton get() = text(R.string.amuse_app_auth_sign_in_with_email)

    private fun openSignIn() {
        waitFor(text(R.string.login_intro_btn_sign_in))
        compose.onNodeWithText(text(R.string.login_intro_btn_sign_in)).performClick()
        waitFor(signInButton)
    }

    private fun signIn(email: String, password: String) {
        openSignIn()
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(email)
        compose.onAllNodes(hasSetTextAction())[1].performTextInput(password)
        compose.waitForIdle()
        compose.onNodeWithText(signInButton, ignoreCase = true).performClick()
    }

    private fun waitForHome() {
        val started = shadowOf(compose.activity.application)
        compose.waitUntil(15_000) { started.peekNextStartedActivity()?.component?.className == NavigationActivity::class.java.name }
        assertEquals(app.server.state.users.single().id, compose.activity.appStore.state.userSessionState.userId)
    }

    @Test
    fun goodPasswordStoresTheSessionAndOpensTheHomeScreen() {
        createUser("ann@example.com", "right-password")
        signIn("ann@example.com", "right-password")
        waitForHome()
    }

    @Test
    fun wrongPasswordShowsTheServersError() {
        createUser("ann@example.com", "right-password")
        signIn("ann@example.com", "wrong-password")
        waitFor("The email or password is wrong.")
        assertNull(shadowOf(compose.activity.application).nextStartedActivity)
    }

    @Test
    fun malformedEmailShowsTheValidationMessageAndKeepsTheButtonOff() {
        openSignIn()
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("ann@")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("right-password")
        waitFor(text(R.string.amuse_app_validation_email_not_valid))
        compose.onNodeWithText(signInButton, ignoreCase = true).assertIsNotEnabled()
    }

    @Test
    fun userWithAVerifiedPhoneSignsInWithTheOneTimeCode() {
        createUser("ann@example.com", "right-password")
        synchronized(app.server.state) { app.server.state.users.single().phoneVerified = true }
        signIn("ann@example.com", "right-password")
        waitFor(text(R.string.amuse_app_auth_otp_verifiy_header))
        compose.onNode(hasSetTextAction()).performTextInput(app.server.sentCode("ann@example.com")!!)
        waitForHome()
    }

    @Test
    fun forgotPasswordHasTheServerSendTheResetMail() {
        createUser("ann@example.com", "right-password")
        openSignIn()
        compose.onNodeWithText(text(R.string.amuse_app_auth_forgot_password_for_email)).performClick()
        waitFor(text(R.string.amuse_app_forgot_password_screen_enter_email_below))
        compose.onNode(hasSetTextAction()).performTextInput("ann@example.com")
        compose.waitForIdle()
        compose.onNodeWithText(text(R.string.amuse_app_all_purpose_next), ignoreCase = true).performClick()
        waitFor(text(R.string.amuse_app_auth_forgot_password_instructions_sent))
        assertEquals(listOf("ann@example.com"), app.server.state.passwordResets)
    }

    @Test
    fun googleAccountSignsInAndTheServerMakesTheUserFromItsToken() {
        openSignIn()
        compose.onNodeWithText(text(R.string.amuse_app_auth_sign_in_with_google), ignoreCase = true).performClick()
        val picker = shadowOf(compose.activity).nextStartedActivityForResult
        // what Google's sign-in activity hands back: the account with its ID token (a JWT)
        val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"sub":"g-1","email":"bo@example.com","given_name":"Bo"}""".toByteArray())
        val account = GoogleSignInAccount.zaa("g-1", "e30.$claims.sig", "bo@example.com", "Bo Ek", "Bo", "Ek", null,
            System.currentTimeMillis() / 1000 + 3600, "g-1", HashSet<Scope>())
        shadowOf(compose.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        waitForHome()
        assertEquals("g-1", app.server.state.users.single { it.email == "bo@example.com" }.googleId)
    }
}
