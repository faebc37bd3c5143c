/*
 * Holds one dated total for an artist on one dsp, with non-null display name and colour strings.
 */
package io.amuse.android.data.cache.entity.insight

import java.time.Instant

const val INSIGHT_DAILY_TABLE_NAME = "insight_daily"

data class InsightDailyEntity(
    val artistId: Long,

    val isrc: String = "",

    val upc: String = "",

    val dsp: String,

    val date: Instant,

    val displayName: String,

    val color: String,

    val total: Long,
)
