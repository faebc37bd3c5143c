/*
 * Room table row holding one monthly total for an artist on a dsp at a date, with a display name
 * and color.
 */
package io.amuse.android.data.cache.entity.insight

import androidx.room.Entity
import java.time.Instant

const val INSIGHT_MONTHLY_TABLE_NAME = "insight_monthly"

@Entity(
    tableName = INSIGHT_MONTHLY_TABLE_NAME,
    primaryKeys = ["artistId", "dsp", "date"],
)
data class InsightMonthlyEntity(
    val artistId: Long,
    val isrc: String = "",
    val upc: String = "",
    val dsp: String,
    val date: Instant,
    val displayName: String,
    val color: String,
    val total: Long,
)
