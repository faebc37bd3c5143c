/*
 * Returns the StoreDao that CacheModule.INSTANCE derives from the given AmuseDatabase.
 * checkNotNullFromProvides converts a null DAO into an immediate NullPointerException.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.StoreDao;
import io.amuse.android.data.cache.database.AmuseDatabase;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesStoreDaoFactory implements Provider {
  public static StoreDao providesStoreDao(AmuseDatabase db) {
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesStoreDao(db));
  }
}
