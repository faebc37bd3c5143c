/*
 * Supplies a TrackRepository by handing the API service, the track DAO, the track-splits DAO, the
 * redux store, the dispatch wrapper and the action-bus middleware to CacheModule.INSTANCE.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.TrackRepository;
import io.amuse.android.data.cache.dao.TrackDao;
import io.amuse.android.data.cache.dao.TrackSplitsDao;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.domain.redux.base.DispatchWrapper;
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware;

import javax.inject.Provider;

import org.reduxkotlin.TypedStore;

public abstract class CacheModule_ProvidesTrackRepositoryFactory implements Provider {
  public static TrackRepository providesTrackRepository(ApiService apiService, TrackDao dao,
      TrackSplitsDao trackSplitsDao, TypedStore reduxStore,
      DispatchWrapper dispatchWrapper, ActionBusMiddleware actionBusMiddleware) {
    // The two DAO inputs are the types returned by the track and release-splits DAO factories
    // here. A null repository from the module causes checkNotNullFromProvides to throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesTrackRepository(apiService, dao, trackSplitsDao, reduxStore, dispatchWrapper, actionBusMiddleware));
  }
}
