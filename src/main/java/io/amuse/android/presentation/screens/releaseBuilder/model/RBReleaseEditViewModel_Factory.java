/*
 * Builds RBReleaseEditViewModel instances from five dependency providers. An instance made by the
 * constructor or create() keeps the providers. On each get(), it pulls one value from every
 * provider and hands them to newInstance(), which calls the view model constructor directly.
 * newInstance() can also be called on its own with values already in hand.
 */
package io.amuse.android.presentation.screens.releaseBuilder.model;

import android.app.Application;

import io.amuse.android.core.data.repository.ReleaseRepository;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.data.services.fileTransfer.coverArt.CoverArtFileTransferService;
import io.amuse.android.presentation.screens.releaseBuilder.RBDateCalculator;

import javax.inject.Provider;

public final class RBReleaseEditViewModel_Factory implements Provider<RBReleaseEditViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ReleaseRepository> releaseRepositoryProvider;

  private final Provider<CoverArtFileTransferService> uploadServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<RBDateCalculator> dateCalculatorProvider;

  public RBReleaseEditViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ReleaseRepository> releaseRepositoryProvider,
      Provider<CoverArtFileTransferService> uploadServiceProvider,
      Provider<ApiService> apiServiceProvider, Provider<RBDateCalculator> dateCalculatorProvider) {
    this.applicationProvider = applicationProvider;
    this.releaseRepositoryProvider = releaseRepositoryProvider;
    this.uploadServiceProvider = uploadServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.dateCalculatorProvider = dateCalculatorProvider;
  }

  @Override
  public RBReleaseEditViewModel get() {
    // Each call builds a new view model and calls get() on all five providers in constructor
    // argument order.
    return newInstance(applicationProvider.get(), releaseRepositoryProvider.get(), uploadServiceProvider.get(), apiServiceProvider.get(), dateCalculatorProvider.get());
  }

  /**
   * Static alternative to the constructor; providers are stored as given, with no null checks.
   */
  public static RBReleaseEditViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ReleaseRepository> releaseRepositoryProvider,
      Provider<CoverArtFileTransferService> uploadServiceProvider,
      Provider<ApiService> apiServiceProvider, Provider<RBDateCalculator> dateCalculatorProvider) {
    return new RBReleaseEditViewModel_Factory(applicationProvider, releaseRepositoryProvider, uploadServiceProvider, apiServiceProvider, dateCalculatorProvider);
  }

  /**
   * Argument order must match the RBReleaseEditViewModel constructor: application, release
   * repository, upload service, API service, date calculator.
   */
  public static RBReleaseEditViewModel newInstance(Application application,
      ReleaseRepository releaseRepository, CoverArtFileTransferService uploadService,
      ApiService apiService, RBDateCalculator dateCalculator) {
    return new RBReleaseEditViewModel(application, releaseRepository, uploadService, apiService, dateCalculator);
  }
}
