package io.amuse.android.presentation.screens.navigation

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import apiserver.Api
import apiserver.Artist
import apiserver.Role
import apiserver.User
import io.amuse.android.AmuseApp
import io.amuse.android.AppRule
import io.amuse.android.AppTestRunner
import io.amuse.android.R
import io.amuse.android.domain.redux.auth.action.AuthAction
import io.amuse.android.presentation.screens.SingleActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The home screen, reached as the app reaches it: the start screen, sign-in, then the activity the sign-in opens. */
@RunWith(AppTestRunner::class)
class NavigationActivityTest {
    private val app = AppRule()
    private val compose = createAndroidComposeRule<SingleActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun signInAndOpenHome(): NavigationActivity {
        val state = app.server.state
        val user = User(state.id(), "ada@example.com", Api.hash("secret-pw"), "Ada", "Lovelace", "SE", null, "en", "Ada")
        user.emailVerified = true
        state.users += user
        for (name in listOf("Ada Sounds", "Ada B-Sides")) {
            val artist = Artist(state.id(), name, user.id)
            if (user.mainArtist == null) user.mainArtist = artist.id
            state.artists += artist
            state.roles += Role(state.id(), artist.id, user.id, "owner")
        }
        val signIn = compose.activity.getString(R.string.login_intro_btn_sign_in)
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(signIn)).fetchSemanticsNodes().isNotEmpty() }
        val amuse = compose.activity.application as AmuseApp
        amuse.dispatchWrapper.store.dispatch(AuthAction.Login("ada@example.com", "secret-pw", "captcha", false))
        var next: Intent? = null
        idleUntil { next = shadowOf(amuse).nextStartedActivity?.takeIf { it.component?.className == NavigationActivity::class.java.name } ?: next; next != null }
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, next).setup().get()
        idleUntil { activity.viewModel.currentArtist.get() != null }
        return activity
    }

    @Test
    fun signedInUserSeesTabsAndArtistFromServer() {
        val activity = signInAndOpenHome()

        assertEquals("Ada Sounds", activity.viewModel.currentArtist.get()?.name)
        assertEquals(5, activity.dataBinding.container.adapter?.count)
        assertEquals(View.VISIBLE, activity.dataBinding.navigation.visibility)
    }

    @Test
    fun artistSheetSwitchesTheCurrentArtist() {
        val activity = signInAndOpenHome()
        val list = activity.dataBinding.rvArtists
        idleUntil { list.adapter?.itemCount == 2 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val position = activity.viewModel.userArtists.get()!!.indexOfFirst { it.name == "Ada B-Sides" }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idleUntil { activity.viewModel.currentArtist.get()?.name == "Ada B-Sides" }

        assertEquals("Ada B-Sides", activity.viewModel.currentArtist.get()?.name)
    }
}
