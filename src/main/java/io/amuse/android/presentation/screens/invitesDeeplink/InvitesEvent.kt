/*
 * Events for the invites deeplink screen, each wrapping InvitationData to tell a signup from a
 * confirmation. Both subclasses hand-write equality, hashing and toString over their single field,
 * as a data class would.
 */
package io.amuse.android.presentation.screens.invitesDeeplink

import io.amuse.android.domain.model.invite.InvitationData

sealed class InvitesEvent {
    class InvitationSignup(val invitationData: InvitationData) : InvitesEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The type check is per subclass, so a signup and a confirmation holding equal data
            // are never equal.
            if (other !is InvitationSignup) return false
            return invitationData == other.invitationData
        }

        /**
         * Matches equals because the hash depends only on the wrapped data.
         */
        override fun hashCode(): Int = invitationData.hashCode()

        override fun toString(): String = "InvitationSignup(invitationData=$invitationData)"
    }

    class InvitationConfirmation(val invitationData: InvitationData) : InvitesEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The same exact-subclass check applies here.
            if (other !is InvitationConfirmation) return false
            return invitationData == other.invitationData
        }

        override fun hashCode(): Int = invitationData.hashCode()

        override fun toString(): String = "InvitationConfirmation(invitationData=$invitationData)"
    }
}
