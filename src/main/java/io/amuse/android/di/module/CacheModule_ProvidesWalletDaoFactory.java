/*
 * Returns the WalletDao that CacheModule.INSTANCE derives from the supplied AmuseDatabase. Null is
 * rejected with NullPointerException.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.WalletDao;
import io.amuse.android.data.cache.database.AmuseDatabase;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesWalletDaoFactory implements Provider {
  public static WalletDao providesWalletDao(AmuseDatabase db) {
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesWalletDao(db));
  }
}
