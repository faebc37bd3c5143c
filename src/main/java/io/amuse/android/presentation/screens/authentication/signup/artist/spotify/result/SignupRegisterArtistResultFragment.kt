/*
 * Ends the Spotify artist result step. Moving on records an "ArtistID Confirmed" signup event and
 * then finishes the hosting activity, if one is attached, instead of navigating further.
 */
package io.amuse.android.presentation.screens.authentication.signup.artist.spotify.result

import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.domain.redux.base.DispatchWrapper
import javax.inject.Inject

@AndroidEntryPoint
class SignupRegisterArtistResultFragment : Hilt_SignupRegisterArtistResultFragment() {

    @Inject
    lateinit var dispatchWrapper: DispatchWrapper

    private fun navigateToLastStepFragment() {
        analyticsWrapper.tagSignupEvent(dispatchWrapper, event = "ArtistID Confirmed")
        activity?.finish()
    }

    override fun navigateNext() {
        navigateToLastStepFragment()
    }
}
