/*
 * Room row describing one store: its internal and display names, a color, and plain and colored
 * icon URLs.
 */
package io.amuse.android.data.cache.entity.insight

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "store")
data class InsightStoreEntity(
    @PrimaryKey val id: Long,
    val internalName: String,
    val displayName: String,
    val color: String,
    val iconUrl: String,
    val iconUrlColored: String,
)
