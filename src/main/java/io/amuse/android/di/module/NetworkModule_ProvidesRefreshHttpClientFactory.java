package io.amuse.android.di.module;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.UserSessionRepository;
import io.amuse.android.domain.redux.base.DispatchWrapper;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.reduxkotlin.TypedStore;

/**
 * Builds a second OkHttpClient, reached through providesRefreshHttpClient, from the same five
 * inputs as the main client: Context, dispatch wrapper, user session repository, Gson and redux
 * store.
 */
public abstract class NetworkModule_ProvidesRefreshHttpClientFactory implements Provider {
  public static OkHttpClient providesRefreshHttpClient(Context context,
      DispatchWrapper dispatchWrapper, UserSessionRepository userSessionRepository, Gson gson,
      TypedStore reduxStore) {
    // Keeping this as a separate module call lets the refresh client be configured independently
    // of the main client. A null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesRefreshHttpClient(context, dispatchWrapper, userSessionRepository, gson, reduxStore));
  }
}
