/*
 * Obtains the LanguageDao from the AmuseDatabase through the module's providesLanguagesDao method.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.LanguageDao;
import io.amuse.android.data.cache.database.AmuseDatabase;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesLanguagesDaoFactory implements Provider {
  public static LanguageDao providesLanguagesDao(AmuseDatabase amuseDatabase) {
    // A null result becomes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesLanguagesDao(amuseDatabase));
  }
}
