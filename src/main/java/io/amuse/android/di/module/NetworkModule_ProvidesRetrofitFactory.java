package io.amuse.android.di.module;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Assembles the main Retrofit from a base URL, an OkHttpClient and Gson through
 * NetworkModule.INSTANCE. The ApiService factory takes this type as input, and a null result
 * throws NullPointerException.
 */
public abstract class NetworkModule_ProvidesRetrofitFactory implements Provider {
  public static Retrofit providesRetrofit(String url, OkHttpClient httpClient, Gson gson) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesRetrofit(url, httpClient, gson));
  }
}
