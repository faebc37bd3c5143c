/*
 * Room query result joining one genre row with every subgenre row whose parent_id equals its id.
 */
package io.amuse.android.data.cache.entity.genre

import androidx.room.Embedded
import androidx.room.Relation

data class GenreWithSubgenresEntity(
    @Embedded
    val genre: GenreEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "parent_id"
    )
    val subgenres: List<SubgenreEntity>
)
