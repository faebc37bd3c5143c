package io.amuse.android.domain.redux.subscription

import io.amuse.android.R
import kotlinx.serialization.Serializable

@Serializable
sealed class TierFeature(
    open val compareTitle: Int? = null,
    open val compareDescription: Int? = null,
    open val expandable: Boolean = false,
) {
    /**
     * Each subclass overrides included with its own default, so a feature's default differs per
     * type: UseYourOwnISRC defaults to true, the other to false.
     */
    abstract val included: Boolean
    abstract val featureValue: Int?

    companion object {

        // pro, boost and free are delegated properties, so each list is produced by its delegate
        // on read rather than stored in the companion.
        val pro: List<TierFeature> by proDelegate
        val boost: List<TierFeature> by boostDelegate
        val free: List<TierFeature> by freeDelegate
    }

    @Serializable
    data class UnlimitedReleasesToSocialAndDiscoveryPlatforms(
        override val included: Boolean = false,
        override val featureValue: Int? = null,
    ) : TierFeature(
        compareTitle = R.string.amuse_app_subscription_unlimited_releases_to_social_discovery_platforms_compare_title,
        compareDescription = R.string.amuse_app_subscription_unlimited_releases_to_social_discovery_platforms_compare_description
    )

    /**
     * compareDescription is explicitly null here, so comparison views must handle a title without
     * a description.
     */
    @Serializable
    data class UseYourOwnISRC(
        override val included: Boolean = true,
        override val featureValue: Int? = null,
    ) : TierFeature(
        compareTitle = R.string.amuse_app_subscription_use_your_own_isrc_compare_title,
        compareDescription = null,
    )

}
