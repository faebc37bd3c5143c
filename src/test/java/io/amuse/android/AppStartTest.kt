package io.amuse.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import io.amuse.android.presentation.screens.SingleActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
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

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(AppRule()).around(compose)

    @Test
    fun launcherShowsTheStartScreenWithSignInAndSignUp() {
        val signIn = compose.activity.getString(R.string.login_intro_btn_sign_in)
        val signUp = compose.activity.getString(R.string.login_intro_btn_register)
        compose.waitUntil(30_000) { compose.onAllNodes(hasText(signIn)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(signIn).assertExists()
        compose.onNodeWithText(signUp).assertExists()
        compose.onNodeWithText(compose.activity.getString(R.string.no_internet_connection)).assertDoesNotExist()
        // While the start screen settles (its background calls get their answers), no message shows; the
        // clock steps a frame at a time, so that a snackbar stays long enough to be seen.
        compose.mainClock.autoAdvance = false
        repeat(300) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            compose.mainClock.advanceTimeByFrame()
            compose.onNodeWithText(compose.activity.getString(R.string.amuse_app_hyperwallet_auth_token_failed)).assertDoesNotExist()
        }
        compose.mainClock.autoAdvance = true

        compose.onAllNodes(SemanticsMatcher("any") { true }).fetchSemanticsNodes()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
            .forEach { println("start screen text: $it") }
        val view = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
