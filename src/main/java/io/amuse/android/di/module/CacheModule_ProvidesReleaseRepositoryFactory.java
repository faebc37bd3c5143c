/*
 * Hands out a ReleaseRepository by passing the API service, the release and settings DAOs, the
 * redux store, the dispatch wrapper and the action-bus middleware straight to
 * CacheModule.INSTANCE. Nothing is built or cached here.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.ReleaseRepository;
import io.amuse.android.data.cache.dao.ReleaseDao;
import io.amuse.android.data.cache.dao.SettingsDao;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.domain.redux.base.DispatchWrapper;
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware;

import javax.inject.Provider;

import org.reduxkotlin.TypedStore;

public abstract class CacheModule_ProvidesReleaseRepositoryFactory implements Provider {
  public static ReleaseRepository providesReleaseRepository(ApiService apiService,
      ReleaseDao releaseDao, SettingsDao settingsDao, TypedStore reduxStore,
      DispatchWrapper dispatchWrapper, ActionBusMiddleware actionBusMiddleware) {
    // Arguments are forwarded in the module method's own order. If the module returns null,
    // checkNotNullFromProvides throws a NullPointerException instead of letting null reach the
    // injection site.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesReleaseRepository(apiService, releaseDao, settingsDao, reduxStore, dispatchWrapper, actionBusMiddleware));
  }
}
