/*
 * Assigns a DispatchWrapper straight into a SignupCreateArtistFragment's dispatchWrapper field,
 * with no checks on either argument.
 */
package io.amuse.android.presentation.screens.authentication.signup.artist;

import io.amuse.android.domain.redux.base.DispatchWrapper;

public abstract class SignupCreateArtistFragment_MembersInjector {
  public static void injectDispatchWrapper(SignupCreateArtistFragment instance,
      DispatchWrapper dispatchWrapper) {
    instance.dispatchWrapper = dispatchWrapper;
  }
}
