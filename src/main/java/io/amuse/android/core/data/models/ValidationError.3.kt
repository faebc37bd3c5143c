package io.amuse.android.core.data.models

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

// Sealed set of validation errors, each identified by its error key.
@Serializable
sealed class ValidationError(val errorKey: String) {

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
}
