/*
 * Moves from the link screen to the result screen: it builds the navigation action from the view
 * model's account state and navigates while hiding the soft keyboard.
 */
package io.amuse.android.presentation.screens.createArtist.spotify.link;

import io.amuse.android.util.extensions.FragmentExtensionsKt;

public final class RegisterArtistSpotifyLinkFragment extends Hilt_RegisterArtistSpotifyLinkFragment {

    @Override
    public void navigateToResults() {
        FragmentExtensionsKt.navigateAndHideKeyboard(this,
                RegisterArtistSpotifyLinkFragmentDirections.Companion
                        .actionRegisterSpotifyArtistFragmentToSpotifyArtistResultFragment(getViewModel().getAccountStateData())
        );
    }
}
