/*
 * Declares the injection hook the generated component uses for SignupCreateArtistFragment.
 */
package io.amuse.android.presentation.screens.authentication.signup.artist;

public interface SignupCreateArtistFragment_GeneratedInjector {
  void injectSignupCreateArtistFragment(SignupCreateArtistFragment signupCreateArtistFragment);
}
