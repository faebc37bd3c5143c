/*
 * Produces a PreferenceDao by fetching AmuseDatabase from its provider and passing it to
 * RoomModule.providesPreferencesDao. The result is the same DAO type that
 * RoomModule_ProvidesPreferencesRepositoryFactory consumes.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.AmuseDatabase;
import io.amuse.android.core.repository.room.dao.PreferenceDao;

import javax.inject.Provider;

public final class RoomModule_ProvidesPreferencesDaoFactory implements Factory<PreferenceDao> {
  private final RoomModule module;

  private final Provider<AmuseDatabase> amuseDatabaseProvider;

  public RoomModule_ProvidesPreferencesDaoFactory(RoomModule module,
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    this.module = module;
    this.amuseDatabaseProvider = amuseDatabaseProvider;
  }

  @Override
  public PreferenceDao get() {
    // Resolving the database inside get keeps construction cheap; the database comes into play
    // only when a PreferenceDao is first needed.
    return proxyProvidesPreferencesDao(module, amuseDatabaseProvider.get());
  }

  public static RoomModule_ProvidesPreferencesDaoFactory create(RoomModule module,
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    return new RoomModule_ProvidesPreferencesDaoFactory(module, amuseDatabaseProvider);
  }

  public static PreferenceDao proxyProvidesPreferencesDao(RoomModule instance,
      AmuseDatabase amuseDatabase) {
    // The null check here turns a missing DAO into an immediate NullPointerException at injection
    // time.
    return Preconditions.checkNotNull(instance.providesPreferencesDao(amuseDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
