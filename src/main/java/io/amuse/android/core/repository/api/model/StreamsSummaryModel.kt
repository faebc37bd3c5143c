/*
 * Holds an artist's stream summaries for each provider and in total; each one defaults to null.
 */
package io.amuse.android.core.repository.api.model

data class StreamsSummaryModel(
    var artistId: Long,
    var spotify: StreamsSummaryProviderModel? = null,
    var applemusic: StreamsSummaryProviderModel? = null,
    var total: StreamsSummaryProviderModel? = null,
)
