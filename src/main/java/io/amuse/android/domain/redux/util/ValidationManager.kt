/*
 * Validates form input and release data, turning each raw value or list of tracks, contributors,
 * stores or countries into a ValidationModel that pairs an isValid flag with a localized message
 * or null. The class keeps no state of its own apart from the shared RBNameValidator. The
 * artist-name, default-name and title checks each pass their input to it with setName and then
 * read its contains* results, so one check's setName and reads must not be interleaved with
 * another's. Some checks build on others: uniqueTrackTitleValidation runs validateTrackTitle
 * before isTrackTitleUnique, validateIsrc runs validateIsrcPattern first, and validateVersion ends
 * in validateRemasterVersion. Email, password, phone and emptiness messages come from
 * context.getString, and the rest come from getResString.
 */
package io.amuse.android.domain.redux.util

import android.content.Context
import android.net.Uri
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.amuse.android.R
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.model.distributionCountry.DistributionCountry
import io.amuse.android.domain.model.distributionStore.DistributionStore
import io.amuse.android.domain.model.spotifyArtist.SpotifyArtist
import io.amuse.android.domain.model.track.TrackExplicitType
import io.amuse.android.domain.model.track.TrackOrigin
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.model.track.redux.TrackStatus
import io.amuse.android.domain.model.track.redux.TrackVersion
import io.amuse.android.domain.model.track.redux.contributor.Contributor
import io.amuse.android.domain.model.track.redux.contributor.SplitArtist
import io.amuse.android.presentation.screens.releaseBuilder.RBFileUtils
import io.amuse.android.presentation.screens.releaseBuilder.RBNameValidator
import io.amuse.android.presentation.screens.releaseBuilder.UtilsRB
import io.amuse.android.util.extension.exists
import io.amuse.android.util.getResString
import java.util.Date

/**
 * The phoneNumberUtil parameter defaults to the library singleton, so callers only pass one when
 * they want a different instance. The context is also used for reading audio file details in
 * validateTrackFile.
 */
