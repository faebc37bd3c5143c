package io.amuse.android.domain.redux.validation

import android.content.Context
import android.net.Uri
import io.amuse.android.core.data.models.ValidationError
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
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.util.ValidationManager as RBValidationManager
import io.amuse.android.presentation.compose.util.parseFromDefaultFormatWithoutDelimiter
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toInstant
import org.reduxkotlin.TypedStore
import java.util.Date

/**
 * The checks of the release builder and of release editing. The rules themselves live in the
 * release builder's ValidationManager; this class adapts them to the inputs the thunks and
 * repositories hold (kotlinx dates, the track list, the contributor being built).
 */
class ReleaseValidation(
    private val context: Context,
    private val validator: Validator,
    private val store: TypedStore<*, Any>,
    private val dispatchWrapper: DispatchWrapper,
) {
    private val rules = RBValidationManager(context)

    /**
     * The release-builder checks run from thunks, so no action on the bus is handled here.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun validate(action: Any) = Unit

    fun validateReleaseTitle(releaseName: String): ValidationModel = rules.validateReleaseTitle(releaseName)

    fun validateReleaseTitleLanguage(language: String?): ValidationModel =
        rules.validateReleaseTitleLanguage(language)

    fun validateGenre(genre: String?): ValidationModel = rules.validateGenre(genre)

    fun validateCoverArt(coverArtFileName: String?): ValidationModel = rules.validateCoverArt(coverArtFileName)

    /**
     * A cover art counts as updated once the upload has given it a URL.
     */
    fun validateIfCoverArtIsUpdated(uploadedCoverArtUrl: String?): ValidationModel =
        rules.validateIfCoverArtIsUpdated(!uploadedCoverArtUrl.isNullOrBlank())

    fun validateTrackList(
        trackListSize: Int,
        trackValidationList: List<List<ValidationModel?>>,
    ): ValidationModel = rules.validateTrackList(trackListSize, trackValidationList)

    fun validateExplicitTypeMatching(trackList: List<Track>): ValidationModel =
        rules.validateExplicitTypeMatching(trackList)

    fun validateReleaseSizeLimit(trackList: Int): ValidationModel =
        if (trackList < MAX_TRACKS_PER_RELEASE) {
            ValidationModel(true)
        } else {
            ValidationModel(false, arrayOf(ValidationError.TrackListErrorLimit(MAX_TRACKS_PER_RELEASE)))
        }

    fun validateTrackTitleAndUnique(
        trackTitle: String,
        trackVersion: TrackVersion?,
        explicit: TrackExplicitType?,
        trackList: List<Track>,
    ): ValidationModel = rules.uniqueTrackTitleValidation(trackTitle, trackVersion, explicit, trackList)

    fun validateTrackFile(trackStatus: TrackStatus): ValidationModel = rules.validateTrackFile(trackStatus)

    fun validateTrackFile(uri: Uri): ValidationModel = rules.validateTrackFile(uri)

    fun validateVersion(
        trackVersion: TrackVersion,
        remasteredYear: Int?,
        roleList: List<ContributorRole>,
    ): ValidationModel = rules.validateVersion(trackVersion, remasteredYear, roleList)

    /**
     * A release of a single track may leave the title language unset.
     */
    fun validateTrackTitleLanguage(trackTitleLanguage: String?, trackListSize: Int): ValidationModel =
        rules.validateTrackTitleLanguage(trackTitleLanguage, trackListSize)

    /**
     * A track with lyrics needs the language they are sung in.
     */
    fun validateLyrics(hasLyrics: Boolean, lyricsLanguage: String?): ValidationModel =
        if (hasLyrics && lyricsLanguage.isNullOrBlank()) {
            ValidationModel(false, arrayOf(ValidationError.TrackLyricsErrorEmpty))
        } else {
            ValidationModel(true)
        }

    fun validateExplicitContent(explicitType: TrackExplicitType?): ValidationModel =
        rules.validateExplicitContent(explicitType)

    fun validateRecordingYear(originalRecordYear: Int?): ValidationModel = rules.validateRecordingYear(originalRecordYear)

    fun validateTrackOrigin(trackOrigin: TrackOrigin?): ValidationModel = rules.validateTrackOrigin(trackOrigin)

    fun validateWriters(writers: List<Contributor>): ValidationModel = rules.validateWriters(writers)

    fun validateIsrcPattern(isrc: String?): ValidationModel = rules.validateIsrcPattern(isrc)

    /**
     * The ISRC's pattern, and that no other track of the release uses it.
     */
    fun validateLocalIsrc(isrc: String?, isrcList: List<String?>, trackTitleList: List<String>): ValidationModel =
        rules.validateIsrc(isrc, isrcList, trackTitleList)

    /**
     * An ISRC already stored for one of the user's tracks may only be reused for that same
     * recording, so the titles must agree; an ISRC not stored yet is free to use.
     */
    fun validateMatchedISRC(
        storedTrack: io.amuse.android.domain.model.track.Track?,
        track: Track,
    ): ValidationModel =
        if (storedTrack == null || storedTrack.name.equals(track.trackTitle, ignoreCase = true)) {
            ValidationModel(true)
        } else {
            ValidationModel(false, arrayOf(ValidationError.TrackIsrcErrorMatch))
        }

    /**
     * A remix needs a remixer among the artists; the artist who remixed the track themselves
     * counts as one.
     */
    fun validateArtists(
        contributorList: List<Contributor>,
        trackVersion: TrackVersion?,
        remixedMyself: Boolean,
    ): ValidationModel =
        if (remixedMyself && trackVersion == TrackVersion.REMIX) {
            ValidationModel(true)
        } else {
            rules.validateArtists(contributorList, trackVersion)
        }

    fun validateTrackSplits(splits: List<SplitArtist>): ValidationModel = rules.validateTrackSplits(splits)

    fun validateSplitsRate(splitRateList: List<Int>): ValidationModel = rules.validateSplitsRate(splitRateList)

    fun validateStores(storeList: List<DistributionStore>): ValidationModel = rules.validateStores(storeList)

    fun validateCountries(countryList: List<DistributionCountry>): ValidationModel = rules.validateCountries(countryList)

    fun validateOriginalReleaseDate(
        hasBeenReleased: Boolean,
        originalReleaseDate: LocalDate?,
        isrcList: List<String?>,
        trackVersionList: List<TrackVersion>,
    ): ValidationModel = rules.validateOriginalReleaseDate(
        hasBeenReleased,
        originalReleaseDate?.toDate(),
        isrcList,
        trackVersionList,
    )

    fun validateContributorArtistName(contributorName: String?): ValidationModel =
        rules.validateArtistName(contributorName)

    /**
     * Checks the roles picked for a contributor; primaryCount is how many primary artists the
     * track already has, which the role rules do not limit.
     */
    @Suppress("UNUSED_PARAMETER")
    fun validateContributorArtistRole(primaryCount: Int, roleList: List<ContributorRole>): ValidationModel =
        rules.validateArtistRole(roleList)

    fun validateContributorArtistUniqueRole(
        artistName: String,
        roleList: List<ContributorRole>,
        addedArtistsList: List<Contributor>,
    ): ValidationModel = rules.validateArtistUniqueRole(
        Contributor(artistName = artistName, roleList = roleList),
        addedArtistsList,
    )

    fun validateDefaultLegalName(value: String?): ValidationModel = rules.validateDefaultName(value)

    /**
     * A new artist may go without a Spotify profile; an existing one needs the profile picked.
     */
    fun validateSpotifyArtist(isOptional: Boolean, spotifyArtist: SpotifyArtist?): ValidationModel =
        rules.validateSpotifyArtist(isOptional, spotifyArtist)

    fun validateContributorRoles(roleList: List<ContributorRole>): ValidationModel =
        rules.validateContributorRoles(roleList)

    /**
     * The typed release date must be a complete yyyyMMdd date, the form the release date field holds.
     */
    fun validateReleaseDateInput(releaseInputValue: String): ValidationModel = when {
        releaseInputValue.isBlank() -> ValidationModel(false, arrayOf(ValidationError.ReleaseDateErrorEmpty))
        releaseInputValue.length < DATE_INPUT_LENGTH ->
            ValidationModel(false, arrayOf(ValidationError.ReleaseDateErrorIncomplete))
        releaseInputValue.parseFromDefaultFormatWithoutDelimiter() == null ->
            ValidationModel(false, arrayOf(ValidationError.ReleaseDateErrorInvalid))
        else -> ValidationModel(true)
    }

    /**
     * An ASAP release needs no date; otherwise the date must lie between minDate and maxDate.
     */
    fun validateReleaseDate(
        releaseDate: LocalDate?,
        maxDate: LocalDate?,
        minDate: LocalDate?,
        isAsap: Boolean,
    ): ValidationModel = when {
        isAsap -> ValidationModel(true)
        releaseDate == null -> ValidationModel(false, arrayOf(ValidationError.ReleaseDateErrorEmpty))
        minDate != null && releaseDate < minDate -> ValidationModel(false, arrayOf(ValidationError.ReleaseDateErrorEarly(minDate)))
        maxDate != null && releaseDate > maxDate -> ValidationModel(false, arrayOf(ValidationError.ReleaseDateErrorLate(maxDate)))
        else -> ValidationModel(true)
    }

    /**
     * The release timing screen: the typed date, its range and, for a timed release, a time that
     * is set and still ahead in the user's time zone.
     */
    fun validateReleaseTiming(
        releaseInputValue: String,
        releaseDate: LocalDate?,
        releaseTime: LocalTime?,
        minDate: LocalDate?,
        maxDate: LocalDate?,
        isAsap: Boolean,
        isTimedRelease: Boolean,
        currentTimeZone: TimeZone,
    ): ValidationModel {
        if (isAsap) return ValidationModel(true)
        val inputValidation = validateReleaseDateInput(releaseInputValue)
        if (!inputValidation.isValid) return inputValidation
        val dateValidation = validateReleaseDate(releaseDate, maxDate, minDate, isAsap)
        if (!dateValidation.isValid || !isTimedRelease) return dateValidation
        return validateReleaseTime(releaseDate, releaseTime, currentTimeZone)
    }

    /**
     * Editing a release: the new date must lie between the allowed bounds, and a scheduled release
     * needs a time that is still ahead.
     */
    fun validateEditReleaseData(
        localDate: LocalDate?,
        localTime: LocalTime?,
        maximumAllowedReleaseDate: LocalDate?,
        minimumAllowedReleaseDate: LocalDate?,
        isScheduledRelease: Boolean,
        isAsapRelease: Boolean,
        currentTimeZone: TimeZone?,
    ): ValidationModel = when {
        isAsapRelease -> ValidationModel(true)
        localDate == null -> ValidationModel(false, arrayOf(ValidationError.ReleaseDateErrorEmpty))
        minimumAllowedReleaseDate != null && localDate < minimumAllowedReleaseDate ->
            ValidationModel(false, arrayOf(ValidationError.EditReleaseDateErrorEarly(minimumAllowedReleaseDate)))
        maximumAllowedReleaseDate != null && localDate > maximumAllowedReleaseDate ->
            ValidationModel(false, arrayOf(ValidationError.EditReleaseDateErrorLate(maximumAllowedReleaseDate)))
        isScheduledRelease -> validateReleaseTime(localDate, localTime, currentTimeZone ?: TimeZone.currentSystemDefault())
        else -> ValidationModel(true)
    }

    private fun validateReleaseTime(
        releaseDate: LocalDate?,
        releaseTime: LocalTime?,
        timeZone: TimeZone,
    ): ValidationModel {
        if (releaseDate == null || releaseTime == null) {
            return ValidationModel(false, arrayOf(ValidationError.ReleaseTimeErrorInvalid))
        }
        val releaseMoment = LocalDateTime(releaseDate, releaseTime).toInstant(timeZone)
        return if (releaseMoment <= Clock.System.now()) {
            ValidationModel(false, arrayOf(ValidationError.ReleaseTimeErrorEarly))
        } else {
            ValidationModel(true)
        }
    }

    private fun LocalDate.toDate(): Date =
        Date(atStartOfDayIn(TimeZone.currentSystemDefault()).toEpochMilliseconds())

    companion object {
        private const val MAX_TRACKS_PER_RELEASE = 50
        private const val DATE_INPUT_LENGTH = 8
    }
}
