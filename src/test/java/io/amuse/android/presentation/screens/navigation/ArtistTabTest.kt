/*
 * Drives the artist tab through Robolectric and Compose semantics against the server state held by
 * AppRule. Each test seeds that state, signs in through artistTab and then taps nodes, checking
 * both the screen and app.server.state. The helpers until and tap drain the main looper inside
 * every poll, so work the app posts keeps advancing while Compose waits. Every activity a test
 * builds goes into opened, and closeActivities destroys them after the test in reverse order.
 * Tests change server values directly, so the screen can only show them after a refresh or a
 * request fetches them.
 */
package io.amuse.android.presentation.screens.navigation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import apiserver.Invite
import apiserver.Role
import apiserver.User
import io.amuse.android.AppRule
import io.amuse.android.AppTestRunner
import io.amuse.android.R
import io.amuse.android.domain.redux.artist.ArtistAction
import io.amuse.android.domain.redux.subscription.ItemUpsell
import io.amuse.android.presentation.screens.SingleActivity
import io.amuse.android.presentation.screens.WebActivity
import io.amuse.android.presentation.screens.WebViewActivity
import io.amuse.android.presentation.screens.addMember.AddTeamMemberActivity
import java.net.URL
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The artist tab of the home screen: the artist's profile, its connected services, socials and team. */
@RunWith(AppTestRunner::class)
class ArtistTabTest {
    /**
     * This rule is outer in the chain below, so whatever AppRule prepares is in place before the
     * Compose rule launches SingleActivity, and it is torn down only after that rule finishes.
     */
    private val app = AppRule()
    private val compose = createAndroidComposeRule<SingleActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    /**
     * Controllers of activities built with Robolectric outside the Compose rule, which only
     * manages SingleActivity, so nothing else destroys them.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * A home screen left alive keeps its compositions at work (the pull-refresh spinner turns while a refresh runs, open
     * dialogs recompose), and the Compose rule of the next test in the JVM never gets idle.
     */
    @After
    fun closeActivities() = opened.asReversed().forEach { it.pause().stop().destroy() }

    /**
     * This is a getter, so each use reads app.server.state as it is at that moment.
     */
    private val state get() = app.server.state
    /**
     * This is the first seeded artist, because seedUser adds the user's artists before any other.
     */
    private val band get() = state.artists.first()
    private fun text(id: Int) = compose.activity.getString(id)

