/*
 * Wraps a FirebaseRemoteConfig, the type the remote-config factory here returns, into
 * FirebaseVariables via FirebaseModule.INSTANCE. A null result raises NullPointerException, and
 * the wallet repository factory consumes this type.
 */
package io.amuse.android.di.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Preconditions;

import io.amuse.android.firebase.FirebaseVariables;

import javax.inject.Provider;

public abstract class FirebaseModule_ProvidesFirebaseVariablesFactory implements Provider {
  public static FirebaseVariables providesFirebaseVariables(
      FirebaseRemoteConfig firebaseRemoteConfig) {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.providesFirebaseVariables(firebaseRemoteConfig));
  }
}
