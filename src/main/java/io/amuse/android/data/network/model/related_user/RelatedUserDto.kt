/*
 * Holds a related user's id, display name and optional profile photo.
 */
package io.amuse.android.data.network.model.related_user

data class RelatedUserDto(
    val id: Long,
    val name: String,
    val profilePhoto: String?
)
