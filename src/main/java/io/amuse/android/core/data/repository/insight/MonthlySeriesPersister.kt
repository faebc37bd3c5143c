/*
 * Converts one artist time series into the monthly model, using the given store list, and inserts
 * it through the monthly DAO. monthlyMerge creates one per series.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.domain.model.insight.daily.ArtistTimeSeries
import io.amuse.android.domain.model.insight.daily.toMonthlyModel

internal class MonthlySeriesPersister(
    private val stores: List<InsightStoreEntity>,
    private val repository: InsightOverviewRepository
) {
    suspend operator fun invoke(series: ArtistTimeSeries) {
        repository.insightMonthlyDao.insert(series.toMonthlyModel(stores))
    }
}
