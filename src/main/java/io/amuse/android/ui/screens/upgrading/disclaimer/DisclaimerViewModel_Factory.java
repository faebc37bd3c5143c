/*
 * Supplies DisclaimerViewModel, which takes no dependencies; create returns one shared factory
 * instance, while get builds a new view model on each call.
 */
package io.amuse.android.ui.screens.upgrading.disclaimer;

import dagger.internal.Factory;

public final class DisclaimerViewModel_Factory implements Factory<DisclaimerViewModel> {
  private static final DisclaimerViewModel_Factory INSTANCE = new DisclaimerViewModel_Factory();

  @Override
  public DisclaimerViewModel get() {
    return new DisclaimerViewModel();
  }

  public static DisclaimerViewModel_Factory create() {
    return INSTANCE;
  }
}
