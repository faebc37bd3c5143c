/*
 * Room row for a subgenre; the composite key lets one subgenre id appear under several parents.
 */
package io.amuse.android.data.cache.entity.genre

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "subgenre",
    primaryKeys = [
        "id",
        "parent_id"
    ],
)
data class SubgenreEntity(
    val id: Long,
    val name: String,
    @ColumnInfo(name = "parent_id")
    val parentId: Long
)
