package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.network.ApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the ApiService from a Retrofit instance through NetworkModule.INSTANCE. The resulting
 * service is consumed by the repository factories in this package, and null raises
 * NullPointerException.
 */
public abstract class NetworkModule_ProvidesApiServiceFactory implements Provider {
  public static ApiService providesApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesApiService(retrofit));
  }
}
