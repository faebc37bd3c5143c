/*
 * Obtains a SettingsDao from the AmuseDatabase through the module's providesRefreshDao method.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.SettingsDao;
import io.amuse.android.data.cache.database.AmuseDatabase;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesRefreshDaoFactory implements Provider {
  public static SettingsDao providesRefreshDao(AmuseDatabase amuseDatabase) {
    // A null result is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesRefreshDao(amuseDatabase));
  }
}
