package io.amuse.android.domain.redux.subscription

import io.amuse.android.R
import kotlinx.serialization.Serializable

@Serializable
sealed class TierFeature(
    open val compareTitle: Int? = null,
    open val compareDescription: Int? = null,
    open val expandable: Boolean = false,
) {
    abstract val included: Boolean
    abstract val featureValue: Int?

    companion object {
        val free: List<TierFeature> by lazy { listOf(Basic(), WithdrawalsTo4Banks()) }
        // Lazy init lets boost read pro even though pro is declared below it. Boost is free's
        // features followed by pro's.
        val boost: List<TierFeature> by lazy { free.plus(pro) }
        // Here the feature is built with included = true, overriding the false default that the
        // class itself uses.
        val pro: List<TierFeature> by lazy { listOf(UnlimitedReleasesToMajorDsPs(included = true)) }
    }

@Serializable
    data class UnlimitedReleasesToMajorDsPs(override val included: Boolean = false, override val featureValue: Int? = null) :
        TierFeature(
            compareTitle = R.string.amuse_app_subscription_unlimited_releases_to_major_dsps_compare_title,
            compareDescription = R.string.amuse_app_subscription_unlimited_releases_to_major_dsps_compare_description
        )

}
