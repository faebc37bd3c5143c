package io.amuse.android.core.data.models

import kotlinx.serialization.Serializable

@Serializable
sealed class ValidationError(val errorKey: String) {

    @Serializable
    data object TrackTitleErrorSmiley : ValidationError("track_title_error_smiley")

    @Serializable
    data object TrackTitleErrorUsed : ValidationError("track_title_error_used")

    /**
     * Every instance shares one errorKey whatever errorWord holds, so the word travels only in its
     * own field.
     */
    @Serializable
    data class TrackTitleErrorWord(val errorWord: String) : ValidationError("track_title_error_word")

    @Serializable
    data object TrackVersionErrorRemasteredYear : ValidationError("track_version_error_remastered_year")

    @Serializable
    data object TrackVersionErrorRemixVersion : ValidationError("track_version_error_remix_version")

    @Serializable
    data object TrackVersionErrorRemixer : ValidationError("track_version_error_remixer")

    @Serializable
    data object TrackWritersErrorEmpty : ValidationError("track_writers_error_empty")

    /**
     * Both flags default to false and share one key, so an instance may flag neither length case.
     */
    @Serializable
    data class WalletSwedishSSNError(
        val tooShort: Boolean = false,
        val tooLong: Boolean = false
    ) : ValidationError("wallet_swedish_ssn_error")
}
