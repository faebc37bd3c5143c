/*
 * Holds stream counts per service, with a total that defaults to zero.
 */
package io.amuse.android.core.repository.room.entity

data class StreamsEntity(
    val applemusic: Int? = null,
    val spotify: Int? = null,
    val total: Int = 0
)
