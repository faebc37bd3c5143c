/*
 * Holds preferences: id defaults to 0, user and current artist are nullable.
 */
package io.amuse.android.core.repository.room.entity

data class PreferenceEntity(
    val id: Int = 0,
    val userId: Long? = null,
    var currentArtistId: Long? = null,
)
