/*
 * Turns ValidationError values into localized, user-facing text for Compose screens. formatError
 * maps each error case to a string resource and, for cases that carry data, adds that data (a
 * symbol, a limit, a title, a formatted date) to the text. formatFirstError applies formatError to
 * the head of a list. addSupportingTextOnError wraps that text in an error-coloured Text lambda,
 * or returns null when there is nothing to show. Every method is @Composable because
 * stringResource and colorResource read resources from the current composition, so they can only
 * run during composition.
 */
@file:JvmName("ValidationErrorFormatterComposables")

package io.amuse.android.presentation.compose.validation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import io.amuse.android.R
import io.amuse.android.core.data.models.ValidationError
import io.amuse.android.presentation.compose.theme.m3Typography
import io.amuse.android.presentation.compose.util.toDefaultFormatWithDayOfTheWeek

/**
 * Holds no state, so any instance gives the same result for the same error; instances differ only
 * in identity.
 */
class ValidationErrorFormatter {

    /**
     * Only the first error is shown and any later ones are dropped. A null or empty list makes
     * firstOrNull yield null, which formatError turns into an empty string rather than throwing.
     */
    @Composable
    fun formatFirstError(list: List<ValidationError>?): String =
        formatError(list?.firstOrNull())

    /**
     * The when is used as an expression with no else branch, so every ValidationError case must be
     * matched here; a new case added without a branch stops the build instead of falling through
     * silently.
     */
    @Composable
    fun formatError(e: ValidationError?): String = when (e) {
        // A missing error gives an empty string, so callers can pass an optional error and always
        // get text back.
        null -> ""
        // Parameterless cases are matched by equality and each resolves to one fixed resource; the
        // `is` branches handle cases that carry data and build their text from it.
        ValidationError.EmailErrorInvalid -> stringResource(R.string.amuse_app_validation_email_not_valid)
        ValidationError.PhoneNumberErrorInvalid -> stringResource(R.string.amuse_app_validation_phone_number_not_valid_for_region)
        ValidationError.ArtistNameErrorEmpty -> stringResource(R.string.amuse_app_rb_contributor_artist_name_validation_message)
        ValidationError.ArtistNameErrorEmoji -> stringResource(R.string.amuse_app_rb_contributor_artist_name_emoji_validation_message)
        is ValidationError.ArtistNameErrorSymbol -> {
            // Concatenated as prefix, one space, then the symbol, so an errorSymbol of # yields
            // "<prefix> #". Any punctuation around the symbol must come from the resource text
            // itself.
            val prefix =
                stringResource(R.string.amuse_app_rb_contributor_artist_name_invalid_validation_message)
            "$prefix ${e.errorSymbol}"
        }
        ValidationError.ArtistNameErrorSmiley -> stringResource(R.string.amuse_app_rb_contributor_artist_name_smiley_validation_message)
        ValidationError.PasswordErrorLength -> stringResource(R.string.amuse_app_validation_password_not_valid)
        is ValidationError.GenericErrorMessage -> e.message
        ValidationError.ContributorErrorEmptyRole -> stringResource(R.string.amuse_app_rb_artist_role_validation_message)
        is ValidationError.ArtistListErrorLimit -> {
            // The limit sits between two resource halves with a space on each side, so an
            // artistLimit of 3 yields "<pt1> 3 <pt2>". TrackArtistsErrorLimit below reuses this
            // exact pair of resources.
            val pt1 = stringResource(R.string.amuse_app_rb_artist_primary_limit_pt1)
            val pt2 = stringResource(R.string.amuse_app_rb_artist_primary_limit_pt2)
            "$pt1 ${e.artistLimit} $pt2"
        }
        // FieldErrorEmpty shares its resource with MissingNameError and MissingUrlError at the end
        // of the when. The title Char and Word branches nearby pass the offending character or
        // word to stringResource as a format argument, so the resource's placeholder decides where
        // it appears. Char and Word share one resource for release titles and another for track
        // titles.
        ValidationError.FieldErrorEmpty -> stringResource(R.string.amuse_app_validation_can_not_be_empty)
        is ValidationError.ReleaseTitleErrorChar -> stringResource(R.string.release_error_lbl_release_title_bad_word_android_v2, e.errorChar)
        ValidationError.ReleaseTitleErrorEmoji -> stringResource(R.string.amuse_app_rb_release_title_emoji_validation_message)
        ValidationError.ReleaseTitleErrorEmpty -> stringResource(R.string.amuse_app_rb_release_title_empty_validation_message)
        ValidationError.ReleaseTitleErrorEnd -> stringResource(R.string.release_error_lbl_release_title_suffix)
        is ValidationError.ReleaseTitleErrorWord -> stringResource(R.string.release_error_lbl_release_title_bad_word_android_v2, e.errorWord)
        ValidationError.ReleaseTitleErrorSmiley -> stringResource(R.string.amuse_app_rb_release_title_smiley_validation_message)
        is ValidationError.TrackTitleErrorChar -> stringResource(R.string.release_error_lbl_track_title_bad_word_android_v2, e.errorChar)
        ValidationError.TrackTitleErrorEmoji -> stringResource(R.string.amuse_app_rb_track_title_emoji_validation_message)
        ValidationError.TrackTitleErrorEmpty -> stringResource(R.string.amuse_app_rb_track_title_empty_validation_message)
        ValidationError.TrackTitleErrorEnd -> stringResource(R.string.amuse_app_rb_track_title_suffix_validation_message)
        ValidationError.TrackTitleErrorSmiley -> stringResource(R.string.amuse_app_rb_track_title_smiley_validation_message)
        is ValidationError.TrackTitleErrorWord -> stringResource(R.string.release_error_lbl_track_title_bad_word_android_v2, e.errorWord)
        ValidationError.TrackTitleErrorUsed -> stringResource(R.string.amuse_app_rb_track_title_name_duplicate_validation_message)
        ValidationError.AudioFileErrorEmpty -> stringResource(R.string.amuse_app_rb_track_file_validation_message)
        ValidationError.TrackLanguageErrorEmpty -> stringResource(R.string.amuse_app_rb_track_language_validation_message)
        ValidationError.ReleaseLanguageErrorEmpty -> stringResource(R.string.amuse_app_rb_release_language_validation_message)
        ValidationError.TrackVersionErrorRemasteredYear -> stringResource(R.string.amuse_app_rb_track_version_remastered_validation_message)
        ValidationError.TrackVersionErrorRemixVersion -> stringResource(R.string.amuse_app_rb_track_version_remix_validation_message)
        ValidationError.TrackVersionErrorRemixer -> stringResource(R.string.amuse_app_rb_track_artist_remixer_validation_message)
        ValidationError.TrackLyricsErrorEmpty -> stringResource(R.string.amuse_app_rb_track_lyrics_validation_message)
        ValidationError.TrackExplicitTypeErrorEmpty -> stringResource(R.string.amuse_app_rb_track_explicit_type_validation_message)
        ValidationError.TrackRecordingErrorEmpty -> stringResource(R.string.amuse_app_rb_track_recording_year_validation_message)
        ValidationError.TrackOriginErrorEmpty -> stringResource(R.string.amuse_app_rb_track_origin_validation_message)
        ValidationError.TrackWritersErrorEmpty -> stringResource(R.string.amuse_app_rb_track_writers_validation_message)
        is ValidationError.TrackArtistsErrorLimit -> {
            // Same two-part text as ArtistListErrorLimit, but it reads the error's limit field
            // instead of artistLimit; a limit of 5 yields "<pt1> 5 <pt2>".
            val pt1 = stringResource(R.string.amuse_app_rb_artist_primary_limit_pt1)
            val pt2 = stringResource(R.string.amuse_app_rb_artist_primary_limit_pt2)
            "$pt1 ${e.limit} $pt2"
        }
        // TrackArtistsErrorRemixVersion and TrackArtistsErrorRemixer resolve to the same resources
        // as the TrackVersion remix branches above, so users see identical text for either error
        // source.
        ValidationError.TrackArtistsErrorRemixVersion -> stringResource(R.string.amuse_app_rb_track_version_remix_validation_message)
        ValidationError.TrackArtistsErrorRemixer -> stringResource(R.string.amuse_app_rb_track_artist_remixer_validation_message)
        ValidationError.TrackIsrcErrorPattern -> stringResource(R.string.amuse_app_rb_track_isrc_validation_message)
        is ValidationError.TrackIsrcErrorLocalMatch -> {
            // The title carried by the error is appended after one space, unchanged and with no
            // quoting.
            val prefix = stringResource(R.string.amuse_app_rb_track_isrc_is_used_by_validation_message)
            "$prefix ${e.title}"
        }
        ValidationError.TrackIsrcErrorMatch -> stringResource(R.string.amuse_app_rb_track_isrc_unique_validation_message)
        ValidationError.TrackGenreErrorEmpty -> stringResource(R.string.amuse_app_rb_release_genre_validation_message)
        is ValidationError.TrackExplicitTypeErrorMatchWith -> {
            // Same prefix-plus-title pattern as the ISRC local match, using the title field of
            // this error.
            val prefix = stringResource(R.string.amuse_app_rb_release_missed_explicit_version_validation_message)
            "$prefix ${e.title}"
        }
        ValidationError.TrackExplicitTypeErrorMatch -> stringResource(R.string.amuse_app_rb_track_explicit_type_info_message)
        ValidationError.TrackListErrorEmpty -> stringResource(R.string.amuse_app_rb_release_track_count_validation_message)
        ValidationError.TrackListErrorIncomplete -> stringResource(R.string.amuse_app_rb_release_few_tracks_incompleted_validation_message)
        ValidationError.TrackListErrorIncompleteSingle -> stringResource(R.string.amuse_app_rb_release_track_incompleted_validation_message)
        ValidationError.ArtworkErrorEmpty -> stringResource(R.string.amuse_app_rb_release_cover_art_validation_message)
        // Empty legal names use the core empty-field resource, not the one FieldErrorEmpty uses,
        // so the two empty-field messages can differ.
        ValidationError.LegalNameErrorEmpty -> stringResource(R.string.core_input_error_field_empty)
        ValidationError.LegalNameErrorStart -> stringResource(R.string.amuse_app_rb_writer_first_char_validation_message)
        ValidationError.LegalNameErrorTwoLetters -> stringResource(R.string.validation_track_writer_short_name)
        ValidationError.LegalNameErrorEnd -> stringResource(R.string.amuse_app_rb_writer_last_char_validation_message)
        ValidationError.LegalNameErrorChar -> stringResource(R.string.amuse_app_rb_writer_disallowed_char_validation_message)
        ValidationError.LegalNameErrorSmiley -> stringResource(R.string.amuse_app_rb_writer_smiley_validation_message)
        ValidationError.LegalNameErrorEmoji -> stringResource(R.string.amuse_app_rb_writer_emoji_validation_message)
        ValidationError.TrackFileErrorDuration -> stringResource(R.string.rb_track_error_min_track_duration)
        is ValidationError.TrackFileErrorDurationLimit -> {
            // The limit is inserted through string templating, so it shows its plain toString
            // form; any unit or rounding must already be reflected in the value or the resource
            // halves.
            val pt1 =
                stringResource(R.string.amuse_app_rb_track_error_max_track_duration_pt1)
            val pt2 =
                stringResource(R.string.amuse_app_rb_track_error_max_track_duration_pt2)
            "$pt1 ${e.limit} $pt2"
        }
        ValidationError.TrackFileErrorNotFound -> stringResource(R.string.amuse_app_rb_track_file_missing_error_message)
        ValidationError.TrackFileErrorSampleRate -> stringResource(R.string.amuse_app_rb_track_file_sample_rate_error_message)
        ValidationError.TrackFileErrorStereo -> stringResource(R.string.amuse_app_rb_track_file_channels_error_message)
        ValidationError.TrackFileErrorType -> stringResource(R.string.release_selected_song_disallowed_extension_message)
        ValidationError.TrackSplitsErrorSum -> stringResource(R.string.amuse_app_rb_splits_rate_validation_message)
        ValidationError.CountriesErrorEmpty -> stringResource(R.string.amuse_app_rb_distribution_countries_validation_message)
        ValidationError.DistributionStoresErrorEmpty -> stringResource(R.string.amuse_app_rb_distribution_stores_validation_message)
        is ValidationError.ReleaseDateErrorEarly -> {
            // The date is rendered by toDefaultFormatWithDayOfTheWeek and follows the prefix after
            // one space.
            val prefix = stringResource(R.string.amuse_app_rb_release_date_earliest_validation_message)
            "$prefix ${e.localDate.toDefaultFormatWithDayOfTheWeek()}"
        }
        is ValidationError.ReleaseDateErrorLate -> {
            val prefix = stringResource(R.string.amuse_app_rb_release_date_latest_validation_message)
            "$prefix ${e.localDate.toDefaultFormatWithDayOfTheWeek()}"
        }
        ValidationError.ReleaseDateErrorEmpty -> stringResource(R.string.amuse_app_rb_release_date_validation_message)
        ValidationError.ReleaseDateErrorIncomplete -> stringResource(R.string.amuse_rb_release_date_incomplete_validation_message)
        ValidationError.ReleaseDateErrorInvalid -> stringResource(R.string.amuse_rb_release_date_invalid_validation_message)
        is ValidationError.EditReleaseDateErrorEarly -> {
            // The edit-flow date errors reuse the earliest and latest resources of the release
            // date errors above, so both flows show the same wording and differ only in the date
            // carried.
            val prefix = stringResource(R.string.amuse_app_rb_release_date_earliest_validation_message)
            "$prefix ${e.localDate.toDefaultFormatWithDayOfTheWeek()}"
        }
        is ValidationError.EditReleaseDateErrorLate -> {
            val prefix = stringResource(R.string.amuse_app_rb_release_date_latest_validation_message)
            "$prefix ${e.localDate.toDefaultFormatWithDayOfTheWeek()}"
        }
        // Each of the three original release date errors maps to its own fixed resource, with no
        // data appended.
        ValidationError.OriginalReleaseDateErrorReleasedISRC -> stringResource(R.string.amuse_app_rb_original_release_date_isrc_validation_message)
        ValidationError.OriginalReleaseDateErrorReleasedDate -> stringResource(R.string.amuse_app_rb_original_release_date_validation_message)
        ValidationError.OriginalReleaseDateErrorRemastered -> stringResource(R.string.amuse_app_rb_original_release_date_remastered_validation_message)
        ValidationError.EditArtworkErrorEmpty -> stringResource(R.string.amuse_app_artwork_tap_to_pick_another_one_info)
        ValidationError.SomethingWentWrong -> stringResource(R.string.core_error_title)
        ValidationError.TrackFileErrorAccess -> stringResource(R.string.rb_track_error_unable_to_access_file)
        ValidationError.ReleaseTimeErrorEarly -> stringResource(R.string.amuse_app_rb_release_time_early_validation_message)
        ValidationError.ReleaseTimeErrorLate -> stringResource(R.string.amuse_app_rb_release_time_late_validation_message)
        ValidationError.ReleaseTimeErrorInvalid -> stringResource(R.string.amuse_app_rb_release_time_invalid_validation_message)
        ValidationError.ReleaseModelErrorArtist -> stringResource(R.string.amuse_app_rb_submit_artist_data_error_message)
        ValidationError.ReleaseModelErrorCoverArt -> stringResource(R.string.amuse_app_rb_submit_cover_art_error_message)
        ValidationError.ReleaseModelErrorGenre -> stringResource(R.string.amuse_app_rb_submit_genre_error_message)
        // The TrackModelError branches that follow all pass the error's trackIndex and trackTitle
        // plus a per-field message to formatTrackError, which puts a shared track header in front
        // of that message.
        ValidationError.ReleaseModelErrorLanguage -> stringResource(R.string.amuse_app_rb_submit_release_language_error_message)
        is ValidationError.TrackModelErrorAudioName -> formatTrackError(e.trackIndex, e.trackTitle, stringResource(R.string.amuse_app_rb_submit_track_file_name_error_message))
        is ValidationError.TrackModelErrorAudioFile -> formatTrackError(e.trackIndex, e.trackTitle, stringResource(R.string.amuse_app_rb_submit_track_file_error_message))
        is ValidationError.TrackModelErrorExplicit -> formatTrackError(e.trackIndex, e.trackTitle, stringResource(R.string.amuse_app_rb_submit_track_explicit_version_error_message))
        is ValidationError.TrackModelErrorLanguage -> formatTrackError(e.trackIndex, e.trackTitle, stringResource(R.string.amuse_app_rb_submit_track_language_error_message))
        is ValidationError.TrackModelErrorLyrics -> formatTrackError(e.trackIndex, e.trackTitle, stringResource(R.string.amuse_app_rb_submit_track_lyrics_language_error_message))
        is ValidationError.TrackModelErrorOrigin -> formatTrackError(e.trackIndex, e.trackTitle, stringResource(R.string.amuse_app_rb_submit_track_origin_error_message))
        is ValidationError.TrackModelErrorRecordingYear -> formatTrackError(e.trackIndex, e.trackTitle, stringResource(R.string.amuse_app_rb_submit_track_record_year_error_message))
        is ValidationError.TrackModelErrorVersion -> formatTrackError(e.trackIndex, e.trackTitle, stringResource(R.string.amuse_app_rb_submit_track_version_error_message))
        is ValidationError.TrackModelErrorContributor -> formatTrackError(e.trackIndex, e.trackTitle, stringResource(R.string.amuse_app_rb_submit_track_contributor_id_error_message))
        is ValidationError.TrackListErrorLimit -> {
            // Track-count limits use their own pair of resources, unlike the artist limits, and
            // build the same "<pt1> <limit> <pt2>" shape.
            val pt1 = stringResource(R.string.amuse_app_rb_release_tracks_limit_pt1_validation_message)
            val pt2 = stringResource(R.string.amuse_app_rb_release_tracks_limit_pt2_validation_message)
            "$pt1 ${e.limit} $pt2"
        }
        ValidationError.TrackListModelErrorMissing -> stringResource(R.string.amuse_app_rb_submit_tracks_error_message)
        is ValidationError.EditReleaseDateErrorEmpty -> {
            // The number of editable days sits between two supporting-text halves, so an editDays
            // of 7 yields "<pt1> 7 <pt2>".
            val pt1 =
                stringResource(R.string.amuse_app_edit_release_release_date_supporting_text_pt1)
            val pt2 =
                stringResource(R.string.amuse_app_edit_release_release_date_supporting_text_pt2)
            "$pt1 ${e.editDays} $pt2"
        }
        is ValidationError.WalletSwedishSSNError -> stringResource(
            when {
                // The order of checks matters: if both tooShort and tooLong were true, the
                // incomplete message wins. If neither is true, the generic invalid-number message
                // is chosen.
                e.tooShort -> R.string.amuse_app_hyperwallet_payee_creation_swedish_ssn_incomplete
                e.tooLong -> R.string.amuse_app_hyperwallet_payee_creation_swedish_ssn_too_long
                else -> R.string.amuse_app_wallet_hyperwallet_not_a_valid_swedish_social_security_number
            }
        )

        is ValidationError.HyperwalletCreatePayeeFieldValue -> stringResource(R.string.amuse_app_hyperwallet_payee_creation_backend_rejected_field_value)
        is ValidationError.NotValidAmericanState -> stringResource(R.string.amuse_app_hyperwallet_payee_creation_invalid_american_state)
        is ValidationError.HyperwalletFieldContainsNonTextCharacters -> stringResource(R.string.amuse_app_hyperwallet_payee_numbers_or_special_characters_not_allowed)
        is ValidationError.FieldContainsNonTextCharacters -> stringResource(R.string.amuse_app_generic_textfield_contains_non_text_characters)
        is ValidationError.NotValidCountryCode -> stringResource(R.string.amuse_app_select_your_country)
        is ValidationError.HyperWalletBirthDateFieldValue -> stringResource(R.string.amuse_app_hyperwallet_payye_creation_invalid_birthdate)
        is ValidationError.ArtworkInvalidMeasurements -> stringResource(R.string.release_cover_error_size_android, e.width, e.high)
        // SocialUrlInvalidPattern and InvalidUrlError resolve to the same resource, so both show
        // identical text.
        ValidationError.SocialUrlInvalidPattern -> stringResource(R.string.artist_add_social_lbl_invalid_social_url)
        // Both missing-field cases share one branch and reuse the resource FieldErrorEmpty uses.
        ValidationError.MissingNameError, ValidationError.MissingUrlError -> stringResource(R.string.amuse_app_validation_can_not_be_empty)
        ValidationError.InvalidUrlError -> stringResource(R.string.artist_add_social_lbl_invalid_social_url)
    }

