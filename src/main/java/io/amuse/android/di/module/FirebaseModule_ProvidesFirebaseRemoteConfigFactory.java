/*
 * Gets the FirebaseRemoteConfig from FirebaseModule.INSTANCE without needing any arguments. A null
 * result throws NullPointerException.
 */
package io.amuse.android.di.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class FirebaseModule_ProvidesFirebaseRemoteConfigFactory implements Provider {
  public static FirebaseRemoteConfig providesFirebaseRemoteConfig() {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.providesFirebaseRemoteConfig());
  }
}
