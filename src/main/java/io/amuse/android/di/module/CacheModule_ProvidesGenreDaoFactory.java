/*
 * Obtains the GenreDao from the AmuseDatabase through CacheModule.INSTANCE.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.GenreDao;
import io.amuse.android.data.cache.database.AmuseDatabase;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesGenreDaoFactory implements Provider {
  public static GenreDao providesGenreDao(AmuseDatabase amuseDatabase) {
    // A null DAO from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesGenreDao(amuseDatabase));
  }
}
