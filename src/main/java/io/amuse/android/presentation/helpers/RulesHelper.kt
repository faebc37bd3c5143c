/*
 * Holds tier and artist-count checks that read user, subscription and artist data to decide
 * account states. Each rule needs more than one artist and a non-PRO tier. Null inputs are handled
 * inside each check, so callers may pass missing data directly.
 */
package io.amuse.android.presentation.helpers

import io.amuse.android.data.network.model.artist.ArtistDto
import io.amuse.android.data.network.model.user.UserDto
import io.amuse.android.domain.model.subscription.Subscription
import io.amuse.android.domain.model.user.Tier

object RulesHelper {
    /**
     * A null user gives false, because its mainArtistProfile is then null. A null
     * mainArtistProfileDto counts as a mismatch whenever a main profile is set.
     */
    fun isDormant(userDto: UserDto?, artistsDto: List<ArtistDto>?, mainArtistProfileDto: ArtistDto?) = userDto?.tier != Tier.PRO
        && artistsDto != null
        && artistsDto.size > 1
        && userDto?.mainArtistProfile != null
        && userDto.mainArtistProfile != mainArtistProfileDto?.id

    /**
     * Returns false when artistDto is null, because the final check needs a definite true.
     */
    fun isDowngraded(tier: Tier, artistsDto: List<ArtistDto>?, artistDto: ArtistDto?, id: Long?) = tier != Tier.PRO
        && artistsDto != null
        && artistsDto.size > 1
        && id != artistDto?.id
        && artistDto?.canCreateRelease() == true

    /**
     * A null subscription or plan counts as non-PRO here, but a null user gives false.
     */
    fun missingPrimaryArtist(user: UserDto?, subscription: Subscription?, artistsDto: List<ArtistDto>?) = (user != null) && (subscription?.currentPlan?.tier != Tier.PRO) && (artistsDto != null) && (artistsDto.size > 1) && (user.mainArtistProfile == null)

    /**
     * The FREE check needs a non-null subscription and plan, and FREE already passes the non-PRO
     * check inside missingPrimaryArtist.
     */
    fun shouldShowDowngradedModal(user: UserDto?, subscription: Subscription?, artistsDto: List<ArtistDto>?) = (subscription?.currentPlan?.tier == Tier.FREE) && missingPrimaryArtist(user, subscription, artistsDto)
}
