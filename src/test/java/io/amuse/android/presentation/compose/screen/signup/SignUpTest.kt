/*
 * Runs the sign-up flow through the compose UI of SingleActivity, with AppRule supplying a server
 * whose state the tests seed and then inspect. Each test starts on the start screen and uses
 * openSignUp to open sign-up. Some tests stop at validation messages that keep the button
 * disabled. Others go through fillAccountForm and on to the phone-code step, the subscription
 * step, the country picker or a pending team invite. Assertions read server.state, meaning its
 * users, OTP devices, invites and roles, and the activity's appStore, to confirm what the app
 * sent.
 */
package io.amuse.android.presentation.compose.screen.signup

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import apiserver.Artist
import apiserver.Invite
import apiserver.User
import io.amuse.android.AppRule
import io.amuse.android.AppTestRunner
import io.amuse.android.R
import io.amuse.android.presentation.compose.screen.auth.createUser
import io.amuse.android.presentation.compose.screen.auth.clickWhenEnabled
import io.amuse.android.presentation.compose.screen.auth.waitFor
import io.amuse.android.presentation.compose.screen.auth.waitForStart
import io.amuse.android.presentation.screens.createArtist.ArtistCreationActivity
import io.amuse.android.presentation.screens.navigation.NavigationActivity
import io.amuse.android.presentation.screens.navigation.idleUntil
import io.amuse.android.presentation.screens.navigation.nextStarted
import io.amuse.android.presentation.screens.SingleActivity
import io.amuse.android.presentation.screens.invitesDeeplink.InvitesDeeplinkActivity
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.security.Keys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** Sign up from the start screen against the API server stand-in. */
@RunWith(AppTestRunner::class)
class SignUpTest {
    /**
     * Outer rule of the chain, so the server is in place before the compose rule launches the
     * activity, and is torn down after it.
     */
    private val app = AppRule()
    /**
     * A getter, so app.server is read each time it is used, not once when the test instance is
     * built before the rules run.
     */
    private val server get() = app.server
    private val compose = createAndroidComposeRule<SingleActivity>()

    /**
     * outerRule(app).around(compose) sets up app first and compose second, then tears them down in
     * reverse order.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    /**
     * Resolves string resources through the launched activity, so the text matches what the screen
     * shows.
     */
    private fun text(id: Int) = compose.activity.getString(id)

    /**
     * Passes the app store lazily along with the server, so the shared waitFor helper can wait on
     * both while the text is awaited.
     */
    private fun waitFor(text: String) = compose.waitFor(text, { compose.activity.appStore }, server)

