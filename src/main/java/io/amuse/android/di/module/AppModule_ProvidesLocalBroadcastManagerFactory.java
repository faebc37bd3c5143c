/*
 * Supplies a LocalBroadcastManager for the given Context through AppModule.INSTANCE, failing with
 * a NullPointerException if that returns null.
 */
package io.amuse.android.di.module;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class AppModule_ProvidesLocalBroadcastManagerFactory implements Provider {
  public static LocalBroadcastManager providesLocalBroadcastManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesLocalBroadcastManager(context));
  }
}
