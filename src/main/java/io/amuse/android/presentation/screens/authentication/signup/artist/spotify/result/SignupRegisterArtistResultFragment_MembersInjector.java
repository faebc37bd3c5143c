/*
 * Sets a SignupRegisterArtistResultFragment's dispatchWrapper field by direct assignment. Neither
 * argument is validated, so a null instance throws.
 */
package io.amuse.android.presentation.screens.authentication.signup.artist.spotify.result;

import io.amuse.android.domain.redux.base.DispatchWrapper;

public abstract class SignupRegisterArtistResultFragment_MembersInjector {
  public static void injectDispatchWrapper(SignupRegisterArtistResultFragment instance,
      DispatchWrapper dispatchWrapper) {
    instance.dispatchWrapper = dispatchWrapper;
  }
}
