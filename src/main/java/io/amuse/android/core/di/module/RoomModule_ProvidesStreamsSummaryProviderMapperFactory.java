/*
 * Supplies a StreamsSummaryProviderMapper by calling
 * RoomModule.providesStreamsSummaryProviderMapper, and needs nothing but the module.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.mapper.StreamsSummaryProviderMapper;

public final class RoomModule_ProvidesStreamsSummaryProviderMapperFactory implements Factory<StreamsSummaryProviderMapper> {
  private final RoomModule module;

  public RoomModule_ProvidesStreamsSummaryProviderMapperFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public StreamsSummaryProviderMapper get() {
    // Each get asks the module again; any reuse of a single instance is up to the module method or
    // whatever wraps this factory.
    return proxyProvidesStreamsSummaryProviderMapper(module);
  }

  public static RoomModule_ProvidesStreamsSummaryProviderMapperFactory create(RoomModule module) {
    return new RoomModule_ProvidesStreamsSummaryProviderMapperFactory(module);
  }

  public static StreamsSummaryProviderMapper proxyProvidesStreamsSummaryProviderMapper(
      RoomModule instance) {
    // A null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesStreamsSummaryProviderMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
