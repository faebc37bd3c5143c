/*
 * Holds a related user's id, name and optional profile photo.
 */
package io.amuse.android.domain.model.related_user

data class RelatedUser(
    val id: Long,
    val name: String,
    val profilePhoto: String?,
)
