/*
 * Writes a DispatchWrapper into a SignupRegisterArtistSpotifyLinkFragment through a direct field
 * assignment, with no null check on either the fragment or the value.
 */
package io.amuse.android.presentation.screens.authentication.signup.artist.spotify;

import io.amuse.android.domain.redux.base.DispatchWrapper;

public abstract class SignupRegisterArtistSpotifyLinkFragment_MembersInjector {
  public static void injectDispatchWrapper(SignupRegisterArtistSpotifyLinkFragment instance,
      DispatchWrapper dispatchWrapper) {
    instance.dispatchWrapper = dispatchWrapper;
  }
}
