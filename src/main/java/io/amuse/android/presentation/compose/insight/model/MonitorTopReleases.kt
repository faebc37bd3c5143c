/*
 * Combines the releases for a period with the repository's top-releases state, ranks the releases
 * by current-period streams and publishes the top three together with that state. Whenever either
 * source emits, the whole list is rebuilt from the latest pair of values. Because collectLatest is
 * used, a newer pair cancels work still pending for an older one. The function suspends for as
 * long as the combined flows keep emitting.
 */
package io.amuse.android.presentation.compose.insight.model

import io.amuse.android.R
import io.amuse.android.domain.utils.toSuffixed
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.models.ReleaseItemHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/**
 * period is passed unchanged to getReleases and decides which streams count as current.
 */
suspend fun InsightsMusicViewModel.monitorTopReleases(period: Long) {
    combine(
        insightRepository.getReleases(period),
        insightRepository.topReleasesState
    ) { releases, state ->
        // Keep the three releases with the most streams in the current period
        releases
            .asSequence()
            .map { mapping ->
                val insightPeriod = mapping.insightPeriodForStore
                // A missing store period counts as zero streams, so that release is removed by the
                // filter below. Ties keep their input order because sortedByDescending is stable.
                // Example: streams 1500, 0, 300, 900, 40 yield 1500, 900, 300.
                ReleaseItemHolder(
                    title = mapping.insightRelease.title,
                    streams = insightPeriod?.currentPeriod ?: 0,
                    captions = listOf(
                        "${
                            insightPeriod?.currentPeriod?.toSuffixed(2) ?: 0
                        } ${application.resources.getString(R.string.insight_streams)}"
                    ),
                    coverArtUrl = mapping.insightRelease.coverArt,
                    upc = mapping.insightRelease.upc,
                )
            }
            .filter { it.streams > 0 }
            .sortedByDescending { it.streams }
            .take(3)
            .map { release ->
                ItemHolder(
                    title = release.title,
                    captions = release.captions,
                    upc = release.upc,
                    coverArtUrl = release.coverArtUrl.orEmpty()
                )
            }
            .let { RestStateHolder(it.toList(), state) }
    }.collectLatest {
        // Each emitted list holds at most three items and may be empty, and a missing cover art
        // appears as an empty string.
        topReleasesStateFlow.tryEmit(it)
    }
}
