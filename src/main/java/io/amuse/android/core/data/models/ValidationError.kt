package io.amuse.android.core.data.models

import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.serialization.Serializable

// Sealed hierarchy of validation errors, each identified by its error key.
@Serializable
sealed class ValidationError(val errorKey: String) {

    /**
     * errorKey always holds one of these values. Changing a value changes the key every instance
     * of that subtype reports, while the subtype itself stays the same.
     */
    companion object {
        const val FIELD_ERROR_EMPTY = "field_error_empty"
        const val FIELD_CONTAINS_NON_TEXT_CHARACTERS = "contains_non_text_characters"
        const val INVALID_EMAIL = "email_error_invalid"
        const val EDIT_RELEASE_DATE_ERROR_EMPTY = "edit_release_date_error_empty"
        const val EDIT_RELEASE_DATE_ERROR_LATE = "edit_release_date_error_late"
        const val GENERIC_ERROR_MESSAGE = "generic_error_message"
        const val TRACK_MODEL_ERROR_RECORDING_YEAR = "track_model_error_recording_year"
        const val TRACK_MODEL_ERROR_ORIGIN = "track_model_error_origin"
        const val TRACK_MODEL_ERROR_LYRICS = "track_model_error_lyrics"
    }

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

    /**
     * Adding a subclass breaks exhaustive when expressions over ValidationError until they handle
     * it.
     */
    @Serializable
    data object EditArtworkErrorEmpty : ValidationError("edit_artwork_error_empty")

    data object MissingNameError : ValidationError(
        "missing_name_error",
    )

    data object MissingUrlError : ValidationError(
        "missing_url_error",
    )

    data object InvalidUrlError : ValidationError(
        "invalid_url_error",
    )

    /**
     * The key is the same for every size; width and high are what differ, and data class equality
     * compares them.
     */
    @Serializable
    data class ArtworkInvalidMeasurements(
        val width: Int,
        val high: Int,
    ) : ValidationError("artwork_invalid_measurements")

    /**
     * Carries the rejected date alongside the fixed key.
     */
    @Serializable
    data class EditReleaseDateErrorEarly(val localDate: LocalDate) :
        ValidationError("edit_release_date_error_early")

    @Serializable
    data object CountriesErrorEmpty : ValidationError("countries_error_empty")

    @Serializable
    data object DistributionStoresErrorEmpty :
        ValidationError("distribution_stores_error_empty")

    @Serializable
    data object ContributorErrorEmptyRole : ValidationError("contributor_error_empty_role")

    @Serializable
    data object AudioFileErrorEmpty : ValidationError("audio_file_error_empty")

    /**
     * Unlike the data objects, this subtype carries a value, so two instances with the same key
     * can compare unequal.
     */
    @Serializable
    data class EditReleaseDateErrorEmpty(
        val editDays: Int
    ) : ValidationError(EDIT_RELEASE_DATE_ERROR_EMPTY)

    @Serializable
    data class EditReleaseDateErrorLate(
        val localDate: LocalDate
    ) : ValidationError(EDIT_RELEASE_DATE_ERROR_LATE)

    @Serializable
    data object EmailErrorInvalid : ValidationError(INVALID_EMAIL)

    @Serializable
    data object FieldContainsNonTextCharacters : ValidationError(FIELD_CONTAINS_NON_TEXT_CHARACTERS)

    /**
     * Every message shares the GENERIC_ERROR_MESSAGE key, so the text itself is only in message.
     */
    @Serializable
    data class GenericErrorMessage(
        val message: String
    ) : ValidationError(GENERIC_ERROR_MESSAGE)

    @Serializable
    data object FieldErrorEmpty : ValidationError(FIELD_ERROR_EMPTY)

    @Serializable
    data object PasswordErrorLength : ValidationError("password_error_length")

    @Serializable
    data object PhoneNumberErrorInvalid : ValidationError("phone_number_error_invalid")

    @Serializable
    data object ReleaseDateErrorEmpty : ValidationError("release_date_error_empty")

    @Serializable
    data object ReleaseDateErrorInvalid : ValidationError("release_date_error_invalid")

