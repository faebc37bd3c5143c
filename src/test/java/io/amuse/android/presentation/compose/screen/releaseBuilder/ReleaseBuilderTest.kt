/*
 * Drives the release builder's Compose screens against the API server, checking the redux state
 * they write and what the server and its file storage keep. openReleaseBuilder registers a user
 * with an artist over HTTP, verifies the email, dispatches the login action from a launched
 * SingleActivity, builds by hand the NavigationActivity that the login starts, waits for the
 * artist and the subscription, and launches the builder from the intent that the home screen
 * sends; reopenFromHome repeats only that last step. store and home are lateinit and set there, so
 * each test opens the builder first. Files reach the app as picker results, and audio metadata
 * comes from Robolectric's media extractor shadow.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.AudioFormat
import android.media.MediaFormat
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.domain.model.track.redux.TrackVersion
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import dagger.hilt.android.EntryPointAccessors
import io.amuse.android.AppRule
import io.amuse.android.AppTestRunner
import io.amuse.android.R
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.model.track.redux.TrackStatus
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.auth.action.AuthAction
import io.amuse.android.domain.redux.releaseBuilder.state.ReleaseValidation
import io.amuse.android.domain.redux.util.config.S3Config
import io.amuse.android.presentation.screens.SingleActivity
import io.amuse.android.presentation.screens.navigation.NavigationActivity
import java.awt.image.BufferedImage
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.reduxkotlin.TypedStore
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource

/** The release builder, opened as the home screen opens it, step by step against the API server stand-in. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the forms' buttons sit below Robolectric's default 470dp
class ReleaseBuilderTest {
    private val app = AppRule()
    /**
     * The empty rule launches no activity; ActivityScenario launches them, and the rule finds
     * whichever Compose content is on screen.
     */
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    private val context get() = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Set in openReleaseBuilder from the start screen's activity, then read by every wait on redux
     * state.
     */
    private lateinit var store: TypedStore<AppState, Any>
    private lateinit var home: NavigationActivity

    /**
     * Waits up to 30 s, then collects the text of every node that has text and rethrows as an
     * AssertionError that lists them.
     */
    private fun waitFor(text: String) = try {
        compose.waitUntil(30_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: ComposeTimeoutException) {
        val shown = compose.onAllNodes(hasText("", substring = true)).fetchSemanticsNodes().map { it.config.getOrNull(SemanticsProperties.Text) }
        throw AssertionError("\"$text\" not shown; the screen shows $shown", e)
    }

    /** Types into the text field labelled [label]. */
    private fun type(label: String, value: String) {
        waitFor(label)
        // Types into the node that both accepts text and carries the label.
        compose.onNode(hasSetTextAction() and hasText(label)).performTextInput(value)
    }

    /**
     * Signs in through the app's login action, opens the home screen that the sign-in starts, and
     * from it the release builder with the intent that the home screen sends.
     */
    private fun openReleaseBuilder(): ActivityScenario<SingleActivity> {
        // The artist name makes the server create an artist for the user, which the builder needs.
        signUpOnServer("ann@example.com", "right-password", "Ann Band")
        app.server.verifyEmail("ann@example.com")
        val shadowApp = shadowOf(context as Application)
        // use() closes the start screen's scenario once the home screen's start has been recorded.
        ActivityScenario.launch(SingleActivity::class.java).use { start ->
            start.onActivity { store = it.appStore }
            // Dispatches the app's login action directly instead of filling in the sign-in form.
            store.dispatch(AuthAction.Login("ann@example.com", "right-password", "hcaptcha-token-x", false))
            // peek leaves the intent queued, so nextStartedActivity below still returns it.
            idleUntil { shadowApp.peekNextStartedActivity()?.component?.className == NavigationActivity::class.java.name }
        }
        // create, start and resume bring the home screen to the state in which it loads the artist
        // and the subscription.
        home = Robolectric.buildActivity(NavigationActivity::class.java, shadowApp.nextStartedActivity).create().start().resume().get()
        // The builder is opened only after both are known; the free-tier check in the track test
        // reads the subscription.
        idleUntil { store.state.artistState.artist != null && store.state.subscriptionState.currentSubscription != null }
        return reopenFromHome()
    }

    private fun reopenFromHome(): ActivityScenario<SingleActivity> {
        // Home records the builder's start for result, and ActivityScenario launches that recorded
        // intent.
        SingleActivity.startReleaseBuilderForResult(home)
        return ActivityScenario.launch(shadowOf(home).nextStartedActivityForResult.intent)
    }

    /**
     * Runs the main looper's queued work and sleeps 50 ms until done or 60 s have passed; check
     * then throws IllegalStateException if it is still false.
     */
    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        check(done())
    }

    private fun text(id: Int) = context.getString(id)

    private fun typeTitle(title: String) {
        waitFor(text(R.string.release_create_lbl_release_name_hint))
        // The title is the first field that accepts text on the details step.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(title)
        // Waits until the typed title has reached the redux state.
        idleUntil { store.state.rbState.releaseName == title }
    }

    @Test
    fun detailsTakeTheTitleAndAGenreFromTheServersList() {
        openReleaseBuilder().use {
            typeTitle("First Light")
            // The genre list comes from the server: a parent genre is picked first, then its
            // sub-genre.
            compose.onNodeWithText(text(R.string.release_track_lbl_genre_hint)).performScrollTo().performClick()
            waitFor("Hip Hop/Rap")
            compose.onNodeWithText("Hip Hop/Rap").performClick()
            waitFor("Trap")
            compose.onNodeWithText("Trap").performClick()
            idleUntil { store.state.rbState.genre?.name == "Trap" }
            // The details step shows again after the sub-genre is picked.
            waitFor(text(R.string.release_create_lbl_release_name_hint))
        }
    }

    @Test
    fun anEmptyTitleStopsTheDetailsStepWithItsError() {
        openReleaseBuilder().use {
            waitFor(text(R.string.release_create_btn_next_step))
            compose.onNodeWithText(text(R.string.release_create_btn_next_step)).performScrollTo().performClick()
            // Tapping Next with no title adds a failed RELEASE_TITLE entry to the validations.
            idleUntil { store.state.rbState.releaseScreenValidations[ReleaseValidation.RELEASE_TITLE] != null }
            val title = store.state.rbState.releaseScreenValidations[ReleaseValidation.RELEASE_TITLE]!!
            assertFalse(title.isValid)
            assertEquals(text(R.string.amuse_app_rb_track_title_empty_validation_message), title.errorMessage)
            waitFor(text(R.string.amuse_app_rb_track_title_empty_validation_message)) // under the title field
        }
    }

    @Test
    fun aDraftIsSavedOnPauseAndOfferedWhenTheBuilderOpensAgain() {
        openReleaseBuilder().use {
            typeTitle("Kept For Later")
            // Moving to CREATED pauses and stops the activity, which is when the draft is saved.
            it.moveToState(Lifecycle.State.CREATED)
            // Loads the artist's draft from the repository on each poll until it holds the typed
            // title.
            idleUntil { runBlocking { drafts().load(store.state.artistState.artist!!.id) }?.releaseDataDraftEntity?.releaseName == "Kept For Later" }
        }
        reopenFromHome().use {
            waitFor(text(R.string.amuse_app_rb_draft_column_header))
            // The restore button puts the draft's title back into the redux state.
            compose.onNodeWithText(text(R.string.amuse_app_rb_draft_column_restore_btn_lbl)).performClick()
            idleUntil { store.state.rbState.releaseName == "Kept For Later" }
            waitFor("Kept For Later")
        }
    }

    @Test
    fun coverArtIsCheckedThenUploadedToTheS3StandIn() {
        openReleaseBuilder().use { scenario ->
            val cover = pickCoverArt(scenario)
            idleUntil { store.state.rbState.coverArtFileName != null }
            // The upload's path is the cover bucket plus the file name kept in the state.
            val uploaded = File(app.server.storage, "${S3Config.coverArtBucket(context)}/${store.state.rbState.coverArtFileName}")
            assertEquals(cover.length(), uploaded.length())
        }
    }

    @Test
    fun aTrackGetsItsAudioFileUploadedToTheS3StandIn() {
        openReleaseBuilder().use { scenario ->
            click("1. ")
            val wav = uploadAudio(scenario)
            // The track is COMPLETED once its audio upload has finished.
            idleUntil { store.state.rbState.trackList.single().trackStatus == TrackStatus.COMPLETED }
            val track = store.state.rbState.trackList.single()
            val uploaded = File(app.server.storage, "${S3Config.songFileArtBucket(context)}/${track.uploadedTrackFileName}")
            assertEquals(wav.length(), uploaded.length())
            // KEY_DURATION is in microseconds: 4,000,000 µs becomes a 4000 ms track duration.
            assertEquals(4000L, track.trackDuration)
        }
    }

    @Test
    fun aTrackTakesItsVersionLanguageAndAContributorWhilePaidFeaturesStayGuarded() {
        openReleaseBuilder().use {
            click("1. ")
            type(text(R.string.release_track_title_no_index), "New Song")
            click(text(R.string.release_track_version_lbl_title))
            click(text(R.string.release_track_version_live))
            click(text(R.string.dialog_release_track_lbl_language_title))
            click("Swedish")

            // The header is shown in upper case.
            click(text(R.string.amuse_app_track_info_contributors_header).uppercase())
            click(text(R.string.contributor_role_producer))
            type(text(R.string.amuse_app_rb_add_artist_name_field_label), "Cy Moss")
            // Leaving out the text field leaves only the suggestion row that carries the new name.
            compose.waitUntil(30_000) { compose.onAllNodes(hasText("Cy Moss") and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(hasText("Cy Moss") and !hasSetTextAction())[0].performClick()
            click(text(R.string.core_lbl_save))
            idleUntil { store.state.rbState.trackList.single().contributorList.any { it.artistName == "Cy Moss" } }

            val track = store.state.rbState.trackList.single()
            assertEquals(TrackVersion.LIVE to "Swedish", track.trackVersion to track.trackLanguage?.name)
            assertEquals(listOf(ContributorRole.PRODUCER), track.contributorList.single { it.artistName == "Cy Moss" }.roleList)
            // Saving the contributor also created an artist with that name on the server.
            assertTrue(app.server.state.artists.any { it.name == "Cy Moss" })

            // Saving takes the app back to the track (no Back needed).
            // On the free tier the TikTok start time opens the subscriptions instead of its picker.
            click(text(R.string.dialog_tik_tok_start_time_lbl_header))
            // The subscriptions screen shows instead of the picker, and the track keeps no start
            // time.
            waitFor(text(R.string.amuse_app_subscriptions_titlebar))
            assertEquals(null, store.state.rbState.trackList.single().tikTokStartTimeMillis)
        }
    }

    @Test
    fun aReleaseBuiltStepByStepIsSubmittedAndKeptByTheServer() {
        openReleaseBuilder().use { scenario ->
            typeTitle("Full Circle")
            click(text(R.string.dialog_release_track_lbl_language_title))
            click("English")
            click(text(R.string.release_track_lbl_genre_hint))
            click("Hip Hop/Rap")
            click("Trap")
            pickCoverArt(scenario)
            idleUntil { store.state.rbState.coverArtFileName != null }

            // fillTrack finds each track by title, so the two tracks need different titles.
            fillTrack(scenario, "1. ", "Round Again")
            click(text(R.string.amuse_app_rb_add_new_track_button_label).uppercase())
            fillTrack(scenario, "2. ", "Second Round")

            click(text(R.string.release_create_btn_next_step)) // details
            waitFor("%") // splits
            // Queries the split fields again at each index, because each replacement recomposes
            // the screen.
            compose.onAllNodes(hasSetTextAction() and hasText("%")).fetchSemanticsNodes().indices.forEach {
                compose.onAllNodes(hasSetTextAction() and hasText("%"))[it].performTextReplacement("100")
            }
            // The app holds rates as whole percents; the server keeps 100 as 1.0, as checked
            // below.
            compose.waitUntil(30_000) { store.state.rbState.trackList.all { it.trackSplits.single().rate == 100 } }
            click(text(R.string.release_create_btn_next_step).uppercase())
            waitFor(text(R.string.release_as_soon_as_possible)) // release timing
            compose.waitUntil(30_000) { store.state.rbState.releaseDateValidation?.isValid == true }
            // Forty days ahead, typed as BASIC_ISO_DATE, so day 7 of month 3 is typed as the year
            // followed by 0307.
            val later = java.time.LocalDate.now().plusDays(40)
            compose.onNode(hasSetTextAction() and hasText(text(R.string.amuse_app_rb_release_timing_field_release_date_lbl)))
                .performTextReplacement(later.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE))
            // Waits until the store holds the typed date and finds it valid.
            compose.waitUntil(30_000) { store.state.rbState.releaseDate.toString() == later.toString() && store.state.rbState.releaseDateValidation?.isValid == true }
            click(text(R.string.amuse_app_generic_next))
            click(text(R.string.release_create_lbl_music_stores_hint)) // distribution
            waitFor("Spotify")
            // Lets the store list settle before the tap.
            compose.waitForIdle()
            click("Spotify")
            idleUntil { store.state.rbState.distributionStoreList.any { it.isPicked } }
            // Back closes the store list and returns to the distribution step.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            click(text(R.string.amuse_app_generic_next))
            // The summary step's submit button uses this string as its label.
            click(text(R.string.hyperwallet_trm_btn_submit)) // summary
            waitFor(text(R.string.amuse_app_rb_dialog_submitted_header))

            val release = app.server.state.releases.single()
            // The server kept the title, the date, both tracks in order and an explicit value of
            // none.
            assertEquals("Full Circle" to later.toString(), release.name to release.releaseDate)
            assertEquals(listOf("Round Again", "Second Round"), release.tracks.map { it.name })
            val track = release.tracks.first()
            assertEquals("none", track.explicit)
            // Each track has exactly one split on the server, with rate 1.0.
            release.tracks.forEach { t -> assertEquals(1.0, app.server.state.splits.single { it.trackId == t.id }.rate, 0.0) }
        }
    }

    private fun click(label: String) {
        waitFor(label)
        val node = compose.onAllNodes(hasText(label, substring = true))[0]
        runCatching { node.performScrollTo() } // only inside a scrolling screen
        node.performClick()
        // Runs the work that the tap posted to the main looper before the next step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** From the track list: opens the track in row [row] and gives it a title, English, audio, a writer and its details. */
    private fun fillTrack(scenario: ActivityScenario<SingleActivity>, row: String, title: String) {
        click(row)
        type(text(R.string.release_track_title_no_index), title)
        click(text(R.string.dialog_release_track_lbl_language_title))
        click("English")
        uploadAudio(scenario)
        // Waits for this track's upload to finish before moving on to its writers.
        idleUntil { store.state.rbState.trackList.single { it.trackTitle == title }.trackStatus == TrackStatus.COMPLETED }
        click(text(R.string.amuse_app_track_info_writers_header).uppercase())
        type(text(R.string.release_track_lbl_contributors_first_name), "Ann")
        type(text(R.string.release_track_lbl_contributors_last_name), "Lee")
        // The names are checked on a background thread, and a tap before both checks are back is dropped.
        idleUntil { store.state.rbState.writerScreenValidation.values.all { it?.isValid == true } }
        // The add-writer button is shown in upper case.
        click(text(R.string.rb_track_btn_add_writer).uppercase())
        click(text(R.string.release_track_explicit_lbl_title))
        click(text(R.string.release_track_explicit_lbl_regular_title))
        click(text(R.string.release_track_origin_lbl_title))
        click(text(R.string.release_track_origin_lbl_original_title))
        click(text(R.string.release_track_details_recording_year))
        // The current year is picked as the recording year.
        click("${java.time.LocalDate.now().year}")
        click(text(R.string.release_track_lbl_lyrics_language_hint))
        click("English")
        // Confirm ends the track's details and leaves the track screen.
        click(text(R.string.core_lbl_confirm))
    }

    /** Picks a 3000 px square cover and answers its three questions. */
    private fun pickCoverArt(scenario: ActivityScenario<SingleActivity>): File = compose.pickCoverArt { use -> scenario.onActivity { use(it) } }

    /** On a track's screen: picks a 4 s WAV file for the track. */
    private fun uploadAudio(scenario: ActivityScenario<SingleActivity>): File {
        // 4 s at 44,100 Hz with 4 bytes per frame (two 16-bit channels) gives 705,600 zero bytes.
        val wav = File(context.cacheDir, "song.wav").apply { writeBytes(ByteArray(4 * 44100 * 4)) }
        val format = MediaFormat.createAudioFormat("audio/raw", 44100, 2).apply {
            setLong(MediaFormat.KEY_DURATION, 4_000_000)
            setInteger(MediaFormat.KEY_PCM_ENCODING, AudioFormat.ENCODING_PCM_16BIT)
        }
        // Registers the format for the file's data source, so the app's media extractor reports a
        // 4 s raw audio track with no samples.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(context, Uri.fromFile(wav), emptyMap()), format, ByteArray(0))
        pickFile(scenario, text(R.string.amuse_app_audio_file_upload_lbl), wav)
        return wav
    }

    /** Clicks the button labelled [button] and answers the file picker that it opens with [file]. */
    private fun pickFile(scenario: ActivityScenario<SingleActivity>, button: String, file: File) {
        compose.waitUntil(30_000) { compose.onAllNodes(hasText(button, ignoreCase = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(button, ignoreCase = true)).performScrollTo().performClick()
        scenario.onActivity {
            // The next recorded start for result is the picker; the test answers its own intent
            // with the file's URI.
            val picker = shadowOf(it).nextStartedActivityForResult
            shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
    }

    /**
     * Takes the draft repository from the Hilt entry point, so the test reads the same drafts as
     * the app.
     */
    private fun drafts() = EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java).provideReleaseDraftRepository()

    private fun signUpOnServer(email: String, password: String, artist: String) {
        // Like createUser, but the body adds artist_name; anything other than 201 fails the check
        // below.
        val post = URL(context.getString(R.string.settings_api_url_backend) + "users/").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Content-Type", "application/json")
        post.outputStream.use {
            it.write("""{"email":"$email","password":"$password","first_name":"Ann","last_name":"Lee","country":"SE","artist_name":"$artist"}""".toByteArray())
        }
        check(post.responseCode == 201)
    }
}

/**
 * Taps the art's pick button, answers the image picker that [onActivity] opens with a 3000 px
 * square cover, and answers the cover's three questions.
 */
internal fun ComposeTestRule.pickCoverArt(onActivity: ((Activity) -> Unit) -> Unit): File {
    val context = ApplicationProvider.getApplicationContext<Context>()
    val cover = File(context.cacheDir, "cover.png")
    // A 3000×3000 RGB image with all pixels at zero, written as a PNG file.
    ImageIO.write(BufferedImage(3000, 3000, BufferedImage.TYPE_INT_RGB), "png", cover)
    // Grants the image permission before the tap, so the app already holds it when the picker is
    // about to open.
    shadowOf(context as Application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    val pick = context.getString(R.string.amuse_app_component_art_empty_button)
    waitUntil(30_000) { onAllNodes(hasText(pick, ignoreCase = true)).fetchSemanticsNodes().isNotEmpty() }
    // Scrolls the pick button into view before tapping it.
    onNode(hasText(pick, ignoreCase = true)).performScrollTo().performClick()
    onActivity {
        // Answers the picker's own recorded intent with the cover file's URI.
        val picker = shadowOf(it).nextStartedActivityForResult
        shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(cover)))
    }
    // The three answers are tapped in the order the questions appear, each one waited for first.
    for (answer in listOf(
        R.string.release_cover_check_text_answer_artist_only,
        R.string.release_cover_check_logo_answer_none,
        R.string.release_cover_check_quality_answer_crisp,
    )) {
        val text = context.getString(answer)
        waitUntil(30_000) { onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
        onNodeWithText(text).performScrollTo().performClick()
    }
    return cover
}
