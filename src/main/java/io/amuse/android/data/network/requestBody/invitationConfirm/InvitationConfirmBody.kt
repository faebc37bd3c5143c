package io.amuse.android.data.network.requestBody.invitationConfirm

/**
 * Confirms a royalty or team invitation with the token from its link.
 */
data class InvitationConfirmBody(
    val token: String
)
