package io.amuse.android.domain.redux.subscription

import io.amuse.android.R
import kotlinx.serialization.Serializable

// This file shows part of the class TierFeature: its companion object, which gives access to the
// free, boost and pro feature lists, and two of its subclasses, each with its own included flag
// and optional feature value. The other members of the class are declared in other parts.
// Members used here:
//   private val freeDelegate: Lazy<List<TierFeature>>
//   private val boostDelegate: Lazy<List<TierFeature>>
//   private val proDelegate: Lazy<List<TierFeature>>
//   abstract val featureValue: Int?
//   abstract val included: Boolean
@Serializable
sealed class TierFeature(
    val compareTitle: Int? = null,
    val compareDescription: Int? = null,
    val expandable: Boolean = false
) {
    companion object {
        /**
         * Delegating to a Lazy builds each list on first read, not when the companion loads. If
         * the tier lists reference the subclasses below, this keeps their construction out of
         * class initialization.
         */
        val free: List<TierFeature> by freeDelegate
        val boost: List<TierFeature> by boostDelegate
        val pro: List<TierFeature> by proDelegate
    }

    /**
     * Included by default: music stays live after downgrading.
     */
    @Serializable
    data class MusicStaysLiveWhenDowngrading(
        override val included: Boolean = true,
        override val featureValue: Int? = null
    ) : TierFeature(
        compareTitle = R.string.amuse_app_subscription_music_stays_live_when_downgrading_compare_title,
        compareDescription = null,
    )

    /**
     * Excluded by default, so tiers offering pre-saves and smartlinks must pass included = true.
     * featureValue stays null unless a tier sets one.
     */
    @Serializable
    data class PreSavesAndSmartlinks(
        override val included: Boolean = false,
        override val featureValue: Int? = null
    ) : TierFeature(
        compareTitle = R.string.amuse_app_subscription_presaves_and_smartlinks_compare_title,
        compareDescription = null,
    )
}
