/*
 * Obtains a FirebaseAnalytics instance for the supplied Context by delegating to
 * FirebaseModule.INSTANCE. checkNotNullFromProvides turns a null into NullPointerException.
 */
package io.amuse.android.di.module;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class FirebaseModule_ProvidesFirebaseAnalyticsFactory implements Provider {
  public static FirebaseAnalytics providesFirebaseAnalytics(Context context) {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.providesFirebaseAnalytics(context));
  }
}
