/*
 * Preference record with a fixed default id and optional, mutable user and artist ids.
 */
package io.amuse.android.data.cache.entity.preference

data class PreferenceEntity(
    val id: Int = 0,
    var userId: Long? = null,
    var currentArtistId: Long? = null
)
