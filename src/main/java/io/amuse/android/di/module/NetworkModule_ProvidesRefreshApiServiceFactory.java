package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.network.RefreshApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Derives the RefreshApiService from a Retrofit instance through NetworkModule.INSTANCE.
 * checkNotNullFromProvides turns a null result into a NullPointerException.
 */
public abstract class NetworkModule_ProvidesRefreshApiServiceFactory implements Provider {
  public static RefreshApiService providesRefreshApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesRefreshApiService(retrofit));
  }
}
