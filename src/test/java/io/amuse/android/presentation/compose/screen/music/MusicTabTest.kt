/*
 * Tests the home screen's music tab in Compose against the API server, whose state is filled with
 * releases, tracks and splits under its lock before sign-in. openMusicTab seeds a user and
 * releases, signs in, destroys the start screen and selects the music tab; openReleaseInfo then
 * builds by hand the SingleActivity that a tap on a release starts, because Robolectric only
 * records the start. Assertions read the server's state and the app's redux state, both re-read
 * through getters each time they are used. Changes to the server state while the app runs are made
 * inside synchronized(state).
 */
package io.amuse.android.presentation.compose.screen.music

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import apiserver.Release
import com.google.gson.JsonArray
import apiserver.Split
import apiserver.Track
import io.amuse.android.AmuseApp
import io.amuse.android.AppRule
import io.amuse.android.AppTestRunner
import io.amuse.android.R
import io.amuse.android.domain.redux.AppState
import io.amuse.android.presentation.compose.screen.auth.waitFor
import io.amuse.android.presentation.screens.SingleActivity
import io.amuse.android.presentation.screens.navigation.idleUntil
import io.amuse.android.presentation.screens.navigation.nextStarted
import io.amuse.android.presentation.screens.navigation.seedUser
import io.amuse.android.presentation.screens.navigation.signInAndOpenHome
import io.amuse.android.domain.redux.util.config.S3Config
import io.amuse.android.presentation.compose.screen.releaseBuilder.pickCoverArt
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The music tab as the home screen shows it, signed in against the API server stand-in: the
 * artist's releases, and the release and track info that open from them.
 */
@RunWith(AppTestRunner::class)
class MusicTabTest {
    private val app = AppRule()
    /**
     * The rule launches SingleActivity as the start screen, which openMusicTab later destroys.
     */
    private val compose = createAndroidComposeRule<SingleActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    /**
     * Getters re-read the application, the store's current state and the server's state on each
     * use, so no snapshot goes stale between steps.
     */
    private val amuse get() = ApplicationProvider.getApplicationContext<AmuseApp>()
    private val store get() = amuse.dispatchWrapper.store.state as AppState
    private val state get() = app.server.state

    private fun text(id: Int) = amuse.getString(id)

    /**
     * Matches substrings and fails with waitUntil's timeout after 60 s.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun click(text: String) {
        waitFor(text)
        // A substring can match more than one node, so the first match is the one tapped.
        compose.onAllNodes(hasText(text, substring = true)).onFirst().performClick()
    }

    /** A single of the artist with one track, all of whose split is the owner's. */
    private fun release(name: String, status: String, preSave: Boolean = false, flags: Map<String, Boolean> = emptyMap()) = synchronized(state) {
        // Uses the first seeded artist; !! throws if that artist has no owner.
        val artist = state.artists.first()
        val owner = artist.ownerId!!
        // A single with a fresh id and the next UPC, carrying a fixed release date that the
        // refused-edit test later expects to stay unchanged.
        val r = Release(state.id(), artist.id, owner, name, null, "single", state.nextUpc(), "2026-03-01", null,
            null, null, JsonArray(), JsonArray(), "static", preSave, null, status)
        // One track credited to the artist as primary_artist, with the next ISRC from the server's
        // counter.
        val t = Track(state.id(), r.id, "$name (Song)", 1, null, "none", "original", 2025, state.nextIsrc(), null, "none",
            "song.wav", listOf(artist.id to listOf("primary_artist")))
        r.tracks += t
        // A rate of 1.0 gives the owner the whole split, which the track info shows as 100%.
        state.splits += Split(state.id(), t.id, owner, 1.0, owner, null, null, null, "token", status = 1)
        // Error flags such as artwork_text mark the release as needing a fix, which fixRelease
        // relies on.
        r.errorFlags += flags
        state.releases += r
    }

