/*
 * Builds a fresh RBActivityViewModel with no dependencies on each get call; create always hands
 * back the one static, stateless factory instance.
 */
package io.amuse.android.ui.screens.release_builder;

import dagger.internal.Factory;

public final class RBActivityViewModel_Factory implements Factory<RBActivityViewModel> {
  private static final RBActivityViewModel_Factory INSTANCE = new RBActivityViewModel_Factory();

  @Override
  public RBActivityViewModel get() {
    return new RBActivityViewModel();
  }

  public static RBActivityViewModel_Factory create() {
    return INSTANCE;
  }
}
