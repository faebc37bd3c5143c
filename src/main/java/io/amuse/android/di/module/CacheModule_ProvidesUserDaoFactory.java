/*
 * Obtains the UserDao from a given AmuseDatabase via CacheModule.INSTANCE. A null result raises
 * NullPointerException.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.UserDao;
import io.amuse.android.data.cache.database.AmuseDatabase;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesUserDaoFactory implements Provider {
  public static UserDao providesUserDao(AmuseDatabase db) {
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesUserDao(db));
  }
}
