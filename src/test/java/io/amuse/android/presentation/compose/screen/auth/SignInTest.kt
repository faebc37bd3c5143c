/*
 * Drives sign-in from the start screen through Compose semantics against the API server, then
 * checks what the screen shows, what the server's state holds and what the session repository
 * stored. Users are created over HTTP before the app signs in, or changed directly in the server's
 * state, and each flow ends when Robolectric has recorded a start of NavigationActivity. The
 * shared waitFor and clickWhenEnabled helpers receive the activity's store and the server, so a
 * timed-out wait prints both. The RuleChain makes AppRule the outer rule, so its setup runs before
 * the compose rule launches SingleActivity.
 */
package io.amuse.android.presentation.compose.screen.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.api.Scope
import io.amuse.android.AppRule
import io.amuse.android.AppTestRunner
import io.amuse.android.R
import io.amuse.android.presentation.screens.SingleActivity
import io.amuse.android.presentation.screens.emailVerify.EmailVerifyActivity
import io.amuse.android.presentation.screens.navigation.NavigationActivity
import io.amuse.android.presentation.screens.navigation.idleUntil
import io.amuse.android.presentation.screens.navigation.nextStarted
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.Base64

/** Sign in from the start screen against the API server stand-in: a good sign-in, Google's sign-in, the one-time code, the email check from the home screen, its refusals, the field checks, the forgotten password. */
@RunWith(AppTestRunner::class)
class SignInTest {
    private val app = AppRule()
    private val compose = createAndroidComposeRule<SingleActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    /**
     * Resolves string resources through the launched activity, so every expected text follows the
     * app's resources.
     */
    private fun text(id: Int) = compose.activity.getString(id)
    /**
     * The store is handed over as a lambda, so it is read only when a wait times out, from
     * whatever activity the rule holds at that moment.
     */
    private fun waitFor(text: String) = compose.waitFor(text, { compose.activity.appStore }, app.server)
    private val signInButton get() = text(R.string.amuse_app_auth_sign_in_with_email)

    /**
     * Waits for the intro button, taps it once it is enabled, then waits for the email sign-in
     * button, so callers can count on the form's fields being present.
     */
    private fun openSignIn() {
        waitFor(text(R.string.login_intro_btn_sign_in))
        compose.clickWhenEnabled(text(R.string.login_intro_btn_sign_in), { compose.activity.appStore }, app.server)
        waitFor(signInButton)
    }

    private fun signIn(email: String, password: String) {
        openSignIn()
        // Relies on the email field coming before the password field among the nodes that accept
        // text.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(email)
        compose.onAllNodes(hasSetTextAction())[1].performTextInput(password)
        // The button becomes enabled only after the fields' background checks have finished, so
        // tapping earlier could do nothing.
        compose.waitFor(hasText(signInButton, ignoreCase = true) and isEnabled(), "enabled \"$signInButton\"", { compose.activity.appStore }, app.server)
        // a touch on the button, as a finger does: it fails on a button laid out 0x0
        compose.onNode(hasText(signInButton, ignoreCase = true)).performScrollTo().performClick()
    }

    @Test
    fun wrongPasswordShowsTheServersError() {
        // createUser posts to the server's users endpoint and throws unless the answer is 201.
        createUser("ann@example.com", "right-password")
        signIn("ann@example.com", "wrong-password")
        // Matches the server's message as a case-insensitive substring of any node's text.
        waitFor("The email or password is wrong.")
        // startedActivity drains the recorded starts, so this fails if any start since the test
        // began went to the home screen.
        assertFalse(startedActivity(NavigationActivity::class.java))
    }

    @Test
    fun rightPasswordOpensTheHomeScreenAndStoresTheSession() {
        createUser("ann@example.com", "right-password")
        signIn("ann@example.com", "right-password")
        // Returns once the home screen's start intent has been recorded.
        compose.waitForStart(NavigationActivity::class.java)
        // single() also asserts that exactly one user exists on the server.
        assertSessionStored(app.server.state.users.single().id)
    }

    private fun assertSessionStored(id: Long) {
        // Waits up to 5 s for the repository to emit a session for this user id, then requires its
        // access cookie to equal the one in the redux store, so the stored and in-memory sessions
        // agree.
        val stored = runBlocking { withTimeout(5_000) { compose.activity.userSessionRepository.getAuthSessionFlow().first { it?.userId == id } } }
        assertEquals(compose.activity.appStore.state.userSessionState.accessCookie, stored?.accessCookie)
    }

