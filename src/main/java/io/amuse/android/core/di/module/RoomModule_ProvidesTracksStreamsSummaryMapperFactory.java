/*
 * Supplies a TracksStreamsSummaryMapper that RoomModule.providesTracksStreamsSummaryMapper builds
 * from a StreamsSummaryProviderMapper, which get fetches from its provider each time it runs.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.mapper.StreamsSummaryProviderMapper;
import io.amuse.android.core.repository.room.mapper.TracksStreamsSummaryMapper;

import javax.inject.Provider;

public final class RoomModule_ProvidesTracksStreamsSummaryMapperFactory implements Factory<TracksStreamsSummaryMapper> {
  private final RoomModule module;

  /**
   * Resolving the provider mapper is deferred to get; the constructor and create only store this
   * provider.
   */
  private final Provider<StreamsSummaryProviderMapper> streamsSummaryProviderMapperProvider;

  public RoomModule_ProvidesTracksStreamsSummaryMapperFactory(RoomModule module,
      Provider<StreamsSummaryProviderMapper> streamsSummaryProviderMapperProvider) {
    this.module = module;
    this.streamsSummaryProviderMapperProvider = streamsSummaryProviderMapperProvider;
  }

  @Override
  public TracksStreamsSummaryMapper get() {
    // The provider is asked before the module method runs, so an exception while resolving it
    // means the module is never called.
    return proxyProvidesTracksStreamsSummaryMapper(module, streamsSummaryProviderMapperProvider.get());
  }

  public static RoomModule_ProvidesTracksStreamsSummaryMapperFactory create(RoomModule module,
      Provider<StreamsSummaryProviderMapper> streamsSummaryProviderMapperProvider) {
    return new RoomModule_ProvidesTracksStreamsSummaryMapperFactory(module, streamsSummaryProviderMapperProvider);
  }

  public static TracksStreamsSummaryMapper proxyProvidesTracksStreamsSummaryMapper(
      RoomModule instance, StreamsSummaryProviderMapper streamsSummaryProviderMapper) {
    // Throws NullPointerException carrying this message if the module hands back null.
    return Preconditions.checkNotNull(instance.providesTracksStreamsSummaryMapper(streamsSummaryProviderMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
