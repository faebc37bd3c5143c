/*
 * A parsed invitation: its token, an optional artist name taken from the token's claims, and the
 * invite kind.
 */
package io.amuse.android.ui.screens.invites_deeplink

data class InvitationData(
    val token: String,
    val artistName: String?,
    val type: InvitesDeeplinkType
)
