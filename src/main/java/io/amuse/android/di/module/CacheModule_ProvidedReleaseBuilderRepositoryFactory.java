/*
 * Supplies a ReleaseBuilderRepository from the action bus middleware, a dispatch wrapper and a
 * provider of ReleaseDateCalculator. It delegates to CacheModule.INSTANCE with a null check.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.releaseBuilder.ReleaseBuilderRepository;
import io.amuse.android.domain.redux.base.DispatchWrapper;
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware;
import io.amuse.android.domain.redux.util.ReleaseDateCalculator;

import javax.inject.Provider;

public abstract class CacheModule_ProvidedReleaseBuilderRepositoryFactory implements Provider {
  public static ReleaseBuilderRepository providedReleaseBuilderRepository(
      ActionBusMiddleware actionBusMiddleware, Provider<ReleaseDateCalculator> releaseDateCalculator,
      DispatchWrapper dispatchWrapper) {
    // The Provider is passed along without being resolved here, so whether and when get() is
    // called is left to the module method.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providedReleaseBuilderRepository(actionBusMiddleware, releaseDateCalculator, dispatchWrapper));
  }
}
