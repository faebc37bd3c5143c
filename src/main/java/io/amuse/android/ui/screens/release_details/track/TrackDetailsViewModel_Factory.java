/*
 * Produces TrackDetailsViewModel instances for Dagger from two stored providers, one for the
 * release repository and one for the release splits repository. Each get() call reads both
 * providers and builds a new view model, so repeated calls give separate view models; create
 * simply wraps the given providers in a new factory.
 */
package io.amuse.android.ui.screens.release_details.track;

import dagger.internal.Factory;

import io.amuse.android.core.repository.ReleaseRepository;
import io.amuse.android.core.repository.ReleaseSplitsRepository;

import javax.inject.Provider;

public final class TrackDetailsViewModel_Factory implements Factory<TrackDetailsViewModel> {
  private final Provider<ReleaseRepository> releaseRepositoryProvider;

  private final Provider<ReleaseSplitsRepository> releaseSplitsRepositoryProvider;

  public TrackDetailsViewModel_Factory(Provider<ReleaseRepository> releaseRepositoryProvider,
      Provider<ReleaseSplitsRepository> releaseSplitsRepositoryProvider) {
    this.releaseRepositoryProvider = releaseRepositoryProvider;
    this.releaseSplitsRepositoryProvider = releaseSplitsRepositoryProvider;
  }

  @Override
  public TrackDetailsViewModel get() {
    // Release repository first, splits repository second, matching the constructor.
    return new TrackDetailsViewModel(releaseRepositoryProvider.get(), releaseSplitsRepositoryProvider.get());
  }

  public static TrackDetailsViewModel_Factory create(
      Provider<ReleaseRepository> releaseRepositoryProvider,
      Provider<ReleaseSplitsRepository> releaseSplitsRepositoryProvider) {
    return new TrackDetailsViewModel_Factory(releaseRepositoryProvider, releaseSplitsRepositoryProvider);
  }
}
