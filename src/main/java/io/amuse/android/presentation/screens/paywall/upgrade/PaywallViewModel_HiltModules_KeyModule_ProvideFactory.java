/*
 * Exposes the key module's class-name string through a static provide call. The value first passes
 * Dagger's not-null check for provided values, so a null result would fail at this point rather
 * than later.
 */
package io.amuse.android.presentation.screens.paywall.upgrade;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class PaywallViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PaywallViewModel_HiltModules$KeyModule.provide());
  }
}
