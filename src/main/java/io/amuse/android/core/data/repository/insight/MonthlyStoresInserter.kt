/*
 * Maps this daily time series to monthly entities using the given store list and inserts them
 * through the repository's monthly DAO.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.entity.insight.InsightMonthlyEntity
import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.domain.model.insight.daily.ArtistTimeSeries
import io.amuse.android.domain.model.insight.daily.toMonthlyModel

/**
 * Converts the daily time series to monthly models and persists them.
 */
internal suspend fun ArtistTimeSeries.insertMonthlyModels(
    stores: List<InsightStoreEntity>,
    repository: InsightTrackRepository,
) {
    val monthlyModels: List<InsightMonthlyEntity> = this
        .toMonthlyModel(stores)
    // Runs only after conversion finishes; an empty list is passed to insert as is.
    repository.insightMonthlyDao.insert(monthlyModels)
}
