/*
 * Pending invitation state; an invite needs both token and type, while artistName is optional.
 */
package io.amuse.android.domain.redux.invites

import io.amuse.android.domain.model.invite.InvitationData
import io.amuse.android.domain.model.invite.InvitesDeeplinkType

data class InvitesState(
    val token: String? = null,
    val artistName: String? = null,
    val type: InvitesDeeplinkType? = null,
) {
    val isInvite: Boolean
        get() = token != null && type != null

    /**
     * Yields null when token or type is missing, because the !! throws and the catch turns that
     * into null.
     */
    fun toInvitationData(): InvitationData? = try {
        InvitationData(
            token!!,
            artistName,
            type!!
        )
    } catch (e: NullPointerException) {
        null
    }
}
