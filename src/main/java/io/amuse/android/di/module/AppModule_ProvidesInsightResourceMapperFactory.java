/*
 * Creates the InsightResourceHelper from the Application. The method is named for a mapper, but it
 * returns the helper that the release, overview and track insight factories each take as their
 * last argument.
 */
package io.amuse.android.di.module;

import android.app.Application;

import dagger.internal.Preconditions;

import io.amuse.android.presentation.screens.navigation.tabs.insight.InsightResourceHelper;

import javax.inject.Provider;

public abstract class AppModule_ProvidesInsightResourceMapperFactory implements Provider {
    public static InsightResourceHelper providesInsightResourceMapper(Application application) {
        return (InsightResourceHelper) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesInsightResourceMapper(application));
    }
}
