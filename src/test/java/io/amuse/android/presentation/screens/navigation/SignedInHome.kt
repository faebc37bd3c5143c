package io.amuse.android.presentation.screens.navigation

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import apiserver.Api
import apiserver.Artist
import apiserver.Role
import apiserver.User
import io.amuse.android.AmuseApp
import io.amuse.android.AppRule
import io.amuse.android.R
import io.amuse.android.domain.redux.auth.action.AuthAction
import io.amuse.android.presentation.screens.SingleActivity
import org.junit.Rule
import org.junit.rules.RuleChain
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A test of the app from its launcher, SingleActivity, with the API server stand-in around it (AppRule). */
abstract class FromAppStart {
    protected val app = AppRule()
    protected val compose = createAndroidComposeRule<SingleActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    protected val state get() = app.server.state
}

fun idleUntil(done: () -> Boolean) {
    val until = System.currentTimeMillis() + 60_000
    while (!done() && System.currentTimeMillis() < until) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
}

/** The next activity started of [type], passing over others started before it. */
fun Context.nextStarted(type: Class<*>): Intent? =
    generateSequence { shadowOf(applicationContext as Application).nextStartedActivity }.firstOrNull { it.component?.className == type.name }

/** Ada, with her own artists (the first one her main artist), on the API server stand-in. */
fun AppRule.seedUser(vararg artists: String): User {
    val state = server.state
    val user = User(state.id(), "ada@example.com", Api.hash("secret-pw"), "Ada", "Lovelace", "SE", null, "en", "Ada")
    user.emailVerified = true
    state.users += user
    for (name in artists) {
        val artist = Artist(state.id(), name, user.id)
        if (user.mainArtist == null) user.mainArtist = artist.id
        state.artists += artist
        state.roles += Role(state.id(), artist.id, user.id, "owner")
    }
    return user
}

/**
 * From the start screen, signs in by the call that the sign-in screen makes, then opens the
 * activity that the sign-in starts (the home screen) and waits for its current artist.
 */
fun AndroidComposeTestRule<*, SingleActivity>.signInAndOpenHome(): NavigationActivity = signInAndStartHome().get()

fun AndroidComposeTestRule<*, SingleActivity>.signInAndStartHome(): ActivityController<NavigationActivity> {
    val signIn = activity.getString(R.string.login_intro_btn_sign_in)
    waitUntil(30_000) { onAllNodes(hasText(signIn)).fetchSemanticsNodes().isNotEmpty() }
    val app = activity.application as AmuseApp
    app.dispatchWrapper.store.dispatch(AuthAction.Login("ada@example.com", "secret-pw", "captcha", false))
    var home: Intent? = null
    idleUntil {
        home = home ?: app.nextStarted(NavigationActivity::class.java)
        home != null
    }
    val controller = Robolectric.buildActivity(NavigationActivity::class.java, home).setup()
    idleUntil { controller.get().viewModel.currentArtist.get() != null }
    return controller
}