    /** Signs in as the owner of an artist with these releases (name to status) and opens the music tab. */
    private fun openMusicTab(vararg releases: Pair<String, String>, preSave: Boolean = false, flags: Map<String, Boolean> = emptyMap()) {
        app.seedUser("Ada Sounds")
        // Every release gets the same preSave and flags values.
        releases.forEach { (name, status) -> release(name, status, preSave, flags) }
        val home = compose.signInAndOpenHome()
        // The sign-in starts the home screen with CLEAR_TASK, which ends the start screen; Robolectric leaves that to the test.
        compose.activityRule.scenario.moveToState(Lifecycle.State.DESTROYED)
        // Setting the bottom navigation's selected item switches to the music tab as a tap would.
        home.dataBinding.navigation.selectedItemId = R.id.navigation_music
    }

    /** Scrolls the list that shows [inList] to [text] (the list is held by its node id: [inList] may scroll away). */
    private fun scrollTo(inList: String, text: String) = compose.waitUntil(60_000) {
        // runCatching turns a missing list or a failed scroll into false, so waitUntil keeps
        // retrying for up to 60 s.
        runCatching {
            val id = compose.onAllNodes(hasScrollToNodeAction() and hasAnyDescendant(hasText(inList, substring = true))).onFirst().fetchSemanticsNode().id
            // Matching by semantics id keeps targeting the same list node even after its text has
            // scrolled out.
            compose.onNode(SemanticsMatcher("node #$id") { it.id == id }).performScrollToNode(hasText(text, substring = true))
        }.isSuccess
    }

    /** Opens the release's info from the music tab, as the activity that the click starts, and scrolls to the text if one is given. */
    private fun openReleaseInfo(name: String, scrollTo: String?): SingleActivity {
        click(name)
        var next: Intent? = null
        // Polls the application for the SingleActivity start that the tap on the release recorded.
        idleUntil { next = amuse.nextStarted(SingleActivity::class.java); next != null }
        val info = Robolectric.buildActivity(SingleActivity::class.java, next).setup().get()
        val tracks = text(R.string.amuse_app_release_info_tracks_section_title)
        // Waits for the tracks section title, then scrolls the list that holds it, so the text to
        // scroll to may lie anywhere on the info screen.
        if (scrollTo != null) waitFor(tracks).also { scrollTo(tracks, scrollTo) }
        return info
    }

    /** Opens the info of a release that the review refused for text on its artwork, and taps Fix on its banner. */
    private fun fixRelease(): SingleActivity {
        // A refused release with the artwork_text flag gets a fix banner on its info screen.
        openMusicTab("Morning Tide" to "not_approved", flags = mapOf("artwork_text" to true))
        val info = openReleaseInfo("Morning Tide", null)
        click(text(R.string.amuse_app_fix_me_banner_button_fix))
        // The artwork error text shows that the edit screen opened on the artwork problem.
        waitFor(text(R.string.release_cover_lbl_error_artwork_text))
        return info
    }

    /** Picks the earliest date that an edit allows (today plus the edit days of the defaults), turning the picker to its month. */
    private fun pickEarliestDate(): java.time.LocalDate {
        compose.onAllNodes(hasClickAction() and hasText("")).onFirst().performScrollTo().performClick() // the release date, none picked yet
        // Today plus 10 days is the earliest date an edit allows.
        val date = java.time.LocalDate.now().plusDays(10)
        // Month name, day without padding, comma and year, in US English, as the picker labels its
        // days.
        val day = date.format(java.time.format.DateTimeFormatter.ofPattern("MMMM d, yyyy", java.util.Locale.US))
        waitFor(text(R.string.core_btn_ok))
        // Pages the picker forward a month at a time until the target day is shown.
        while (compose.onAllNodes(hasText(day, substring = true)).fetchSemanticsNodes().isEmpty()) {
            compose.onNode(hasContentDescription("Change to next month")).performClick()
        }
        click(day)
        click(text(R.string.core_btn_ok))
        waitFor(date.format(java.time.format.DateTimeFormatter.ofPattern("d MMMM yyyy", java.util.Locale.US))) // the picked date, as the edit screen shows it
        return date
    }

    private fun submitEdit() {
        waitFor(text(R.string.amuse_app_edit_release_submit_btn))
        // The submit button is scrolled into view before the tap.
        compose.onNodeWithText(text(R.string.amuse_app_edit_release_submit_btn)).performScrollTo().performClick()
    }

