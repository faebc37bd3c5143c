/*
 * Builds a fresh AddPersonViewModel with no dependencies on each get call; create always returns
 * the same static factory instance.
 */
package io.amuse.android.ui.screens.release_builder.contributors;

import dagger.internal.Factory;

public final class AddPersonViewModel_Factory implements Factory<AddPersonViewModel> {
  private static final AddPersonViewModel_Factory INSTANCE = new AddPersonViewModel_Factory();

  @Override
  public AddPersonViewModel get() {
    return new AddPersonViewModel();
  }

  public static AddPersonViewModel_Factory create() {
    return INSTANCE;
  }
}
