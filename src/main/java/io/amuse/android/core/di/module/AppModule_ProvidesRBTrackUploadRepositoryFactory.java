/*
 * Supplies an RBTrackUploadRepository by passing the App and a TransferUtility to
 * AppModule.providesRBTrackUploadRepository. Both providers are kept from construction and read
 * only when get() runs, application first and then transfer utility. The static proxy rejects a
 * null result from the module.
 */
package io.amuse.android.core.di.module;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.App;
import io.amuse.android.core.repository.RBTrackUploadRepository;

import javax.inject.Provider;

public final class AppModule_ProvidesRBTrackUploadRepositoryFactory implements Factory<RBTrackUploadRepository> {
  private final AppModule module;

  private final Provider<App> applicationProvider;

  private final Provider<TransferUtility> transferUtilityProvider;

  public AppModule_ProvidesRBTrackUploadRepositoryFactory(AppModule module,
      Provider<App> applicationProvider, Provider<TransferUtility> transferUtilityProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.transferUtilityProvider = transferUtilityProvider;
  }

  @Override
  public RBTrackUploadRepository get() {
    // The providers are read here rather than in the constructor, so the App and TransferUtility
    // are not obtained until a repository is actually requested.
    return proxyProvidesRBTrackUploadRepository(module, applicationProvider.get(), transferUtilityProvider.get());
  }

  public static AppModule_ProvidesRBTrackUploadRepositoryFactory create(AppModule module,
      Provider<App> applicationProvider, Provider<TransferUtility> transferUtilityProvider) {
    return new AppModule_ProvidesRBTrackUploadRepositoryFactory(module, applicationProvider, transferUtilityProvider);
  }

  public static RBTrackUploadRepository proxyProvidesRBTrackUploadRepository(AppModule instance,
      App application, TransferUtility transferUtility) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.providesRBTrackUploadRepository(application, transferUtility), "Cannot return null from a non-@Nullable @Provides method");
  }
}
