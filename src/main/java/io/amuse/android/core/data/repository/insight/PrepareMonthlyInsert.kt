/*
 * Stores monthly release insight responses in the monthly cache. For each series in
 * artistReleaseMonthly, the combiner uses processInParallel to give the series to a new
 * PrepareMonthlyInsert with the current store list. A null holder or missing data stores nothing.
 * A state other than SUCCESS also stores nothing.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.domain.model.insight.daily.ArtistTimeSeries
import io.amuse.android.domain.model.insight.daily.toMonthlyModel
import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.util.extension.processInParallel

private class PrepareMonthlyInsert(
    private val stores: List<InsightStoreEntity>,
    private val repository: InsightReleaseRepository,
) {
    suspend operator fun invoke(series: ArtistTimeSeries) {
        // Each series is converted with the same store list, and each call inserts that series'
        // rows.
        repository.insightMonthlyDao.insert(series.toMonthlyModel(stores))
    }
}

/** Stores a successful release monthly response against the current stores and passes its state on. */
internal fun prepareMonthlyCombiner(
    repository: InsightReleaseRepository,
): suspend (NetworkStateHolder, List<InsightStoreEntity>) -> State = { networkStateHolder, stores ->
    if (networkStateHolder.state == State.SUCCESS) {
        (networkStateHolder.holder as InsightBaseResponseDto?)?.data?.artistReleaseMonthly?.processInParallel { series ->
            PrepareMonthlyInsert(stores, repository)(series)
        }
    }
    networkStateHolder.state
}
