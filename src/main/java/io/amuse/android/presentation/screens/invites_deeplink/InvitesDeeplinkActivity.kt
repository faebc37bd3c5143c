/*
 * Receives an invitation deep link, hands its URI to the view model, opens the screen named by the
 * resulting event, and then closes itself. A logged-in user goes to the navigation screen to
 * confirm the invitation; anyone else goes to signup. If the link is missing or cannot be parsed,
 * no event is posted and the activity stays open.
 */
package io.amuse.android.presentation.screens.invites_deeplink

import android.os.Bundle

import androidx.activity.viewModels

import dagger.hilt.android.AndroidEntryPoint

import io.amuse.android.R
import io.amuse.android.presentation.screens.authentication.signup.SignupActivity
import io.amuse.android.presentation.screens.invites_deeplink.InvitesEvent.InvitationConfirmation
import io.amuse.android.presentation.screens.invites_deeplink.InvitesEvent.InvitationSignup
import io.amuse.android.presentation.screens.navigation.NavigationActivity

@AndroidEntryPoint
class InvitesDeeplinkActivity : Hilt_InvitesDeeplinkActivity() {

    override fun getLayoutRes() = R.layout.activity_invites_deeplink

    override val viewModel: InvitesDeeplinkViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI()
        setupLocalEventListener()
    }

    private fun setupUI() {
        viewModel.setExtras(intent.data)
    }

    private fun setupLocalEventListener() {
        viewModel.confirmInvitation.observe(this) { invitesEvent ->
            handleLocalEvent(invitesEvent)
        }
    }

    private fun handleLocalEvent(event: InvitesEvent) {
        if(event is InvitationConfirmation) {
            NavigationActivity.startWithInvitationConfirm(this, event.invitationData)
        } else if(event is InvitationSignup) {
            SignupActivity.startWithInvitation(this, event.invitationData)
        }
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Turns off the transition animation so the hand-off shows none.
        overridePendingTransition(0, 0)
    }

    companion object
}
