/*
 * Converts one artist time series into its daily cache model, mapped against the given stores, and
 * inserts it through the repository's daily DAO.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.domain.model.insight.daily.ArtistTimeSeries
import io.amuse.android.domain.model.insight.daily.toDailyModel

fun persistDailySeries(series: ArtistTimeSeries, stores: List<InsightStoreEntity>, repository: InsightTrackRepository) =
    repository.insightDailyDao.insert(
        series.toDailyModel(stores)
    )
