/*
 * Builds FirebaseVariables from a FirebaseRemoteConfig drawn from its provider, handing it to
 * AppModule.providesFirebaseVariables and refusing a null result.
 */
package io.amuse.android.core.di.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.misc.FirebaseVariables;

import javax.inject.Provider;

public final class AppModule_ProvidesFirebaseVariablesFactory implements Factory<FirebaseVariables> {
  private final AppModule module;
  /**
   * Provider of the remote config, asked for a value on every get rather than once at
   * construction.
   */
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public AppModule_ProvidesFirebaseVariablesFactory(AppModule module,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.module = module;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override 
  public FirebaseVariables get() {  
    return proxyProvidesFirebaseVariables(module, firebaseRemoteConfigProvider.get());
  }

  public static AppModule_ProvidesFirebaseVariablesFactory create(AppModule module,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new AppModule_ProvidesFirebaseVariablesFactory(module, firebaseRemoteConfigProvider);
  }

  /**
   * Static path used by get, also callable with a config already in hand; a null from the module
   * throws NullPointerException.
   */
  public static FirebaseVariables proxyProvidesFirebaseVariables(AppModule module,
      FirebaseRemoteConfig firebaseRemoteConfig) {
    return Preconditions.checkNotNull(
        module.providesFirebaseVariables(firebaseRemoteConfig), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
