/*
 * Turns per-track insight data into the three tracks of a release with the most streams in the
 * current period. The result is shaped as list items and paired with the given release list state.
 * A lazy sequence maps each track to a TrackItemHolder and drops those with zero or missing
 * streams. It then sorts the rest in descending order, keeps three and copies them into
 * ItemHolder, where a null cover becomes an empty string.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.R
import io.amuse.android.core.data.repository.insight.InsightOverviewRepository.TracksMappingData
import io.amuse.android.domain.utils.toSuffixed
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.models.TrackItemHolder

internal class TopReleaseTracksMapper(private val viewModel: InsightsReleaseDetailViewModel) :
    suspend (List<TracksMappingData>, State) -> NetworkStateHolder {
    override suspend fun invoke(
        tracks: List<TracksMappingData>,
        releaseListState: State
    ): NetworkStateHolder {

        return NetworkStateHolder(
            holder = tracks.asSequence()
                .map(transform = { data ->
                    val streamCount: Any = data.insightPeriodForStore?.currentPeriod?.let { toSuffixed(it, 2) } ?: 0L
                    val streamsLabel = viewModel.application.resources.getString(R.string.insight_streams)
                    TrackItemHolder(
                        title = data.insightTrack.title
                            ?: viewModel.application.getString(R.string.amuse_app_insights_untitled),
                        streams = data.insightPeriodForStore?.currentPeriod ?: 0L,
                        captions = listOf("$streamCount $streamsLabel"),
                        coverArtUrl = data.insightTrack.coverArt,
                        isrc = data.insightTrack.isrc,
                        upc = data.insightTrack.upc
                    )
                })
                .filter(predicate = { it.streams > 0L })
                .sortedByDescending(TrackItemHolder::streams)
                .take(n = 3)
                .map(transform = { holder ->
                    ItemHolder(
                        title = holder.title,
                        captions = holder.captions,
                        isrc = holder.isrc,
                        upc = holder.upc,
                        coverArtUrl = holder.coverArtUrl ?: ""
                    )
                })
                .toList(),
            state = releaseListState
        )

    }
}
