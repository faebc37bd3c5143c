package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.domain.model.insight.daily.ArtistTimeSeries
import io.amuse.android.domain.model.insight.daily.toMonthlyModel

private class PrepareMonthlyInsert(
    private val stores: List<InsightStoreEntity>,
    private val repository: InsightReleaseRepository,
) {
    suspend operator fun invoke(series: ArtistTimeSeries) {
        // Converts the series using the given store list, then inserts it into the monthly table.
        repository.insightMonthlyDao.insert(series.toMonthlyModel(stores))
    }
}
