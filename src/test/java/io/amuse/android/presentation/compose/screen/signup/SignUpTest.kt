package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import io.amuse.android.AppRule
import io.amuse.android.AppTestRunner
import io.amuse.android.R
import io.amuse.android.presentation.compose.screen.auth.createUser
import io.amuse.android.presentation.compose.screen.auth.clickWhenEnabled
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
        compose.clickWhenEnabled(text(R.string.login_intro_btn_register), { compose.activity.appStore }, server)
        val button = text(R.string.registration_lbl_header).uppercase()
        waitFor(button)
        return button
    }

    @Test
    fun malformedEmailIsRefusedWithTheValidationMessage() {
        val button = openSignUp()
        compose.onNodeWithText(button).assertIsNotEnabled()
        compose.onNode(hasSetTextAction()).performTextReplacement("ann@")
        waitFor(text(R.string.amuse_app_validation_email_not_valid))
        compose.onNodeWithText(button).assertIsNotEnabled()
    }

    @Test
    fun takenEmailIsRefused() {
        createUser("ann@example.com", "right-password")
        val button = openSignUp()
        compose.onNode(hasSetTextAction()).performTextInput("ann@example.com")
        compose.clickWhenEnabled(button, { compose.activity.appStore }, server)
        compose.waitUntil(15_000) { compose.activity.appStore.state.informationState.errorMessageResourceId == R.string.amuse_app_signup_user_exists }
        assertEquals(1, server.state.users.size)
    }
}
