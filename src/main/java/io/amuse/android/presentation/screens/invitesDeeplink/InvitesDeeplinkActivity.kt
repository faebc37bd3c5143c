/*
 * Invisible hand-off activity for invite deep links. It gives the link's data URI to the view
 * model and then finishes inside onCreate. The view model alone decides whether to navigate.
 */
package io.amuse.android.presentation.screens.invitesDeeplink

import android.os.Bundle
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.core.data.repository.UserSessionRepository
import io.amuse.android.domain.redux.base.DispatchWrapper
import javax.inject.Inject

@AndroidEntryPoint
class InvitesDeeplinkActivity :
    Hilt_InvitesDeeplinkActivity<InvitesDeeplinkViewModel>() {
    companion object {}

    override val viewModel: InvitesDeeplinkViewModel by viewModels()

    override val layoutRes: Int
        get() = R.layout.activity_invites_deeplink

    lateinit var dispatchWrapper: DispatchWrapper
        @Inject set
    lateinit var userSessionRepository: UserSessionRepository
        @Inject set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupUI()
    }

    override fun onPause() {
        super.onPause()

        // The pause that follows finish gets no transition animation, so the hand-off stays
        // invisible.
        overridePendingTransition(0, 0)
    }

    private fun setupUI() {
        viewModel.setExtras(intent.data, this@InvitesDeeplinkActivity)
        // Finishes whatever the parse outcome, so an unrecognised link just closes.
        finish()
    }
}
