/*
 * Returns the OfferRemindersViewModel key string after Dagger's null check for provided values,
 * which throws a NullPointerException on null.
 */
package io.amuse.android.presentation.screens.wallet.offer.reminders;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class OfferRemindersViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OfferRemindersViewModel_HiltModules$KeyModule.provide());
  }
}
