/*
 * On SUCCESS, feeds the response's artistTrackMonthly data to MonthlyArtistTrackProcessor, which
 * fills the caller's monthlyArtists list; the input state is returned either way.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.util.extension.processInParallel

internal suspend fun InsightTrackRepository.prepareMonthlyArtists(
    holder: NetworkStateHolder,
    monthlyArtists: MutableList<InsightMonthlyArtist>
): State {
    if (holder.state == State.SUCCESS) {
        // A null payload or missing data leaves the list untouched; a payload of another type
        // throws on the cast.
        val artistTrackMonthly =
            (holder.holder as InsightBaseResponseDto?)?.data?.artistTrackMonthly
        artistTrackMonthly?.processInParallel {
            MonthlyArtistTrackProcessor(monthlyArtists, this@prepareMonthlyArtists).process()
        }
    }
    // LOADING and FAILURE skip processing but are still returned.
    return holder.state
}
