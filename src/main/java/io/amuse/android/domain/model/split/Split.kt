/*
 * Serializable record of a split for one song; a rate missing from the input decodes as 0.0.
 */
package io.amuse.android.domain.model.split

import kotlinx.serialization.Serializable

@Serializable
data class Split(
    val id: Long,
    val rate: Double = 0.0,
    val status: Int?,
    val artistName: String?,
    val songName: String?,
    val songIsrc: String?,
    val coverArt: String?
)
