/*
 * Looks up the SplitsDao on a given AmuseDatabase through CacheModule.INSTANCE. It fails with
 * NullPointerException rather than handing a null DAO to its consumers.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.SplitsDao;
import io.amuse.android.data.cache.database.AmuseDatabase;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesSplitsDaoFactory implements Provider {
  public static SplitsDao providesSplitsDao(AmuseDatabase db) {
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesSplitsDao(db));
  }
}
