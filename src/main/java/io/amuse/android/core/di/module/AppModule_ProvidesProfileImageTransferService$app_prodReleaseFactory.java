/*
 * Supplies a ProfileImageTransferService built from five dependencies: the App, a TransferUtility,
 * the ApiService, the Bus and an AmazonS3 client. The constructor keeps the module and the five
 * providers. get() reads each provider once, in that order, and forwards the values through the
 * static proxy to AppModule.providesProfileImageTransferService$app_prodRelease, whose result must
 * not be null.
 */
package io.amuse.android.core.di.module;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.App;
import io.amuse.android.core.repository.api.ApiService;
import io.amuse.android.core.services.ProfileImageTransferService;

import javax.inject.Provider;

public final class AppModule_ProvidesProfileImageTransferService$app_prodReleaseFactory implements Factory<ProfileImageTransferService> {
  private final AppModule module;

  private final Provider<App> applicationProvider;

  private final Provider<TransferUtility> transferUtilityProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Bus> busProvider;

  private final Provider<AmazonS3> amazonS3Provider;

  /**
   * The parameter order matches the order used by create() and the proxy, so wiring code must pass
   * the providers in the same sequence.
   */
  public AppModule_ProvidesProfileImageTransferService$app_prodReleaseFactory(AppModule module,
      Provider<App> applicationProvider, Provider<TransferUtility> transferUtilityProvider,
      Provider<ApiService> apiServiceProvider, Provider<Bus> busProvider,
      Provider<AmazonS3> amazonS3Provider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.transferUtilityProvider = transferUtilityProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.busProvider = busProvider;
    this.amazonS3Provider = amazonS3Provider;
  }

  @Override
  public ProfileImageTransferService get() {
    // Providers are read left to right. If any of them throws, the later providers are not read
    // and no service is built.
    return proxyProvidesProfileImageTransferService$app_prodRelease(module, applicationProvider.get(), transferUtilityProvider.get(), apiServiceProvider.get(), busProvider.get(), amazonS3Provider.get());
  }

  /**
   * Equivalent to calling the constructor. Neither checks the module or the providers for null, so
   * a null one only fails later, when get() dereferences it.
   */
  public static AppModule_ProvidesProfileImageTransferService$app_prodReleaseFactory create(
      AppModule module, Provider<App> applicationProvider,
      Provider<TransferUtility> transferUtilityProvider, Provider<ApiService> apiServiceProvider,
      Provider<Bus> busProvider, Provider<AmazonS3> amazonS3Provider) {
    return new AppModule_ProvidesProfileImageTransferService$app_prodReleaseFactory(module, applicationProvider, transferUtilityProvider, apiServiceProvider, busProvider, amazonS3Provider);
  }

  public static ProfileImageTransferService proxyProvidesProfileImageTransferService$app_prodRelease(
      AppModule instance, App application, TransferUtility transferUtility,
      ApiService apiService, Bus bus, AmazonS3 amazonS3) {
    // A null result from the module method raises a NullPointerException with this message instead
    // of being returned.
    return Preconditions.checkNotNull(instance.providesProfileImageTransferService$app_prodRelease(application, transferUtility, apiService, bus, amazonS3), "Cannot return null from a non-@Nullable @Provides method");
  }
}
