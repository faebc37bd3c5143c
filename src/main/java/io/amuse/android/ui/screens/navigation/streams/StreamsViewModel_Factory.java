/*
 * Supplies StreamsViewModel for Dagger. It needs no dependencies, so create() returns one shared
 * factory and each get() builds a fresh view model.
 */
package io.amuse.android.ui.screens.navigation.streams;

import dagger.internal.Factory;

public final class StreamsViewModel_Factory implements Factory<StreamsViewModel> {
  private static final StreamsViewModel_Factory INSTANCE = new StreamsViewModel_Factory();

  @Override
  public StreamsViewModel get() {
    return new StreamsViewModel();
  }

  public static StreamsViewModel_Factory create() {
    return INSTANCE;
  }
}
