/*
 * Groups one artist's stream counts by provider; each provider entry may be null.
 */
package io.amuse.android.core.repository.room.entity

data class StreamsSummaryEntity(
    val artistId: Long,
    val spotify: StreamsSummaryProviderEntity?,
    val applemusic: StreamsSummaryProviderEntity?,
    val total: StreamsSummaryProviderEntity?,
)