    /**
     * Builds a two-line message: a header naming the track, then the specific problem on the next
     * line. It must be called from composition because it resolves resources itself.
     */
    @Composable
    private fun formatTrackError(index: Int, title: String, errorMessage: String): String {
        // Both header halves are resolved on every call; the caller supplies only the per-field
        // message.
        val part1 = stringResource(R.string.amuse_app_rb_submit_track_invalid_pt1_error_message)
        val part2 = stringResource(R.string.amuse_app_rb_submit_track_invalid_pt2_error_message)
        // No space separates part1 from the index, and a period follows it, so index 2 and title
        // Intro give "<part1>2. Intro <part2>" plus a newline and the message. The index is
        // printed exactly as passed, with no adjustment.
        return "$part1$index. $title $part2\n$errorMessage"
    }

    /**
     * Returns a nullable composable lambda so it can fill an optional slot: null leaves the slot
     * empty, and a non-null lambda draws the first error's text.
     */
    @Composable
    fun addSupportingTextOnError(validationErrorList: List<ValidationError>?): @Composable (() -> Unit)? {
        // Null and empty lists both take the null path, matching the empty string formatFirstError
        // would otherwise produce.
        return if (!validationErrorList.isNullOrEmpty()) {
            {
                // The text is resolved when the returned lambda is composed, not when this method
                // runs, because formatFirstError is called inside the lambda on the captured list.
                // The style is bodySmall with its colour overridden by the md_theme_error colour
                // resource.
                Text(
                    text = formatFirstError(validationErrorList),
                    style = m3Typography().bodySmall.copy(
                        color = colorResource(id = R.color.md_theme_error)
                    )
                )
            }
        } else {
            // Returning null rather than an empty Text lets the caller omit the supporting area
            // entirely.
            null
        }
    }

    companion object
}

/**
 * The formatter is created once per call site and kept across recompositions.
 */
@Composable
fun rememberValidationErrorFormatter(): ValidationErrorFormatter = remember { ValidationErrorFormatter() }
