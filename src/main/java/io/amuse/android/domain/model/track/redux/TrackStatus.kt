package io.amuse.android.domain.model.track.redux

/**
 * Upload state of a track's audio file: EMPTY before a file is picked, LOADING while it uploads,
 * then COMPLETED or FAILURE; LOCKED tracks can't be changed.
 */
enum class TrackStatus {
    EMPTY,
    LOADING,
    COMPLETED,
    FAILURE,
    LOCKED
}
