package io.amuse.android.data.network.model.notApprovedModel

import com.google.gson.annotations.SerializedName
import io.amuse.android.domain.model.notApprovedModel.ReleaseError

/**
 * A reason the release was not approved, under the key the API sends.
 */
enum class ReleaseErrorDto(val value: String) {
    /**
     * A constant's name need not spell its key: ARTWORK_SOCIAL is read from
     * "artwork_social-media", and ReleaseError must match the name ARTWORK_SOCIAL.
     */
    @SerializedName("artwork_social-media")
    ARTWORK_SOCIAL("artwork_social-media"),
    @SerializedName("artwork_text")
    ARTWORK_TEXT("artwork_text"),
    @SerializedName("artwork_format")
    ARTWORK_FORMAT("artwork_format"),
    @SerializedName("artwork_size")
    ARTWORK_SIZE("artwork_size"),
    @SerializedName("artwork_blurry")
    ARTWORK_BLURRY("artwork_blurry"),
    @SerializedName("artwork_logos-brands")
    ARTWORK_LOGOS_BRANDS("artwork_logos-brands"),
    @SerializedName("artwork_primary-or-featured")
    ARTWORK_PRIMARY_OR_FEATURED("artwork_primary-or-featured"),
    @SerializedName("artwork_generic")
    ARTWORK_GENERIC("artwork_generic"),
    /**
     * This is a key of its own, apart from "artwork_size", and it maps to the separate constant
     * ARTWORK_SIZE_NEW.
     */
    @SerializedName("artwork_size-new")
    ARTWORK_SIZE_NEW("artwork_size-new"),
    @SerializedName("artwork_pa-logo-mismatch")
    ARTWORK_PA_LOGO_MISMATCH("artwork_pa-logo-mismatch"),
    @SerializedName("explicit_parental-advisory")
    EXPLICIT_PARENTAL_ADVISORY("explicit_parental-advisory"),
    @SerializedName("release_date-changed")
    RELEASE_DATE_CHANGED("release_date-changed"),
    @SerializedName("release_duplicate")
    RELEASE_DUPLICATE("release_duplicate"),
    @SerializedName("titles_differs")
    TITLES_DIFFERS("titles_differs"),
    @SerializedName("release_underage")
    RELEASE_UNDERAGE("release_underage"),
    @SerializedName("metadata_symbols-or-emoji")
    METADATA_SYMBOLS_OR_EMOJI("metadata_symbols-or-emoji"),
    @SerializedName("compound-artist")
    COMPOUND_ARTIST("compound-artist"),
    @SerializedName("release_generic-artist-name")
    RELEASE_GENERIC_ARTIST_NAME("release_generic-artist-name"),
    @SerializedName("release_misleading-artist-name")
    RELEASE_MISLEADING_ARTIST_NAME("release_misleading-artist-name"),
    @SerializedName("release_incorrect-remixer")
    RELEASE_INCORRECT_REMIXER("release_incorrect-remixer"),
    @SerializedName("release_contributors-in-titles")
    CONTRIBUTORS_IN_TITLES("release_contributors-in-titles");

    /**
     * ReleaseError needs a constant with each name used here; if one is missing, valueOf throws
     * IllegalArgumentException.
     */
    fun toDomain(): ReleaseError = ReleaseError.valueOf(name)
}
