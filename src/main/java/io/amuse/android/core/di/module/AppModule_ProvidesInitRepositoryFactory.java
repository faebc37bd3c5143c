/*
 * Supplies an InitRepository to Dagger by delegating to AppModule.providesInitRepository. The
 * constructor only stores the module and three providers, and nothing is resolved until get()
 * runs. At that point the App, Bus and FirebaseRemoteConfig are taken from their providers in that
 * order and passed to the static proxy, which rejects a null result.
 */
package io.amuse.android.core.di.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.App;
import io.amuse.android.core.repository.InitRepository;

import javax.inject.Provider;

public final class AppModule_ProvidesInitRepositoryFactory implements Factory<InitRepository> {
  private final AppModule module;

  private final Provider<App> appProvider;

  private final Provider<Bus> busProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public AppModule_ProvidesInitRepositoryFactory(AppModule module, Provider<App> appProvider,
      Provider<Bus> busProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.busProvider = busProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public InitRepository get() {
    // Each call reads all three providers again, so whether callers share one repository depends
    // on those providers and the module method, not on this factory.
    return proxyProvidesInitRepository(module, appProvider.get(), busProvider.get(), firebaseRemoteConfigProvider.get());
  }

  public static AppModule_ProvidesInitRepositoryFactory create(AppModule module,
      Provider<App> appProvider, Provider<Bus> busProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new AppModule_ProvidesInitRepositoryFactory(module, appProvider, busProvider, firebaseRemoteConfigProvider);
  }

  public static InitRepository proxyProvidesInitRepository(AppModule instance, App app, Bus bus,
      FirebaseRemoteConfig firebaseRemoteConfig) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of passing null to the injection site.
    return Preconditions.checkNotNull(instance.providesInitRepository(app, bus, firebaseRemoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
