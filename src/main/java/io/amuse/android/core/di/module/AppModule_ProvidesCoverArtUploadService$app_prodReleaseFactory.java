/*
 * Wires up CoverArtFileTransferService: get pulls an App, a TransferUtility, an ApiService, an
 * Otto Bus and an AmazonS3 client from five providers. It passes them to
 * AppModule.providesCoverArtUploadService$app_prodRelease and returns the result only if it is
 * non-null. The static create and proxy methods mirror the constructor and get, for callers that
 * build factories or already hold the objects.
 */
package io.amuse.android.core.di.module;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.App;
import io.amuse.android.core.repository.api.ApiService;
import io.amuse.android.core.services.CoverArtFileTransferService;

import javax.inject.Provider;

public final class AppModule_ProvidesCoverArtUploadService$app_prodReleaseFactory
    implements Factory<CoverArtFileTransferService> {
  private final AppModule module;
  /**
   * Provider fields are held rather than values, so none of the five dependencies is fetched until
   * get runs.
   */
  private final Provider<App> applicationProvider;
  private final Provider<TransferUtility> transferUtilityProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<Bus> busProvider;
  private final Provider<AmazonS3> amazonS3Provider;

  public AppModule_ProvidesCoverArtUploadService$app_prodReleaseFactory(
      AppModule module,
      Provider<App> applicationProvider,
      Provider<TransferUtility> transferUtilityProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Bus> busProvider,
      Provider<AmazonS3> amazonS3Provider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.transferUtilityProvider = transferUtilityProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.busProvider = busProvider;
    this.amazonS3Provider = amazonS3Provider;
  }

  @Override
  public CoverArtFileTransferService get() {
    // The providers are called in argument order, App first and AmazonS3 last; if one throws,
    // those after it are not called and no service is built.
    return proxyProvidesCoverArtUploadService$app_prodRelease(
        module,
        applicationProvider.get(),
        transferUtilityProvider.get(),
        apiServiceProvider.get(),
        busProvider.get(),
        amazonS3Provider.get());
  }

  public static AppModule_ProvidesCoverArtUploadService$app_prodReleaseFactory create(
      AppModule module,
      Provider<App> applicationProvider,
      Provider<TransferUtility> transferUtilityProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Bus> busProvider,
      Provider<AmazonS3> amazonS3Provider) {
    return new AppModule_ProvidesCoverArtUploadService$app_prodReleaseFactory(
        module,
        applicationProvider,
        transferUtilityProvider,
        apiServiceProvider,
        busProvider,
        amazonS3Provider);
  }

  public static CoverArtFileTransferService proxyProvidesCoverArtUploadService$app_prodRelease(
      AppModule module,
      App app,
      TransferUtility transferUtility,
      ApiService apiService,
      Bus bus,
      AmazonS3 amazonS3) {
    // Argument order must match the module method: app, transferUtility, apiService, bus,
    // amazonS3. A null return throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesCoverArtUploadService$app_prodRelease(
            app,
            transferUtility,
            apiService,
            bus,
            amazonS3),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
