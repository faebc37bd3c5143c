/*
 * Produces RBTrackViewModel objects from three Providers: user, artist and track-upload
 * repositories. The providers are stored at construction, and each get() resolves them in that
 * order and builds a new view model, so separate calls never share a view model even if they share
 * repositories.
 */
package io.amuse.android.ui.screens.release_builder.release.track;

import dagger.internal.Factory;

import io.amuse.android.core.repository.ArtistRepository;
import io.amuse.android.core.repository.RBTrackUploadRepository;
import io.amuse.android.core.repository.UserRepository;

import javax.inject.Provider;

public final class RBTrackViewModel_Factory implements Factory<RBTrackViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ArtistRepository> artistRepositoryProvider;

  /**
   * Supplies the RBTrackUploadRepository, the third constructor argument.
   */
  private final Provider<RBTrackUploadRepository> trackUploadRepositoryProvider;

  public RBTrackViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ArtistRepository> artistRepositoryProvider,
      Provider<RBTrackUploadRepository> trackUploadRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.artistRepositoryProvider = artistRepositoryProvider;
    this.trackUploadRepositoryProvider = trackUploadRepositoryProvider;
  }

  @Override
  public RBTrackViewModel get() {
    // Resolution order is user, then artist, then track upload. A failure in a later provider
    // happens after the earlier ones have already been resolved.
    return new RBTrackViewModel(userRepositoryProvider.get(), artistRepositoryProvider.get(), trackUploadRepositoryProvider.get());
  }

  /**
   * Wraps the three providers in a new factory; no repository is resolved until get().
   */
  public static RBTrackViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<ArtistRepository> artistRepositoryProvider,
      Provider<RBTrackUploadRepository> trackUploadRepositoryProvider) {
    return new RBTrackViewModel_Factory(userRepositoryProvider, artistRepositoryProvider, trackUploadRepositoryProvider);
  }
}
