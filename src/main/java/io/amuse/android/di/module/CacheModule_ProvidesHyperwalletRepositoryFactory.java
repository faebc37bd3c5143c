/*
 * Builds a HyperwalletRepository from the API service, the action bus middleware, the dispatch
 * wrapper, a FirebaseVariables value named remoteConfig and the typed store. It delegates to
 * CacheModule.INSTANCE.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.HyperwalletRepository;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.domain.redux.base.DispatchWrapper;
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware;
import io.amuse.android.firebase.FirebaseVariables;

import javax.inject.Provider;

import org.reduxkotlin.TypedStore;

public abstract class CacheModule_ProvidesHyperwalletRepositoryFactory implements Provider {
  public static HyperwalletRepository providesHyperwalletRepository(ApiService apiService,
      ActionBusMiddleware actionBusMiddleware, DispatchWrapper dispatchWrapper,
      FirebaseVariables remoteConfig, TypedStore typedStore) {
    // A null return from the module is turned into a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesHyperwalletRepository(apiService, actionBusMiddleware, dispatchWrapper, remoteConfig, typedStore));
  }
}
