/*
 * Turns a parsed ArtistTimeSeries into daily or monthly cache rows, one for each stream entry that
 * matches a known store. Both functions drop the aggregate "total" entry. They join each remaining
 * stream to the store list by internal name to pick up its display name and color, and they skip
 * any stream with no match. The date is parsed as an ISO-8601 instant, so a null or malformed date
 * throws. A non-numeric artistId or total also throws, while a null total becomes 0.
 */
@file:JvmName("ArtistTimeSeriesKt")

package io.amuse.android.domain.model.insight.daily

import io.amuse.android.data.cache.entity.insight.InsightDailyEntity
import io.amuse.android.data.cache.entity.insight.InsightMonthlyEntity
import io.amuse.android.data.cache.entity.insight.InsightStoreEntity

import java.time.Instant

fun ArtistTimeSeries.toDailyModel(stores: List<InsightStoreEntity>): List<InsightDailyEntity> {
    with(this) {
        return streams
            .filter { it.dsp != "total" }
            .map { timeSeriesStream ->
                val storeEntity = stores.find { it.internalName == timeSeriesStream.dsp }
                // Mapping to null keeps the chain a single map, and filterNotNull removes these
                // rows afterwards. For example, streams [total, a, x] with stores [a] yield one
                // entity.
                if (storeEntity == null) return@map null
                InsightDailyEntity(
                    artistId = artistId.toLong(),
                    isrc = isrc.orEmpty(),
                    upc = upc.orEmpty(),
                    dsp = timeSeriesStream.dsp.orEmpty(),
                    date = Instant.parse(date),
                    displayName = storeEntity.displayName,
                    color = storeEntity.color,
                    total = timeSeriesStream.total?.toLong() ?: 0L,
                )
            }
            .filterNotNull()
    }
}

fun ArtistTimeSeries.toMonthlyModel(stores: List<InsightStoreEntity>): List<InsightMonthlyEntity> {
    with(this) {
        return streams
            .filter { it.dsp != "total" }
            .map { timeSeriesStream ->
                val storeEntity = stores.find { it.internalName == timeSeriesStream.dsp }
                if (storeEntity == null) return@map null
                // Same mapping as toDailyModel, differing only in the entity type it builds.
                InsightMonthlyEntity(
                    artistId = artistId.toLong(),
                    isrc = isrc.orEmpty(),
                    upc = upc.orEmpty(),
                    dsp = timeSeriesStream.dsp.orEmpty(),
                    date = Instant.parse(date),
                    displayName = storeEntity.displayName,
                    color = storeEntity.color,
                    total = timeSeriesStream.total?.toLong() ?: 0L,
                )
            }
            .filterNotNull()
    }
}
