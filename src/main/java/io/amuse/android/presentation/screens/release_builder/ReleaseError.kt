/*
 * Validation failures for a release. Each constant is a single shared instance, so its message and
 * track fields keep whatever was set last and are seen wherever the constant is used.
 */
package io.amuse.android.presentation.screens.release_builder

import androidx.annotation.StringRes
import io.amuse.android.util.extensions.getResString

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

    /** Setting a string resource id also resolves [message] from it. */
    @StringRes
    var messageId: Int? = null
        set(value) {
            field = value
            value?.let{
                // The message is refreshed only when a non-null id is set. Setting null leaves the
                // previous message in place.
                message = getResString(it)
            }

        }
    var message: String? = null

    var trackIndex: Int? = null
    var trackName: String? = null
    var trackIsrc: String? = null
}
