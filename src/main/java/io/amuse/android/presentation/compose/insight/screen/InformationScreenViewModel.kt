/*
 * Builds the detail rows shown on an insight information screen for a single track, release or
 * playlist, and publishes them through one shared state flow. Each retrieve method marks the state
 * as loading, reads the current artist id, then collects a repository flow and maps its first item
 * into an image URL plus a list of labelled entries. Every new repository emission overwrites the
 * state with a success result. Tracks and releases map one flow each, while playlists also wait
 * for the artist's insight settings and look up the track's total streams to compute a percentage.
 */
package io.amuse.android.presentation.compose.insight.screen

import android.app.Application
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import io.amuse.android.R
import io.amuse.android.core.data.repository.InsightRepository
import io.amuse.android.core.data.repository.PreferenceRepository
import io.amuse.android.domain.utils.toSuffixed
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.component.InformationDetailEntry
import io.amuse.android.presentation.compose.insight.extension.settingsAwareStreams
import io.amuse.android.presentation.screens.navigation.tabs.insight.InsightResourceHelper
import io.amuse.android.util.AmuseMath
import io.amuse.android.util.UtilValueFormatter
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The application context is used only to resolve the highlight colour for the ISRC and UPC rows,
 * and the resource helper turns a playlist's container subtype into a source-of-streams type.
 */
