package io.amuse.android.presentation.compose.screen.auth

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import apiserver.ApiServer
import io.amuse.android.R
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore
import java.net.HttpURLConnection
import java.net.URL

/** Waits for a text on screen; on a timeout prints what the screen, the store and the server hold. */
internal fun ComposeTestRule.waitFor(text: String, store: () -> TypedStore<AppState, Any>?, server: ApiServer) {
    try {
        waitUntil(15_000) { onAllNodes(hasText(text, substring = true, ignoreCase = true)).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: ComposeTimeoutException) {
        onAllNodes(SemanticsMatcher("any") { true }).fetchSemanticsNodes()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
            .forEach { println("screen text: $it") }
        store()?.state?.let {
            println("auth: ${it.authState}\nsignup: ${it.signupState}\notp: ${it.otpState}\nsession: ${it.userSessionState}\ninfo: ${it.informationState}")
        }
        synchronized(server.state) { server.state.users.forEach { println("server user: ${it.id} ${it.email} phoneVerified=${it.phoneVerified}") } }
        throw AssertionError("\"$text\" never showed", e)
    }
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
