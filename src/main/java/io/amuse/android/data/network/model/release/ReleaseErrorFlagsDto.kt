package io.amuse.android.data.network.model.release

import com.google.gson.annotations.SerializedName
import io.amuse.android.R
import io.amuse.android.domain.model.release.ReleaseErrorFlags
import io.amuse.android.util.getResString
import kotlinx.serialization.Serializable

/**
 * The keys mix underscores and hyphens, and compound-artist has no prefix, so each key string must
 * stay exactly as the server spells it even if a property is renamed.
 */
@Serializable
data class ReleaseErrorFlagsDto(
    @SerializedName(value = "explicit_parental-advisory") val isExplicitParentalAdvisory: Boolean = false,
    @SerializedName(value = "release_date-changed") val isReleaseDateChanged: Boolean = false,
    @SerializedName(value = "artwork_size") val isArtworkSize: Boolean = false,
    @SerializedName(value = "release_duplicate") val isReleaseDuplicate: Boolean = false,
    @SerializedName(value = "artwork_social-media") val isArtworkSocialMedia: Boolean = false,
    @SerializedName(value = "artwork_blurry") val isArtworkBlurry: Boolean = false,
    @SerializedName(value = "titles_differs") val isTitlesDiffers: Boolean = false,
    @SerializedName(value = "artwork_format") val isArtworkFormat: Boolean = false,
    @SerializedName(value = "artwork_text") val isArtworkText: Boolean = false,
    @SerializedName(value = "release_underage") val isReleaseUnderage: Boolean = false,
    @SerializedName(value = "artwork_logos-brands") val isArtworkLogosBrands: Boolean = false,
    @SerializedName(value = "artwork_primary-or-featured") val isArtworkPrimaryOrFeatured: Boolean = false,
    @SerializedName(value = "artwork_generic") val isArtworkGeneric: Boolean = false,
    @SerializedName(value = "artwork_size-new") val isArtworkSizeNew: Boolean = false,
    @SerializedName(value = "artwork_pa-logo-mismatch") val isArtworkPaLogoMismatch: Boolean = false,
    @SerializedName(value = "metadata_symbols-or-emoji") val isMetadataSymbolsOrEmoji: Boolean = false,
    @SerializedName(value = "compound-artist") val isCompoundArtist: Boolean = false,
    @SerializedName(value = "metadata_generic-terms") val isMetadataGenericTerms: Boolean = false,
    @SerializedName(value = "release_generic-artist-name")
    val isReleaseGenericArtistName: Boolean = false,
    @SerializedName(value = "release_misleading-artist-name")
    val isReleaseMisleadingArtistName: Boolean = false,
) {
    // Builds one message per set artwork flag in a fixed order, blurry first and logo mismatch
    // last. For example, with isArtworkText and isArtworkBlurry set it returns the blurry message
    // and then the text message. isArtworkSize never adds a message, and with no artwork flag set
    // the list is empty.
    fun getDetailedArtWorkErrorMessages(): List<String> {
        // A new list is made on each call, so a caller can change the result without affecting
        // this object or later calls.
        val error = mutableListOf<String>()
        if (isArtworkBlurry) {
            // Strings are resolved through getResString each time the method runs, not stored in
            // the object.
            error.add(getResString(R.string.release_cover_lbl_error_artwork_blurry))
        }
        if (isArtworkFormat) {
            error.add(getResString(R.string.release_cover_lbl_error_artwork_format))
        }
        if (isArtworkSocialMedia) {
            error.add(getResString(R.string.release_cover_lbl_error_artwork_social))
        }
        if (isArtworkText) {
            error.add(getResString(R.string.release_cover_lbl_error_artwork_text))
        }
        if (isArtworkLogosBrands) {
            error.add(getResString(R.string.release_error_release_error_artwork_logos_brands_inline))
        }
        if (isArtworkPrimaryOrFeatured) {
            error.add(getResString(R.string.release_error_artwork_primary_or_featured_inline))
        }
        if (isArtworkGeneric) {
            error.add(getResString(R.string.release_error_artwork_generic_inline))
        }
        if (isArtworkSizeNew) {
            error.add(getResString(R.string.release_error_artwork_size_new_inline))
        }
        if (isArtworkPaLogoMismatch) {
            error.add(getResString(R.string.release_error_artwork_logo_mismatch_inline))
        }
        return error
    }

    // Checks the same nine flags that add messages above, so it is true exactly when
    // getDetailedArtWorkErrorMessages returns a non-empty list. A flag added to one must be added
    // to the other to keep them in step. The final or is the non-short-circuit Boolean function,
    // which gives the same result as || here.
    fun hasArtWorkErrors() = isArtworkSocialMedia || isArtworkBlurry ||
        isArtworkFormat || isArtworkText || isArtworkLogosBrands
        || isArtworkPrimaryOrFeatured || isArtworkGeneric || isArtworkSizeNew.or(isArtworkPaLogoMismatch)

    // True when any flag is set.
    fun hasErrors() =
        isExplicitParentalAdvisory || isReleaseDateChanged || isArtworkSize || isReleaseDuplicate ||
            isArtworkSocialMedia || isArtworkBlurry || isTitlesDiffers || isArtworkFormat || isArtworkText ||
            isReleaseUnderage || isArtworkLogosBrands || isArtworkPrimaryOrFeatured || isArtworkGeneric
            || isArtworkSizeNew || isArtworkPaLogoMismatch || isMetadataSymbolsOrEmoji || isCompoundArtist
            || isMetadataGenericTerms || isReleaseGenericArtistName || isReleaseMisleadingArtistName

    // This does not count how many flags are set. It is true when any one of the listed
    // non-artwork flags is set. For example, with only isReleaseDuplicate set, it returns true. No
    // artwork flag affects the result.
    fun hasMultipleErrors() = isExplicitParentalAdvisory || isReleaseDateChanged || isReleaseDuplicate ||
        isTitlesDiffers || isReleaseUnderage || isMetadataSymbolsOrEmoji || isCompoundArtist
        || isMetadataGenericTerms || isReleaseGenericArtistName || isReleaseMisleadingArtistName


    // Copies flag to flag by name with no logic, so a new flag needs a parameter here, in the
    // constructor and in ReleaseErrorFlags.
    fun toDomain(): ReleaseErrorFlags =
        ReleaseErrorFlags(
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
