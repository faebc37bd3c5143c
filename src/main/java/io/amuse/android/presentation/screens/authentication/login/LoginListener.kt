/*
 * Implemented by the host activity to open home after login, passing optional invitation data.
 */
package io.amuse.android.presentation.screens.authentication.login

import io.amuse.android.domain.model.invite.InvitationData

interface LoginListener {

    fun openHome(invitationData: InvitationData?)
}
