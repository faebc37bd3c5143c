/*
 * Summarizes a related user: id, name, optional profile photo and optional artist id.
 */
package io.amuse.android.core.repository.room.entity

data class RelatedUserEntity(
    val id: Long,
    val name: String,
    val profilePhoto: String?,
    val artistId: Long?,
)
