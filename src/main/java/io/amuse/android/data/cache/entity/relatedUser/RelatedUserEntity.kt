/*
 * Cached related user, optionally tagged with the id of an artist.
 */
package io.amuse.android.data.cache.entity.relatedUser

data class RelatedUserEntity(
    val id: Long,
    val name: String,
    val profilePhoto: String?,
    val artistId: Long? = null
)
