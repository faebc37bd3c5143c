/*
 * Turns a Context into the AmuseApp through AppModule and fails with NullPointerException if the
 * module returns null.
 */
package io.amuse.android.di.module;

import android.content.Context;

import dagger.internal.Preconditions;

import io.amuse.android.AmuseApp;

import javax.inject.Provider;

public abstract class AppModule_ProvidesApplicationFactory implements Provider {
    public static AmuseApp providesApplication(Context context) {
        // The explicit cast expects the module result to be an AmuseApp.
        return (AmuseApp) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesApplication(context));
    }
}
