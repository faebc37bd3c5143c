/*
 * Issues one insight API call for the given artist and release UPC. Any exception the call throws
 * propagates unchanged to the caller.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.network.insight.InsightApiService
import io.amuse.android.domain.model.insight.InsightBaseResponseDto

internal suspend fun fetchReleasePlaylists(
    insightApiService: InsightApiService,
    artistId: Long,
    upc: String,
): InsightBaseResponseDto = insightApiService.getInsightReleasePlaylistForArtist(artistId, upc)