class InformationScreenViewModel(
    private val application: Application,
    private val insightRepository: InsightRepository,
    private val preferenceRepository: PreferenceRepository,
    val insightResourceHelper: InsightResourceHelper,
) : ViewModel() {

    /**
     * The single state shared by all three retrieve methods, starting as an empty holder in the
     * loading state; whichever running collection emits last decides what the screen shows.
     */
    val informationDetailEntryState =
        MutableStateFlow(RestStateHolder(InformationDetailHolder("", listOf()), State.LOADING))

    /**
     * Work runs in the caller's scope, so the collection stays active, and keeps updating the
     * state, until that scope is cancelled.
     */
    fun retrieveTrack(coroutineScope: CoroutineScope, isrc: String) {
        coroutineScope.launch(Dispatchers.IO) {
            // Only the state flag is reset, so the previous holder stays visible while the new
            // data loads.
            informationDetailEntryState.value =
                informationDetailEntryState.value.copy(state = State.LOADING)
            // The artist id is read once per call, so a later change of artist is not picked up by
            // this collection.
            val artistId = preferenceRepository.getCurrentArtistId()
            // Only the first matching track is shown; an empty result becomes an empty holder,
            // which is still published as a success rather than an error.
            insightRepository.getTracks(artistId = artistId, isrc = isrc).map { tracks ->
                tracks.map { trackEntity ->
                    InformationDetailHolder(
                        imageUrl = trackEntity.insightTrack.coverArt,
                        listOf(
                            InformationDetailEntry(
                                "Title",
                                trackEntity.insightTrack.title,
                            ),
                            InformationDetailEntry(
                                "Release Date",
                                DateTimeFormatter.ofPattern("dd MMM uuuu", Locale.ENGLISH)
                                    .format(trackEntity.insightTrack.releaseDate),
                            ),
                            InformationDetailEntry(
                                "ISRC",
                                trackEntity.insightTrack.isrc,
                                textColor = Color(
                                    ContextCompat.getColor(
                                        application,
                                        R.color.primary,
                                    ),
                                ),
                            ),
                        ),
                    )
                }.firstOrNull() ?: InformationDetailHolder("", listOf())
            }.collectLatest {
                // Emitting to a MutableStateFlow never suspends, so tryEmit here always stores the
                // value; the state is replaced whole, which also clears the loading flag.
                informationDetailEntryState.tryEmit(
                    RestStateHolder(
                        it,
                        State.SUCCESS,
                    ),
                )
            }
        }
    }

    /**
     * Mirrors retrieveTrack but queries releases by UPC, and its highlighted third row shows the
     * UPC instead of the ISRC.
     */
    fun retrieveRelease(coroutineScope: CoroutineScope, upc: String) {
        coroutineScope.launch(Dispatchers.IO) {
            informationDetailEntryState.value =
                informationDetailEntryState.value.copy(state = State.LOADING)
            val artistId = preferenceRepository.getCurrentArtistId()
            // Only the first release in each emission is mapped; an empty list becomes an empty
            // holder with no image and no entries.
            insightRepository.getReleases(artistId = artistId, upc = upc).map { tracks ->
                tracks.map { trackEntity ->
                    InformationDetailHolder(
                        imageUrl = trackEntity.insightRelease.coverArt,
                        listOf(
                            InformationDetailEntry(
                                "Title",
                                trackEntity.insightRelease.title,
                            ),
                            InformationDetailEntry(
                                "Release Date",
                                DateTimeFormatter.ofPattern("dd MMM uuuu", Locale.ENGLISH)
                                    .format(trackEntity.insightRelease.releaseDate),
                            ),
                            InformationDetailEntry(
                                "UPC",
                                trackEntity.insightRelease.upc,
                                textColor = Color(
                                    ContextCompat.getColor(
                                        application,
                                        R.color.primary,
                                    ),
                                ),
                            ),
                        ),
                    )
                }.firstOrNull() ?: InformationDetailHolder("", listOf())
            }.collectLatest {
                // Each emission of the releases flow replaces the whole state, so later database
                // updates refresh the screen without another call.
                informationDetailEntryState.tryEmit(
                    RestStateHolder(
                        it,
                        State.SUCCESS,
                    ),
                )
            }
        }
    }

    /**
     * Unlike the other two methods, this one depends on two flows plus a per-item stream lookup,
     * so its first success may arrive later than the loading state.
     */
    fun retrievePlaylist(coroutineScope: CoroutineScope, playlistUUID: String) {
        coroutineScope.launch(Dispatchers.IO) {
            informationDetailEntryState.value =
                informationDetailEntryState.value.copy(state = State.LOADING)
            val artistId = preferenceRepository.getCurrentArtistId()
            // combine re-runs the block whenever either the settings or the playlist flow emits,
            // once both have produced at least one value.
            combine(
                insightRepository.getSettings(artistId),
                insightRepository.getPlaylists(
                    artistId = artistId,
                    playlistUuid = playlistUUID,
                ),
            ) { settings, playlists ->
                // Nothing is emitted to the state until the insight settings are available
                if (settings == null) {
                    // A null result is filtered out in the collector below, so the state stays in
                    // loading rather than showing an empty success.
                    null
                } else {
                    // Every playlist in the list is mapped, including its stream lookup, even
                    // though only the first result is kept.
                    playlists.map { playlistStore ->
                        val totalStreams = insightRepository.getTotalStreams(
                            artistId = artistId,
                            isrc = playlistStore.insightPlaylist.isrc,
                        ).firstOrNull() ?: 0L
                        // The playlist's stream count is taken through the settings, so the
                        // percentage row follows the artist's insight settings.
                        val streams = playlistStore.insightPlaylist.settingsAwareStreams(settings)
                        // The playlist's streams are passed with the track's total streams as the
                        // source range and 0..100 as the target range; when no total is available,
                        // that range becomes 0..0.
                        val popularitySuffix = AmuseMath.ratioConvert(streams, 0..totalStreams, 0..100)
                        // The owner falls back in order: the playlist owner if not null or empty,
                        // then the store's display name, then "Unknown".
                        val playlistOwner =
                            (
                                playlistStore.insightPlaylist.playlistOwner.takeIf { !it.isNullOrEmpty() }
                                    ?: playlistStore.store?.displayName
                                    ?: "Unknown"
                                ).replaceFirstChar {
                                    // Only the first character is uppercased, so "spotify" becomes
                                    // "Spotify" and an empty display name stays empty.
                                    it.uppercase()
                                }
                        // A missing image URL becomes an empty string, and a missing follower
                        // count is shown as "0".
                        val result = InformationDetailHolder(
                            imageUrl = playlistStore.insightPlaylist.imageUrl ?: "",
                            listOf(
                                InformationDetailEntry(
                                    "Track",
                                    playlistStore.insightPlaylist.trackName,
                                ),
                                InformationDetailEntry(
                                    "Playlist",
                                    playlistStore.insightPlaylist.playlistName,
                                    linkUrl = playlistStore.store?.iconUrlColored,
                                ),
                                InformationDetailEntry(
                                    "Source",
                                    insightResourceHelper.toSourceOfStreamsType(
                                        playlistStore.insightPlaylist.containerSubType,
                                    )?.name
                                        ?: "Unknown",
                                ),
                                InformationDetailEntry(
                                    "Followers",
                                    playlistStore.insightPlaylist.followerCount?.toSuffixed() ?: "0",
                                ),
                                InformationDetailEntry(
                                    "Created By",
                                    playlistOwner,
                                ),
                                InformationDetailEntry(
                                    "First Streamed Date",
                                    DateTimeFormatter.ofPattern(
                                        "dd MMM yyyy",
                                        Locale.ENGLISH,
                                    )
                                        .withZone(TimeZone.getTimeZone(ZoneOffset.UTC).toZoneId())
                                        .format(playlistStore.insightPlaylist.firstStreamDate),
                                ),
                                InformationDetailEntry(
                                    "% of Total Streams",
                                    UtilValueFormatter.formatAsPercentage(
                                        popularitySuffix.toDouble(),
                                        100.0,
                                        "#.##%",
                                    ).toString(),
                                ),
                            ),
                        )
                        // The entries are listed in the order the screen shows them, from track
                        // name down to the percentage of total streams.
                        result
                    }.firstOrNull() ?: InformationDetailHolder("", listOf())
                }
            }.collectLatest {
                // Skipping null here is what keeps results from being published before the
                // settings have loaded.
                it?.let {
                    informationDetailEntryState.tryEmit(
                        RestStateHolder(
                            it,
                            State.SUCCESS,
                        ),
                    )
                }
            }
        }
    }
}
