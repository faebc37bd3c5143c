package io.amuse.android.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Resolves the API base URL string from a Context and SharedPreferences via
 * NetworkModule.INSTANCE. An absent URL throws NullPointerException rather than being returned as
 * null.
 */
public abstract class NetworkModule_ProvidesApiUrlFactory implements Provider {
  public static String providesApiUrl(Context context, SharedPreferences prefs) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesApiUrl(context, prefs));
  }
}
