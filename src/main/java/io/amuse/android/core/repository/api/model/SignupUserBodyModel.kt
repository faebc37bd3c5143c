/*
 * Holds the data for a signup request, covering email and password plus optional Google, Firebase,
 * Facebook and Spotify identifiers and tokens. Most fields are var, so callers can change them
 * after construction. setInviteToken stores an invite token in one of two token fields, chosen by
 * the invite type.
 */
package io.amuse.android.core.repository.api.model

import io.amuse.android.domain.model.invite.InvitesDeeplinkType

data class SignupUserBodyModel(
    val email: String,
    var password: String?,
    var firstName: String,
    var lastName: String,
    var newsletter: Boolean = false,
    var country: String,
    var phone: String,
    var language: String? = null,

    val artistName: String?,

    var profileLink: String? = null,
    var profilePhoto: String? = null,

    var spotifyId: String?,
    var royaltyToken: String? = null,
    var userArtistRoleToken: String? = null,

    var googleId: String? = null,
    var googleIdToken: String? = null,
    var firebaseToken: String? = null,
    var facebookId: String? = null,
    var facebookAccessToken: String? = null
) {
    /**
     * A TEAM invite fills userArtistRoleToken and a ROYALTY invite fills royaltyToken. A second
     * call with the same type overwrites the earlier token in that field.
     */
    fun setInviteToken(token: String, invitationType: InvitesDeeplinkType) {
        when (invitationType) {
            InvitesDeeplinkType.TEAM -> userArtistRoleToken = token
            InvitesDeeplinkType.ROYALTY -> royaltyToken = token
            // Other invite types carry no token for signup
            else -> {
            }
        }
    }
}
