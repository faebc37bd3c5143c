/*
 * Cached form of a split that turns itself into the domain Split or the network SplitDto. Both
 * conversions pass the same seven fields positionally in the same order.
 */
package io.amuse.android.data.cache.entity.split

import io.amuse.android.data.network.model.split.SplitDto
import io.amuse.android.domain.model.split.Split

data class SplitEntity(
    val id: Long,
    val rate: Double = 0.0,
    val status: Int?,
    val artistName: String?,
    val songName: String?,
    val songIsrc: String?,
    val coverArt: String?
) {
    fun toDomainModel() =
        Split(id, rate, status, artistName, songName, songIsrc, coverArt)

    fun toSplitDto() =
        SplitDto(id, rate, status, artistName, songName, songIsrc, coverArt)
}
