/*
 * Fetches monthly analytics for one artist and track through the insight API service.
 */
package io.amuse.android.core.data.repository.insight

internal suspend fun InsightTrackRepository.requestMonthlyAnalytics(
    artistId: Long,
    isrc: String
) = insightApiService.getAnalyticsMonthlyForArtistAndTrack(artistId, isrc)
