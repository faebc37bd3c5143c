package io.amuse.android

import apiserver.ApiServer
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.room.ExperimentalRoomApi
import androidx.room.MultiInstanceInvalidationService
import androidx.test.core.app.ApplicationProvider
import io.amuse.android.presentation.screens.SingleActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start: Robolectric makes AmuseApp from the manifest (its content providers first), then
 * the launcher activity; the splash hands over to the start screen. Also the README's start
 * command: it starts the API server stand-in before the app, prints the texts on the first screen
 * and saves a PNG of it under app/target/.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private val compose = createAndroidComposeRule<SingleActivity>()
    private val server = ApiServer()

    // The API server stand-in runs on the port the app's settings name, from before the launcher
    // until after it. Robolectric binds no declared service by itself, so Room's invalidation
    // service is bound here as Android would before the launcher.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        @OptIn(ExperimentalRoomApi::class)
        override fun before() {
            server.start(18080)
            val app = ApplicationProvider.getApplicationContext<Application>()
            val room = Robolectric.setupService(MultiInstanceInvalidationService::class.java)
            val intent = Intent(app, MultiInstanceInvalidationService::class.java)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, room.onBind(intent))
        }

        override fun after() {
            server.stop()
        }
    }).around(compose)

    @Test
    fun launcherShowsTheStartScreenWithSignInAndSignUp() {
        val signIn = compose.activity.getString(R.string.login_intro_btn_sign_in)
        val signUp = compose.activity.getString(R.string.login_intro_btn_register)
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(signIn)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(signIn).assertExists()
        compose.onNodeWithText(signUp).assertExists()

        compose.onAllNodes(SemanticsMatcher("any") { true }).fetchSemanticsNodes()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
            .forEach { println("start screen text: $it") }
        val view = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
