/*
 * Passes the NavigationViewModel key through Dagger's null check. The delegate returns a literal,
 * so the check never fails.
 */
package io.amuse.android.presentation.screens.navigation;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class NavigationViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NavigationViewModel_HiltModules$KeyModule.provide());
  }
}
