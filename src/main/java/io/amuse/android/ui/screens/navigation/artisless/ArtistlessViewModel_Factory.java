/*
 * Supplies argument-free ArtistlessViewModel instances to Dagger; create always returns one shared
 * factory, while get builds a new view model per call.
 */
package io.amuse.android.ui.screens.navigation.artisless;

import dagger.internal.Factory;

public final class ArtistlessViewModel_Factory implements Factory<ArtistlessViewModel> {
  private static final ArtistlessViewModel_Factory INSTANCE = new ArtistlessViewModel_Factory();

  @Override
  public ArtistlessViewModel get() {
    return new ArtistlessViewModel();
  }

  public static ArtistlessViewModel_Factory create() {
    return INSTANCE;
  }
}
