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
 * Produces the main OkHttpClient from the Context, the dispatch wrapper, the user session
 * repository, Gson and the redux store by forwarding them to NetworkModule.INSTANCE.
 */
public abstract class NetworkModule_ProvidesHttpClientFactory implements Provider {
  public static OkHttpClient providesHttpClient(Context context,
      DispatchWrapper dispatchWrapper, UserSessionRepository userSessionRepository, Gson gson,
      TypedStore reduxStore) {
    // This parameter list is identical to the refresh client factory, but it calls a different
    // module method. A null client raises NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesHttpClient(context, dispatchWrapper, userSessionRepository, gson, reduxStore));
  }
}
