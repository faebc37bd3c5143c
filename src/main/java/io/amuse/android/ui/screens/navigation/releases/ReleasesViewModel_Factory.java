/*
 * Supplies ReleasesViewModel for Dagger. It has no dependencies, so create() shares one factory
 * instance, while each get() builds a new view model.
 */
package io.amuse.android.ui.screens.navigation.releases;

import dagger.internal.Factory;

public final class ReleasesViewModel_Factory implements Factory<ReleasesViewModel> {
  private static final ReleasesViewModel_Factory INSTANCE = new ReleasesViewModel_Factory();

  @Override
  public ReleasesViewModel get() {
    return new ReleasesViewModel();
  }

  public static ReleasesViewModel_Factory create() {
    return INSTANCE;
  }
}
