/*
 * Release validation errors whose detail fields are mutable; since enum constants are singletons,
 * each field holds whatever was assigned last, for all readers.
 */
package io.amuse.android.ui.screens.release_builder

import io.amuse.android.misc.getResString

enum class ReleaseError {
    ARTIST_ID_EMPTY,

    RELEASE_MODEL_PARSING,
    RELEASE_NAME_EMPTY,
    RELEASE_NAME_SPECIAL_WORD,
    RELEASE_NAME_SPECIAL_CHAR,
    RELEASE_NAME_SPECIAL_WORD_END,
    RELEASE_COVERART_EMPTY,
    RELEASE_GENRE_EMPTY,
    RELEASE_TITLE_LANGUAGE_EMPTY,
    RELEASE_TRACKS_EMPTY,
    RELEASE_TRACKS_INCOMPLETE,
    RELEASE_DATE_EMPTY,
    RELEASE_DATE_INVALID,
    RELEASE_ORIGINAL_DATE_QUESTION_EMPTY,
    RELEASE_ORIGINAL_DATE_EMPTY,
    RELEASE_STORES_EMPTY,
    RELEASE_TRACKS_ISRC_REUSE,
    RELEASE_SPLITS_INVALID;

    var messageId: Int? = null
    set(value) {
        field = value
        if (value != null) {
            message = getResString(value)
        }
    }
    var message: String? = null

    var trackName: String? = null
    var trackIndex: Int? = null
    var trackIsrc: String? = null

}
