/*
 * Supplies a LanguageMapper by calling RoomModule.providesLanguageMapper each time get runs.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.mapper.LanguageMapper;

public final class RoomModule_ProvidesLanguageMapperFactory implements Factory<LanguageMapper> {
  private final RoomModule module;

  public RoomModule_ProvidesLanguageMapperFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public LanguageMapper get() {
    return proxyProvidesLanguageMapper(module);
  }

  public static RoomModule_ProvidesLanguageMapperFactory create(RoomModule module) {
    return new RoomModule_ProvidesLanguageMapperFactory(module);
  }

  public static LanguageMapper proxyProvidesLanguageMapper(RoomModule instance) {
    // Rejects a null mapper from the module with a NullPointerException carrying the message
    // shown.
    return Preconditions.checkNotNull(instance.providesLanguageMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
