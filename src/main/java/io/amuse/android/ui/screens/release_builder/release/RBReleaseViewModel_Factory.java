/*
 * Builds RBReleaseViewModel objects, the view model with the widest dependency set in this group.
 * Ten Providers, covering user, artist, release, related-user and store repositories, preferences,
 * the cover art transfer service, the API service, a date calculator and an Otto Bus, are captured
 * once and left untouched until get(). Each get() resolves all ten in a fixed order and passes
 * them positionally to the view model's constructor, producing a new view model each time. The
 * factory holds no other state, so one factory can serve any number of requests.
 */
package io.amuse.android.ui.screens.release_builder.release;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import io.amuse.android.core.repository.ArtistRepository;
import io.amuse.android.core.repository.RelatedUserRepository;
import io.amuse.android.core.repository.ReleaseRepository;
import io.amuse.android.core.repository.StoreRepository;
import io.amuse.android.core.repository.UserRepository;
import io.amuse.android.core.repository.api.ApiService;
import io.amuse.android.core.repository.preferences.PreferenceHelper;
import io.amuse.android.core.services.CoverArtFileTransferService;
import io.amuse.android.ui.screens.release_builder.RBDateCalculator;

import javax.inject.Provider;

public final class RBReleaseViewModel_Factory implements Factory<RBReleaseViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ArtistRepository> artistRepositoryProvider;

  private final Provider<ReleaseRepository> releaseRepositoryProvider;

  private final Provider<RelatedUserRepository> relatedUserRepositoryProvider;

  /**
   * Supplies the PreferenceHelper; it is resolved fifth, between the related-user repository and
   * the cover art transfer service.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  /**
   * Holds the cover art transfer service provider under an upload name; the type, not the name,
   * fixes its constructor slot.
   */
  private final Provider<CoverArtFileTransferService> uploadServiceProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<RBDateCalculator> dateCalculatorProvider;

  /**
   * Supplies the event bus. Sharing across view models is decided by the binding, not here.
   */
  private final Provider<Bus> busProvider;

  /**
   * Keeps the providers in the same order as the view model's constructor. Because all ten types
   * differ, passing them in the wrong order fails at compile time rather than at run time.
   */
  public RBReleaseViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ArtistRepository> artistRepositoryProvider,
      Provider<ReleaseRepository> releaseRepositoryProvider,
      Provider<RelatedUserRepository> relatedUserRepositoryProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<CoverArtFileTransferService> uploadServiceProvider,
      Provider<StoreRepository> storeRepositoryProvider, Provider<ApiService> apiServiceProvider,
      Provider<RBDateCalculator> dateCalculatorProvider, Provider<Bus> busProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.artistRepositoryProvider = artistRepositoryProvider;
    this.releaseRepositoryProvider = releaseRepositoryProvider;
    this.relatedUserRepositoryProvider = relatedUserRepositoryProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.uploadServiceProvider = uploadServiceProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.dateCalculatorProvider = dateCalculatorProvider;
    this.busProvider = busProvider;
  }

  @Override
  public RBReleaseViewModel get() {
    // One call makes ten provider lookups, one per dependency. If the fourth provider (related
    // users) throws, only the first three have been resolved and no view model is returned.
    return new RBReleaseViewModel(userRepositoryProvider.get(), artistRepositoryProvider.get(), releaseRepositoryProvider.get(), relatedUserRepositoryProvider.get(), preferenceHelperProvider.get(), uploadServiceProvider.get(), storeRepositoryProvider.get(), apiServiceProvider.get(), dateCalculatorProvider.get(), busProvider.get());
  }

  public static RBReleaseViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ArtistRepository> artistRepositoryProvider,
      Provider<ReleaseRepository> releaseRepositoryProvider,
      Provider<RelatedUserRepository> relatedUserRepositoryProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<CoverArtFileTransferService> uploadServiceProvider,
      Provider<StoreRepository> storeRepositoryProvider, Provider<ApiService> apiServiceProvider,
      Provider<RBDateCalculator> dateCalculatorProvider, Provider<Bus> busProvider) {
    // Equivalent to the constructor; nothing is resolved until get().
    return new RBReleaseViewModel_Factory(userRepositoryProvider, artistRepositoryProvider, releaseRepositoryProvider, relatedUserRepositoryProvider, preferenceHelperProvider, uploadServiceProvider, storeRepositoryProvider, apiServiceProvider, dateCalculatorProvider, busProvider);
  }
}
