/*
 * Holds a split's id, a rate defaulting to 0.0, and nullable song fields.
 */
package io.amuse.android.core.repository.api.model

data class SplitModel(
    val id: Long,
    val rate: Double = 0.0,
    val status: Int?,
    val artistName: String?,
    val songName: String?,
    val songIsrc: String?,
    val coverArt: String?
)
