/*
 * Concrete link step that, once the artist is fetched, navigates to the Spotify artist results
 * screen, passing the view model's account state and hiding the keyboard.
 */
package io.amuse.android.presentation.screens.create_artist.spotify.link

import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.util.extensions.navigateAndHideKeyboard

@AndroidEntryPoint
class RegisterArtistSpotifyLinkFragment : BaseRegisterArtistSpotifyLinkFragment() {

    override fun navigateToResults() {
        val direction =
            RegisterArtistSpotifyLinkFragmentDirections
                .actionRegisterSpotifyArtistFragmentToSpotifyArtistResultFragment(viewModel.accountStateData)
        navigateAndHideKeyboard(direction)
    }
}
