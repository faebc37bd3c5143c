/*
 * Room row for the genre table, keyed by the genre's id.
 */
package io.amuse.android.data.cache.entity.genre

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "genre")
data class GenreEntity(
    @PrimaryKey
    val id: Long,
    val name: String
)
