/*
 * Track validation errors with mutable message, track name and ISRC fields; as enum constants are
 * singletons, the last values set are what every reader sees.
 */
package io.amuse.android.ui.screens.release_builder

enum class TrackError {
    TRACK_NAME_EMPTY,
    TRACK_NAME_SPECIAL_WORD,
    TRACK_NAME_DUPLICATE,
    TRACK_FILE_EMPTY,
    TRACK_TITLE_LANGUAGE_EMPTY,
    TRACK_LYRICS_QUESTION_EMPTY,
    TRACK_LYRICS_LANGUAGE_EMPTY,
    TRACK_EXPLICIT_EMPTY,
    TRACK_RECORDING_YEAR_EMPTY,
    TRACK_ORIGIN_EMPTY,
    TRACK_WRITERS_EMPTY,
    TRACK_ISRC_REUSE;

    var message: String? = null
    var trackName: String? = null
    var trackIsrc: String? = null
}
