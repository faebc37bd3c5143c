/*
 * Assembles an ArtistRepository from nine collaborators. They are the API service, the artist,
 * team-member and about-links DAOs, the preference repository, validation, dispatch, the action
 * bus and the typed store. All nine are forwarded to CacheModule.INSTANCE, and the result is
 * guarded against null.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.ArtistRepository;
import io.amuse.android.core.data.repository.PreferenceRepository;
import io.amuse.android.data.cache.dao.AboutLinksDataDao;
import io.amuse.android.data.cache.dao.ArtistDao;
import io.amuse.android.data.cache.dao.TeamMembersDao;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.domain.redux.base.DispatchWrapper;
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware;
import io.amuse.android.domain.redux.validation.ValidationManager;

import javax.inject.Provider;

import org.reduxkotlin.TypedStore;

public abstract class CacheModule_ProvidesArtistRepositoryFactory implements Provider {
  public static ArtistRepository providesArtistRepository(ApiService apiService, ArtistDao artistDao,
      TeamMembersDao teamMembersDao, AboutLinksDataDao aboutLinksDataDao,
      PreferenceRepository preferenceRepository, ValidationManager validationManager,
      DispatchWrapper dispatchWrapper, ActionBusMiddleware actionBusMiddleware,
      TypedStore typedStore) {
    // A null from the module surfaces here as a NullPointerException, before any injection site
    // sees it. Otherwise the returned repository is passed back unchanged.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesArtistRepository(apiService, artistDao, teamMembersDao, aboutLinksDataDao, preferenceRepository, validationManager, dispatchWrapper, actionBusMiddleware, typedStore));
  }
}
