/*
 * Serializable state holding an optional track and its splits; both loading flags default to true,
 * so a fresh state reads as loading.
 */
package io.amuse.android.domain.redux.trackInfo

import io.amuse.android.domain.model.track.Track
import io.amuse.android.domain.model.trackSplit.TrackSplit
import kotlinx.serialization.Serializable

@Serializable
data class TrackInfoState(
    val track: Track? = null,
    val splitList: List<TrackSplit> = emptyList(),
    val trackDataLoading: Boolean = true,
    val splitsDataLoading: Boolean = true,
)