    /**
     * Gives up after 60 s. The looper idle inside the condition runs main-thread work queued since
     * the last poll, and the condition may depend on that work.
     */
    private fun until(condition: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /**
     * Checks for a match without asserting, so it can be polled. It is true as soon as at least
     * one node matches.
     */
    private fun shown(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    private fun waitFor(text: String) = until { shown(hasText(text, substring = true)) }

    private fun tap(matcher: SemanticsMatcher) {
        // Requiring a click action and the enabled state skips a matching label that is not itself
        // a button, and skips a button that is still disabled.
        val enabled = matcher and hasClickAction() and isEnabled()
        until { shown(enabled) }
        // If several nodes match, the first in semantics-tree order is clicked.
        compose.onAllNodes(enabled).onFirst().performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun tap(text: String) = tap(hasText(text, substring = true, ignoreCase = true))
    /**
     * Uses an exact, case-insensitive match inside a dialog, so a dialog button is not confused
     * with the same words on the screen behind it.
     */
    private fun tapInDialog(text: String) = tap(hasText(text, ignoreCase = true) and hasAnyAncestor(isDialog()))

    /** The drop-down arrow of a profile card (0 Spotify, 1 Audiomack): an icon button described by "". */
    private fun openProfileCard(index: Int) {
        val arrow = hasClickAction() and hasContentDescription("") and hasText("", substring = true).not()
        // Waits for exactly two arrows, one per card. Only then does the index reliably pick card
        // 0 or card 1.
        until { compose.onAllNodes(arrow).fetchSemanticsNodes().size == 2 }
        compose.onAllNodes(arrow)[index].performSemanticsAction(SemanticsActions.OnClick)
    }

    /** Neither text nor description: the icon buttons that the screens leave unlabelled. */
    private val unlabelled = SemanticsMatcher("unlabelled") {
        // Nodes that carry a Selected state are also left out, so selectable items that lack text
        // are not taken for icon buttons.
        SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config && SemanticsProperties.Selected !in it.config
    }

    /** The team heading's add button (a plus, or a lock without the team feature). */
    private fun tapAddMember() = tap(unlabelled and hasAnySibling(hasText(text(R.string.artist_team_lbl_title))))

    /** An icon button of an open dialog's top bar (delete, remove), by its description or as the unlabelled one. */
    private fun tapDialogTopBarAction(description: String?) =
        tap(hasAnyAncestor(isDialog()) and (description?.let { hasContentDescription(it) } ?: unlabelled))

    /**
     * onNode requires exactly one matching field, so the label must be unique on screen.
     */
    private fun typeInto(label: String, value: String) =
        compose.onNode(hasSetTextAction() and hasText(label, substring = true)).performTextInput(value)

    /** The next activity started (taken off the list) that [matches]. */
    private fun started(matches: (Intent) -> Boolean): Intent {
        // The intent is kept once found, because nextStartedActivity pops each intent off the
        // queue. Intents that do not match are drained and lost, and the sequence ends when the
        // queue returns null.
        var intent: Intent? = null
        until {
            intent = intent ?: generateSequence { shadowOf(compose.activity.application).nextStartedActivity }.firstOrNull(matches)
            intent != null
        }
        return intent!!
    }

    /** Ada signs in as the owner of Ada Sounds (on the Pro tier when [pro]; [seed] adds to the server first) and opens the artist tab. */
    private fun artistTab(pro: Boolean = false, seed: () -> Unit = {}): NavigationActivity {
        // Seeds the owner and artist before seed runs, so seed can use band and
        // state.users.first().
        app.seedUser("Ada Sounds")
        seed()
        // Set after seed and before sign-in, so the app sees this subscription on its first load.
        if (pro) app.server.setSubscription(2)
        val controller = compose.signInAndStartHome()
        opened += controller
        val home = controller.get()
        // Without this wait, the add-member button could still act as it does for an account
        // without the team feature.
        if (pro) idleUntil { home.store.state.subscriptionState.hasFeature(ItemUpsell.Invite_your_whole_team) }
        home.dataBinding.navigation.selectedItemId = R.id.navigation_artist
        // Both the artist's name and the owner's name must show before a test acts, so each test
        // starts from a loaded tab.
        waitFor("Ada Sounds")
        waitFor("Ada Lovelace")
        return home
    }

    /**
     * The swipe targets the scrollable node that holds the profiles heading, which is the tab's
     * own list, not some other scroller.
     */
    private fun pullToRefresh() =
        compose.onNode(hasScrollAction() and hasAnyDescendant(hasText(text(R.string.artist_artist_profiles_lbl_title))))
            .performTouchInput { swipeDown() }

    /** Grace Hopper on Ada Sounds' team, as a member. */
    private fun grace() {
        // A member user with no password hash, tied to band by a role of type member.
        val user = User(state.id(), "grace@example.com", null, "Grace", "Hopper", "SE", null, "en", "Grace")
        state.users += user
        state.roles += Role(state.id(), band.id, user.id, "member")
    }

    /** Lin Chen's invitation to Ada Sounds, sent [daysAgo]. */
    private fun lin(daysAgo: Long = 0) {
        // The invite is sent by state.users.first(), the seeded owner. lastSent counts back in UTC
        // days, so daysAgo = 10 puts it ten days before today.
        val invite = Invite(state.id(), band.id, "lin@example.com", null, "Lin", "Chen", "member", state.users.first().id, "token")
        invite.lastSent = LocalDate.now(ZoneOffset.UTC).minusDays(daysAgo)
        state.invites += invite
    }

    @Test
    fun pullingTheTabDownShowsTheServersArtist() {
        artistTab()
        // Only the server value changes here, so "Ada Live" can appear only through the refresh
        // that the pull triggers.
        synchronized(state) { band.name = "Ada Live" }
        pullToRefresh()

        waitFor("Ada Live")
    }

    /** Refreshes that the app asks for at nearly the same time (an activity's start, a connect's result) leave a later pull working. */
    @Test
    fun pullAfterRefreshesAskedTogetherShowsTheServersArtist() {
        val home = artistTab()
        // Makes 150 dispatches with sleeps cycling 0 to 8 ms (it % 9), draining the looper after
        // each, so refreshes overlap at many different offsets.
        repeat(150) {
            home.dispatchWrapper.dispatch(ArtistAction.RefreshArtists)
            Thread.sleep(it % 9L)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The name changes only once every earlier refresh has settled, so a response still in
        // flight cannot be what shows "Ada Live".
        until { !home.store.state.artistState.refreshLoading }
        synchronized(state) { band.name = "Ada Live" }
        pullToRefresh()

        waitFor("Ada Live")
    }

    @Test
    fun learnMoreOpensTheServersAboutLink() {
        artistTab()
        // Card 1's learn-more link comes from the server. The assertion below pins its exact URL.
        openProfileCard(1)
        tap(text(R.string.common_learn_more))

        // Any ACTION_VIEW intent counts. Intents started before it are drained from the queue.
        val page = started { it.action == Intent.ACTION_VIEW }
        assertEquals("https://audiomack.com/about", page.dataString)
    }

    @Test
    fun socialLinkIsSavedAndShown() {
        artistTab()
        tap(text(R.string.artist_socials_lbl_instagram))
        // While the dialog is open it holds the only text field, hence onNode without a label.
        compose.onNode(hasSetTextAction()).performTextInput("https://instagram.com/adasounds")
        tapInDialog(text(R.string.artist_add_social_btn_save))
        // Waiting for the dialog to close first means the match is the screen's text, not the
        // field still holding the typed value.
        until { !shown(isDialog()) }
        waitFor("https://instagram.com/adasounds")

        // The typed URL is stored as is, under the instagram_name key.
        assertEquals("https://instagram.com/adasounds", band.socials["instagram_name"])
    }

    /** Opens profile card [card]'s connect page in [web], loads the server's page, returns [result] and waits for the card to show connected. */
    private fun connect(card: Int, web: Class<*>, path: String, result: Int) {
        val home = artistTab()
        openProfileCard(card)
        tap(text(R.string.artist_account_connect_lbl_new_connection))
        // Matches the exact class passed in, since the two cards open their pages in different
        // activities.
        val page = started { it.component?.className == web.name }
        val link = page.getStringExtra("link")!!
        // The link must contain the path and this artist's id followed by more parameters (the
        // trailing &). On failure, the link itself is printed as the message.
        assertTrue(link, link.contains("/$path/connect/?artist_id=${band.id}&"))
        // Fetching the page is the server-side step the callers' flag assertions rely on. The card
        // 1 case returns RESULT_CANCELED and still expects its flag to be set.
        URL(link).readText()
        // Delivers the result to the home activity as if the page activity had finished with it.
        shadowOf(home).receiveResult(page, result, null)
        waitFor(text(R.string.connection_status_connected))
    }

    @Test
    fun spotifyConnectOpensTheServersPage() {
        connect(0, WebActivity::class.java, "spotify-for-artists", Activity.RESULT_OK)
        assertTrue(band.spotifyForArtists)
    }

    @Test
    fun audiomackConnectOpensTheServersPage() {
        connect(1, WebViewActivity::class.java, "audiomack-for-artists", Activity.RESULT_CANCELED)
        assertTrue(band.audiomack)
    }

    @Test
    fun disconnectingSpotifyTellsTheServer() {
        // seed runs after seedUser, so band already exists to be marked connected.
        artistTab { band.spotifyForArtists = true }
        openProfileCard(0)
        tap(text(R.string.connection_action_disconnect))
        tapInDialog(text(R.string.artist_profile_dialog_disconnect))
        waitFor(text(R.string.amuse_app_spotify_disconnect_success_toast_message))

        assertFalse(band.spotifyForArtists)
    }

    @Test
    fun teamListsMembersAndInvitations() {
        artistTab { grace(); lin() }

        waitFor("Grace Hopper")
        waitFor("Lin Chen")
    }

    @Test
    fun inviteWithoutTheTeamFeatureOpensTheUpsell() {
        artistTab()
        // Without Pro, the add button leads to the upsell instead of a form.
        tapAddMember()

        val upsell = started { it.component?.className == SingleActivity::class.java.name }
        assertTrue(upsell.getStringExtra("navigation_data")!!.startsWith("subscription?referenceType=Upsell&upsellId=Invite_your_whole_team"))
        // Reaching the upsell must not create any invitation.
        assertTrue(state.invites.isEmpty())
    }

    @Test
    fun proOwnerInvitesAMember() {
        artistTab(pro = true)
        tapAddMember()
        typeInto(text(R.string.amuse_app_add_team_member_input_first_name_label), "Lin")
        typeInto(text(R.string.amuse_app_add_team_member_input_last_name_label), "Chen")
        typeInto(text(R.string.amuse_app_add_team_member_input_email_label), "lin@example.com")
        // Chooses the member role before sending. The final assertion checks that role.
        tapInDialog(text(R.string.add_team_member_lbl_member))
        tapInDialog(text(R.string.amuse_app_add_team_member_btn_label))
        waitFor("Lin Chen")

        // single() also fails if the send created more than one invitation.
        val invite = state.invites.single()
        assertEquals("lin@example.com" to "member", invite.email to invite.role)
    }

    @Test
    fun addTeamMemberActivitySendsTheInvitation() {
        val home = artistTab(pro = true)
        // start only records the intent. The activity is then built from that same intent, so it
        // gets the extras that start put in.
        AddTeamMemberActivity.start(home)
        val controller = Robolectric.buildActivity(AddTeamMemberActivity::class.java, started { it.component?.className == AddTeamMemberActivity::class.java.name }).setup()
        opened += controller
        val form = controller.get().dataBinding
        // Each input is a compound view, and the EditText inside it has the id inputEdit.
        form.inputFirstName.findViewById<EditText>(R.id.inputEdit)!!.setText("Lin")
        form.inputLastName.findViewById<EditText>(R.id.inputEdit)!!.setText("Chen")
        form.inputEmail.findViewById<EditText>(R.id.inputEdit)!!.setText("lin@example.com")
        // Picks spectator, which the last assertion checks.
        form.btnSpectator.performClick()
        shadowOf(controller.get()).clickMenuItem(R.id.action_done)
        // idleUntil returns after 60 s even if the activity never finishes. The assertions below
        // then fail.
        idleUntil { controller.get().isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
        assertEquals("spectator", state.invites.single().role)
    }

    @Test
    fun ownerChangesAMembersRole() {
        artistTab(pro = true) { grace() }
        tap("Grace Hopper")
        tapInDialog(text(R.string.add_team_member_lbl_admin))
        tapInDialog(text(R.string.core_lbl_confirm))
        until { !shown(isDialog()) }

        // Selects the role that does not belong to the owner, which is the member's role.
        assertEquals("admin", state.roles.single { it.userId != state.users.first().id }.type)
        // Both hasText matchers apply to the same node, so that node must show the name and the
        // new role together.
        until { shown(hasText("Grace Hopper") and hasText(text(R.string.add_team_member_lbl_admin), ignoreCase = true)) }
    }

    @Test
    fun ownerRemovesAMember() {
        artistTab(pro = true) { grace() }
        tap("Grace Hopper")
        // null selects the unlabelled top-bar icon of the member dialog.
        tapDialogTopBarAction(null)
        tapInDialog(text(R.string.artist_delete_release_lbl_yes))
        until { !shown(hasText("Grace Hopper")) }

        // Only the owner's role remains.
        assertEquals(1, state.roles.size)
    }

    @Test
    fun ownerResendsAnExpiredInvitation() {
        artistTab(pro = true) { lin(daysAgo = 10) }
        tap("Lin Chen")
        tapInDialog(text(R.string.artist_invite_dialog_btn_send))
        until { !shown(isDialog()) }

        // Resending must reset the status to pending and set lastSent to today.
        assertEquals("pending" to LocalDate.now(), state.invites.single().let { it.status to it.lastSent })
    }

    @Test
    fun ownerCancelsAnInvitation() {
        artistTab(pro = true) { lin() }
        tap("Lin Chen")
        // The invitation dialog's top-bar action is described as Remove, unlike the member
        // dialog's unlabelled icon.
        tapDialogTopBarAction("Remove")
        tapInDialog(text(R.string.dashboard_user_details_remove))
        until { !shown(hasText("Lin Chen")) }

        assertTrue(state.invites.isEmpty())
    }
}
