/*
 * Describes the Room row for a user related to an artist, stored in related_user_table.
 */
package io.amuse.android.data.cache.entity.related_user

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Because the key is id plus artistId, one user can be stored once under each artist.
 */
@Entity(
    tableName = "related_user_table",
    // composite primary key
    primaryKeys = ["id", "artistId"]
)
data class RelatedUserEntity(
    @ColumnInfo(name = "id")
    val id: Long,

    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "profilePhoto")
    val profilePhoto: String?,

    @ColumnInfo(name = "artistId")
    val artistId: Long? = null
)
