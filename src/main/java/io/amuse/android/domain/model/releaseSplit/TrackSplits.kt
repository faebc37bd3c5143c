package io.amuse.android.domain.model.releaseSplit

/**
 * The splits of a track, with a flag telling whether they are unavailable
 */
data class TrackSplits(
    val splits: List<ReleaseSplit>? = null,
    val splitsUnavailable: Boolean? = false
)
