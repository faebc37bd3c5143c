package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import io.amuse.android.AppRule
import io.amuse.android.AppTestRunner
import io.amuse.android.R
import io.amuse.android.presentation.compose.screen.auth.createUser
import io.amuse.android.presentation.compose.screen.auth.waitFor
import io.amuse.android.presentation.screens.SingleActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith

/** Sign up from the start screen against the API server stand-in. */
@RunWith(AppTestRunner::class)
class SignUpTest {
    private val app = AppRule()
    private val server get() = app.server
    private val compose = createAndroidComposeRule<SingleActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    private fun text(id: Int) = compose.activity.getString(id)

    private fun waitFor(text: String) = compose.waitFor(text, { compose.activity.appStore }, server)

    private fun openSignUp(): String {
        waitFor(text(R.string.login_intro_btn_register))
        compose.onNodeWithText(text(R.string.login_intro_btn_register)).performClick()
        val button = text(R.string.registration_lbl_header).uppercase()
        waitFor(button)
        return button
    }

    @Test
    fun newUserIsCreatedWithTheCaptchaTokenThenGoesToTheSubscriptionStep() {
        val button = openSignUp()
        compose.onNode(hasSetTextAction()).performTextInput("new@example.com")
        compose.onNodeWithText(button).performClick()
        waitFor(text(R.string.amuse_app_account_creation_next_button))
        compose.onNodeWithText("First name").performTextInput("Ann")
        compose.onNodeWithText("Last name").performTextInput("Lee")
        compose.onNodeWithText("Password").performTextInput("a-good-password")
        compose.onNodeWithText("Phone number").performTextInput("+46701234567")
        compose.onNodeWithText(text(R.string.amuse_app_account_creation_confirm)).performClick()
        compose.onNodeWithText(text(R.string.amuse_app_account_creation_next_button)).performClick()
        compose.waitUntil(15_000) { server.state.users.any { it.email == "new@example.com" } }
        // the phone's one-time code, which the server sent on sign-up
        waitFor(text(R.string.amuse_app_auth_otp_verifiy_header))
        compose.onNode(hasSetTextAction()).performTextInput(server.sentCode("new@example.com")!!)
        waitFor(text(R.string.amuse_app_subscriptions_titlebar))
    }

    @Test
    fun emptyOrMalformedEmailIsRefusedWithTheValidationMessage() {
        val button = openSignUp()
        val message = text(R.string.amuse_app_validation_email_not_valid)
        waitFor(message)
        compose.onNodeWithText(button).assertIsNotEnabled()
        compose.onNode(hasSetTextAction()).performTextReplacement("ann@")
        waitFor(message)
        compose.onNodeWithText(button).assertIsNotEnabled()
    }

    @Test
    fun takenEmailIsRefused() {
        createUser("ann@example.com", "right-password")
        val button = openSignUp()
        compose.onNode(hasSetTextAction()).performTextInput("ann@example.com")
        compose.onNodeWithText(button).performClick()
        waitFor(text(R.string.amuse_app_signup_user_exists))
        assertEquals(1, server.state.users.size)
    }
}
