/*
 * Pairs one insight period with the track store statistics cached for it.
 */
package io.amuse.android.domain.model.insight

import io.amuse.android.data.cache.entity.insight.TrackStoreStatsEntity

data class InsightPeriodWithStoreEntity(
    val trackStoreStatsEntities: List<TrackStoreStatsEntity>,
    val period: InsightPeriod,
)
