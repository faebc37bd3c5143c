/*
 * Static factory that hands out the key module's view model name after Dagger's null check for
 * provided values.
 */
package io.amuse.android.presentation.screens.account.edit;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class AccountEditViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AccountEditViewModel_HiltModules$KeyModule.provide());
  }
}
