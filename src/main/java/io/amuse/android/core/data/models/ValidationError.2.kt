package io.amuse.android.core.data.models

import kotlinx.serialization.Serializable

// Validation errors, each identified by its error key.
@Serializable
sealed class ValidationError(val errorKey: String) {
    @Serializable
    data object ArtworkErrorEmpty : ValidationError("artwork_error_empty")

    @Serializable
    data object ArtistNameErrorEmpty : ValidationError("artist_name_error_empty")

    @Serializable
    data object ArtistNameErrorEmoji : ValidationError("artist_name_error_emoji")

    @Serializable
    data object ArtistNameErrorSmiley : ValidationError("artist_name_error_smiley")

    /**
     * Key stays fixed; the offending symbol travels in errorSymbol.
     */
    @Serializable
    data class ArtistNameErrorSymbol(val errorSymbol: String) : ValidationError("artist_name_error_symbol")

    /**
     * Key stays fixed; the limit value travels in artistLimit.
     */
    @Serializable
    data class ArtistListErrorLimit(val artistLimit: Int) : ValidationError("artist_list_error_limit")
}
