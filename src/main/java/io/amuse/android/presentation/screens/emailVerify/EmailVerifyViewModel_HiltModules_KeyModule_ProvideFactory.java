/*
 * Gives the email verification view model's key through a static provide method. Dagger's non-null
 * check wraps the call, and the literal always passes it.
 */
package io.amuse.android.presentation.screens.emailVerify;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class EmailVerifyViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EmailVerifyViewModel_HiltModules$KeyModule.provide());
  }
}
