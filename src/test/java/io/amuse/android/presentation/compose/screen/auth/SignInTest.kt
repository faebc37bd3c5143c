package io.amuse.android.presentation.compose.screen.auth

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import android.app.Application
import android.content.Intent
import androidx.room.MultiInstanceInvalidationService
import androidx.test.core.app.ApplicationProvider
import apiserver.ApiServer
import io.amuse.android.AppTestRunner
import io.amuse.android.R
import io.amuse.android.presentation.screens.SingleActivity
import io.amuse.android.presentation.screens.navigation.NavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** Sign in from the start screen with the email and password of a user the API server stand-in holds. */
@RunWith(AppTestRunner::class)
class SignInTest {
    private val server = ApiServer()
    private val compose = createAndroidComposeRule<SingleActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            startServerAndRoom(server)
            createUser("ann@example.com", "right-password")
        }
        override fun after() { server.stop() }
    }).around(compose)

    private fun text(id: Int) = compose.activity.getString(id)

    private fun waitFor(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun signIn(password: String) {
        waitFor(text(R.string.login_intro_btn_sign_in))
        compose.onNodeWithText(text(R.string.login_intro_btn_sign_in)).performClick()
        val button = text(R.string.amuse_app_auth_sign_in_with_email).uppercase()
        waitFor(button)
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("ann@example.com")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput(password)
        compose.waitForIdle()
        compose.onNodeWithText(button).performClick()
    }

    @Test
    fun goodPasswordStoresTheSessionAndOpensTheHomeScreen() {
        signIn("right-password")
        val started = shadowOf(compose.activity.application)
        compose.waitUntil(15_000) { started.peekNextStartedActivity()?.component?.className == NavigationActivity::class.java.name }
        assertEquals(server.state.users.single().id, compose.activity.appStore.state.userSessionState.userId)
    }

    @Test
    fun wrongPasswordShowsTheServersError() {
        signIn("wrong-password")
        waitFor("The email or password is wrong.")
        assertNull(shadowOf(compose.activity.application).nextStartedActivity)
    }
}

/** Starts the API server stand-in and binds Room's invalidation service, which Robolectric doesn't bind by itself. */
@OptIn(androidx.room.ExperimentalRoomApi::class)
internal fun startServerAndRoom(server: ApiServer) {
    server.start(18080)
    val app = ApplicationProvider.getApplicationContext<Application>()
    val room = Robolectric.setupService(MultiInstanceInvalidationService::class.java)
    val intent = Intent(app, MultiInstanceInvalidationService::class.java)
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, room.onBind(intent))
}

/** Makes a user on the API server stand-in through its sign-up endpoint. */
internal fun createUser(email: String, password: String) {
    val post = URL("http://127.0.0.1:18080/users/").openConnection() as HttpURLConnection
    post.requestMethod = "POST"
    post.doOutput = true
    post.setRequestProperty("Content-Type", "application/json")
    post.outputStream.use {
        it.write("""{"email":"$email","password":"$password","first_name":"Ann","last_name":"Lee","country":"SE"}""".toByteArray())
    }
    check(post.responseCode == 201)
}
