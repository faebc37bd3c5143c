/*
 * Holds the review flags for a release, each a boolean that defaults to false. The checks sort
 * these flags into groups: the nine artwork flags feed both the artwork message list and the
 * fixable check, the release and metadata flags form the not-fixable check, and hasErrors covers
 * all twenty. toDto copies every flag one-to-one into the network model. isArtworkSize is counted
 * only by hasErrors, so that flag alone makes hasErrors true while both the fixable and
 * not-fixable checks stay false.
 */
package io.amuse.android.domain.model.release

import io.amuse.android.R
import io.amuse.android.data.network.model.release.ReleaseErrorFlagsDto
import io.amuse.android.util.getResString
import kotlinx.serialization.Serializable

/**
 * Every property has a false default, so kotlinx serialization treats each key as optional and a
 * missing key decodes as false.
 */
@Serializable
data class ReleaseErrorFlags(
    val isExplicitParentalAdvisory: Boolean = false,
    val isReleaseDateChanged: Boolean = false,
    val isArtworkSize: Boolean = false,
    val isReleaseDuplicate: Boolean = false,
    val isArtworkSocialMedia: Boolean = false,
    val isArtworkBlurry: Boolean = false,
    val isTitlesDiffers: Boolean = false,
    val isArtworkFormat: Boolean = false,
    val isArtworkText: Boolean = false,
    val isReleaseUnderage: Boolean = false,
    val isArtworkLogosBrands: Boolean = false,
    val isArtworkPrimaryOrFeatured: Boolean = false,
    val isArtworkGeneric: Boolean = false,
    val isArtworkSizeNew: Boolean = false,
    val isArtworkPaLogoMismatch: Boolean = false,
    val isMetadataSymbolsOrEmoji: Boolean = false,
    val isCompoundArtist: Boolean = false,
    val isMetadataGenericTerms: Boolean = false,
    val isReleaseGenericArtistName: Boolean = false,
    val isReleaseMisleadingArtistName: Boolean = false,
) {
    /**
     * Adds one resolved message per set artwork flag, always in this order, whatever order the
     * flags were set in. For example, if isArtworkText and isArtworkBlurry are set, the result is
     * the blurry message followed by the text message. If no artwork flag is set, the result is an
     * empty list. isArtworkSize has no message here.
     */
    fun getDetailedArtWorkErrorMessages(): List<String> {
        return buildList {
            if (isArtworkBlurry) add(getResString(R.string.release_cover_lbl_error_artwork_blurry))
            if (isArtworkFormat) add(getResString(R.string.release_cover_lbl_error_artwork_format))
            if (isArtworkSocialMedia) add(getResString(R.string.release_cover_lbl_error_artwork_social))
            if (isArtworkText) add(getResString(R.string.release_cover_lbl_error_artwork_text))
            if (isArtworkLogosBrands) add(getResString(R.string.release_error_release_error_artwork_logos_brands_inline))
            if (isArtworkPrimaryOrFeatured) add(getResString(R.string.release_error_artwork_primary_or_featured_inline))
            if (isArtworkGeneric) add(getResString(R.string.release_error_artwork_generic_inline))
            if (isArtworkSizeNew) add(getResString(R.string.release_error_artwork_size_new_inline))
            if (isArtworkPaLogoMismatch) add(getResString(R.string.release_error_artwork_logo_mismatch_inline))
        }
    }

    /**
     * Checks the same nine flags that getDetailedArtWorkErrorMessages checks, so this is true
     * exactly when that list is non-empty. A new artwork flag must be added in both places, and in
     * hasErrors, to keep them in step.
     */
    fun hasArtWorkErrors() = isArtworkSocialMedia || isArtworkBlurry || isArtworkFormat || isArtworkText ||
            isArtworkLogosBrands || isArtworkPrimaryOrFeatured || isArtworkGeneric || isArtworkSizeNew || isArtworkPaLogoMismatch
    /**
     * True if any flag is set.
     */
    fun hasErrors() =
        isExplicitParentalAdvisory || isReleaseDateChanged || isArtworkSize || isReleaseDuplicate ||
                isArtworkSocialMedia || isArtworkBlurry || isTitlesDiffers || isArtworkFormat || isArtworkText || isReleaseUnderage ||
                isArtworkLogosBrands || isArtworkPrimaryOrFeatured || isArtworkGeneric || isArtworkSizeNew || isArtworkPaLogoMismatch ||
                isMetadataSymbolsOrEmoji || isCompoundArtist || isMetadataGenericTerms || isReleaseGenericArtistName || isReleaseMisleadingArtistName

    // Fixable errors are the artwork errors
    fun hasFixableErrors(): Boolean = hasArtWorkErrors()

    // Release-level errors that can't be fixed by replacing the artwork
    fun hasNotFixableErrors(): Boolean =
        isExplicitParentalAdvisory || isReleaseDateChanged ||
                isReleaseDuplicate || isTitlesDiffers || isReleaseUnderage ||
                isMetadataSymbolsOrEmoji || isCompoundArtist || isMetadataGenericTerms || isReleaseGenericArtistName || isReleaseMisleadingArtistName

    /**
     * Passes each flag by name with no change. A flag added to this class also needs a matching
     * parameter in ReleaseErrorFlagsDto and a line here, or its value is not sent.
     */
    fun toDto() = ReleaseErrorFlagsDto(
        isExplicitParentalAdvisory = isExplicitParentalAdvisory,
        isReleaseDateChanged = isReleaseDateChanged,
        isArtworkSize = isArtworkSize,
        isReleaseDuplicate = isReleaseDuplicate,
        isArtworkSocialMedia = isArtworkSocialMedia,
        isArtworkBlurry = isArtworkBlurry,
        isTitlesDiffers = isTitlesDiffers,
        isArtworkFormat = isArtworkFormat,
        isArtworkText = isArtworkText,
        isReleaseUnderage = isReleaseUnderage,
        isArtworkLogosBrands = isArtworkLogosBrands,
        isArtworkPrimaryOrFeatured = isArtworkPrimaryOrFeatured,
        isArtworkGeneric = isArtworkGeneric,
        isArtworkSizeNew = isArtworkSizeNew,
        isArtworkPaLogoMismatch = isArtworkPaLogoMismatch,
        isMetadataSymbolsOrEmoji = isMetadataSymbolsOrEmoji,
        isCompoundArtist = isCompoundArtist,
        isMetadataGenericTerms = isMetadataGenericTerms,
        isReleaseGenericArtistName = isReleaseGenericArtistName,
        isReleaseMisleadingArtistName = isReleaseMisleadingArtistName,
    )
}
