package io.amuse.android.core.data.models

import kotlinx.serialization.Serializable

// Nested object and data class variants of ValidationError, each passing its own
// error key to the base class.
@Serializable
sealed class ValidationError(val errorKey: String) {
    @Serializable
    data object SomethingWentWrong: ValidationError(errorKey = "something_went_wrong")

    /**
     * The key is shared by every word, so the offending word is kept only in errorWord.
     */
    @Serializable
    data class ReleaseTitleErrorWord(val errorWord: String) : ValidationError(errorKey = "release_title_error_word")
    @Serializable
    data object ReleaseTitleErrorSmiley: ValidationError(errorKey = "release_title_error_smiley")
    @Serializable
    data object TrackExplicitTypeErrorEmpty: ValidationError(errorKey = "track_explicit_type_error_empty")
    @Serializable
    data object TrackExplicitTypeErrorMatch: ValidationError(errorKey = "track_explicit_type_error_match")

    @Serializable
    data object TrackArtistsErrorRemixVersion: ValidationError(errorKey = "track_artists_error_remix_version")

    /**
     * The key is the same for every limit, so only the limit field tells two instances apart; data
     * class equality compares it.
     */
    @Serializable
    data class TrackArtistsErrorLimit(
        val limit: Int
    ) : ValidationError(errorKey = "track_artists_error_limit")

    @Serializable
    data object TrackArtistsErrorRemixer: ValidationError(errorKey = "track_artists_error_remixer")

    @Serializable
    data object SocialUrlInvalidPattern: ValidationError(errorKey = "social_url_invalid_pattern")

}
