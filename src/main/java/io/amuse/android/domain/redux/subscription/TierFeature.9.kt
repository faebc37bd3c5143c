package io.amuse.android.domain.redux.subscription

import io.amuse.android.R
import kotlinx.serialization.Serializable

/*
 * A feature row shown when comparing subscription tiers, with whether the tier
 * includes it and an optional numeric value.
 */
@Serializable
sealed class TierFeature(
    val compareTitle: Int? = null,
    val compareDescription: Int? = null,
    val expandable: Boolean = false,
) {
    abstract val included: Boolean
    /**
     * This stays null for every row the tier lists build.
     */
    abstract val featureValue: Int?

    @Serializable
    data class ReleaseLevelCountryRestrictions(
        override val included: Boolean = true,
        override val featureValue: Int? = null,
    ) : TierFeature(
        compareTitle = R.string.amuse_app_subscription_release_level_country_restrictions_compare_title,
        compareDescription = null,
    )

    /**
     * This row defaults to not included, so a tier must pass included = true to offer it.
     */
    @Serializable
    data class ReleaseUnderMultipleArtistProfiles(
        override val included: Boolean = false,
        override val featureValue: Int? = null,
    ) : TierFeature(
        compareTitle = R.string.amuse_app_subscription_release_under_multiple_artist_profiles_compare_title,
        compareDescription = null,
    )

    companion object {
        // Each list is built once, on first access, and then reused.
        val free: List<TierFeature> by lazy {
            listOf(
                ReleaseLevelCountryRestrictions(),
                ReleaseUnderMultipleArtistProfiles(),
            )
        }

        // This list builds the same rows as free, and data class equality makes them compare
        // equal.
        val boost: List<TierFeature> by lazy {
            listOf(
                ReleaseLevelCountryRestrictions(),
                ReleaseUnderMultipleArtistProfiles(),
            )
        }

        // Pro differs from free and boost only here, where it turns on multiple artist profiles;
        // every other row keeps its default.
        val pro: List<TierFeature> by lazy {
            listOf(
                ReleaseLevelCountryRestrictions(),
                ReleaseUnderMultipleArtistProfiles(included = true),
            )
        }
    }
}
