/*
 * Validation failures for one track. Each shared constant keeps its last assigned message, name
 * and ISRC. There is no resource-id setter, so message is set directly.
 */
package io.amuse.android.presentation.screens.release_builder

enum class TrackError {
    TRACK_NAME_EMPTY,
    TRACK_NAME_SPECIAL_WORD,
    TRACK_NAME_SPECIAL_CHAR,
    TRACK_NAME_DUPLICATE,
    TRACK_FILE_EMPTY,

    TRACK_TITLE_LANGUAGE_EMPTY,
    TRACK_LYRICS_QUESTION_EMPTY,
    TRACK_LYRICS_LANGUAGE_EMPTY,
    TRACK_EXPLICIT_EMPTY,
    TRACK_RECORDING_YEAR_EMPTY,
    TRACK_REMASTERED_YEAR_EMPTY,
    TRACK_ORIGIN_EMPTY,
    TRACK_WRITERS_EMPTY,
    TRACK_ISRC_REUSE;

    var message: String? = null
    var trackName: String? = null
    var trackIsrc: String? = null
}
