/*
 * Builds the label and value rows for an insight information screen about one playlist, release or
 * track of the current artist, and publishes them through one state flow. Each retrieve method
 * sets the state to LOADING, reads the current artist id once, then collects repository flows on
 * the IO dispatcher inside the scope the caller passes in. It turns the first matching record into
 * an InformationDetailHolder and emits it with SUCCESS. All three methods write the same flow, and
 * no job is kept, so each call starts its own collection and whichever collection emits last
 * decides what the screen shows.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import android.app.Application
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import io.amuse.android.R
import io.amuse.android.core.data.repository.PreferenceRepository
import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import io.amuse.android.core.data.repository.insight.InsightSettingsRepository
import io.amuse.android.domain.utils.toSuffixed
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.component.InformationDetailEntry
import io.amuse.android.presentation.compose.insight.screen.InformationDetailHolder
import io.amuse.android.presentation.compose.insight.extension.settingsAwareStreams
import io.amuse.android.presentation.screens.navigation.tabs.insight.InsightResourceHelper
import io.amuse.android.util.AmuseMath
import io.amuse.android.util.UtilValueFormatter
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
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
 * The Application is used for localized strings and the primary color. The resource helper
 * supplies the date locale and maps playlist sub types to source names.
 */
class InformationScreenViewModel(
    private val application: Application,
    private val insightOverviewRepository: InsightOverviewRepository,
    private val insightSettingsRepository: InsightSettingsRepository,
    private val preferenceRepository: PreferenceRepository,
    val insightResourceHelper: InsightResourceHelper,
) : ViewModel() {
    /**
     * Starts as LOADING with a blank image URL and no entries. The retrieve methods copy the
     * current value and change only the state, so earlier data stays visible while a new load
     * runs.
     */
    val informationDetailEntryState =
        MutableStateFlow(NetworkStateHolder(InformationDetailHolder("", listOf()), State.LOADING))

    /**
     * Recomputes the playlist rows whenever either the insight settings or the playlist list
     * emits, because combine re-runs its block with the latest value from each flow.
     */
    fun retrievePlaylist(coroutineScope: CoroutineScope, playlistUUID: String) {
        coroutineScope.launch(Dispatchers.IO) {
            informationDetailEntryState.value =
                informationDetailEntryState.value.copy(state = State.LOADING)

            // The artist id is captured once, so a later change of current artist does not affect
            // a collection that is already running.
            val artistId = preferenceRepository.getCurrentArtistId()

            combine(
                insightSettingsRepository.getSettings(artistId),
                insightOverviewRepository.getPlaylists(artistId, playlistUUID = playlistUUID),
            ) { settings, playlists ->
                if (settings == null) return@combine null

                // Only the first playlist is used, and an empty list becomes the blank holder
                // emitted as SUCCESS. Total streams are the first emission of the track's total
                // flow, keyed by the playlist's ISRC, and 0 when that flow yields null or nothing.
                playlists.map { data ->
                    val totalStreams =
                        insightOverviewRepository.getTotalStreams(artistId, data.insightPlaylist.isrc)
                            .firstOrNull() ?: 0L
                    // Playlist streams are read through the settings, which is why the block needs
                    // non-null settings before building rows.
                    val playlistStreams = data.insightPlaylist.settingsAwareStreams(settings)
                    // Passes the playlist streams with source range 0..totalStreams and target
                    // range 0..100. When totals fall back to 0, the source range holds only the
                    // value 0.
                    val playlistPercentage = AmuseMath.ratioConvert(
                        playlistStreams,
                        0L..totalStreams,
                        0L..100L
                    )

                    // Passes the value with 100.0 and the pattern "#.##%", which in DecimalFormat
                    // notation shows at most two decimal places followed by a percent sign.
                    val percentage = UtilValueFormatter.formatAsPercentage(
                        playlistPercentage.toDouble(),
                        100.0,
                        "#.##%"
                    )

                    val insightPlaylist = data.insightPlaylist
                    // Formats the first stream date as day, short month name and year in the
                    // helper's locale. The UTC zone lets instant-based values be formatted and
                    // keeps the shown day from following the device time zone.
                    val firstStreamedDate = DateTimeFormatter.ofPattern(
                        "dd MMM yyyy",
                        insightResourceHelper.localeToUseForDates()
                    ).withZone(TimeZone.getTimeZone(ZoneOffset.UTC).toZoneId())
                        .format(insightPlaylist.firstStreamDate)

                    // Owner falls back to the store name, then to "unknown"
                    val createdBy = data.insightPlaylist.takeIf { !it.playlistOwner.isNullOrEmpty() }
                        ?.playlistOwner?.replaceFirstChar { it.uppercase() }
                        ?: data.store?.displayName?.replaceFirstChar { it.uppercase() }
                        ?: application.getString(R.string.amuse_app_insights_information_item_unknown)

                    // The rows appear in this fixed order: track, playlist, source, followers,
                    // created by, first streamed date and percentage. Empty or null names show the
                    // untitled string, and a source type the helper cannot map shows the unknown
                    // string. A missing follower count shows "0", and the playlist row links the
                    // store's colored icon URL.
                    val informationDetailEntries = listOf(
                        InformationDetailEntry(
                            title = application.getString(R.string.amuse_app_insights_information_item_track),
                            text = insightPlaylist.trackName?.takeIf { it.isNotEmpty() }
                                ?: application.getString(R.string.amuse_app_insights_untitled)
                        ),
                        InformationDetailEntry(
                            title = application.getString(R.string.amuse_app_insights_information_item_playlist),
                            text = insightPlaylist.playlistName?.takeIf { it.isNotEmpty() }
                                ?: application.getString(R.string.amuse_app_insights_untitled),
                            linkUrl = data.store?.iconUrlColored
                        ),
                        InformationDetailEntry(
                            title = application.getString(R.string.amuse_app_insights_information_item_source),
                            text = insightResourceHelper.toSourceOfStreamsType(insightPlaylist.containerSubType)?.name
                                ?: application.getString(R.string.amuse_app_insights_information_item_unknown)
                        ),
                        InformationDetailEntry(
                            title = application.getString(R.string.amuse_app_insights_information_item_followers),
                            text = insightPlaylist.followerCount?.toSuffixed() ?: "0"
                        ),
                        InformationDetailEntry(
                            title = application.getString(R.string.amuse_app_insights_information_item_created_by),
                            text = createdBy
                        ),
                        InformationDetailEntry(
                            title = application.getString(R.string.amuse_app_insights_information_item_first_streamed_date),
                            text = firstStreamedDate
                        ),
                        InformationDetailEntry(
                            title = application.getString(R.string.amuse_app_insights_information_item_percentage_of_total_streams),
                            text = percentage
                        ),
                    )

                    // A null image URL becomes an empty string, the same as in the blank
                    // placeholder holder.
                    InformationDetailHolder(
                        imageUrl = insightPlaylist.imageUrl ?: "",
                        informationDetailEntries = informationDetailEntries
                    )
                }.firstOrNull() ?: InformationDetailHolder("", listOf())
            }.collectLatest { information ->
                if (information != null) {
                    // On a MutableStateFlow, tryEmit never suspends and always succeeds, just like
                    // setting value. A holder equal to the current one does not notify collectors
                    // again.
                    informationDetailEntryState.tryEmit(
                        NetworkStateHolder(
                            information, State.SUCCESS
                        )
                    )
                }
            }
        }
    }

    /**
     * Loads the release for a UPC from a single repository flow with no settings involved. Every
     * emitted list produces a SUCCESS state, and an empty list produces the blank holder.
     */
    fun retrieveRelease(coroutineScope: CoroutineScope, upc: String) {
        coroutineScope.launch(Dispatchers.IO) {
            informationDetailEntryState.value =
                informationDetailEntryState.value.copy(state = State.LOADING)

            val artistId = preferenceRepository.getCurrentArtistId()

            insightOverviewRepository.getReleases(artistId, upc)
                .map { release ->
                    release.map { data ->
                        val dateFormatter = DateTimeFormatter.ofPattern(
                            "dd MMM uuuu",
                            insightResourceHelper.localeToUseForDates()
                        )
                        // "uuuu" is the proleptic year, and no zone is set here, so the release
                        // date must carry its own day, month and year fields or format throws.
                        val formattedReleaseDate =
                            dateFormatter.format(data.insightRelease.releaseDate)

                        // Three rows: title (untitled when null), release date and UPC. The UPC
                        // label is a fixed literal rather than a string resource. Its value is
                        // drawn in the app's primary color, resolved from the application context.
                        val informationDetailEntries = listOf(
                            InformationDetailEntry(
                                title = application.getString(R.string.amuse_app_insights_information_item_title),
                                text = data.insightRelease.title
                                    ?: application.getString(R.string.amuse_app_insights_untitled)
                            ),
                            InformationDetailEntry(
                                title = application.getString(R.string.amuse_app_insights_information_item_release_date),
                                text = formattedReleaseDate
                            ),
                            InformationDetailEntry(
                                title = "UPC",
                                text = data.insightRelease.upc,
                                textColor = Color(ContextCompat.getColor(application, R.color.primary))
                            ),
                        )

                        // The cover art is passed through as is, unlike the playlist image, which
                        // gets an empty-string fallback.
                        InformationDetailHolder(
                            imageUrl = data.insightRelease.coverArt,
                            informationDetailEntries = informationDetailEntries
                        )
                    }.firstOrNull() ?: InformationDetailHolder("", listOf())
                }.collectLatest {
                    // Unlike the playlist path there is no null check here, so every mapped value
                    // is emitted as SUCCESS.
                    informationDetailEntryState.tryEmit(
                        NetworkStateHolder(
                            it, State.SUCCESS
                        )
                    )
                }
        }
    }

    /**
     * Follows the same steps as retrieveRelease, but keyed by ISRC and reading the track record.
     */
    fun retrieveTrack(coroutineScope: CoroutineScope, isrc: String) {
        coroutineScope.launch(Dispatchers.IO) {
            informationDetailEntryState.value =
                informationDetailEntryState.value.copy(state = State.LOADING)

            val artistId = preferenceRepository.getCurrentArtistId()

            insightOverviewRepository.getTracks(artistId, isrc)
                .map { release ->
                    release.map { data ->
                        val dateFormatter = DateTimeFormatter.ofPattern(
                            "dd MMM uuuu",
                            insightResourceHelper.localeToUseForDates()
                        )
                        // The release date comes from the track record, with the same pattern and
                        // locale as releases.
                        val formattedReleaseDate =
                            dateFormatter.format(data.insightTrack.releaseDate)

                        // The third row shows the track's ISRC under a fixed "ISRC" label, in the
                        // primary color.
                        val informationDetailEntries = listOf(
                            InformationDetailEntry(
                                title = application.getString(R.string.amuse_app_insights_information_item_title),
                                text = data.insightTrack.title
                                    ?: application.getString(R.string.amuse_app_insights_untitled)
                            ),
                            InformationDetailEntry(
                                title = application.getString(R.string.amuse_app_insights_information_item_release_date),
                                text = formattedReleaseDate
                            ),
                            InformationDetailEntry(
                                title = "ISRC",
                                text = data.insightTrack.isrc,
                                textColor = Color(ContextCompat.getColor(application, R.color.primary))
                            ),
                        )

                        // Only the first track in the list is used. An empty list yields the blank
                        // holder, which is still emitted with SUCCESS.
                        InformationDetailHolder(
                            imageUrl = data.insightTrack.coverArt,
                            informationDetailEntries = informationDetailEntries
                        )
                    }.firstOrNull() ?: InformationDetailHolder("", listOf())
                }.collectLatest { information ->
                    informationDetailEntryState.tryEmit(
                        NetworkStateHolder(
                            information, State.SUCCESS
                        )
                    )
                }
        }
    }
}
