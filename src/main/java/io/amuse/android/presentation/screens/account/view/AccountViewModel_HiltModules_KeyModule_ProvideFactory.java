/*
 * Static factory that hands out the key module's view model name after Dagger's null check for
 * provided values.
 */
package io.amuse.android.presentation.screens.account.view;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class AccountViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AccountViewModel_HiltModules$KeyModule.provide());
  }
}
