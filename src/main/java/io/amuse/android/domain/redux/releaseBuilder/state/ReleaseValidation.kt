/*
 * Serializable keys naming the title, title language, genre, cover art and track checks.
 */
package io.amuse.android.domain.redux.releaseBuilder.state

import kotlinx.serialization.Serializable

@Serializable
enum class ReleaseValidation {
    RELEASE_TITLE,
    TITLE_LANGUAGE,
    GENRE,
    COVER_ART,
    TRACKS,
}
