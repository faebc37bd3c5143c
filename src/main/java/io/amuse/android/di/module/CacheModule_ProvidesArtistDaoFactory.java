/*
 * Obtains the ArtistDao from the AmuseDatabase via CacheModule.INSTANCE.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.ArtistDao;
import io.amuse.android.data.cache.database.AmuseDatabase;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesArtistDaoFactory implements Provider {
  public static ArtistDao providesArtistDao(AmuseDatabase amuseDatabase) {
    // Throws a NullPointerException if the module returns null instead of a DAO.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesArtistDao(amuseDatabase));
  }
}
