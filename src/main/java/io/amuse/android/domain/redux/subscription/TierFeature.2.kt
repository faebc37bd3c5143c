package io.amuse.android.domain.redux.subscription

import io.amuse.android.R
import kotlinx.serialization.Serializable

// Subscription features that report an included flag and an optional value.
@Serializable
sealed class TierFeature(
    val compareTitle: Int? = null,
    val compareDescription: Int? = null,
    val expandable: Boolean = false,
) {

    /**
     * Passes only a compare title, so compareDescription is null and expandable keeps its false
     * default; included defaults to true.
     */
    @Serializable
    data class AccessToMobileApps(
        override val included: Boolean = true,
        override val featureValue: Int? = null,
    ) : TierFeature(
        R.string.amuse_app_subscription_access_to_mobile_apps_compare_title,
        null
    )

    /**
     * Same shape as AccessToMobileApps: no compare description, not expandable, included unless
     * set otherwise.
     */
    @Serializable
    data class AccessToAutomatedAdvances(
        override val included: Boolean = true,
        override val featureValue: Int? = null,
    ) : TierFeature(
        R.string.amuse_app_subscription_access_to_automated_advances_compare_title,
        null
    )

    /**
     * Each list read goes through its delegate's getValue rather than a stored field.
     */
    companion object {
        // Feature lists shown for each subscription tier.
        val free: List<TierFeature> by freeDelegate
        val boost: List<TierFeature> by boostDelegate
        val pro: List<TierFeature> by proDelegate
    }
}
