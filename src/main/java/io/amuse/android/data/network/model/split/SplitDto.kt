/*
 * Holds one split as received over the network and copies its seven fields unchanged into either
 * the domain model or the cache entity.
 */
package io.amuse.android.data.network.model.split

import io.amuse.android.data.cache.entity.split.SplitEntity
import io.amuse.android.domain.model.split.Split

data class SplitDto(
    val id: Long,
    val rate: Double = 0.0,
    val status: Int?,
    val artistName: String?,
    val songName: String?,
    val songIsrc: String?,
    val coverArt: String?
) {
    fun convert(): Split {
        return Split(id, rate, status, artistName, songName, songIsrc, coverArt)
    }

    /**
     * Both converters pass arguments by position, so reordering the Split or SplitEntity
     * constructor parameters could silently swap same-typed fields such as artistName and
     * songName.
     */
    fun toSplitEntity(): SplitEntity {
        return SplitEntity(id, rate, status, artistName, songName, songIsrc, coverArt)
    }
}
