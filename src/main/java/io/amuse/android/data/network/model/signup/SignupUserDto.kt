/*
 * Holds the fields of a signup request, most of them mutable so they can be set after
 * construction. createWithInviteData copies an invitation token into the field that matches its
 * type.
 */
package io.amuse.android.data.network.model.signup

import io.amuse.android.domain.model.invite.InvitationData
import io.amuse.android.domain.model.invite.InvitesDeeplinkType

data class SignupUserDto(
    val email: String,
    var password: String?,
    var firstName: String,
    var lastName: String,
    var newsletter: Boolean = false,
    var country: String,
    var phone: String,
    var language: String? = null,
    val artistName: String? = null,
    var profileLink: String? = null,
    var profilePhoto: String? = null,
    var spotifyId: String? = null,
    var royaltyToken: String? = null,
    var userArtistRoleToken: String? = null,
    var googleId: String? = null,
    var googleIdToken: String? = null,
    var firebaseToken: String? = null,
    var firebaseAnalyticsInstanceId: String? = null,
    var facebookId: String? = null,
    var facebookAccessToken: String? = null,
    var aaid: String? = null,
    var appsflyerId: String? = null,
    var inviteCode: String? = null,
) {
    /**
     * apply changes this instance and returns it, so calls can be chained and no copy is made.
     * Calling it twice with TEAM and then ROYALTY leaves both tokens set.
     */
    fun createWithInviteData(invitationData: InvitationData) = apply {
        when (invitationData.type) {
            InvitesDeeplinkType.TEAM -> userArtistRoleToken = invitationData.token
            InvitesDeeplinkType.ROYALTY -> royaltyToken = invitationData.token
            // NONE leaves both token fields unchanged, keeping any values they already held.
            InvitesDeeplinkType.NONE -> {}
        }
    }
}
