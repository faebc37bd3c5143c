/*
 * Supplies a TransferUtility by passing the App and an AmazonS3 client to
 * AppModule.providesTransferUtility. Both providers are stored at construction and read in get(),
 * App first and then the S3 client. The static proxy turns a null result into an exception.
 */
package io.amuse.android.core.di.module;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.App;

import javax.inject.Provider;

public final class AppModule_ProvidesTransferUtilityFactory implements Factory<TransferUtility> {
  private final AppModule module;

  private final Provider<App> appProvider;

  private final Provider<AmazonS3> s3Provider;

  public AppModule_ProvidesTransferUtilityFactory(AppModule module, Provider<App> appProvider,
      Provider<AmazonS3> s3Provider) {
    this.module = module;
    this.appProvider = appProvider;
    this.s3Provider = s3Provider;
  }

  @Override
  public TransferUtility get() {
    // The AmazonS3 client is resolved on every call, so each TransferUtility is built around
    // whichever client s3Provider returns at that moment.
    return proxyProvidesTransferUtility(module, appProvider.get(), s3Provider.get());
  }

  public static AppModule_ProvidesTransferUtilityFactory create(AppModule module,
      Provider<App> appProvider, Provider<AmazonS3> s3Provider) {
    return new AppModule_ProvidesTransferUtilityFactory(module, appProvider, s3Provider);
  }

  public static TransferUtility proxyProvidesTransferUtility(AppModule instance, App app,
      AmazonS3 s3) {
    // Throws a NullPointerException with this message if providesTransferUtility returns null.
    return Preconditions.checkNotNull(instance.providesTransferUtility(app, s3), "Cannot return null from a non-@Nullable @Provides method");
  }
}
