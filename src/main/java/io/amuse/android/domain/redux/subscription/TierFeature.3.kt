package io.amuse.android.domain.redux.subscription

import io.amuse.android.R
import kotlinx.serialization.Serializable

@Serializable
sealed class TierFeature(
    val compareTitle: Int? = null,
    val compareDescription: Int? = null,
    val expandable: Boolean = false,
) {

    /**
     * Each subclass overrides these with defaults, so one feature can be marked not included or
     * given a value per tier.
     */
    abstract val included: Boolean
    abstract val featureValue: Int?

    @Serializable
    data class AdvancedInsights(
        override val included: Boolean = true,
        override val featureValue: Int? = null,
    ): TierFeature(
        compareTitle = R.string.amuse_app_subscription_advanced_insights_compare_title,
        compareDescription = null,
    )

    @Serializable
    data class DailyTrendReports(
        override val included: Boolean = true,
        override val featureValue: Int? = null,
    ): TierFeature(
        compareTitle = R.string.amuse_app_subscription_daily_trend_reports_compare_title,
        compareDescription = null,
    )

    companion object {

        // Features offered by each subscription tier.
        val free: List<TierFeature> by lazy { listOf<TierFeature>() }

        // Each tier builds on the lower one, so pro is free plus its own features; adding to free
        // also adds to pro and boost.
        val pro: List<TierFeature> by lazy {
            free + listOf(
                AdvancedInsights(),
                DailyTrendReports(),
            )
        }

        // Boost currently offers exactly the same features as pro.
        val boost: List<TierFeature> by lazy { pro }
    }

}
