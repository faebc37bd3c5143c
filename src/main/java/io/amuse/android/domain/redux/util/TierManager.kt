/*
 * Answers, for each subscription tier, whether a release-builder feature is unlocked. Each check
 * is an exhaustive when over Tier, so a new tier must be added to every method. Only the CID check
 * also depends on a country and on remote config.
 */
package io.amuse.android.domain.redux.util

import io.amuse.android.domain.model.user.Tier
import io.amuse.android.firebase.FirebaseVariables

class TierManager(private val firebaseVariables: FirebaseVariables) {

    /**
     * Read once when the manager is built, so later remote-config changes are not seen by this
     * instance.
     */
    private val excludedCountryForCIDFreeTier = firebaseVariables.youtubeContentIdAllowedCountries()

    fun isLabelAvailable(tier: Tier): Boolean {
        return when (tier) {
            Tier.FREE,
            Tier.BOOST -> false
            Tier.PRO -> true
        }
    }

    fun isCIDAvailable(tier: Tier, country: String?): Boolean {
        return when (tier) {
            Tier.FREE -> {
                // FREE gets CID only when the country is absent from this list; a null country
                // counts as absent unless the list holds null.
                excludedCountryForCIDFreeTier.contains(country).not()
            }
            Tier.BOOST,
            Tier.PRO -> true
        }
    }

    fun isProStoresAvailable(tier: Tier): Boolean {
        return when (tier) {
            Tier.FREE -> false
            Tier.BOOST,
            Tier.PRO -> true
        }
    }

    fun isAsapAvailable(tier: Tier): Boolean {
        return when (tier) {
            Tier.FREE,
            Tier.BOOST -> false
            Tier.PRO -> true
        }
    }

    fun isPickingReleaseDateAvailable(tier: Tier): Boolean {
        return when (tier) {
            Tier.FREE -> false
            Tier.BOOST,
            Tier.PRO -> true
        }
    }

    fun isTikTokStartTimeAvailable(tier: Tier): Boolean {
        return when (tier) {
            Tier.FREE -> false
            Tier.BOOST,
            Tier.PRO -> true
        }
    }

    fun isFeeFree(tier: Tier): Boolean {
        return when (tier) {
            Tier.FREE -> false
            Tier.BOOST,
            Tier.PRO -> true
        }
    }
}
