package io.amuse.android.domain.redux.subscription

import io.amuse.android.R
import kotlinx.serialization.Serializable

/**
 * Subscription tier features. Holds the companion's accessors to the lazily built feature lists,
 * and the InviteTeamMembersToArtistTeam and MultipleArtistProfiles subclasses with their equality,
 * hash and text output.
 *
 * Members used here and declared elsewhere in this class:
 * private val freeDelegate: Lazy<List<TierFeature>>
 * private val boostDelegate: Lazy<List<TierFeature>>
 * private val proDelegate: Lazy<List<TierFeature>>
 * abstract val featureValue: Int?
 * abstract val included: Boolean
 */
@Serializable
sealed class TierFeature(
    val compareTitle: Int? = null,
    val compareDescription: Int? = null,
    val expandable: Boolean = false
) {

    /**
     * Passes no compareDescription and leaves expandable false, so this feature has a compare
     * title but no description to expand.
     */
    @Serializable
    data class InviteTeamMembersToArtistTeam(
        override val included: Boolean = false,
        override val featureValue: Int? = null
    ) : TierFeature(
        R.string.amuse_app_subscription_invite_team_members_to_artist_team_compare_title,
        compareDescription = null
    )

    /**
     * The only subclass here with expandable set to true, paired with a non-null
     * compareDescription for the expanded text.
     */
    @Serializable
    data class MultipleArtistProfiles(
        override val included: Boolean = false,
        override val featureValue: Int? = null
    ) : TierFeature(
        R.string.amuse_app_subscription_multiple_artist_profiles_compare_title,
        compareDescription = R.string.amuse_app_subscription_multiple_artist_profiles_compare_description,
        expandable = true
    )

    /**
     * See [freeDelegate], [boostDelegate], [proDelegate] for definitions
     */
    companion object {
        /**
         * Delegating to a Lazy builds the list on first access and reuses that same list on every
         * later read.
         */
        val free: List<TierFeature> by freeDelegate
        val boost: List<TierFeature> by boostDelegate
        val pro: List<TierFeature> by proDelegate
    }
}
