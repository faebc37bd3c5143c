/*
 * Builds an AnalyticsRepository from AppAnalytics and the action bus middleware by calling
 * CacheModule.INSTANCE.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.AnalyticsRepository;
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware;
import io.amuse.android.misc.analytics.AppAnalytics;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesAnalyticsRepositoryFactory implements Provider {
  public static AnalyticsRepository providesAnalyticsRepository(AppAnalytics appAnalytics,
      ActionBusMiddleware actionBusMiddleware) {
    // checkNotNullFromProvides returns the value unchanged when it is non-null. It throws a
    // NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesAnalyticsRepository(appAnalytics, actionBusMiddleware));
  }
}