    @Test
    fun musicTabListsTheServersReleasesByStatusSearchesAndRefreshes() {
        // The two statuses fall under different filters: in progress and sent to stores.
        openMusicTab("Morning Tide" to "pending_approval", "Night Bloom" to "delivered")
        waitFor("Morning Tide")
        // The sent-to-stores filter lists the delivered release.
        click(text(R.string.amuse_app_music_tab_filter_sent_to_stores))
        waitFor("Night Bloom")

        // Added on the server after the app has loaded its list, so it appears only after a
        // refresh.
        release("Late Arrival", "pending_approval")
        click(text(R.string.amuse_app_music_tab_filter_in_progress))
        // A swipe from the list's top to its bottom triggers the pull-to-refresh.
        compose.onAllNodes(hasScrollToNodeAction() and hasAnyDescendant(hasText("Morning Tide"))).onFirst()
            .performTouchInput { swipeDown(startY = top, endY = bottom) }
        scrollTo("Morning Tide", "Late Arrival")
        // The compact card (every in-progress release after the first) says when the server got the release.
        val today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("d MMMM yyyy", java.util.Locale.US))
        // Card text is the submitted label, a space, and today in the d MMMM yyyy pattern.
        waitFor(text(R.string.amuse_app_music_tab_in_progress_release_card_submitted) + " " + today)

