/*
 * Turns a parsed ArtistDaily into cache rows, one InsightDailyEntity per kept stream. Each row
 * takes its display name and color from the store whose internal name equals the stream's dsp.
 */
package io.amuse.android.domain.model.insight.daily

import io.amuse.android.data.cache.entity.insight.InsightDailyEntity
import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import java.time.Instant

// Skips the "total" entry and any stream whose dsp has no matching store.
fun ArtistDaily.toDailyModel(stores: List<InsightStoreEntity>) =
    streams
        .filter { it.dsp != "total" }
        .mapNotNull {
            // artistId and each total must be numeric strings, or toLong throws. date must parse
            // as an Instant. A missing total becomes 0.
            stores.find { store -> store.internalName == it.dsp }?.let { store ->
                InsightDailyEntity(
                    artistId = artistId.toLong(),
                    dsp = it.dsp.orEmpty(),
                    date = Instant.parse(date),
                    displayName = store.displayName,
                    color = store.color,
                    total = it.total?.toLong() ?: 0,
                )
            }
        }
