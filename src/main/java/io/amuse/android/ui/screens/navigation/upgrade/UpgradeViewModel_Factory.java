/*
 * Supplies UpgradeViewModel for Dagger. It has no dependencies, so create() hands out one shared
 * factory while each get() builds a new view model.
 */
package io.amuse.android.ui.screens.navigation.upgrade;

import dagger.internal.Factory;

public final class UpgradeViewModel_Factory implements Factory<UpgradeViewModel> {
  private static final UpgradeViewModel_Factory INSTANCE = new UpgradeViewModel_Factory();

  @Override
  public UpgradeViewModel get() {
    return new UpgradeViewModel();
  }

  public static UpgradeViewModel_Factory create() {
    return INSTANCE;
  }
}