    @Test
    fun googleSignInSendsTheIdTokenAndTheServerMakesTheUser() {
        openSignIn()
        compose.onNodeWithText(text(R.string.amuse_app_auth_sign_in_with_google), ignoreCase = true).performClick()
        // The Google button starts an activity for result; the next recorded one must be the Play
        // services sign-in hub, which confirms that the Google flow started.
        val picker = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals(SignInHubActivity::class.java.name, picker.intent.component?.className)
        // No Google Play services here: the test answers as the sign-in activity does on success,
        // with the account and its ID token (a JWT whose claims name the Google account), made by
        // the account's own factory (id, token, email, names, photo, expiry, obfuscated id, scopes).
        val claims = """{"sub":"g-42","email":"gia@example.com","given_name":"Gia","family_name":"Rossi","email_verified":true}"""
        // Each of the three parts is encoded as base64url without padding and the parts are joined
        // with dots, giving a JWT's header.claims.signature shape; the signature part is plain
        // text and is not a real signature.
        val token = listOf("""{"alg":"RS256"}""", claims, "signature").joinToString(".") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }
        val account = GoogleSignInAccount.zaa("g-42", token, "gia@example.com", "Gia Rossi", "Gia", "Rossi", null, 4_000_000_000L, "gia@example.com", setOf(Scope("email")))
        // Delivers RESULT_OK with the account under the extra name the sign-in library reads, as
        // an answer to the picker's own intent.
        shadowOf(compose.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        compose.waitForStart(NavigationActivity::class.java)
        val user = app.server.state.users.single()
        // The server built the user from the token's claims: email from email, Google id from sub,
        // first name from given_name.
        assertEquals(listOf("gia@example.com", "g-42", "Gia"), listOf(user.email, user.googleId, user.firstName))
        assertSessionStored(user.id)
    }

    @Test
    fun aVerifiedPhoneAsksForTheOneTimeCodeAndTheRightCodeOpensTheHomeScreen() {
        createUser("ann@example.com", "right-password")
        // Marking the phone as verified directly on the server makes the sign-in ask for a
        // one-time code instead of opening the home screen.
        app.server.state.users.single().phoneVerified = true
        signIn("ann@example.com", "right-password")
        waitFor(text(R.string.amuse_app_auth_otp_verifiy_header))
        // Reads the code that the server generated; single() requires exactly one OTP device.
        val code = app.server.state.otpDevices.single().code
        // Types a code that is sure to differ from the real one: if the real code is 000000 it
        // types 111111, otherwise 000000.
        compose.onNode(hasSetTextAction()).performTextInput(if (code == "000000") "111111" else "000000")
        waitFor(text(R.string.amuse_app_auth_invalid_otp_code))
        // Replaces the wrong code instead of appending to it, so the field holds exactly the right
        // code.
        compose.onNode(hasSetTextAction()).performTextReplacement(code)
        compose.waitForStart(NavigationActivity::class.java)
    }

    @Test
    fun anUnverifiedUsersHomeAsksToVerifyTheEmailAndTheServerSendsTheMail() {
        createUser("ann@example.com", "right-password")
        signIn("ann@example.com", "right-password")
        // Robolectric only records started activities, so the home screen is built from its
        // recorded intent; setup() takes it through create, start and resume.
        val home = Robolectric.buildActivity(NavigationActivity::class.java, compose.waitForStart(NavigationActivity::class.java)).setup()
        var check: Intent? = null
        // The elvis keeps the first matching intent once found, and the loop ends on that.
        idleUntil { check = check ?: home.get().nextStarted(EmailVerifyActivity::class.java); check != null }
        val verify = Robolectric.buildActivity(EmailVerifyActivity::class.java, check).setup().get()
        // The email-check screen uses Views, so its button is found by id and clicked directly
        // instead of through Compose.
        verify.findViewById<View>(R.id.btnSendVerificationEmail)!!.performClick()
        val user = app.server.state.users.single()
        idleUntil { user.verificationMails > 0 }
        // Waiting for a count above zero and then asserting exactly 1 makes a duplicate send fail
        // the test.
        assertEquals(1, user.verificationMails)
    }

    @Test
    fun malformedEmailShowsTheValidationMessageAndKeepsTheButtonOff() {
        openSignIn()
        // The address has no domain, so the email check fails while the password field is filled.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("ann@")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("right-password")
        waitFor(text(R.string.amuse_app_validation_email_not_valid))
        // Checked after the validation message is shown, so the button's state reflects the
        // finished checks.
        compose.onNodeWithText(signInButton, ignoreCase = true).assertIsNotEnabled()
    }

    @Test
    fun backClearsTheFormSoTheButtonIsOffWhenSignInOpensAgain() {
        openSignIn()
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("ann@example.com")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("right-password")
        // Waits for the enabled button first, so the test proves that back cleared a form that was
        // valid.
        compose.waitFor(hasText(signInButton, ignoreCase = true) and isEnabled(), "enabled \"$signInButton\"", { compose.activity.appStore }, app.server)
        // the device's back key
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        openSignIn()
        // A disabled button after reopening shows that the fields came back empty.
        compose.onNodeWithText(signInButton, ignoreCase = true).assertIsNotEnabled()
    }

    @Test
    fun forgotPasswordHasTheServerSendTheResetMail() {
        createUser("ann@example.com", "right-password")
        openSignIn()
        // The forgotten-password link is waited for until enabled, like the other taps.
        compose.clickWhenEnabled(text(R.string.amuse_app_auth_forgot_password_for_email), { compose.activity.appStore }, app.server)
        waitFor(text(R.string.amuse_app_forgot_password_screen_enter_email_below))
        compose.onNode(hasSetTextAction()).performTextInput("ann@example.com")
        compose.clickWhenEnabled(text(R.string.amuse_app_all_purpose_next), { compose.activity.appStore }, app.server)
        waitFor(text(R.string.amuse_app_auth_forgot_password_instructions_sent))
        // The server recorded exactly one reset request, for the created user's email.
        assertEquals(listOf("ann@example.com"), app.server.state.passwordResets)
    }
}
