package io.amuse.android.di.module;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Obtains the shared Gson from NetworkModule.INSTANCE. A null return throws NullPointerException.
 */
public abstract class NetworkModule_ProvidesGsonFactory implements Provider {
  public static Gson providesGson() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesGson());
  }
}
