/*
 * Holds the per-release review flags that Gson reads from the JSON keys named in each annotation,
 * with every flag false unless set. hasErrors checks all twenty flags. hasArtWorkErrors and
 * hasMultipleErrors split them into nine artwork flags and ten other flags, and isArtworkSize
 * belongs to neither group. getDetailedArtWorkErrorMessages turns the same nine artwork flags into
 * message strings.
 */
package io.amuse.android.core.repository.api.model

import com.google.gson.annotations.SerializedName
import io.amuse.android.R
import io.amuse.android.misc.getResString

/**
 * Every property is a plain Boolean. The JSON key spellings mix underscores and hyphens and must
 * match the server's keys exactly, or the flag stays false.
 */
data class ErrorFlagsModel(
    @SerializedName("explicit_parental-advisory")
    val isExplicitParentalAdvisory: Boolean = false,
    @SerializedName("release_date-changed")
    val isReleaseDateChanged: Boolean = false,
    @SerializedName("artwork_size")
    val isArtworkSize: Boolean = false,
    @SerializedName("release_duplicate")
    val isReleaseDuplicate: Boolean = false,
    @SerializedName("artwork_social-media")
    val isArtworkSocialMedia: Boolean = false,
    @SerializedName("artwork_blurry")
    val isArtworkBlurry: Boolean = false,
    @SerializedName("titles_differs")
    val isTitlesDiffers: Boolean = false,
    @SerializedName("artwork_format")
    val isArtworkFormat: Boolean = false,
    @SerializedName("artwork_text")
    val isArtworkText: Boolean = false,
    @SerializedName("release_underage")
    val isReleaseUnderage: Boolean = false,
    @SerializedName("artwork_logos-brands")
    val isArtworkLogosBrands: Boolean = false,
    @SerializedName("artwork_primary-or-featured")
    val isArtworkPrimaryOrFeatured: Boolean = false,
    @SerializedName("artwork_generic")
    val isArtworkGeneric: Boolean = false,
    @SerializedName("artwork_size-new")
    val isArtworkSizeNew: Boolean = false,
    @SerializedName("artwork_pa-logo-mismatch")
    val isArtworkPaLogoMismatch: Boolean = false,
    @SerializedName("metadata_symbols-or-emoji")
    val isMetadataSymbolsOrEmoji: Boolean = false,
    @SerializedName("compound-artist")
    val isCompoundArtist: Boolean = false,
    @SerializedName("metadata_generic-terms")
    val isMetadataGenericTerms: Boolean = false,
    @SerializedName("release_generic-artist-name")
    val isReleaseGenericArtistName: Boolean = false,
    @SerializedName("release_misleading-artist-name")
    val isReleaseMisleadingArtistName: Boolean = false
) {
    // True if any of the twenty flags is set. New flags must be added here by hand, or they
    // never count as errors.
    fun hasErrors() = isExplicitParentalAdvisory || isReleaseDateChanged || isArtworkSize || isReleaseDuplicate ||
            isArtworkSocialMedia || isArtworkBlurry || isTitlesDiffers || isArtworkFormat || isArtworkText ||
            isReleaseUnderage || isArtworkLogosBrands || isArtworkPrimaryOrFeatured || isArtworkGeneric ||
            isArtworkSizeNew || isArtworkPaLogoMismatch || isMetadataSymbolsOrEmoji || isCompoundArtist ||
            isMetadataGenericTerms || isReleaseGenericArtistName || isReleaseMisleadingArtistName

    // True when any of the nine artwork flags is set, while isArtworkSize is only counted by
    // hasErrors. Keep this list in step with getDetailedArtWorkErrorMessages, which checks the
    // same nine flags.
    fun hasArtWorkErrors() =
        isArtworkSocialMedia || isArtworkBlurry || isArtworkFormat || isArtworkText || isArtworkLogosBrands ||
                isArtworkPrimaryOrFeatured || isArtworkGeneric || isArtworkSizeNew || isArtworkPaLogoMismatch

    // True when at least one of the ten non-artwork flags is set. It does not count them, so
    // isCompoundArtist on its own already returns true.
    fun hasMultipleErrors() = isExplicitParentalAdvisory || isReleaseDateChanged || isReleaseDuplicate ||
            isTitlesDiffers || isReleaseUnderage || isMetadataSymbolsOrEmoji || isCompoundArtist ||
            isMetadataGenericTerms || isReleaseGenericArtistName || isReleaseMisleadingArtistName

    // Builds messages in the fixed order of the checks below. For example, with isArtworkText and
    // isArtworkBlurry set it returns the blurry message first and the text one second. With no
    // artwork flag set the list is empty.
    fun getDetailedArtWorkErrorMessages(): List<String> {
        val detailedMessageList = mutableListOf<String>()
        if (isArtworkBlurry) {
            // Strings are looked up through getResString on each call, and the model itself stores
            // only booleans.
            detailedMessageList.add(getResString(R.string.release_cover_lbl_error_artwork_blurry))
        }
        if (isArtworkFormat) {
            detailedMessageList.add(getResString(R.string.release_cover_lbl_error_artwork_format))
        }
        if (isArtworkSocialMedia) {
            detailedMessageList.add(getResString(R.string.release_cover_lbl_error_artwork_social))
        }
        if (isArtworkText) {
            detailedMessageList.add(getResString(R.string.release_cover_lbl_error_artwork_text))
        }
        if (isArtworkLogosBrands) {
            detailedMessageList.add(getResString(R.string.release_error_release_error_artwork_logos_brands_inline))
        }
        if (isArtworkPrimaryOrFeatured) {
            detailedMessageList.add(getResString(R.string.release_error_artwork_primary_or_featured_inline))
        }
        if (isArtworkGeneric) {
            detailedMessageList.add(getResString(R.string.release_error_artwork_generic_inline))
        }
        if (isArtworkSizeNew) {
            detailedMessageList.add(getResString(R.string.release_error_artwork_size_new_inline))
        }
        if (isArtworkPaLogoMismatch) {
            detailedMessageList.add(getResString(R.string.release_error_artwork_logo_mismatch_inline))
        }
        return detailedMessageList
    }
}
