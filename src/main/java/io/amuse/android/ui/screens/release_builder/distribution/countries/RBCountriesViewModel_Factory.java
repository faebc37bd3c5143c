/*
 * Supplies RBCountriesViewModel objects through Dagger's Factory interface. The view model takes
 * no dependencies, so one shared, stateless factory object serves every request.
 */
package io.amuse.android.ui.screens.release_builder.distribution.countries;

import dagger.internal.Factory;

public final class RBCountriesViewModel_Factory implements Factory<RBCountriesViewModel> {
  private static final RBCountriesViewModel_Factory INSTANCE = new RBCountriesViewModel_Factory();

  @Override
  public RBCountriesViewModel get() {
    // Builds a new view model on every call; nothing is cached here.
    return new RBCountriesViewModel();
  }

  public static RBCountriesViewModel_Factory create() {
    return INSTANCE;
  }
}
