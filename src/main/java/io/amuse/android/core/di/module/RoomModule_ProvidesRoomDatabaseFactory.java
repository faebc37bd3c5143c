/*
 * Supplies the AmuseDatabase, which the DAO factories in this package take as input, by calling
 * RoomModule.providesRoomDatabase on each get().
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.AmuseDatabase;

public final class RoomModule_ProvidesRoomDatabaseFactory implements Factory<AmuseDatabase> {
  private final RoomModule module;

  public RoomModule_ProvidesRoomDatabaseFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public AmuseDatabase get() {
    return proxyProvidesRoomDatabase(module);
  }

  public static RoomModule_ProvidesRoomDatabaseFactory create(RoomModule module) {
    return new RoomModule_ProvidesRoomDatabaseFactory(module);
  }

  /**
   * This class keeps no instance, so repeated get() calls invoke the module each time. A null
   * result raises NullPointerException.
   */
  public static AmuseDatabase proxyProvidesRoomDatabase(RoomModule instance) {
    return Preconditions.checkNotNull(instance.providesRoomDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
