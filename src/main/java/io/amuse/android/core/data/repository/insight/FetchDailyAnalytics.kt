/*
 * Calls the insight API for one artist's daily analytics on a track, keyed by ISRC.
 */
package io.amuse.android.core.data.repository.insight

suspend fun fetchDailyAnalytics(
    repository: InsightTrackRepository,
    artistId: Long,
    isrc: String
) = repository.insightApiService.getAnalyticsDailyForArtistAndTrack(artistId, isrc)
