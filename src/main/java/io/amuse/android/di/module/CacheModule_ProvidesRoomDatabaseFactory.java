/*
 * Creates the AmuseDatabase from the AmuseApp instance by delegating to CacheModule.INSTANCE. The
 * DAO factories in this package all take that type as input, and a null result throws
 * NullPointerException.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.AmuseApp;
import io.amuse.android.data.cache.database.AmuseDatabase;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesRoomDatabaseFactory implements Provider {
  public static AmuseDatabase providesRoomDatabase(AmuseApp context) {
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesRoomDatabase(context));
  }
}
