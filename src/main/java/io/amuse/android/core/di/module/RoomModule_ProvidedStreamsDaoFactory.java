/*
 * Supplies a StreamsDao through RoomModule.providedStreamsDao, using the AmuseDatabase read from
 * amuseDatabaseProvider. The constructor only stores references, and get() resolves the database
 * and delegates through the static proxy, which rejects null.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.AmuseDatabase;
import io.amuse.android.core.repository.room.dao.StreamsDao;

import javax.inject.Provider;

public final class RoomModule_ProvidedStreamsDaoFactory implements Factory<StreamsDao> {
  private final RoomModule module;

  private final Provider<AmuseDatabase> amuseDatabaseProvider;

  public RoomModule_ProvidedStreamsDaoFactory(RoomModule module,
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    this.module = module;
    this.amuseDatabaseProvider = amuseDatabaseProvider;
  }

  @Override
  public StreamsDao get() {
    // The database is read from the provider on every call, not once at construction.
    return proxyProvidedStreamsDao(module, amuseDatabaseProvider.get());
  }

  public static RoomModule_ProvidedStreamsDaoFactory create(RoomModule module,
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    return new RoomModule_ProvidedStreamsDaoFactory(module, amuseDatabaseProvider);
  }

  public static StreamsDao proxyProvidedStreamsDao(RoomModule instance,
      AmuseDatabase amuseDatabase) {
    // When the module returns null, a NullPointerException with this message is thrown instead.
    return Preconditions.checkNotNull(instance.providedStreamsDao(amuseDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