    /**
     * Returns the sign-up header text in upper case, which the tests use as the label of the
     * sign-up button. Waiting for that label confirms the sign-up screen is up.
     */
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
        // With the email field still empty, the button starts disabled.
        compose.onNodeWithText(button).assertIsNotEnabled()
        // onNode needs exactly one match, so the email field is the only editable node here.
        // "ann@" has no domain part.
        compose.onNode(hasSetTextAction()).performTextReplacement("ann@")
        waitFor(text(R.string.amuse_app_validation_email_not_valid))
        // The button stays disabled while the validation message shows.
        compose.onNodeWithText(button).assertIsNotEnabled()
    }

    @Test
    fun takenEmailIsRefused() {
        // Seeds a user with the same email that the form submits below.
        createUser("ann@example.com", "right-password")
        val button = openSignUp()
        compose.onNode(hasSetTextAction()).performTextInput("ann@example.com")
        compose.clickWhenEnabled(button, { compose.activity.appStore }, server)
        waitFor(text(R.string.amuse_app_signup_user_exists))
        // The server still holds only the seeded user, so the refused sign-up created no second
        // record.
        assertEquals(1, server.state.users.size)
    }

    /**
     * The form has several editable fields, so this matches on both the editable action and the
     * label; onNode fails on more than one match.
     */
    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label))

    /** From the start screen to the account form for a free email, filled in and confirmed. */
    private fun fillAccountForm(password: String, phone: String) {
        val button = openSignUp()
        // This email matches no seeded user, so the email step moves on to the account form.
        compose.onNode(hasSetTextAction()).performTextInput("new@example.com")
        compose.clickWhenEnabled(button, { compose.activity.appStore }, server)
        // The account form's labels are matched as literal English strings, not resources.
        waitFor("First name")
        field("First name").performTextInput("Ann")
        field("Last name").performTextInput("Lee")
        field("Password").performTextInput(password)
        field("Phone number").performTextInput(phone)
        // Invokes the node's OnClick semantics action directly rather than a touch.
        compose.onNode(hasText(text(R.string.amuse_app_account_creation_confirm)) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun validDataMakesTheUserAndLeadsThroughThePhoneCodeAndTheSubscriptionStepToTheArtistCreation() {
        // With the default country left alone, this ten-digit number passes. The assertion below
        // shows that default is US.
        fillAccountForm("long-password", "2015550123")
        compose.clickWhenEnabled(text(R.string.amuse_app_account_creation_next_button), { compose.activity.appStore }, server)
        waitFor(text(R.string.amuse_app_auth_otp_verifiy_header))
        // single() fails unless exactly one user exists, so sign-up made one record.
        val user = server.state.users.single()
        // Compared as a pair, so a failure reports both fields at once.
        assertEquals("new@example.com" to "US", user.email to user.country)
        assertNotNull(user.analyticsId)
        // Types the code the server issued for its only OTP device.
        compose.onNode(hasSetTextAction()).performTextInput(server.state.otpDevices.single().code)
        waitFor(text(R.string.amuse_app_subscriptions_titlebar))
        assertTrue(user.phoneVerified)
        // The app's session now holds the new user's id.
        assertEquals(user.id, compose.activity.appStore.state.userSessionState.userId)
        // a free user goes on by the top bar's arrow, to the home screen, which opens the artist creation
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasContentDescription(text(R.string.amuse_app_subscriptions_titlebar))))[0].performClick()
        // waitForStart returns the intent that launched NavigationActivity. Building the activity
        // from that intent with Robolectric runs the home screen inside the test.
        val home = Robolectric.buildActivity(NavigationActivity::class.java, compose.waitForStart(NavigationActivity::class.java)).setup()
        var creation: Intent? = null
        // The elvis keeps the first intent found, so a later poll that returns null cannot clear
        // it.
        idleUntil { creation = creation ?: home.get().nextStarted(ArtistCreationActivity::class.java); creation != null }
        assertNotNull(creation)
    }

    @Test
    fun aTeamInvitationLinkOpenedBeforeSigningUpMakesTheNewUserATeamMember() {
        val state = server.state
        // The inviting user, who owns the band below. Each id comes from state.id().
        val grace = User(state.id(), "grace@example.com", null, "Grace", "Hopper", "SE", null, "en", "Grace")
        val band = Artist(state.id(), "Grace Band", grace.id)
        // A JWT with the artist_name claim, signed with an HMAC-SHA key built from the bytes of a
        // string resource.
        val token = Jwts.builder().claim("artist_name", band.name).signWith(Keys.hmacShaKeyFor(text(R.string.settings_jwt_secret).toByteArray())).compact()
        state.users += grace
        state.artists += band
        // The invite is addressed to the email that fillAccountForm signs up with, carries the
        // "member" role, and uses the token as its link key.
        state.invites += Invite(state.id(), band.id, "new@example.com", null, "Ann", "Lee", "member", grace.id, token)
        // The link is a host, then the team path prefix resource, then the token.
        val link = Uri.parse("https://example.com" + text(R.string.settings_invites_url_deeplink_team_path_prefix) + token)
        // The link is opened before the form is filled, so the invite is already in the app when
        // sign-up happens.
        Robolectric.buildActivity(InvitesDeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()
        fillAccountForm("long-password", "2015550123")
        compose.clickWhenEnabled(text(R.string.amuse_app_account_creation_next_button), { compose.activity.appStore }, server)
        waitFor(text(R.string.amuse_app_auth_otp_verifiy_header))
        // Reads users under the state's lock. The predicate is needed because Grace is also in the
        // list.
        val ann = synchronized(state) { state.users.single { it.email == "new@example.com" } }
        // If Ann has no role, the lookup yields null and fails against "member".
        assertEquals("member", state.role(band.id, ann.id)?.type)
    }

    @Test
    fun theCountryPickedInTheFormIsTheOneTheServerKeeps() {
        fillAccountForm("long-password", "2015550123")
        // Scrolls the field into view, then a touch click opens the country dialog.
        field("Country").performScrollTo().performTouchInput { click() }
        // The search field inside the dialog narrows the list to countries matching "swe".
        compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput("swe")
        compose.onNode(hasText("Sweden") and hasClickAction() and hasAnyAncestor(isDialog())).performSemanticsAction(SemanticsActions.OnClick)
        // a new country clears the number from the form (the field still shows it): type it again
        waitFor("did not seem to be a phone number")
        // The field still holds the old text, so it is cleared before typing again.
        field("Phone number").performTextClearance()
        field("Phone number").performTextInput("2015550123")
        compose.clickWhenEnabled(text(R.string.amuse_app_account_creation_next_button), { compose.activity.appStore }, server)
        waitFor(text(R.string.amuse_app_auth_otp_verifiy_header))
        // The server stores the picked country's code, not the default.
        assertEquals("SE", server.state.users.single().country)
    }

    @Test
    fun aShortPasswordAndAWrongPhoneNumberShowTheirMessagesAndKeepNextOff() {
        // Both values are too short to pass their validation.
        fillAccountForm("short", "12")
        waitFor(text(R.string.amuse_app_validation_password_not_valid))
        waitFor(text(R.string.amuse_app_validation_phone_number_not_valid_for_region))
        compose.onNodeWithText(text(R.string.amuse_app_account_creation_next_button)).assertIsNotEnabled()
        // No user was created because the flow never got past the form.
        assertTrue(server.state.users.isEmpty())
    }
}
