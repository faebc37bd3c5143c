package io.amuse.android.di.module;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import io.amuse.android.data.network.insight.InsightApiService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Creates the InsightApiService directly from a URL string, an OkHttpClient and Gson via
 * NetworkModule.INSTANCE, without taking a Retrofit the way the other API service factories do. A
 * null service throws NullPointerException.
 */
public abstract class NetworkModule_ProvidesInsightsApiServiceFactory implements Provider {
  public static InsightApiService providesInsightsApiService(String url, OkHttpClient httpClient,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesInsightsApiService(url, httpClient, gson));
  }
}
