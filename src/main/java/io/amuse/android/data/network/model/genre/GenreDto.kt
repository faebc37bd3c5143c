/*
 * A serializable genre tree in which each genre may nest further GenreDto subgenres.
 */
package io.amuse.android.data.network.model.genre

import kotlinx.serialization.Serializable

@Serializable
data class GenreDto(
    val id: Long,
    val name: String,
    val subgenres: List<GenreDto>? = mutableListOf()
)
