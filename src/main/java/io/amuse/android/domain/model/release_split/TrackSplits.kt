/*
 * Pairs an optional list of release splits with a nullable unavailability flag.
 */
package io.amuse.android.domain.model.release_split

data class TrackSplits(
    val splits: List<ReleaseSplit>? = null,
    val splitsUnavailable: Boolean? = false
)