    @Serializable
    data object ReleaseDateErrorIncomplete : ValidationError("release_date_error_incomplete")

    /**
     * The date is encoded as an ISO-8601 string such as 2024-03-15, while the error key stays the
     * same whatever the date.
     */
    @Serializable
    data class ReleaseDateErrorLate(
        @Serializable(with = LocalDateIso8601Serializer::class)
        val localDate: LocalDate
    ) :
        ValidationError("release_date_error_late")

    @Serializable
    data class ReleaseDateErrorEarly(
        @Serializable(with = LocalDateIso8601Serializer::class)
        val localDate: LocalDate
    ) :
        ValidationError("release_date_error_early")

    @Serializable
    data object ReleaseLanguageErrorEmpty : ValidationError("release_language_error_empty")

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

    @Serializable
    data object TrackLyricsErrorEmpty : ValidationError("track_lyrics_error_empty")

    /**
     * Data class equality compares trackIndex and trackTitle, so errors for different tracks stay
     * distinct.
     */
    @Serializable
    data class TrackModelErrorAudioFile(val trackIndex: Int, val trackTitle: String) :
        ValidationError("track_model_error_audio_file")

    @Serializable
    data class TrackModelErrorAudioName(val trackIndex: Int, val trackTitle: String) :
        ValidationError("track_model_error_audio_name")

    @Serializable
    data class TrackModelErrorContributor(
        val trackIndex: Int,
        val trackTitle: String,
    ) : ValidationError("track_model_error_contributor")

    @Serializable
    data class TrackModelErrorExplicit(
        val trackIndex: Int,
        val trackTitle: String,
    ) : ValidationError("track_model_error_explicit")

    @Serializable
    data class TrackModelErrorLanguage(
        val trackIndex: Int,
        val trackTitle: String,
    ) : ValidationError("track_model_error_language")

    /**
     * trackIndex and trackTitle identify the failing track.
     */
    @Serializable
    data class TrackModelErrorRecordingYear(val trackIndex: Int, val trackTitle: String) : ValidationError(TRACK_MODEL_ERROR_RECORDING_YEAR)

    @Serializable
    data class TrackModelErrorOrigin(val trackIndex: Int, val trackTitle: String) : ValidationError(TRACK_MODEL_ERROR_ORIGIN)

    @Serializable
    data class TrackModelErrorLyrics(val trackIndex: Int, val trackTitle: String) : ValidationError(TRACK_MODEL_ERROR_LYRICS)

    /**
     * Adds which track failed, by index and title, to the fixed key.
     */
    @Serializable
    data class TrackModelErrorVersion(
        val trackIndex: Int,
        val trackTitle: String,
    ) : ValidationError(errorKey = "track_model_error_version")

    @Serializable
    data object TrackOriginErrorEmpty : ValidationError(errorKey = "track_origin_error_empty")

    @Serializable
    data object TrackRecordingErrorEmpty : ValidationError(errorKey = "track_recording_error_empty")

    @Serializable
    data object TrackSplitsErrorSum : ValidationError(errorKey = "track_splits_error_sum")

    /**
     * errorChar carries the offending text alongside the key.
     */
    @Serializable
    data class TrackTitleErrorChar(val errorChar: String) : ValidationError(errorKey = "track_title_error_char")

    @Serializable
    data object TrackTitleErrorEmoji : ValidationError(errorKey = "track_title_error_emoji")

    @Serializable
    data object TrackTitleErrorEmpty : ValidationError(errorKey = "track_title_error_empty")

    @Serializable
    data object TrackTitleErrorEnd : ValidationError(errorKey = "track_title_error_end")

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

    @Serializable
    data class ReleaseTitleErrorChar(val errorChar: String) : ValidationError("release_title_error_char")

    @Serializable
    data object ReleaseTitleErrorEmoji : ValidationError("release_title_error_emoji")

    @Serializable
    data object ReleaseTitleErrorEmpty : ValidationError("release_title_error_empty")

    @Serializable
    data object ReleaseTitleErrorEnd : ValidationError("release_title_error_end")

    @Serializable
    data class TrackIsrcErrorLocalMatch(val title: String) : ValidationError("track_isrc_error_local_match")

