package io.amuse.android.di.module;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Creates a Retrofit instance for refresh calls from the URL, the HTTP client and Gson via
 * NetworkModule.INSTANCE. The refresh API service factory takes a Retrofit as its input, and null
 * is rejected with NullPointerException.
 */
public abstract class NetworkModule_ProvidesRefreshRetrofitFactory implements Provider {
  public static Retrofit providesRefreshRetrofit(String url, OkHttpClient httpClient, Gson gson) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesRefreshRetrofit(url, httpClient, gson));
  }
}
