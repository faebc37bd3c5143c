/*
 * Actions that set or clear the invitation held in the invites state; SetInvite replaces all three
 * fields at once, nulls included.
 */
package io.amuse.android.domain.redux.invites

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.model.invite.InvitesDeeplinkType

sealed class InvitesAction : BaseAction, PrintableAction {
    data class SetInvite(
        val token: String?,
        val artistName: String?,
        val type: InvitesDeeplinkType?,
    ) : InvitesAction()

    object ResetInvite : InvitesAction()
}
