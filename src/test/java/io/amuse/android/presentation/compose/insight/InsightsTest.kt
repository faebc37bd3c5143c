/*
 * Runs the Insights tab of the home screen against the server state that FromAppStart supplies. A
 * test seeds a user and releases into that state, signs in, and switches to the tab. It then
 * compares what the screen shows with figures the helpers add up from the same stream rows. rows
 * keeps the last 28 days of the chosen tracks, while streams, top and figure filter, rank and
 * format those rows. assertShows and link poll the semantics trees, idling the main looper, until
 * the expected text or link appears, and otherwise fail with what was shown.
 */
package io.amuse.android.presentation.compose.insight

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import apiserver.Release
import apiserver.StreamRow
import apiserver.Track
import com.google.gson.JsonArray
import io.amuse.android.AppTestRunner
import io.amuse.android.R
import io.amuse.android.domain.utils.toSuffixed
import io.amuse.android.presentation.screens.navigation.NavigationActivity
import io.amuse.android.presentation.screens.navigation.FromAppStart
import io.amuse.android.presentation.screens.navigation.seedUser
import io.amuse.android.presentation.screens.navigation.signInAndStartHome
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.URI
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * The Insights tab of the home screen, whose figures the API server stand-in adds up from its
 * streams (stubs/apiserver/data/streams.csv); the tab shows the last 28 days unless told otherwise.
 */
@RunWith(AppTestRunner::class)
class InsightsTest : FromAppStart() {
    /** Ada's released releases, each track taking the next ISRC of streams.csv: "Tide" (one track), "Waves" (two). */
    private fun seedRelease(name: String, vararg tracks: String) = synchronized(state) {
        // single requires exactly one seeded user, so seedUser must run before this.
        val artist = state.users.single().mainArtist!!
        // Each release takes a new id and UPC from the state and is marked released.
        val release = Release(state.id(), artist, state.users.single().id, name, null, "single", state.nextUpc(), "2026-03-01", null,
            null, null, JsonArray(), JsonArray(), "static", false, null, "released")
        // Track numbers start at 1, and each track takes the next ISRC, so seeding order decides
        // which stream rows belong to which track.
        tracks.forEachIndexed { i, t ->
            release.tracks += Track(state.id(), release.id, t, i + 1, null, "none", "original", 2025, state.nextIsrc(), null, "none",
                "$t.wav", listOf(artist to listOf("primary_artist")))
        }
        // The release is added while holding the lock on state, the same object the whole block
        // synchronises on.
        state.releases += release
    }

    /** The server's streams of the last 28 days of the named tracks (all of Ada's when none), on one store or in one country. */
    private fun rows(vararg tracks: String): List<StreamRow> {
        // An empty list of names means every track in the state.
        val isrcs = state.tracks().filter { tracks.isEmpty() || it.name in tracks }.map { it.isrc }
        // isAfter is strict, so with today as D the rows kept run from D minus 27 through D: 28
        // days, matching the daily chart.
        val from = LocalDate.now(ZoneOffset.UTC).minusDays(28)
        return state.lists.streams.filter { it.isrc in isrcs && it.date.isAfter(from) }
    }

    /**
     * A null dsp or country compares a row's own value with itself and so filters nothing, and
     * where adds any further condition.
     */
    private fun streams(vararg tracks: String, dsp: String? = null, country: String? = null, where: (StreamRow) -> Boolean = { true }) =
        rows(*tracks).filter { (dsp ?: it.dsp) == it.dsp && (country ?: it.country) == it.country && where(it) }.sumOf { it.streams }

    /** The [n] keys (null: none) with the most streams of the last 28 days of the named tracks (all when none). */
    private fun <K : Any> top(n: Int, vararg tracks: String, key: (StreamRow) -> K?) =
        rows(*tracks).groupBy(key).filterKeys { it != null }.entries.sortedByDescending { e -> e.value.sumOf { it.streams } }.take(n).map { it.key!! }

    /**
     * The sum is formatted with toSuffixed so it can be matched against the shown text.
     */
    private fun figure(vararg tracks: String, dsp: String? = null, country: String? = null) = streams(*tracks, dsp = dsp, country = country).toSuffixed()

    private fun signInToInsights(): NavigationActivity {
        // The user and releases are seeded before sign-in, so the first load already carries them.
        app.seedUser("Ada Sounds")
        seedRelease("Tide", "Tide")
        seedRelease("Waves", "Swell", "Undertow")
        val home = compose.signInAndStartHome().get()
        // Selecting the bottom navigation item is what switches the home screen to Insights.
        home.dataBinding.navigation.selectedItemId = R.id.navigation_streams
        return home
    }

