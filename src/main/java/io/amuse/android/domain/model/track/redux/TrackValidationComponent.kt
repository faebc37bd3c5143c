package io.amuse.android.domain.model.track.redux

/**
 * The parts of a track that are validated on their own; Track.trackValidation holds one entry for
 * each.
 */
enum class TrackValidationComponent {
    TITLE,
    TRACK_TITLE_LANGUAGE,
    VERSION,
    TRACK_FILE,
    ARTISTS,
    WRITERS,
    ISRC,
    EXPLICIT_CONTENT,
    LYRICS,
    TRACK_ORIGIN,
    RECORDING_YEAR
}
