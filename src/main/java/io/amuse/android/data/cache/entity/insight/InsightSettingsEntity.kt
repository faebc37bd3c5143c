/*
 * Room row keeping the selected store, the selected DateRangeType and whether insights exist,
 * under a Long primary key.
 */
package io.amuse.android.data.cache.entity.insight

import androidx.room.Entity
import androidx.room.PrimaryKey
import io.amuse.android.presentation.compose.insight.DateRangeType

@Entity(tableName = "settings")
data class InsightSettingsEntity(
    @PrimaryKey val id: Long,
    val currentSelectedStore: String,
    val currentSelectedDateRange: DateRangeType,
    val hasInsights: Boolean,
)
