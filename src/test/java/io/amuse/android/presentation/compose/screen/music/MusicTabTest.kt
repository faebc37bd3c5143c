package io.amuse.android.presentation.compose.screen.music

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import apiserver.Api
import apiserver.Artist
import apiserver.Release
import apiserver.Role
import apiserver.Split
import apiserver.Track
import apiserver.User
import io.amuse.android.AmuseApp
import io.amuse.android.AppRule
import io.amuse.android.AppTestRunner
import io.amuse.android.R
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.auth.action.AuthAction
import io.amuse.android.domain.redux.editRelease.EditReleaseAction
import io.amuse.android.presentation.screens.SingleActivity
import io.amuse.android.presentation.screens.navigation.NavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The music tab as the home screen shows it, after signing in through the app's login: the artist's
 * releases from the API server stand-in, and what opens from them.
 */
@RunWith(AppTestRunner::class)
class MusicTabTest {
    private val app = AppRule()
    private val compose = createAndroidComposeRule<SingleActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    private val amuse get() = compose.activity.application as AmuseApp
    private val store get() = amuse.dispatchWrapper.store.state as AppState
    private lateinit var artist: Artist

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun waitFor(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun click(text: String) {
        waitFor(text)
        compose.onAllNodes(hasText(text, substring = true)).onFirst().performClick()
    }

    private fun release(name: String, status: String, preSave: Boolean = false): Release {
        val state = app.server.state
        val r = Release(state.id(), artist.id, artist.ownerId!!, name, null, "single", state.nextUpc(), "2026-03-01", null,
            null, null, null, null, "static", preSave, null, status)
        val t = Track(state.id(), r.id, "$name (Song)", 1, null, "none", "original", 2025, state.nextIsrc(), null, "none",
            "song.wav", listOf(artist.id to listOf("primary_artist")))
        r.tracks += t
        state.splits += Split(state.id(), t.id, artist.ownerId, 1.0, artist.ownerId!!, null, null, null, "token", status = 1)
        state.releases += r
        return r
    }

    /** Signs in as the owner of an artist with the given releases and opens the music tab of the home screen. */
    private fun openMusicTab(vararg releases: Triple<String, String, Boolean>): NavigationActivity {
        val state = app.server.state
        val user = User(state.id(), "ada@example.com", Api.hash("secret-pw"), "Ada", "Lovelace", "SE", null, "en", "Ada")
        user.emailVerified = true
        state.users += user
        artist = Artist(state.id(), "Ada Sounds", user.id)
        user.mainArtist = artist.id
        state.artists += artist
        state.roles += Role(state.id(), artist.id, user.id, "owner")
        releases.forEach { (name, status, preSave) -> release(name, status, preSave) }

        waitFor(compose.activity.getString(R.string.login_intro_btn_sign_in))
        amuse.dispatchWrapper.store.dispatch(AuthAction.Login("ada@example.com", "secret-pw", "captcha", false))
        var next: Intent? = null
        idleUntil { next = shadowOf(amuse).nextStartedActivity?.takeIf { it.component?.className == NavigationActivity::class.java.name } ?: next; next != null }
        val home = Robolectric.buildActivity(NavigationActivity::class.java, next).setup().get()
        home.dataBinding.container.currentItem = 1
        return home
    }

    /** Builds the activity that the last click started, as Android would. */
    private fun startNext(): SingleActivity {
        var next: Intent? = null
        idleUntil { next = shadowOf(amuse).nextStartedActivity?.takeIf { it.component?.className == SingleActivity::class.java.name }; next != null }
        return Robolectric.buildActivity(SingleActivity::class.java, next).setup().get()
    }

    @Test
    fun musicTabListsTheServersReleasesByStatusSearchesAndRefreshes() {
        openMusicTab(Triple("Morning Tide", "pending_approval", false), Triple("Night Bloom", "delivered", false))
        waitFor("Morning Tide")
        click(compose.activity.getString(R.string.amuse_app_music_tab_filter_sent_to_stores))
        waitFor("Night Bloom")

        release("Late Arrival", "pending_approval")
        click(compose.activity.getString(R.string.amuse_app_music_tab_filter_in_progress))
        compose.onAllNodes(hasScrollToNodeAction() and hasAnyDescendant(hasText("Morning Tide"))).onFirst()
            .performTouchInput { swipeDown(startY = top, endY = bottom) }
        waitFor("Late Arrival")
        assertEquals(listOf("Late Arrival", "Morning Tide"), store.musicTabState.inProgressReleaseList.map { it.name }.sorted())

        val inProgress = text(R.string.amuse_app_music_tab_filter_in_progress)
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(inProgress)) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))
            .onFirst().performClick()
        waitFor(text(R.string.amuse_app_music_tab_search))
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("night")
        idleUntil { store.musicTabState.foundReleaseList.isNotEmpty() }
        assertEquals(listOf("Night Bloom"), store.musicTabState.foundReleaseList.map { it.name })
        waitFor("Night Bloom")
    }

    private fun text(id: Int) = compose.activity.getString(id)

    /** Opens the release's info from the music tab and scrolls its list to the given text. */
    private fun openReleaseInfo(name: String, scrollTo: String) {
        click(name)
        startNext()
        val tracks = text(R.string.amuse_app_release_info_tracks_section_title)
        waitFor(tracks)
        compose.onAllNodes(hasScrollToNodeAction() and hasAnyDescendant(hasText(tracks))).onFirst().performScrollToNode(hasText(scrollTo))
    }

    @Test
    fun releaseInfoShowsTheReleaseAndTrackInfoItsSplits() {
        openMusicTab(Triple("Morning Tide", "pending_approval", false))
        openReleaseInfo("Morning Tide", app.server.state.releases.single().upc)
        click("Morning Tide (Song)")
        waitFor(text(R.string.amuse_app_track_info_splits_header))
        waitFor("Ada Lovelace")
        waitFor("100%")
    }

    @Test
    fun deletingAReleaseRemovesItOnTheServerAndFromTheList() {
        openMusicTab(Triple("Morning Tide", "pending_approval", false), Triple("Second Wind", "pending_approval", false))
        openReleaseInfo("Morning Tide", text(R.string.amuse_app_release_info_delete_release_text))
        click(text(R.string.amuse_app_release_info_delete_release_text))
        click(text(R.string.amuse_app_delete_release_dialog_confirm))
        idleUntil { store.musicTabState.inProgressReleaseList.size == 1 }
        assertEquals(listOf("Second Wind"), app.server.state.releases.map { it.name })
        assertEquals(listOf("Second Wind"), store.musicTabState.inProgressReleaseList.map { it.name })
    }

    @Test
    fun aDeleteTheServerRefusesKeepsTheReleaseAndTellsTheUser() {
        openMusicTab(Triple("Morning Tide", "pending_approval", false))
        openReleaseInfo("Morning Tide", text(R.string.amuse_app_release_info_delete_release_text))
        app.server.state.roles.single().type = "viewer"
        click(text(R.string.amuse_app_release_info_delete_release_text))
        click(text(R.string.amuse_app_delete_release_dialog_confirm))
        idleUntil { store.informationState.errorMessageResourceId == R.string.core_error_title }
        assertEquals(R.string.core_error_title, store.informationState.errorMessageResourceId)
        assertEquals(listOf("Morning Tide"), app.server.state.releases.map { it.name })
        assertEquals(listOf("Morning Tide"), store.musicTabState.inProgressReleaseList.map { it.name })
    }

    @Test
    fun takingDownALiveReleaseWithAReasonMovesItToTakenDown() {
        openMusicTab(Triple("Night Bloom", "delivered", false))
        click(text(R.string.amuse_app_music_tab_filter_sent_to_stores))
        openReleaseInfo("Night Bloom", text(R.string.amuse_app_release_info_take_down_link_text))
        click(text(R.string.amuse_app_release_info_take_down_link_text))
        click(text(R.string.amuse_app_take_down_release_dialog_all_stores_option))
        click(text(R.string.amuse_app_take_down_release_dialog_confirm))
        click(compose.activity.resources.getStringArray(R.array.takedown_reasons)[1])
        click(text(R.string.amuse_app_take_down_release_confirmation_hint))
        click(text(R.string.amuse_app_take_down_release_confirmation_accept))
        idleUntil { store.musicTabState.takenDownReleaseList.isNotEmpty() }
        assertEquals("takedown", app.server.state.releases.single().status)
        assertEquals(listOf("Night Bloom"), store.musicTabState.takenDownReleaseList.map { it.name })
        assertEquals(emptyList<String>(), store.musicTabState.deliveredReleaseList.map { it.name })
    }

    @Test
    fun thePreSaveLinkOfAReleaseOpensInTheBrowser() {
        openMusicTab(Triple("Night Bloom", "delivered", true))
        click(text(R.string.amuse_app_music_tab_filter_sent_to_stores))
        val button = text(R.string.amuse_app_release_info_menu_pre_save_link).uppercase()
        openReleaseInfo("Night Bloom", button)
        click(button)
        var opened: Intent? = null
        idleUntil { opened = shadowOf(amuse).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }; opened != null }
        assertEquals(app.server.state.releases.single().upc, opened?.data?.lastPathSegment)
        assertEquals("presave", opened?.data?.pathSegments?.first())
    }

    /** Opens release info of a release that wasn't approved, then its edit screens with the action that the banner's Fix button sends. */
    private fun openEditRelease(): SingleActivity {
        openMusicTab(Triple("Morning Tide", "not_approved", false))
        click("Morning Tide")
        val info = startNext()
        waitFor(text(R.string.amuse_app_release_info_tracks_section_title))
        amuse.dispatchWrapper.store.dispatch(EditReleaseAction.GoToEditRelease(app.server.state.releases.single().id))
        waitFor(text(R.string.amuse_app_edit_release_submit_btn))
        return info
    }

    @Test
    fun editingAReleaseChecksAndUploadsNewArtworkAndTheServerKeepsIt() {
        val info = openEditRelease()
        val art = File(info.cacheDir, "cover.png")
        ImageIO.write(BufferedImage(3000, 3000, BufferedImage.TYPE_INT_RGB), "png", art)
        click(text(R.string.amuse_app_component_art_empty_button))
        val pick = shadowOf(info).nextStartedActivityForResult
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(art)))
        click(text(R.string.release_cover_check_text_answer_artist_only))
        click(text(R.string.release_cover_check_logo_answer_none))
        click(text(R.string.release_cover_check_quality_answer_crisp))
        idleUntil { store.editRelease.uploadedCoverArtUri != null }
        click(text(R.string.amuse_app_edit_release_submit_btn))
        waitFor(text(R.string.amuse_app_rb_dialog_submitted_header))
        assertEquals(store.editRelease.uploadedCoverArtUri, app.server.state.releases.single().coverArt)
    }

    @Test
    fun anEditTheServerRefusesShowsTheServersMessage() {
        openEditRelease()
        app.server.state.releases.single().status = "delivered"
        click(text(R.string.amuse_app_edit_release_submit_btn))
        waitFor("A delivered release can't be edited.")
    }
}
