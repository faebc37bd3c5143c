/*
 * Lists the three possible outcomes of confirming an invitation.
 */
package io.amuse.android.domain.model.confirm_invitation

enum class ConfirmInvitation{
    CANCELED_OR_EXPIRED,
    ADDED_TO_TEAM_BUT_HAS_NO_ACCESS,
    ACCEPTED
}
