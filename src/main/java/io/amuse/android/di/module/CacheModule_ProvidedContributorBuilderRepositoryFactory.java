/*
 * Builds a ContributorBuilderRepository by passing five collaborators to CacheModule.INSTANCE and
 * rejecting a null result. The static method is the only way in, because an abstract class cannot
 * be instantiated.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.releaseBuilder.ContributorBuilderRepository;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.domain.redux.base.DispatchWrapper;
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware;
import io.amuse.android.domain.redux.validation.ValidationManager;

import javax.inject.Provider;

import org.reduxkotlin.TypedStore;

public abstract class CacheModule_ProvidedContributorBuilderRepositoryFactory implements Provider {
  public static ContributorBuilderRepository providedContributorBuilderRepository(
      ApiService apiService, ValidationManager validationManager,
      DispatchWrapper dispatchWrapper, ActionBusMiddleware actionBusMiddleware,
      TypedStore typedStore) {
    // The arguments go through unchanged, in their declared order. checkNotNullFromProvides throws
    // a NullPointerException if the module returns null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providedContributorBuilderRepository(apiService, validationManager, dispatchWrapper, actionBusMiddleware, typedStore));
  }
}
