/*
 * Error body for an invite resend, where both the list and its entries may be null.
 */
package io.amuse.android.data.network.model.teamInvite

data class TeamInviteResendErrorsDto(
    val nonFieldErrors: ArrayList<String?>?
)
