/*
 * Supplies a new RBContributorEditViewModel on every get call, with no dependencies; create
 * returns the single static factory instance, which keeps no state of its own.
 */
package io.amuse.android.ui.screens.release_builder.contributors;

import dagger.internal.Factory;

public final class RBContributorEditViewModel_Factory implements Factory<RBContributorEditViewModel> {
  private static final RBContributorEditViewModel_Factory INSTANCE = new RBContributorEditViewModel_Factory();

  @Override
  public RBContributorEditViewModel get() {
    return new RBContributorEditViewModel();
  }

  public static RBContributorEditViewModel_Factory create() {
    return INSTANCE;
  }
}
