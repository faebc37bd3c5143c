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
     * Each subclass supplies this as a constructor property so it is part of the serialized form
     * and of equals.
     */
    abstract val included: Boolean

    abstract val featureValue: Int?

    companion object {

        // Features compared for each subscription tier
        val free by lazy {
            // Each tier lists the same features in the same order, so index i refers to the same
            // feature across free, boost and pro; keep new entries aligned in all three lists.
            listOf<TierFeature>(
                FreeUPC(included = true),
                DeprecatedMobileApp(included = true),
                HundredPercentRoyalties(included = false),
                MaxTerritories(included = false),
                StoreTakeover(included = false),
                HyperFollow(included = false),
                CustomLabels(included = false),
                MobileApp(included = false),
            )
        }

        val boost by lazy {
            listOf<TierFeature>(
                FreeUPC(included = true),
                DeprecatedMobileApp(included = true),
                HundredPercentRoyalties(included = true),
                MaxTerritories(included = false),
                StoreTakeover(included = false),
                HyperFollow(included = false),
                CustomLabels(included = false),
                MobileApp(included = false),
            )
        }

        val pro by lazy {
            listOf<TierFeature>(
                FreeUPC(included = true),
                DeprecatedMobileApp(included = true),
                HundredPercentRoyalties(included = true),
                MaxTerritories(included = true, featureValue = 80),
                StoreTakeover(included = true),
                HyperFollow(included = true),
                CustomLabels(included = true, featureValue = 3),
                MobileApp(included = true),
            )
        }
    }

    @Serializable
    class FreeUPC(
        override val included: Boolean = true,
        override val featureValue: Int? = null,
    ) : TierFeature(
        compareTitle = R.string.amuse_app_subscription_free_upc_compare_title,
        compareDescription = null,
    ) {

        /**
         * Equality is by value over included and featureValue only, so two FreeUPC instances with
         * the same flags compare equal and match in lists and sets; compareTitle is fixed per
         * subclass and need not be compared.
         */
        override fun equals(other: Any?) =
            other is FreeUPC &&
                other.included == included &&
                other.featureValue == featureValue

        /**
         * Must stay consistent with equals: it hashes the same two fields, and a null featureValue
         * hashes to 0.
         */
        override fun hashCode(): Int {
            var result = included.hashCode()
            result = 31 * result + featureValue.hashCode()
            return result
        }

        override fun toString() = "FreeUPC(included=$included, featureValue=$featureValue)"
    }

    @Serializable
    class HundredPercentRoyalties(
        override val included: Boolean = false,
        override val featureValue: Int? = null,
    ) : TierFeature(
        compareTitle = R.string.amuse_app_subscription_100_percent_royalties_compare_title,
        compareDescription = null,
    ) {

        /**
         * Like FreeUPC, equality ignores the base-class fields and a FreeUPC never equals a
         * HundredPercentRoyalties, even with identical flags.
         */
        override fun equals(other: Any?) =
            other is HundredPercentRoyalties &&
                other.included == included &&
                other.featureValue == featureValue

        override fun hashCode(): Int {
            var result = included.hashCode()
            result = 31 * result + featureValue.hashCode()
            return result
        }

        override fun toString() = "HundredPercentRoyalties(included=$included, featureValue=$featureValue)"
    }

}
