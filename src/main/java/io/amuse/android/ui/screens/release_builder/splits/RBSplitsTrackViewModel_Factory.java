/*
 * Builds RBSplitsTrackViewModel objects from four Providers: user and related-user repositories,
 * the artist repository, and an RBSplitsModelMapper. They are captured once by the constructor or
 * create(), and get() resolves all four in order for every call, then passes them to the view
 * model's constructor. The factory keeps no other state and returns a new view model each time,
 * while any sharing of repositories or the mapper is left to the providers' bindings.
 */
package io.amuse.android.ui.screens.release_builder.splits;

import dagger.internal.Factory;

import io.amuse.android.core.repository.ArtistRepository;
import io.amuse.android.core.repository.RelatedUserRepository;
import io.amuse.android.core.repository.UserRepository;
import io.amuse.android.core.repository.room.mapper.RBSplitsModelMapper;

import javax.inject.Provider;

public final class RBSplitsTrackViewModel_Factory implements Factory<RBSplitsTrackViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RelatedUserRepository> relatedUserRepositoryProvider;

  private final Provider<ArtistRepository> artistRepositoryProvider;

  /**
   * Supplies the mapper as the fourth and last constructor argument, after the three repositories.
   */
  private final Provider<RBSplitsModelMapper> mapperProvider;

  public RBSplitsTrackViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RelatedUserRepository> relatedUserRepositoryProvider,
      Provider<ArtistRepository> artistRepositoryProvider,
      Provider<RBSplitsModelMapper> mapperProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.relatedUserRepositoryProvider = relatedUserRepositoryProvider;
    this.artistRepositoryProvider = artistRepositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public RBSplitsTrackViewModel get() {
    // The order must stay user, related user, artist, mapper to match the constructor's
    // parameters; the distinct types make a mismatch a compile error.
    return new RBSplitsTrackViewModel(userRepositoryProvider.get(), relatedUserRepositoryProvider.get(), artistRepositoryProvider.get(), mapperProvider.get());
  }

  public static RBSplitsTrackViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RelatedUserRepository> relatedUserRepositoryProvider,
      Provider<ArtistRepository> artistRepositoryProvider,
      Provider<RBSplitsModelMapper> mapperProvider) {
    // Returns a new factory around the given providers; each call to create() makes a separate
    // factory object.
    return new RBSplitsTrackViewModel_Factory(userRepositoryProvider, relatedUserRepositoryProvider, artistRepositoryProvider, mapperProvider);
  }
}
