package io.amuse.android.data.network.model.team_invite

/**
 * Resend errors; the list may be null when no general errors came back.
 */
data class TeamInviteResendErrorsDto(
    val nonFieldErrors: ArrayList<String>?,
)
