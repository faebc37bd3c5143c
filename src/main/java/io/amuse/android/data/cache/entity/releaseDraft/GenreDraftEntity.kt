/*
 * Room row that caches one genre, holding its id and name.
 */
package io.amuse.android.data.cache.entity.releaseDraft

import androidx.room.Entity

@Entity(primaryKeys = ["genreId"])
data class GenreDraftEntity (
    val genreId: Long,
    val genreName: String,
)
