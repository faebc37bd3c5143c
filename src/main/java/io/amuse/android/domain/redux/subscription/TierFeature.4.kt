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
     * Set per tier by each subclass. The base-class constructor holds only the display text, which
     * is the same in every tier.
     */
    abstract val included: Boolean
    abstract val featureValue: Int?

    // Feature lists shown for each subscription tier.
    companion object {
        // Built once on first access and shared afterwards. Free and boost list the same features,
        // both marked not included, so the two tiers compare identically on these rows.
        val free: List<TierFeature> by
            lazy {
                listOf(
                    DetailedFinancialStatements(included = false),
                    FreeISRC(included = false),
                )
            }

        val boost: List<TierFeature> by
            lazy {
                listOf(
                    DetailedFinancialStatements(included = false),
                    FreeISRC(included = false),
                )
            }

        // Pro relies on the subclass defaults, so every feature here is included with no
        // featureValue.
        val pro: List<TierFeature> by
            lazy {
                listOf(
                    DetailedFinancialStatements(),
                    FreeISRC(),
                )
            }
    }

    @Serializable
    data class DetailedFinancialStatements(
        override val included: Boolean = true,
        override val featureValue: Int? = null,
    ) : TierFeature(
        compareTitle = R.string.amuse_app_subscription_detailed_financial_statements_compare_title,
        compareDescription = null,
    )

    @Serializable
    data class FreeISRC(
        override val included: Boolean = true,
        override val featureValue: Int? = null,
    ) : TierFeature(
        compareTitle = R.string.amuse_app_subscription_free_isrc_compare_title,
        compareDescription = null,
    )

}
