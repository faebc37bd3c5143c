/*
 * Cached artist owner with every field nullable, mirroring ArtistOwnerDto's constructor order.
 */
package io.amuse.android.data.cache.entity.artist

data class ArtistOwnerEntity(
    val id: Long?,
    val firstName: String?,
    val lastName: String?,
    val profilePhoto: String?,
)
