/*
 * Owner details stored inside ArtistEntity's owner column; it has no @Entity, so Room creates no
 * table for it.
 */
package io.amuse.android.core.repository.room.entity

import androidx.room.ColumnInfo

data class ArtistOwnerEntity(
    val id: Long,
    @ColumnInfo(name = "first_name")
    val firstName: String,
    @ColumnInfo(name = "last_name")
    val lastName: String,
    @ColumnInfo(name = "profile_photo")
    val profilePhoto: String?
)
