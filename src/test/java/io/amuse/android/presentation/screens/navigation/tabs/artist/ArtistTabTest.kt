package io.amuse.android.presentation.screens.navigation.tabs.artist

import android.content.Intent
import android.view.View
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import apiserver.Invite
import apiserver.Role
import apiserver.User
import io.amuse.android.AppRule
import io.amuse.android.AppTestRunner
import io.amuse.android.R
import io.amuse.android.domain.redux.subscription.ItemUpsell
import io.amuse.android.presentation.custom.views.Tab
import io.amuse.android.presentation.screens.SingleActivity
import io.amuse.android.presentation.screens.WebActivity
import io.amuse.android.presentation.screens.navigation.NavigationActivity
import io.amuse.android.presentation.screens.navigation.nextStarted
import io.amuse.android.presentation.screens.navigation.seedUser
import io.amuse.android.presentation.screens.navigation.signInAndOpenHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith

/** The artist tab of the home screen: its team, read from the server, and inviting to it. */
@RunWith(AppTestRunner::class)
class ArtistTabTest {
    private val app = AppRule()
    private val compose = createAndroidComposeRule<SingleActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    private fun openArtistTab(): NavigationActivity {
        val home = compose.signInAndOpenHome()
        home.dataBinding.navigation.selectedItemId = Tab.ARTIST.getMenuItemId()
        return home
    }

    private fun waitFor(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun inviteButton() =
        compose.onNode(hasClickAction() and hasAnySibling(hasText(compose.activity.getString(R.string.artist_team_lbl_title))))

    @Test
    fun teamListsMembersAndPendingInvites() {
        val ada = app.seedUser("Ada Sounds")
        val state = app.server.state
        val grace = User(state.id(), "grace@example.com", null, "Grace", "Hopper", "SE", null, "en", null)
        state.users += grace
        state.roles += Role(state.id(), ada.mainArtist!!, grace.id, "member")
        state.invites += Invite(state.id(), ada.mainArtist!!, "lin@example.com", null, "Lin", "Chen", "spectator", ada.id, "t-1")
        openArtistTab()

        waitFor("Grace Hopper")
        waitFor("Lin Chen")
    }

    @Test
    fun inviteWithoutTheTeamFeatureOpensTheUpsell() {
        app.seedUser("Ada Sounds")
        val home = openArtistTab()
        waitFor(compose.activity.getString(R.string.artist_social_lbl_title))
        inviteButton().performClick()

        val started = home.nextStarted(SingleActivity::class.java)
        assertTrue(started!!.getStringExtra("navigation_data")!!.startsWith("subscription?referenceType=Upsell&upsellId=Invite_your_whole_team"))
    }

    @Test
    fun proUserInvitesAMember() {
        val ada = app.seedUser("Ada Sounds")
        app.server.state.tier = 2
        val home = openArtistTab()
        waitFor(compose.activity.getString(R.string.artist_social_lbl_title))
        compose.waitUntil(15_000) { home.store.state.subscriptionState.hasFeature(ItemUpsell.Invite_your_whole_team) }
        inviteButton().performClick()
        fun field(label: Int) = compose.onNode(hasSetTextAction() and hasText(compose.activity.getString(label)))
        field(R.string.amuse_app_add_team_member_input_first_name_label).performTextInput("Lin")
        field(R.string.amuse_app_add_team_member_input_last_name_label).performTextInput("Chen")
        field(R.string.amuse_app_add_team_member_input_email_label).performTextInput("lin@example.com")
        compose.onNodeWithText(compose.activity.getString(R.string.add_team_member_lbl_member)).performScrollTo().performClick()
        compose.onNodeWithText(compose.activity.getString(R.string.amuse_app_add_team_member_btn_label)).performScrollTo().performClick()
        compose.waitUntil(15_000) { app.server.state.invites.isNotEmpty() }

        val invite = app.server.state.invites.single()
        assertEquals(listOf("lin@example.com", "member", ada.mainArtist), listOf(invite.email, invite.role, invite.artistId))
    }

    @Test
    fun spotifyConnectOpensTheServersPage() {
        val ada = app.seedUser("Ada Sounds")
        val home = openArtistTab()
        val connect = compose.activity.getString(R.string.artist_account_connect_lbl_new_connection)
        waitFor(connect)
        compose.onAllNodes(hasText(connect))[0].performScrollTo().performClick()
        var page: Intent? = null
        compose.waitUntil(15_000) { page = page ?: home.nextStarted(WebActivity::class.java); page != null }

        val link = page!!.extras!!.keySet().mapNotNull { page!!.extras!!.getString(it) }.single { it.startsWith("http") }
        assertTrue(link.contains("/spotify-for-artists/connect/?artist_id=${ada.mainArtist}&token="))
    }

    @Test
    fun socialLinkIsSavedOnTheServer() {
        val ada = app.seedUser("Ada Sounds")
        openArtistTab()
        val instagram = compose.activity.getString(R.string.artist_socials_lbl_instagram)
        waitFor(instagram)
        compose.onNodeWithText(instagram).performScrollTo().performClick()
        compose.onNode(hasSetTextAction()).performTextInput("https://www.instagram.com/adasounds")
        compose.onNodeWithText(compose.activity.getString(R.string.artist_add_social_btn_save)).performClick()
        compose.waitUntil(15_000) { app.server.state.artist(ada.mainArtist)!!.socials["instagram_name"] != null }

        assertTrue(app.server.state.artist(ada.mainArtist)!!.socials["instagram_name"]!!.contains("adasounds"))
    }

    @Test
    fun ownerChangesAMembersRole() {
        val ada = app.seedUser("Ada Sounds")
        val state = app.server.state
        val grace = User(state.id(), "grace@example.com", null, "Grace", "Hopper", "SE", null, "en", null)
        state.users += grace
        state.roles += Role(state.id(), ada.mainArtist!!, grace.id, "member")
        state.tier = 2
        val home = openArtistTab()
        waitFor("Grace Hopper")
        compose.waitUntil(15_000) { home.store.state.subscriptionState.hasFeature(ItemUpsell.Invite_your_whole_team) }
        compose.onNodeWithText("Grace Hopper").performScrollTo().performClick()
        compose.onNodeWithText(compose.activity.getString(R.string.add_team_member_lbl_admin)).performClick()
        compose.onNodeWithText(compose.activity.getString(R.string.core_lbl_confirm)).performClick()
        compose.waitUntil(15_000) { state.role(ada.mainArtist!!, grace.id)?.type == "admin" }

        assertEquals("admin", state.role(ada.mainArtist!!, grace.id)?.type)
    }
}
