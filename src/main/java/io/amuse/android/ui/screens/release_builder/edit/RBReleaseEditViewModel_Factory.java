/*
 * Creates RBReleaseEditViewModel instances from six dependencies held as Providers: user and
 * release repositories, the cover art transfer service, the API service, a date calculator and an
 * Otto Bus. The constructor or the static create() stores the providers once, and only get() reads
 * them, so building the factory never resolves a dependency. Every get() resolves all six
 * providers in turn and constructs a new view model, so two calls give two independent view
 * models. Those view models may still share a repository or the bus if the providers return the
 * same object.
 */
package io.amuse.android.ui.screens.release_builder.edit;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import io.amuse.android.core.repository.ReleaseRepository;
import io.amuse.android.core.repository.UserRepository;
import io.amuse.android.core.repository.api.ApiService;
import io.amuse.android.core.services.CoverArtFileTransferService;
import io.amuse.android.ui.screens.release_builder.RBDateCalculator;

import javax.inject.Provider;

public final class RBReleaseEditViewModel_Factory implements Factory<RBReleaseEditViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ReleaseRepository> releaseRepositoryProvider;

  /**
   * The field is named for uploads but holds a CoverArtFileTransferService provider; go by the
   * type when tracing it.
   */
  private final Provider<CoverArtFileTransferService> uploadServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<RBDateCalculator> dateCalculatorProvider;

  /**
   * Supplies the Otto Bus handed to the view model. Whether each view model gets the same bus
   * depends on the provider's binding.
   */
  private final Provider<Bus> busProvider;

  public RBReleaseEditViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ReleaseRepository> releaseRepositoryProvider,
      Provider<CoverArtFileTransferService> uploadServiceProvider,
      Provider<ApiService> apiServiceProvider, Provider<RBDateCalculator> dateCalculatorProvider,
      Provider<Bus> busProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.releaseRepositoryProvider = releaseRepositoryProvider;
    this.uploadServiceProvider = uploadServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.dateCalculatorProvider = dateCalculatorProvider;
    this.busProvider = busProvider;
  }

  @Override
  public RBReleaseEditViewModel get() {
    // The providers are resolved left to right in the constructor's parameter order. If one of
    // them throws, construction stops and no view model is returned.
    return new RBReleaseEditViewModel(userRepositoryProvider.get(), releaseRepositoryProvider.get(), uploadServiceProvider.get(), apiServiceProvider.get(), dateCalculatorProvider.get(), busProvider.get());
  }

  public static RBReleaseEditViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ReleaseRepository> releaseRepositoryProvider,
      Provider<CoverArtFileTransferService> uploadServiceProvider,
      Provider<ApiService> apiServiceProvider, Provider<RBDateCalculator> dateCalculatorProvider,
      Provider<Bus> busProvider) {
    // Does the same as the public constructor, passing the six providers in the same order.
    return new RBReleaseEditViewModel_Factory(userRepositoryProvider, releaseRepositoryProvider, uploadServiceProvider, apiServiceProvider, dateCalculatorProvider, busProvider);
  }
}
