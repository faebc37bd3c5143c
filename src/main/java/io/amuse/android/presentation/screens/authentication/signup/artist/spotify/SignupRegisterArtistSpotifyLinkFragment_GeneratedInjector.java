/*
 * Declares the injection hook the generated component uses to fill in a
 * SignupRegisterArtistSpotifyLinkFragment.
 */
package io.amuse.android.presentation.screens.authentication.signup.artist.spotify;

public interface SignupRegisterArtistSpotifyLinkFragment_GeneratedInjector {
  void injectSignupRegisterArtistSpotifyLinkFragment(
      SignupRegisterArtistSpotifyLinkFragment signupRegisterArtistSpotifyLinkFragment);
}
