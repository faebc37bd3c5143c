/*
 * Produces a WalletRepository by forwarding the API service, the action-bus middleware, the
 * dispatch wrapper, the wallet DAO, the Firebase remote-config variables and the redux store to
 * CacheModule.INSTANCE.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.WalletRepository;
import io.amuse.android.data.cache.dao.WalletDao;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.domain.redux.base.DispatchWrapper;
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware;
import io.amuse.android.firebase.FirebaseVariables;

import javax.inject.Provider;

import org.reduxkotlin.TypedStore;

public abstract class CacheModule_ProvidesWalletRepositoryFactory implements Provider {
  public static WalletRepository providesWalletRepository(ApiService apiService,
      ActionBusMiddleware actionBusMiddleware, DispatchWrapper dispatchWrapper,
      WalletDao walletDao, FirebaseVariables firebaseVariables,
      TypedStore reduxStore) {
    // This parameter order differs from the track and release repository factories, where the
    // store comes before the wrapper. It must follow the module method exactly. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesWalletRepository(apiService, actionBusMiddleware, dispatchWrapper, walletDao, firebaseVariables, reduxStore));
  }
}
