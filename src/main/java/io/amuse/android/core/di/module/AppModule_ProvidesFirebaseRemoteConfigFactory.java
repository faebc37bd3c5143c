/*
 * Returns the FirebaseRemoteConfig given by AppModule.providesFirebaseRemoteConfig, with no input
 * besides the module.
 */
package io.amuse.android.core.di.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final AppModule module;

  public AppModule_ProvidesFirebaseRemoteConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return proxyProvidesFirebaseRemoteConfig(module);
  }

  public static AppModule_ProvidesFirebaseRemoteConfigFactory create(AppModule module) {
    return new AppModule_ProvidesFirebaseRemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig proxyProvidesFirebaseRemoteConfig(AppModule module) {
    // checkNotNull turns a null result into a NullPointerException with this message, so callers
    // of get or of this static method never see null.
    return Preconditions.checkNotNull(
        module.providesFirebaseRemoteConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
