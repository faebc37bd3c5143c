/*
 * Serializable navigation flags (fresh sign-up, invitation data, deeplink string), all defaulting
 * to false or null.
 */
package io.amuse.android.domain.redux.navigation

import io.amuse.android.domain.model.invite.InvitationData
import kotlinx.serialization.Serializable

@Serializable
data class NavigationState(
    val freshSignUp: Boolean = false,
    val invitationData: InvitationData? = null,
    val deeplinkData: String? = null,
)
