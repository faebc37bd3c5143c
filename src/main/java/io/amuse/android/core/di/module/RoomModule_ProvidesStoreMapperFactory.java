/*
 * Supplies a StoreMapper on demand by calling the held RoomModule's providesStoreMapper method and
 * rejecting a null result.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.mapper.StoreMapper;

public final class RoomModule_ProvidesStoreMapperFactory implements Factory<StoreMapper> {
  private final RoomModule module;

  public RoomModule_ProvidesStoreMapperFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public StoreMapper get() {
    return proxyProvidesStoreMapper(module);
  }

  public static RoomModule_ProvidesStoreMapperFactory create(RoomModule module) {
    return new RoomModule_ProvidesStoreMapperFactory(module);
  }

  public static StoreMapper proxyProvidesStoreMapper(RoomModule instance) {
    // Throws NullPointerException with the given message if the module returns null, so callers of
    // get never receive null.
    return Preconditions.checkNotNull(instance.providesStoreMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
