/*
 * Pure checks over a user's tier, artist list and release count that decide account restrictions
 * such as downgrade and dormancy. Several of them share one test: the user is not PRO and has more
 * than one artist.
 */
package io.amuse.android.ui.helpers

import io.amuse.android.core.repository.api.model.ArtistModel
import io.amuse.android.core.repository.api.model.Tier
import io.amuse.android.core.repository.api.model.UserModel

object RulesHelper {

    /**
     * True only for FREE with at least one release: FREE with 1 gives true, while FREE with 0 or
     * PRO with 5 gives false.
     */
    fun userHasTooManyReleases(tier: Tier, releaseCount: Int): Boolean = tier == Tier.FREE && releaseCount > 0

    /**
     * All four conditions must hold. A null artistModel makes canCreateReleases false, so the
     * result is false.
     */
    fun isDowngraded(tier: Tier, artists: List<ArtistModel>?, artistModel: ArtistModel?, creatorProfile: Long?): Boolean {
        val hasMoreThanOneteLeased = artists != null && artists.size > 1
        val isActiveArtistDifferent = creatorProfile != artistModel?.id
        val canCreateReleases = artistModel?.canCreateRelease() ?: false
        val isFree = tier != Tier.PRO
        return isFree && hasMoreThanOneteLeased && isActiveArtistDifferent && canCreateReleases
    }

    fun missingPrimaryArtist(user: UserModel?, artists: List<ArtistModel>?) =
        user != null && user.tier != Tier.PRO && artists != null && artists.size > 1 && user.mainArtistProfile == null

    /**
     * Narrows missingPrimaryArtist to FREE, so other tiers that are not PRO are left out.
     */
    fun shouldShowDowngradedModal(user: UserModel?, artists: List<ArtistModel>?) =
        user != null && user.tier == Tier.FREE && missingPrimaryArtist(user, artists)

    /**
     * Like missingPrimaryArtist, but here a main profile is set and differs from the given
     * artist's id. A null artistModel counts as different.
     */
    fun isDormant(user: UserModel?, artists: List<ArtistModel>?, artistModel: ArtistModel?) =
        user != null && user.tier != Tier.PRO && artists != null && artists.size > 1 && user.mainArtistProfile != null && user.mainArtistProfile != artistModel?.id

    fun freeTrialTooManyReleases(releaseCount: Int, isFreeTrial: Boolean): Boolean = isFreeTrial && releaseCount > 0
}
