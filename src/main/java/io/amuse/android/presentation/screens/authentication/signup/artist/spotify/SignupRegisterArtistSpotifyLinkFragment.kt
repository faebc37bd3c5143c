/*
 * Completes the Spotify artist-link signup step. When results are ready, it records two signup
 * analytics events through the injected dispatch wrapper. It then navigates to the Spotify artist
 * result screen, passing along the view model's account state.
 */
package io.amuse.android.presentation.screens.authentication.signup.artist.spotify

import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.domain.redux.base.DispatchWrapper
import javax.inject.Inject
import io.amuse.android.util.extensions.navigateAndHideKeyboard

@AndroidEntryPoint
class SignupRegisterArtistSpotifyLinkFragment : Hilt_SignupRegisterArtistSpotifyLinkFragment() {

    @Inject
    lateinit var dispatchWrapper: DispatchWrapper

    override fun navigateToResults() {
        // The first event tags the artist as existing ("is_new" = "no") rather than newly created,
        // and both events are sent before navigating away.
        analyticsWrapper.tagSignupEvent(
            dispatchWrapper,
            event = "New Artist",
            propertiesMap = mutableMapOf("is_new" to "no")
        )
        analyticsWrapper.tagSignupEvent(dispatchWrapper, event = "ArtistID Registered")
        navigateAndHideKeyboard(
            SignupRegisterArtistSpotifyLinkFragmentDirections
                .actionSignupRegisterSpotifyArtistFragmentToSpotifyArtistResultFragment(
                    viewModel.accountStateData,
                )
        )
    }
}
