/*
 * Supplies a StreamsSummaryMapper built by RoomModule.providesStreamsSummaryMapper from a
 * StreamsSummaryProviderMapper, which is resolved through its provider on each get call.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.mapper.StreamsSummaryMapper;
import io.amuse.android.core.repository.room.mapper.StreamsSummaryProviderMapper;

import javax.inject.Provider;

public final class RoomModule_ProvidesStreamsSummaryMapperFactory implements Factory<StreamsSummaryMapper> {
  private final RoomModule module;

  /**
   * Holding the provider defers resolving the provider mapper until get, so creating this factory
   * does not build that dependency.
   */
  private final Provider<StreamsSummaryProviderMapper> streamsSummaryProviderMapperProvider;

  public RoomModule_ProvidesStreamsSummaryMapperFactory(RoomModule module,
      Provider<StreamsSummaryProviderMapper> streamsSummaryProviderMapperProvider) {
    this.module = module;
    this.streamsSummaryProviderMapperProvider = streamsSummaryProviderMapperProvider;
  }

  @Override
  public StreamsSummaryMapper get() {
    // The dependency is fetched fresh from its provider before the module is called.
    return proxyProvidesStreamsSummaryMapper(module, streamsSummaryProviderMapperProvider.get());
  }

  public static RoomModule_ProvidesStreamsSummaryMapperFactory create(RoomModule module,
      Provider<StreamsSummaryProviderMapper> streamsSummaryProviderMapperProvider) {
    return new RoomModule_ProvidesStreamsSummaryMapperFactory(module, streamsSummaryProviderMapperProvider);
  }

  public static StreamsSummaryMapper proxyProvidesStreamsSummaryMapper(RoomModule instance,
      StreamsSummaryProviderMapper streamsSummaryProviderMapper) {
    // Rejects a null from the module with a NullPointerException; the provider mapper argument is
    // passed through as given.
    return Preconditions.checkNotNull(instance.providesStreamsSummaryMapper(streamsSummaryProviderMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
