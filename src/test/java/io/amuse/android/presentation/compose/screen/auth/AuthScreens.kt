package io.amuse.android.presentation.compose.screen.auth

import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import apiserver.ApiServer
import io.amuse.android.R
import io.amuse.android.domain.redux.AppState
import io.amuse.android.presentation.screens.navigation.nextStarted
import org.reduxkotlin.TypedStore
import java.net.HttpURLConnection
import java.net.URL

/**
 * Waits for a text on screen, stepping the clock a frame at a time so that a snackbar stays long
 * enough to be seen; on a timeout prints what the screen, the store and the server hold.
 */
internal fun ComposeTestRule.waitFor(text: String, store: () -> TypedStore<AppState, Any>?, server: ApiServer) =
    waitFor(hasText(text, substring = true, ignoreCase = true), "\"$text\"", store, server)

internal fun ComposeTestRule.waitFor(matcher: SemanticsMatcher, what: String, store: () -> TypedStore<AppState, Any>?, server: ApiServer) {
    val until = System.currentTimeMillis() + 60_000
    mainClock.autoAdvance = false
    try {
        while (onAllNodes(matcher).fetchSemanticsNodes().isEmpty()) {
            if (System.currentTimeMillis() > until) {
                onAllNodes(SemanticsMatcher("any") { true }).fetchSemanticsNodes()
                    .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
                    .forEach { println("screen text: $it") }
                store()?.state?.let {
                    println("auth: ${it.authState}\nsignup: ${it.signupState}\notp: ${it.otpState}\nsession: ${it.userSessionState}\ninfo: ${it.informationState}")
                }
                synchronized(server.state) { server.state.users.forEach { println("server user: ${it.id} ${it.email} phoneVerified=${it.phoneVerified}") } }
                throw AssertionError("$what never showed")
            }
            mainClock.advanceTimeByFrame()
            Thread.sleep(10)
        }
    } finally {
        mainClock.autoAdvance = true
    }
}

/** Clicks the node with this text once it is enabled (the fields' checks run on a background thread). */
internal fun ComposeTestRule.clickWhenEnabled(text: String, store: () -> TypedStore<AppState, Any>?, server: ApiServer) {
    waitFor(hasText(text, ignoreCase = true) and isEnabled(), "enabled \"$text\"", store, server)
    // the node may lie outside Robolectric's small window, where a touch would miss it
    onNode(hasText(text, ignoreCase = true) and isEnabled()).performSemanticsAction(SemanticsActions.OnClick)
}

/** Whether the app has started an activity of this class since the last call (the started ones are taken off). */
internal fun startedActivity(cls: Class<*>): Boolean {
    val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
    return generateSequence { app.nextStartedActivity }.toList().any { it.component?.className == cls.name }
}

/**
 * Waits until the app has started an activity of this class and gives its intent. Each check first
 * lets the main thread run what was posted to it (the thunks hand their results to the main
 * thread), which waitUntil alone doesn't do under Robolectric's paused looper.
 */
internal fun ComposeTestRule.waitForStart(cls: Class<*>): Intent {
    var started: Intent? = null
    waitUntil(60_000) {
        waitForIdle()
        started = started ?: ApplicationProvider.getApplicationContext<Context>().nextStarted(cls)
        started != null
    }
    return started!!
}

/** Makes a user on the API server stand-in through its sign-up endpoint. */
internal fun createUser(email: String, password: String) {
    val base = ApplicationProvider.getApplicationContext<Context>().getString(R.string.settings_api_url_backend)
    val post = URL(base + "users/").openConnection() as HttpURLConnection
    post.requestMethod = "POST"
    post.doOutput = true
    post.setRequestProperty("Content-Type", "application/json")
    post.outputStream.use {
        it.write("""{"email":"$email","password":"$password","first_name":"Ann","last_name":"Lee","country":"SE"}""".toByteArray())
    }
    check(post.responseCode == 201)
}
