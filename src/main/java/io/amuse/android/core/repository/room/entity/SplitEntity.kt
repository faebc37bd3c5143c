/*
 * Holds a split's rate and integer status with the song and artist it concerns.
 */
package io.amuse.android.core.repository.room.entity

data class SplitEntity(
    val id: Long,
    val rate: Double,
    val status: Int?,
    val artistName: String?,
    val songName: String?,
    val songIsrc: String?,
    val coverArt: String?
)
