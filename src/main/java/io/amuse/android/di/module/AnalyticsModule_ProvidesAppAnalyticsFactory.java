/*
 * Passes the AmuseApp to the shared AnalyticsModule INSTANCE and returns the AppAnalytics it
 * yields.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.AmuseApp;
import io.amuse.android.misc.analytics.AppAnalytics;

import javax.inject.Provider;

public abstract class AnalyticsModule_ProvidesAppAnalyticsFactory implements Provider {
    public static AppAnalytics providesAppAnalytics(AmuseApp amuseApp) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
        // caller never receives a null analytics object.
        return (AppAnalytics) Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.providesAppAnalytics(amuseApp));
    }
}