class ValidationManager(
    private val context: Context,
    private val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance(),
) {

    /**
     * Returns true only when every track in filteredTrackList passes at least one of the four
     * clauses. An empty list therefore counts as unique. For example, title "Song" marked EXPLICIT
     * against an existing "Song" marked CLEAN passes through the third clause. The same title with
     * the same explicit type and an equal or null trackVersion passes none of the clauses and is a
     * clash. A null trackVersion never makes the version clause true, so it cannot tell two tracks
     * apart.
     */
    private fun isTrackTitleUnique(
        trackTitle: String,
        trackVersion: TrackVersion? = null,
        trackExplicitType: TrackExplicitType? = null,
        filteredTrackList: List<Track>,
    ): Boolean {
        // A track only clashes when title and version match and it is not the clean/explicit counterpart
        return filteredTrackList.all {
            (exists(trackTitle) && trackTitle != it.trackTitle) ||
                (trackVersion != null && trackVersion != it.trackVersion) ||
                (trackExplicitType == TrackExplicitType.EXPLICIT && TrackExplicitType.CLEAN == it.explicitType) ||
                (TrackExplicitType.EXPLICIT == it.explicitType && trackExplicitType == TrackExplicitType.CLEAN)
        }
    }

    /**
     * A whitespace-only value such as "   " is not empty and passes. Only the zero-length string
     * fails.
     */
    fun isNotEmpty(value: String): ValidationModel {
        return if (value.isNotEmpty()) {
            ValidationModel(true, null)
        } else {
            ValidationModel(
                isValid = false,
                errorMessage = context.getString(R.string.amuse_app_validation_can_not_be_empty),
            )
        }
    }

    /**
     * Regex.matches needs the whole string to match emailPattern, so leading or trailing spaces
     * fail.
     */
    fun isValidEmail(email: String): ValidationModel {
        return if (emailPattern.matches(email)) {
            ValidationModel(true, null)
        } else {
            ValidationModel(
                isValid = false,
                errorMessage = context.getString(R.string.amuse_app_validation_email_not_valid),
            )
        }
    }

    /**
     * Length counts UTF-16 characters, so "abcdefg" (7) fails and "abcdefgh" (8) passes. The
     * emptiness test is already covered by the length test.
     */
    fun isValidPassword(password: String): ValidationModel {
        return if (password.isNotEmpty() && password.length >= 8) {
            ValidationModel(true, null)
        } else {
            ValidationModel(
                isValid = false,
                errorMessage = context.getString(R.string.amuse_app_validation_password_not_valid),
            )
        }
    }

    /**
     * A parsed but invalid number returns the region message. A valid one carries "" rather than
     * null as its message. Input the library cannot parse at all, for example text with no digits,
     * throws NumberParseException. That case reports the exception's own message, or "" when it
     * has none.
     */
    fun isValidPhoneNumber(phoneNumber: String, regionCode: String): ValidationModel {
        return try {
            val phoneNumberParsed = phoneNumberUtil.parse(phoneNumber, regionCode)
            val isValid = phoneNumberUtil.isValidNumber(phoneNumberParsed)
            ValidationModel(
                isValid = isValid,
                errorMessage = if (isValid) "" else context.getString(R.string.amuse_app_validation_phone_number_not_valid_for_region),
            )
        } catch (e: NumberParseException) {
            ValidationModel(
                isValid = false,
                errorMessage = e.message.orEmpty(),
            )
        }
    }

    /**
     * The content checks of validateTrackTitle run first, so a blank or rejected title reports
     * that problem and never reaches the duplicate check. Only a title that passes them is
     * compared against filteredTrackList.
     */
    fun uniqueTrackTitleValidation(
        trackTitle: String,
        trackVersion: TrackVersion?,
        trackExplicitType: TrackExplicitType?,
        filteredTrackList: List<Track>,
    ): ValidationModel {

        val validationModel = validateTrackTitle(trackTitle)
        if (!validationModel.isValid) {
            return validationModel
        } else if (!isTrackTitleUnique(
                trackTitle = trackTitle,
                trackVersion = trackVersion,
                trackExplicitType = trackExplicitType,
                filteredTrackList = filteredTrackList,
            )
        ) {
            return ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.release_track_error_lbl_track_name_duplicate),
            )
        }
        return ValidationModel(isValid = true, errorMessage = null)
    }

    /**
     * Null and blank names share one message. The smiley check gets a different message, with no
     * word appended.
     */
    fun validateArtistName(name: String?): ValidationModel {
        if (name == null) {
            return ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.amuse_app_rb_contributor_artist_name_validation_message),
            )
        }

        // All three validator results are computed before the blank test. Their order in the
        // if-chain sets precedence: a name with both a special word and a special character
        // reports only the word.
        nameValidator.setName(name)
        val containsSpecialWord = nameValidator.containsSpecialWord()
        val containsSpecialChar = nameValidator.containsSpecialChar()
        val isContainsAnySmileys = nameValidator.containsAnySmileys()

        if (name.isBlank()) {
            return ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.amuse_app_rb_contributor_artist_name_validation_message),
            )
        } else if (containsSpecialWord != null) {
            // The offending word or character is appended to the resource text by concatenation,
            // not by format arguments as in the title checks.
            return ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.amuse_app_rb_contributor_artist_name_invalid_validation_message) + containsSpecialWord,
            )
        } else if (containsSpecialChar != null) {
            return ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.amuse_app_rb_contributor_artist_name_invalid_validation_message) + containsSpecialChar,
            )
        } else if (isContainsAnySmileys != null) {
            return ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.artist_name_wrong_prefix_or_suffix),
            )
        }

        return ValidationModel(isValid = true, errorMessage = null)
    }

    /**
     * Any non-empty role list passes, whatever the roles are.
     */
    fun validateArtistRole(roleList: List<ContributorRole>): ValidationModel {
        if (roleList.isEmpty()) {
            return ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.amuse_app_rb_artist_role_validation_message),
            )
        }

        return ValidationModel(isValid = true, errorMessage = null)
    }

    /**
     * Only the first contributor in artistList whose artistName equals the given artist's name is
     * inspected. When no name matches, the artist is accepted.
     */
    fun validateArtistUniqueRole(
        artist: Contributor,
        artistList: List<Contributor>,
    ): ValidationModel {
        val filteredArtist = artistList.firstOrNull { it.artistName == artist.artistName }
            ?: return ValidationModel(isValid = true, errorMessage = null)

        // True when the matched contributor holds none of the roles in
        // ContributorRole.artistRoleList. One such role makes the result invalid.
        val isArtistValid = filteredArtist.roleList.none { artistRole ->
            ContributorRole.artistRoleList.any { it == artistRole }
        }

        return if (isArtistValid) {
            ValidationModel(isValid = true, errorMessage = null)
        } else {
            // Todo add error message
            ValidationModel(isValid = false, errorMessage = null)
        }
    }

    /**
     * The remixer requirement applies only when the version is REMIX. Then at least one
     * contributor must hold REMIXER among its roles. Every other version, including null, passes
     * regardless of artistList.
     */
    fun validateArtists(
        artistList: List<Contributor>,
        trackVersion: TrackVersion?,
    ): ValidationModel {
        if (trackVersion == TrackVersion.REMIX) {
            val hasRemixingArtist =
                artistList.any { it.roleList.any { role -> role == ContributorRole.REMIXER } }

            if (hasRemixingArtist) {
                return ValidationModel(isValid = true, errorMessage = null)
            } else {
                return ValidationModel(
                    isValid = false,
                    errorMessage = getResString(R.string.amuse_app_rb_track_version_remix_validation_message),
                )
            }
        }

        return ValidationModel(isValid = true, errorMessage = null)
    }

    /**
     * Same rule as validateArtistRole but with the contributor message: an empty list fails,
     * anything else passes.
     */
    fun validateContributorRoles(roleList: List<ContributorRole>): ValidationModel {
        return if (roleList.isEmpty()) {
            ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.amuse_app_rb_contributor_role_validation_message),
            )
        } else {
            ValidationModel(isValid = true, errorMessage = null)
        }
    }

    /**
     * An empty list and a list where no country isPicked both fail with the same message. One
     * picked country among many is enough to pass.
     */
    fun validateCountries(countryList: List<DistributionCountry>): ValidationModel {
        if (countryList.isEmpty()) {
            return ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.amuse_app_rb_distribution_countries_validation_message),
            )
        }
        countryList.any { it.isPicked }.let { isCountryPicked ->
            return if (isCountryPicked) {
                ValidationModel(isValid = true, errorMessage = null)
            } else {
                ValidationModel(
                    isValid = false,
                    errorMessage = getResString(R.string.amuse_app_rb_distribution_countries_validation_message),
                )
            }
        }
    }

    /**
     * Only null fails. An empty path string is accepted here.
     */
    fun validateCoverArt(coverArtPath: String?): ValidationModel {
        return if (coverArtPath == null) {
            ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.amuse_app_rb_release_cover_art_validation_message),
            )
        } else {
            ValidationModel(isValid = true, errorMessage = null)
        }
    }

    /**
     * Blankness is judged on the trimmed value, so null, "" and "  " all get the empty-field
     * message.
     */
    fun validateDefaultName(defaultName: String?): ValidationModel {
        val trimmedDefaultName = defaultName?.trim()

        if (trimmedDefaultName.isNullOrBlank()) {
            return ValidationModel(
                false,
                getResString(R.string.core_input_error_field_empty),
            )
        }

        // Unlike the trimmed blank check above, the validator receives the name as given, before
        // trimming.
        nameValidator.setName(defaultName)
        val containsSpecialWord = nameValidator.containsSpecialWord()
        val containsSpecialChar = nameValidator.containsSpecialChar()
        val isContainsAnySmileys = nameValidator.containsAnySmileys()

        // A special word and a special character both map to the same bad-word text. No offending
        // word is formatted into it here.
        if (containsSpecialWord != null) {
            return ValidationModel(
                false,
                getResString(R.string.release_error_lbl_release_title_bad_word_android_v2),
            )
        } else if (containsSpecialChar != null) {
            return ValidationModel(
                false,
                getResString(R.string.release_error_lbl_release_title_bad_word_android_v2),
            )
        } else if (isContainsAnySmileys != null) {
            return ValidationModel(
                false,
                getResString(R.string.artist_name_wrong_prefix_or_suffix),
            )
        }

        return ValidationModel(true, null)
    }

    /**
     * A null type fails. CLEAN is valid but still carries the info message, so callers cannot take
     * a non-null errorMessage to mean failure.
     */
    fun validateExplicitContent(trackExplicitType: TrackExplicitType?): ValidationModel {
        return if (trackExplicitType == null) {
            ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.amuse_app_rb_track_explicit_type_validation_message),
            )
        } else if (trackExplicitType == TrackExplicitType.CLEAN) {
            ValidationModel(
                isValid = true,
                errorMessage = getResString(R.string.amuse_app_rb_track_explicit_type_info_message),
            )
        } else {
            ValidationModel(isValid = true, errorMessage = null)
        }
    }

    /**
     * An empty list fails with the info message rather than a dedicated one. A release made of a
     * single CLEAN track fails with that track's title appended.
     */
    fun validateExplicitTypeMatching(trackList: List<Track>): ValidationModel {
        if (trackList.isEmpty()) {
            return ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.amuse_app_rb_track_explicit_type_info_message),
            )
        } else if (trackList.size == 1 && trackList.first().explicitType == TrackExplicitType.CLEAN) {
            return ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.amuse_app_rb_release_missed_explicit_version_validation_message) + trackList.first().trackTitle,
            )
        }

        // Tracks with a null explicitType fall into the not-clean list, so they can serve as the
        // explicit counterpart for a clean track.
        val filteredCleanTrackList =
            trackList.filter { it.explicitType == TrackExplicitType.CLEAN }
        val filteredNotCleanTrackList =
            trackList.filterNot { it.explicitType == TrackExplicitType.CLEAN }

        // Every clean track needs an explicit counterpart with the same title
        val trackWithoutExplicitVersion =
            filteredCleanTrackList.firstOrNull { it.trackTitle !in filteredNotCleanTrackList.map { it.trackTitle } }
        // Only the first clean track without a matching title is reported. Example: "A" CLEAN, "A"
        // EXPLICIT and "B" CLEAN report "B". "A" CLEAN with "A" EXPLICIT passes.
        if (trackWithoutExplicitVersion != null) {
            return ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.amuse_app_rb_release_missed_explicit_version_validation_message) + trackWithoutExplicitVersion.trackTitle,
            )
        }

        return ValidationModel(isValid = true, errorMessage = null)
    }

    fun validateGenre(genre: String?): ValidationModel {
        return if (genre == null) {
            ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.amuse_app_rb_release_genre_validation_message),
            )
        } else {
            ValidationModel(isValid = true, errorMessage = null)
        }
    }

    /**
     * This is the only check whose failure text is a literal string rather than a resource.
     */
    fun validateIfCoverArtIsUpdated(isCoverArtUpdated: Boolean): ValidationModel {
        return if (isCoverArtUpdated) {
            ValidationModel(isValid = true, errorMessage = null)
        } else {
            ValidationModel(
                isValid = false,
                errorMessage = "Artwork must be updated",
            )
        }
    }

    /**
     * A missing ISRC is allowed. Otherwise the format is checked first. After that, any equal
     * entry in isrcList counts as a duplicate, so the caller's list should not include the track's
     * own code. isrcList and trackTitleList are read as parallel lists, with the title at the same
     * index as the matching ISRC.
     */
    fun validateIsrc(
        isrc: String?,
        isrcList: List<String?>,
        trackTitleList: List<String>,
    ): ValidationModel {
        if (isrc == null) {
            return ValidationModel(isValid = true, errorMessage = null)
        } else {

            val validation = validateIsrcPattern(isrc)

            if (!validation.isValid) {
                return validation
            }

            // indexOf uses exact, case-sensitive string equality. "usabc1234567" and
            // "USABC1234567" are therefore different codes here, even though the pattern accepts
            // both.
            val trackTitleIndex = isrcList.indexOf(isrc)
            return if (trackTitleIndex == -1) {
                ValidationModel(isValid = true, errorMessage = null)
            } else {
                // Example: isrc "USABC1234567", isrcList [null, "USABC1234567"], titles ["",
                // "Intro"] gives index 1 and the message "Intro" plus the is-used-by text. A blank
                // title at that index falls back to the generic unique message.
                val trackTitle = trackTitleList[trackTitleIndex]
                val errorMessage = if (trackTitle.isBlank()) {
                    getResString(R.string.amuse_app_rb_track_isrc_unique_validation_message)
                } else {
                    trackTitle + getResString(R.string.amuse_app_rb_track_isrc_is_used_by_validation_message)
                }
                ValidationModel(
                    isValid = false,
                    errorMessage = errorMessage,
                )
            }
        }
    }

    /**
     * Null and blank values pass, so an unset ISRC field never shows a format error. Any other
     * value must match isrcPattern in full.
     */
    fun validateIsrcPattern(isrc: String?): ValidationModel {
        return if (isrc == null || isrc.isBlank()) {
            ValidationModel(isValid = true, errorMessage = null)
        } else {
            if (isrcPattern.matches(isrc)) {
                ValidationModel(isValid = true, errorMessage = null)
            } else {
                ValidationModel(
                    isValid = false,
                    errorMessage = getResString(R.string.amuse_app_rb_track_isrc_validation_message),
                )
            }
        }
    }

    /**
     * Lyrics are required only for explicit tracks. Whitespace-only lyrics count as missing.
     */
    fun validateLyrics(
        isExplicit: Boolean,
        lyrics: String?,
    ): ValidationModel {
        return if (!isExplicit) {
            ValidationModel(isValid = true, errorMessage = null)
        } else {
            if (lyrics == null || lyrics.isBlank()) {
                ValidationModel(
                    isValid = false,
                    errorMessage = getResString(R.string.amuse_app_rb_track_lyrics_validation_message),
                )
            } else {
                ValidationModel(isValid = true, errorMessage = null)
            }
        }
    }

    /**
     * Checks run in this order: every version REMASTERED with no original date flag, then a flag
     * without a date, then a flag with a missing ISRC. The first condition that holds decides the
     * result.
     */
    fun validateOriginalReleaseDate(
        hasOriginalReleaseDate: Boolean,
        originalReleaseDate: Date?,
        isrcList: List<String?>,
        trackVersionList: List<TrackVersion>,
    ): ValidationModel {

        // all on an empty list is true, so an empty trackVersionList with hasOriginalReleaseDate
        // false fails with the remastered message.
        val hasAllRemastered = trackVersionList.all { it == TrackVersion.REMASTERED }

        when {
            hasAllRemastered && !hasOriginalReleaseDate -> {
                return ValidationModel(
                    isValid = false,
                    errorMessage = getResString(R.string.amuse_app_rb_original_release_date_remastered_validation_message),
                )
            }

            hasOriginalReleaseDate && originalReleaseDate == null -> {
                return ValidationModel(
                    isValid = false,
                    errorMessage = getResString(R.string.amuse_app_rb_original_release_date_validation_message),
                )
            }

            hasOriginalReleaseDate -> {
                // When an original release date is claimed, every track needs an ISRC. A null or
                // blank entry anywhere fails, for example [\"USABC1234567\", \" \"].
                if (isrcList.any { it == null || it.isBlank() }) {

                    return ValidationModel(
                        isValid = false,
                        errorMessage = getResString(R.string.amuse_app_rb_original_release_date_isrc_validation_message),
                    )
                }
            }
        }

        if (hasAllRemastered && !hasOriginalReleaseDate) {

            if (isrcList.any { it == null || it.isBlank() }) {

                return ValidationModel(
                    isValid = false,
                    errorMessage = getResString(R.string.amuse_app_rb_original_release_date_isrc_validation_message),
                )
            }
        }

        return ValidationModel(isValid = true, errorMessage = null)
    }

    /**
     * Only null fails. Any Int, including 0, is accepted as a year.
     */
    fun validateRecordingYear(year: Int?): ValidationModel {
        return if (year == null) {
            ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.amuse_app_rb_track_recording_year_validation_message),
            )
        } else {
            ValidationModel(isValid = true, errorMessage = null)
        }
    }

    /**
     * Both bounds are inclusive: a releaseDate equal to latestOption or earliestOption passes.
     * When a date is outside both bounds, the latest bound is reported because it is tested first.
     */
    fun validateReleaseDate(
        releaseDate: Date?,
        latestOption: Date?,
        earliestOption: Date?,
        isOptional: Boolean,
    ): ValidationModel {
        // An optional field left empty is valid before any bound is looked at. A non-optional null
        // falls through to the date-required message below.
        if (isOptional && releaseDate == null) {
            return ValidationModel(
                isValid = true,
                errorMessage = null,
            )
        }
        return if (releaseDate == null) {
            ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.amuse_app_rb_release_date_validation_message),
            )
        } else if (latestOption != null && releaseDate > latestOption) {
            // The bound is formatted with UtilsRB.releaseDateFormatter and appended, so the
            // message shows the limit date itself.
            val formatedLatestReleaseDate = UtilsRB.releaseDateFormatter.format(latestOption.time)
            ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.amuse_app_rb_release_date_latest_validation_message) +
                    formatedLatestReleaseDate,
            )

        } else if (earliestOption != null && releaseDate < earliestOption) {
            val formatedEarliestReleaseDate =
                UtilsRB.releaseDateFormatter.format(earliestOption.time)
            ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.amuse_app_rb_release_date_earliest_validation_message) +
                    formatedEarliestReleaseDate,
            )

        } else {
            ValidationModel(isValid = true, errorMessage = null)
        }
    }

    /**
     * Precedence is blank, then special word, then special character, then a special ending word,
     * then smileys. All five results are computed before the blank test.
     */
    fun validateReleaseTitle(
        trackTitle: String,
    ): ValidationModel {
        nameValidator.setName(trackTitle)
        val containsSpecialWord = nameValidator.containsSpecialWord()
        val containsSpecialChar = nameValidator.containsSpecialChar()
        val containsEndSpecialWord = nameValidator.containsEndSpecialWord()
        val isContainsAnySmileys = nameValidator.containsAnySmileys()

        if (trackTitle.isBlank()) {
            return ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.amuse_app_rb_track_title_empty_validation_message),
            )
        } else if (containsSpecialWord != null) {
            // The offending word is passed to String.format, so the resource text must contain a
            // matching placeholder or the word is dropped.
            return ValidationModel(
                isValid = false,
                errorMessage = String.format(
                    getResString(R.string.release_error_lbl_release_title_bad_word_android_v2),
                    containsSpecialWord,
                ),
            )
        } else if (containsSpecialChar != null) {
            return ValidationModel(
                isValid = false,
                errorMessage = String.format(
                    getResString(R.string.release_error_lbl_release_title_bad_word_android_v2),
                    containsSpecialChar,
                ),
            )
        } else if (containsEndSpecialWord != null) {
            return ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.release_error_lbl_release_title_suffix),
            )
        } else if (isContainsAnySmileys != null) {
            return ValidationModel(
                false,
                getResString(R.string.artist_name_wrong_prefix_or_suffix),
            )
        }

        return ValidationModel(true, null)
    }

    /**
     * Any non-null language passes, including an empty string.
     */
    fun validateReleaseTitleLanguage(language: String?): ValidationModel {
        return if (language != null) {
            ValidationModel(isValid = true, errorMessage = null)
        } else {
            ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.amuse_app_rb_release_language_validation_message),
            )
        }
    }

    /**
     * Called from validateVersion for REMASTERED tracks. A null remasterYear fails and any Int
     * passes.
     */
    fun validateRemasterVersion(remasterYear: Int?): ValidationModel {
        return if (remasterYear == null) {
            ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.amuse_app_rb_track_version_remastered_validation_message),
            )
        } else {
            ValidationModel(isValid = true, errorMessage = null)
        }
    }

    /**
     * sum of an empty list is 0, so no rates fails. Example: [50, 30, 20] sums to 100 and passes,
     * and [50, 49] fails.
     */
    fun validateSplitsRate(splitRateList: List<Int>): ValidationModel {
        return if (splitRateList.sum() == 100) {
            ValidationModel(isValid = true, errorMessage = null)
        } else {
            ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.amuse_app_rb_splits_rate_validation_message),
            )
        }
    }

    /**
     * When the field is optional, a null selection is accepted. Otherwise an artist must be
     * picked.
     */
    fun validateSpotifyArtist(
        isOptional: Boolean,
        selectedArtist: SpotifyArtist?,
    ): ValidationModel {
        return if (isOptional || selectedArtist != null) {
            ValidationModel(isValid = true, errorMessage = null)
        } else {
            ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.amuse_app_rb_contributor_spotify_artist_not_picked_validation_message),
            )
        }
    }

    /**
     * Same shape as validateCountries: an empty list and no picked store both fail with one
     * message.
     */
    fun validateStores(storesList: List<DistributionStore>): ValidationModel {
        if (storesList.isEmpty()) {
            return ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.amuse_app_rb_distribution_stores_validation_message),
            )
        }
        storesList.any { it.isPicked }.let {
            return if (it) {
                ValidationModel(isValid = true, errorMessage = null)
            } else {
                ValidationModel(
                    isValid = false,
                    errorMessage = getResString(R.string.amuse_app_rb_distribution_stores_validation_message),
                )
            }
        }
    }

    /**
     * Duration and channel count are read before the file type check. The gates then run in a
     * fixed order, and the first failing one decides the message. A file with an allowed name in
     * WAV format must have exactly 2 channels, then a sample rate of exactly 44100, then a
     * readable duration above 3000. Example: a mono WAV reports the channel message even if its
     * sample rate is also wrong.
     */
    fun validateTrackFile(uri: Uri): ValidationModel {
        val fileName = RBFileUtils.getFileName(context, uri).orEmpty()
        val fileDuration = RBFileUtils.getAudioFileDurationFromUri(context, uri)
        val numberOfChannels = RBFileUtils.getAudioChannelsCount(context, uri)

        if (RBFileUtils.isFileNameAllowed(fileName) && RBFileUtils.isFileWav(context, uri)) {
            if (numberOfChannels != null && numberOfChannels == 2) {
                val sampleRate = RBFileUtils.getAudioFileSampleRate(context, uri)
                if (sampleRate != null && sampleRate == 44100) {
                    // A duration of -1 gets the missing-file message, and that test comes before
                    // the minimum-length test.
                    if (fileDuration == -1L) {
                        return ValidationModel(
                            isValid = false,
                            errorMessage = getResString(R.string.amuse_app_rb_track_file_missing_error_message)
                        )
                    } else if (fileDuration <= 3000L) {
                        return ValidationModel(
                            isValid = false,
                            errorMessage = getResString(R.string.rb_track_error_min_track_duration)
                        )
                    } else {
                        return ValidationModel(isValid = true, errorMessage = null)
                    }
                } else {
                    return ValidationModel(
                        isValid = false,
                        errorMessage = getResString(R.string.amuse_app_rb_track_file_sample_rate_error_message)
                    )
                }
            } else {
                return ValidationModel(
                    isValid = false,
                    errorMessage = getResString(R.string.amuse_app_rb_track_file_channels_error_message)
                )
            }
        } else {
            return ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.release_selected_song_disallowed_extension_message)
            )
        }
    }

    /**
     * Only COMPLETED passes. Every other status, such as one still in progress, gets the same file
     * message.
     */
    fun validateTrackFile(trackStatus: TrackStatus): ValidationModel {
        when (trackStatus) {
            TrackStatus.COMPLETED -> {
                return ValidationModel(isValid = true, errorMessage = null)
            }

            else -> {
                return ValidationModel(
                    isValid = false,
                    errorMessage = getResString(R.string.amuse_app_rb_track_file_validation_message),
                )
            }
        }
    }

    /**
     * trackCount is checked on its own, so 0 fails even when trackListValidationModelList holds
     * entries. A null ValidationModel in a track's list counts as failing, the same as isValid ==
     * false.
     */
    fun validateTrackList(
        trackCount: Int,
        trackListValidationModelList: List<List<ValidationModel?>>,
    ): ValidationModel {
        // 1-based positions of tracks that still have failing validations
        val incompletedTracksIndicationList = mutableListOf<Int>()
        when {
            trackCount == 0 -> {
                return ValidationModel(
                    isValid = false,
                    errorMessage = getResString(R.string.amuse_app_rb_release_track_count_validation_message),
                )
            }

            trackListValidationModelList.any { trackValidationModelList ->
                trackValidationModelList.any { trackValidationModel ->
                    trackValidationModel?.isValid != true
                }
            } -> {
                // Collects the 1-based position of each failing track. Its size picks the message.
                // Example: [[ok, ok], [ok, null], [fail]] gives [2, 3] and the several-tracks
                // message. A single failing track gets the singular one.
                trackListValidationModelList.forEachIndexed { index, trackValidationList ->
                    if (!trackValidationList.all { it?.isValid == true }) {
                        incompletedTracksIndicationList += index + 1
                    }
                }
                return when {
                    trackListValidationModelList.all { trackValidationList -> trackValidationList.all { validationModel -> validationModel?.isValid == true } } -> ValidationModel(
                        isValid = true,
                        errorMessage = null,
                    )
                    incompletedTracksIndicationList.size == 1 -> ValidationModel(
                        isValid = false,
                        errorMessage = getResString(R.string.amuse_app_rb_release_track_incompleted_validation_message),
                    )
                    else -> ValidationModel(
                        isValid = false,
                        errorMessage = getResString(R.string.amuse_app_rb_release_few_tracks_incompleted_validation_message),
                    )
                }
            }
            else -> {
                return ValidationModel(isValid = true, errorMessage = null)
            }
        }
    }

    fun validateTrackOrigin(
        origin: TrackOrigin?,
    ): ValidationModel {
        return if (origin == null) {
            ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.amuse_app_rb_track_origin_validation_message),
            )
        } else {
            ValidationModel(
                isValid = true,
                errorMessage = null,
            )
        }
    }

    /**
     * Sums the rate of each SplitArtist and requires exactly 100. Example: rates 60 and 40 pass,
     * while a lone 90 fails.
     */
    fun validateTrackSplits(trackSplitsList: List<SplitArtist>): ValidationModel {
        try {
            val sumOfRates = trackSplitsList.map { it.rate }.reduce { rate1, rate2 -> rate1 + rate2 }
            return if (sumOfRates == 100) {
                ValidationModel(isValid = true, errorMessage = null)
            } else {
                ValidationModel(
                    isValid = false,
                    errorMessage = getResString(R.string.amuse_app_rb_splits_rate_validation_message),
                )
            }
        } catch (e: UnsupportedOperationException) {
            // Thrown by reduce when there are no splits
            return ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.amuse_app_rb_splits_rate_validation_message),
            )
        }
    }

    /**
     * Same checks and precedence as validateReleaseTitle, using track-title bad-word text. It
     * never consults containsAnySmileys, so uniqueTrackTitleValidation applies no smiley rule.
     */
    fun validateTrackTitle(
        trackTitle: String,
    ): ValidationModel {
        nameValidator.setName(trackTitle)
        val containsSpecialWord = nameValidator.containsSpecialWord()
        val containsSpecialChar = nameValidator.containsSpecialChar()
        val containsEndSpecialWord = nameValidator.containsEndSpecialWord()

        if (trackTitle.isBlank()) {
            return ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.amuse_app_rb_track_title_empty_validation_message),
            )
        } else if (containsSpecialWord != null) {
            return ValidationModel(
                isValid = false,
                errorMessage = String.format(
                    getResString(R.string.release_error_lbl_track_title_bad_word_android_v2),
                    containsSpecialWord
                ),
            )
        } else if (containsSpecialChar != null) {
            return ValidationModel(
                isValid = false,
                errorMessage = String.format(
                    getResString(R.string.release_error_lbl_track_title_bad_word_android_v2),
                    containsSpecialChar
                ),
            )
        } else if (containsEndSpecialWord != null) {
            return ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.release_error_lbl_release_title_suffix),
            )
        }
        return ValidationModel(
            isValid = true,
            errorMessage = null,
        )
    }

    /**
     * A null language fails unless titleLanguageType is 1, in which case it passes. A non-null
     * language always passes.
     */
    fun validateTrackTitleLanguage(language: String?, titleLanguageType: Int): ValidationModel {
        return if (language == null && titleLanguageType != 1) {
            ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.amuse_app_rb_track_language_validation_message),
            )
        } else {
            ValidationModel(isValid = true, errorMessage = null)
        }
    }

    /**
     * Remixer roles and the REMIX version must agree in both directions. A remixer on a non-REMIX
     * track and a REMIX track without a remixer each get their own message. Only after that does
     * REMASTERED require a remaster year.
     */
    fun validateVersion(
        trackVersion: TrackVersion,
        remasterYear: Int?,
        contributorRoleList: List<ContributorRole>,
    ): ValidationModel {
        val remixerExists = contributorRoleList.any { it == ContributorRole.REMIXER }
        if (remixerExists && trackVersion != TrackVersion.REMIX) {
            return ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.amuse_app_rb_track_artist_remixer_validation_message),
            )
        } else if (!remixerExists && trackVersion == TrackVersion.REMIX) {
            return ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.amuse_app_rb_track_version_remix_validation_message),
            )
        }
        return when (trackVersion) {
            TrackVersion.REMASTERED -> validateRemasterVersion(remasterYear)
            else -> ValidationModel(isValid = true, errorMessage = null)
        }
    }

    /**
     * Any non-empty writer list passes. The contributors themselves are not inspected.
     */
    fun validateWriters(writerList: List<Contributor>): ValidationModel {
        return if (writerList.isEmpty()) {
            ValidationModel(
                isValid = false,
                errorMessage = getResString(R.string.amuse_app_rb_track_writers_validation_message),
            )
        } else {
            ValidationModel(isValid = true, errorMessage = null)
        }
    }

    private val emailPattern = Regex("[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")
    /**
     * Accepts two letters, three letters or digits, two digits and five digits, each group
     * optionally separated by a hyphen. Both "US-ABC-12-34567" and "USABC1234567" match. Lowercase
     * letters are allowed.
     */
    private val isrcPattern = Regex("^[a-zA-Z]{2}-?[a-zA-Z0-9]{3}-?\\d{2}-?\\d{5}\$")
    /**
     * One instance is reused by every name and title check. These properties are declared below
     * the methods but are initialized during construction, before any method can run.
     */
    private val nameValidator = RBNameValidator()

}
