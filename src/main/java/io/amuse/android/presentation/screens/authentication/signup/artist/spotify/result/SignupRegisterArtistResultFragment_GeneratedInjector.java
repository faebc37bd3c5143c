/*
 * Declares the injection hook the generated component uses for a
 * SignupRegisterArtistResultFragment.
 */
package io.amuse.android.presentation.screens.authentication.signup.artist.spotify.result;

public interface SignupRegisterArtistResultFragment_GeneratedInjector {
  void injectSignupRegisterArtistResultFragment(
      SignupRegisterArtistResultFragment signupRegisterArtistResultFragment);
}