    @Serializable
    data class TrackExplicitTypeErrorMatchWith(val title: String) : ValidationError("track_explicit_type_error_match_with")

    @Serializable
    data class TrackListErrorLimit(val limit: Int) : ValidationError("track_list_error_limit")

    @Serializable
    data class TrackFileErrorDurationLimit(val limit: Int) : ValidationError("track_file_error_duration_limit")

    @Serializable
    data object TrackLanguageErrorEmpty : ValidationError("track_language_error_empty")

    @Serializable
    data object TrackGenreErrorEmpty : ValidationError("track_genre_error_empty")

    @Serializable
    data object TrackIsrcErrorPattern : ValidationError("track_isrc_error_pattern")

    @Serializable
    data object TrackIsrcErrorMatch : ValidationError("track_isrc_error_match")

    @Serializable
    data object TrackListErrorEmpty : ValidationError("track_list_error_empty")

    @Serializable
    data object TrackListErrorIncomplete : ValidationError("track_list_error_incomplete")

    @Serializable
    data object TrackListErrorIncompleteSingle : ValidationError("track_list_error_incomplete_single")

    @Serializable
    data object TrackListModelErrorMissing : ValidationError("track_list_model_error_missing")

    @Serializable
    data object LegalNameErrorEmpty : ValidationError("legal_name_error_empty")

    @Serializable
    data object LegalNameErrorStart : ValidationError("legal_name_error_start")

    @Serializable
    data object LegalNameErrorTwoLetters : ValidationError("legal_name_error_two_letters")

    @Serializable
    data object LegalNameErrorEnd : ValidationError("legal_name_error_end")

    @Serializable
    data object LegalNameErrorChar : ValidationError("legal_name_error_char")

    @Serializable
    data object LegalNameErrorSmiley : ValidationError("legal_name_error_smiley")

    @Serializable
    data object LegalNameErrorEmoji : ValidationError("legal_name_error_emoji")

    @Serializable
    data object TrackFileErrorDuration : ValidationError("track_file_error_duration")

    @Serializable
    data object TrackFileErrorNotFound : ValidationError("track_file_error_not_found")

    @Serializable
    data object TrackFileErrorSampleRate : ValidationError("track_file_error_sample_rate")

    @Serializable
    data object TrackFileErrorStereo : ValidationError("track_file_error_stereo")

    @Serializable
    data object TrackFileErrorType : ValidationError("track_file_error_type")

    @Serializable
    data object TrackFileErrorAccess : ValidationError("track_file_error_access")

    @Serializable
    data object OriginalReleaseDateErrorReleasedISRC : ValidationError("original_release_date_error_released_isrc")

    @Serializable
    data object OriginalReleaseDateErrorReleasedDate : ValidationError("original_release_date_error_released_date")

    @Serializable
    data object OriginalReleaseDateErrorRemastered : ValidationError("original_release_date_error_remastered")

    @Serializable
    data object ReleaseTimeErrorEarly : ValidationError("release_time_error_early")

    @Serializable
    data object ReleaseTimeErrorLate : ValidationError("release_time_error_late")

    @Serializable
    data object ReleaseTimeErrorInvalid : ValidationError("release_time_error_invalid")

    @Serializable
    data object ReleaseModelErrorArtist : ValidationError("release_model_error_artist")

    @Serializable
    data object ReleaseModelErrorCoverArt : ValidationError("release_model_error_cover_art")

    @Serializable
    data object ReleaseModelErrorGenre : ValidationError("release_model_error_genre")

    @Serializable
    data object ReleaseModelErrorLanguage : ValidationError("release_model_error_language")

    @Serializable
    data object HyperwalletCreatePayeeFieldValue : ValidationError("hyperwallet_create_payee_field_value")

    @Serializable
    data object NotValidAmericanState : ValidationError("not_valid_american_state")

    @Serializable
    data object HyperwalletFieldContainsNonTextCharacters : ValidationError("hyperwallet_field_contains_non_text_characters")

    @Serializable
    data object NotValidCountryCode : ValidationError("not_valid_country_code")

    @Serializable
    data object HyperWalletBirthDateFieldValue : ValidationError("hyperwallet_birth_date_field_value")
}
