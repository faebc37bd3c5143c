/*
 * Writes every daily series from a successful analytics response, processing them in parallel. It
 * returns the holder's state unchanged, so the combined flow still emits SUCCESS or FAILURE.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.util.extension.processInParallel

suspend fun persistArtistTrackDaily(
    networkStateHolder: NetworkStateHolder,
    platformList: List<InsightStoreEntity>,
    repository: InsightTrackRepository
) = networkStateHolder.state.apply {
    // A FAILURE holder has no DTO, and missing data or a missing series list also leave the cache
    // untouched.
    if (networkStateHolder.state == State.SUCCESS) {
        (networkStateHolder.holder as InsightBaseResponseDto?)?.data?.artistTrackDaily?.processInParallel { series ->
            persistDailySeries(series, platformList, repository)
        }
    }
}