        val inProgress = text(R.string.amuse_app_music_tab_filter_in_progress)
        // Scrolls back up to the filter row.
        scrollTo("Late Arrival", inProgress)
        // The clickable node beside the in-progress filter with no text of its own is the control
        // that opens the search field.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(inProgress)) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))
            .onFirst().performClick()
        waitFor(text(R.string.amuse_app_music_tab_search))
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("night")
        // Waits for search results in the store, then requires that they hold only the delivered
        // release.
        idleUntil { store.musicTabState.foundReleaseList.isNotEmpty() }
        assertEquals(listOf("Night Bloom"), store.musicTabState.foundReleaseList.map { it.name })
        waitFor("Night Bloom")
    }

    @Test
    fun releaseInfoShowsTheReleaseAndTrackInfoItsSplits() {
        openMusicTab("Morning Tide" to "pending_approval")
        // The UPC is shown on the info screen, so scrolling to it reaches the track list.
        openReleaseInfo("Morning Tide", state.releases.single().upc)
        click("Morning Tide (Song)")
        waitFor(text(R.string.amuse_app_track_info_splits_header))
        // The seeded owner's name appears in the split list.
        waitFor("Ada Lovelace")
        // The owner's 1.0 rate is shown as 100%.
        waitFor("100%")
    }

    @Test
    fun deletingAReleaseRemovesItOnTheServerAndFromTheList() {
        openMusicTab("Morning Tide" to "pending_approval", "Second Wind" to "pending_approval")
        openReleaseInfo("Morning Tide", text(R.string.amuse_app_release_info_delete_release_text))
        click(text(R.string.amuse_app_release_info_delete_release_text))
        click(text(R.string.amuse_app_delete_release_dialog_confirm))
        // Waiting for a one-item in-progress list shows that the app's list has dropped the
        // deleted release.
        idleUntil { store.musicTabState.inProgressReleaseList.size == 1 }
        assertEquals(listOf("Second Wind"), state.releases.map { it.name })
        assertEquals(listOf("Second Wind"), store.musicTabState.inProgressReleaseList.map { it.name })
    }

    @Test
    fun aDeleteTheServerRefusesKeepsTheReleaseAndTellsTheUser() {
        openMusicTab("Morning Tide" to "pending_approval")
        openReleaseInfo("Morning Tide", text(R.string.amuse_app_release_info_delete_release_text))
        // The role changes to viewer only after the info screen has opened, so only the delete is
        // refused.
        synchronized(state) { state.roles.single().type = "viewer" }
        click(text(R.string.amuse_app_release_info_delete_release_text))
        click(text(R.string.amuse_app_delete_release_dialog_confirm))
        // A null store lambda leaves the store out of the timeout dump.
        compose.waitFor(text(R.string.core_error_title), { null }, app.server)
        assertEquals(listOf("Morning Tide"), state.releases.map { it.name })
        assertEquals(listOf("Morning Tide"), store.musicTabState.inProgressReleaseList.map { it.name })
    }

    @Test
    fun fixingAReleaseUploadsNewArtworkAndADateThatTheServerKeeps() {
        val info = fixRelease()
        // The activity is passed straight to the picker answer, since the info activity was built
        // by hand.
        val cover = compose.pickCoverArt { it(info) }
        idleUntil { store.editRelease.uploadedCoverArtUri != null }
        assertNotNull("the artwork is uploaded", store.editRelease.uploadedCoverArtUri) // else its error dialog's OK would take the picker's
        val date = pickEarliestDate()
        submitEdit()
        waitFor(text(R.string.amuse_app_rb_dialog_submitted_header))
        val release = state.releases.single()
        assertEquals(date.toString(), release.releaseDate)
        // The file in the server's storage, at the cover bucket plus the release's cover name, has
        // the picked file's size.
        assertEquals(cover.length(), File(state.storage, "${S3Config.coverArtBucket(amuse)}/${release.coverArt}").length())
    }

    @Test
    fun anEditTheServerRefusesKeepsTheReleaseAndTellsTheUser() {
        fixRelease()
        val date = pickEarliestDate()
        // Changed after the fix screen is ready, so only the submit is refused.
        synchronized(state) { state.roles.single().type = "viewer" }
        submitEdit()
        waitFor("Your role on this team may not do this.")
        // The refused edit left both the release date and the cover unchanged.
        assertEquals("2026-03-01" to null, state.releases.single().let { it.releaseDate to it.coverArt })

        // OK closes the error dialog, then the test waits for the submit button to be enabled
        // again.
        click(text(R.string.core_btn_ok))
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text(R.string.amuse_app_edit_release_submit_btn)) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        // Restoring the owner role lets the second submit through.
        synchronized(state) { state.roles.single().type = "owner" }
        Thread.sleep(1_000) // the button takes one tap a second
        submitEdit()
        waitFor(text(R.string.amuse_app_rb_dialog_submitted_header))
        assertEquals(date.toString(), state.releases.single().releaseDate)
    }

    @Test
    fun takingDownALiveReleaseWithAReasonMovesItToTakenDown() {
        openMusicTab("Night Bloom" to "delivered")
        click(text(R.string.amuse_app_music_tab_filter_sent_to_stores))
        openReleaseInfo("Night Bloom", text(R.string.amuse_app_release_info_take_down_link_text))
        click(text(R.string.amuse_app_release_info_take_down_link_text))
        click(text(R.string.amuse_app_take_down_release_dialog_all_stores_option))
        click(text(R.string.amuse_app_take_down_release_dialog_confirm))
        // Picks the second takedown reason from the app's string array.
        click(amuse.resources.getStringArray(R.array.takedown_reasons)[1])
        val confirm = text(R.string.amuse_app_take_down_release_confirmation_hint)
        waitFor(confirm)
        // Tapping the confirmation hint is what enables the accept button that is waited for next.
        compose.onNodeWithText(confirm).performScrollTo().performClick()
        val accept = hasText(text(R.string.amuse_app_take_down_release_confirmation_accept)) and isEnabled()
        compose.waitUntil(60_000) { compose.onAllNodes(accept).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(accept).performScrollTo().performClick()
        idleUntil { store.musicTabState.takenDownReleaseList.isNotEmpty() }
        // The server marks the release as taken down, and the app moves it from the delivered list
        // to the taken-down list.
        assertEquals("takedown", state.releases.single().status)
        assertEquals(listOf("Night Bloom"), store.musicTabState.takenDownReleaseList.map { it.name })
        assertEquals(emptyList<String>(), store.musicTabState.deliveredReleaseList.map { it.name })
    }

    @Test
    fun thePreSaveLinkOfAReleaseOpensInTheBrowser() {
        openMusicTab("Night Bloom" to "approved", preSave = true)
        // The button shows its label in upper case, and hasText compares case-sensitively.
        val button = text(R.string.amuse_app_release_info_menu_pre_save_link).uppercase()
        openReleaseInfo("Night Bloom", button)
        click(button)
        val shadow = shadowOf(amuse)
        var opened: Intent? = null
        // Robolectric's nextStartedActivity removes each start it returns, so starts that are not
        // ACTION_VIEW are dropped while the first view intent is kept.
        idleUntil { opened = shadow.nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } ?: opened; opened != null }
        // The opened link's path is presave followed by the release's UPC.
        assertEquals(listOf("presave", state.releases.single().upc), opened?.data?.pathSegments)
    }
}