    /**
     * Every root is read, not only the first, so text in separate windows is found too.
     */
    private fun texts(): List<String> = compose.onAllNodes(isRoot()).fetchSemanticsNodes().flatMap { it.texts() }
    /**
     * Texts are trimmed before comparison, and a node's own text comes before its children's.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text.trim() } + children.flatMap { it.texts() }

    /** Waits until the screen shows every one of [expected], running what the app posts to the main thread. */
    private fun assertShows(vararg expected: String) {
        // runCatching swallows the timeout, so the assert below can fail with a message listing
        // what was shown.
        runCatching { compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); texts().containsAll(expected.toList()) } }
        assertTrue("${expected.toList()} not all in ${texts()}", texts().containsAll(expected.toList()))
    }

    private fun tap(text: String) {
        assertShows(text)
        // The click goes through the semantics action of the first clickable node with the text,
        // not through a touch.
        compose.onAllNodes(hasText(text) and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
    }

    /**
     * Taps the link ("See all" unless told) that follows the section header [header], once it shows: a
     * section shows its link only when its list has items, and the links of other sections may show before it.
     */
    private fun link(header: String, link: String = "See all") {
        assertShows(header)
        // The node after the header among its parent's children is the header's link, if there is
        // one. The header is fetched again on each call because the tree changes while waiting.
        fun next() = compose.onAllNodes(hasText(header)).fetchSemanticsNodes().first().let { h ->
            h.parent!!.children.let { it.getOrNull(it.indexOfFirst { c -> c.id == h.id } + 1) }
        }
        // The candidate must hold the link text and have a click action.
        fun isLink(node: SemanticsNode?) = node != null && link in node.texts() && SemanticsActions.OnClick in node.config
        runCatching { compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); isLink(next()) } }
        val node = next()
        assertTrue("no \"$link\" after \"$header\" but ${node?.texts()} in ${texts()}", isLink(node))
        // The matcher finds the node again by its semantics id, so the click reaches exactly the
        // node that was checked.
        compose.onNode(SemanticsMatcher("node ${node!!.id}") { it.id == node.id }).performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun musicOverviewShowsTheServersSums() {
        signInToInsights()
        // The expected texts are the total, each store's total, and each release's name with its
        // total; the Waves figure adds up both of its tracks.
        assertShows(figure(), "Spotify", figure(dsp = "spotify"), "Apple Music", figure(dsp = "applemusic"), "YouTube Music", figure(dsp = "youtube"),
            "Tide", "${figure("Tide")} streams", "Swell", "${figure("Swell")} streams", "Waves", "${figure("Swell", "Undertow")} streams")
    }

    @Test
    fun musicOverviewOnAllStoresShowsTheChangeFromThePreviousPeriod() {
        signInToInsights()
        // A trend reads as digits, a percent sign, a space and more text, and its number is not
        // checked.
        val trend = Regex("\\d+% \\S.*")
        runCatching { compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); texts().any(trend::matches) } }
        assertTrue("no trend in ${texts()}", texts().any(trend::matches))
    }

    @Test
    fun releaseDetailShowsTheReleaseAndItsTracks() {
        signInToInsights()
        // Tapping the release name opens its detail.
        tap("Waves")
        assertShows(figure("Swell", "Undertow"), "Swell", "${figure("Swell")} streams", "Undertow", "${figure("Undertow")} streams")
    }

    @Test
    fun trackDetailShowsTheTrackByCountry() {
        signInToInsights()
        link("Top tracks")
        tap("Swell")
        // The detail is expected to show the track's total and the totals of its three top
        // countries.
        assertShows(figure("Swell"), *top(3, "Swell") { it.country }.map { "${figure("Swell", country = it)} streams" }.toTypedArray())
    }

    @Test
    fun seeAllReleases() {
        signInToInsights()
        link("Top releases")
        assertShows("Tide", "${figure("Tide")} streams", "Waves", "${figure("Swell", "Undertow")} streams")
    }

    @Test
    fun seeAllCountries() {
        signInToInsights()
        link("Top countries")
        // The three countries with the most streams across all tracks are each expected as a
        // streams figure.
        assertShows(*top(3) { it.country }.map { "${figure(country = it)} streams" }.toTypedArray())
    }

    @Test
    fun timeSeriesDetailShowsTheDailySums() {
        signInToInsights()
        // The daily section's link reads "View details" rather than "See all".
        link("Daily", "View details")
        val today = LocalDate.now(ZoneOffset.UTC)
        // Days run from 27 days ago up to today, each as "day: sum" in LocalDate's ISO form,
        // joined by a comma and a space. The whole string is expected as the chart's content
        // description.
        val days = (27L downTo 0L).map { today.minusDays(it) }.joinToString { day -> "$day: ${streams { it.date == day }}" }
        runCatching { compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); described(days) } }
        assertTrue("no chart of $days in ${compose.onAllNodes(isRoot()).fetchSemanticsNodes().flatMap { it.descriptions() }}", described(days))
    }

    private fun SemanticsNode.descriptions(): List<String> =
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + children.flatMap { it.descriptions() }

    private fun described(text: String) = compose.onAllNodes(hasContentDescription(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun playlistInformationSharesTheTracksStreams() {
        signInToInsights()
        // The key pairs a playlist with a track's ISRC, so the top entry is the playlist and track
        // with the most streams together; rows without a playlist are left out.
        val (playlist, isrc) = top(1) { row -> row.playlist?.let { it to row.isrc } }.single()
        val name = state.lists.playlists.single { it["playlist_id"] == playlist }["name"].toString()
        val track = state.trackByIsrc(isrc)!!.name
        // The share is the track's streams in the playlist over all its streams, in percent: 30 of
        // 120 gives 25.
        val share = streams(track) { it.playlist == playlist }.toFloat() / streams(track).toFloat() * 100f
        tap(name)
        // The percent pattern multiplies by 100 again, hence the division: 25 / 100 = 0.25 shows
        // as "25%".
        assertShows(track, name, java.text.DecimalFormat("#.##%").format(share / 100.0))
    }

    @Test
    fun aReleasesTopPlaylistOpensItsInformation() {
        signInToInsights()
        tap("Waves")
        val (playlist, isrc) = top(1, "Swell", "Undertow") { row -> row.playlist?.let { it to row.isrc } }.single()
        val name = state.lists.playlists.single { it["playlist_id"] == playlist }["name"].toString()
        val track = state.trackByIsrc(isrc)!!.name
        val share = streams(track) { it.playlist == playlist }.toFloat() / streams(track).toFloat() * 100f
        assertShows("Playlists", name)
        // The playlist may lie below the visible area, so it is scrolled into view before the
        // click.
        compose.onAllNodes(hasText(name) and hasClickAction()).onFirst().performScrollTo().performClick()
        assertShows(track, name, java.text.DecimalFormat("#.##%").format(share / 100.0))
    }

    @Test
    fun seeAllPlaylists() {
        signInToInsights()
        link("Top playlists")
        // Maps each playlist id to its display name.
        val names = state.lists.playlists.associate { it["playlist_id"] to it["name"].toString() }
        // For each of the top three playlist and track pairs, the playlist's name and that track's
        // streams in it must show.
        assertShows(*top(3) { row -> row.playlist?.let { it to row.isrc } }.flatMap { (playlist, isrc) ->
            listOf(names.getValue(playlist), "${streams(state.trackByIsrc(isrc)!!.name) { it.playlist == playlist }.toSuffixed()} streams")
        }.toTypedArray())
    }

    @Test
    fun storesBreakdownSharesTheStreams() {
        signInToInsights()
        val shares = listOf("spotify", "applemusic", "youtube").map {
            // Each store's share of the total is shown to at most two decimals: 250 of 1000 gives
            // "25%".
            java.text.DecimalFormat("#.##").format(streams(dsp = it) * 100.0 / streams()) + "%"
        }
        // The breakdown lists the stores (and so shows its link) before their streams are in, and the
        // detail keeps what the overview had when it was left: as a person would, wait for the shares.
        assertShows(*shares.toTypedArray())
        link("Stores breakdown")
        assertShows("Spotify", "Apple Music", "YouTube Music", *shares.toTypedArray())
        // Once the link is followed, the overview's "Top tracks" section is no longer shown.
        assertTrue(texts().none { it == "Top tracks" })
    }

    @Test
    fun cachedFiguresShowOfflineAndRefreshWhenTheServerIsBack() {
        app.seedUser("Ada Sounds")
        seedRelease("Tide", "Tide")
        val first = compose.signInAndStartHome()
        first.get().dataBinding.navigation.selectedItemId = R.id.navigation_streams
        assertShows(figure("Tide"))
        // The port is read from the backend URL the app calls, so the server can be started again
        // at the same address.
        val port = URI(first.get().getString(R.string.settings_api_url_backend)).port
        app.server.stop()
        // Waves is seeded while the server is down, so only a refresh after the restart can bring
        // it in.
        seedRelease("Waves", "Swell", "Undertow")
        val intent = first.get().intent
        // The first activity is taken down fully before a new one is built from the same intent.
        first.pause().stop().destroy()

        val home = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        home.dataBinding.navigation.selectedItemId = R.id.navigation_streams
        // With the server stopped, the new activity is expected to show the cached Tide figure.
        assertShows(figure("Tide"), "Tide")
        app.server.start(port)
        // A downward swipe of 1500 pixels from the top of the scrolling container that holds
        // "Latest release" pulls for a refresh.
        compose.onAllNodes(hasScrollAction() and hasAnyDescendant(hasText("Latest release"))).onFirst().performTouchInput { swipeDown(startY = top, endY = top + 1500f) }
        // The total now includes the Waves tracks, so it can only show once the refresh has
        // reached the restarted server.
        assertShows(figure(), "Waves")
    }
}
