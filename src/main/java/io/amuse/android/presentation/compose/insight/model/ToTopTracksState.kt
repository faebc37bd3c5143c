/*
 * Turns track mappings into at most three list items for the top-tracks display, paired with the
 * given state. It ranks by current-period streams and drops tracks that have none. Unlike the
 * releases code, it emits nothing itself: it returns one holder of the type that emitTopTracks
 * accepts.
 */
package io.amuse.android.presentation.compose.insight.model

import io.amuse.android.R
import io.amuse.android.core.data.repository.InsightRepository
import io.amuse.android.domain.utils.toSuffixed
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.models.TrackItemHolder

// Keeps the three tracks with the most streams in the current period
fun InsightsMusicViewModel.toTopTracksState(
    tracks: List<InsightRepository.TracksMappingData>,
    state: State
): RestStateHolder<List<ItemHolder>> =
    tracks
        .asSequence()
        .map { mapping ->
            val insightPeriod = mapping.insightPeriodForStore
            // A null store period counts as zero streams, so the track is filtered out. Ties keep
            // their input order because sortedByDescending is stable. Example: streams 40, 0, 40,
            // 7, 2 give the first 40, then the second 40, then 7. A missing cover art becomes an
            // empty string.
            TrackItemHolder(
                title = mapping.insightTrack.title,
                streams = insightPeriod?.currentPeriod ?: 0,
                captions = listOf(
                    "${
                        insightPeriod?.currentPeriod?.toSuffixed(2) ?: 0
                    } ${application.resources.getString(R.string.insight_streams)}"
                ),
                coverArtUrl = mapping.insightTrack.coverArt,
                isrc = mapping.insightTrack.isrc,
            )
        }
        .filter { it.streams > 0 }
        .sortedByDescending { it.streams }
        .take(3)
        .map { track ->
            ItemHolder(
                title = track.title,
                captions = track.captions,
                isrc = track.isrc,
                coverArtUrl = track.coverArtUrl.orEmpty()
            )
        }
        .toList()
        .let { RestStateHolder(it, state) }
