/*
 * Holds an artist owner's id, names and optional photo; getName joins the first and last name with
 * one space.
 */
package io.amuse.android.core.repository.api.model

data class ArtistOwnerModel(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val profilePhoto: String?
) {
    fun getName(): String {
        return "$firstName $lastName"
    }
}
