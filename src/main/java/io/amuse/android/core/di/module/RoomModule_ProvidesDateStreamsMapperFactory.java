/*
 * Yields a DateStreamsMapper by fetching a StreamsMapper from its provider and passing it to
 * RoomModule.providesDateStreamsMapper on each get. A null from that method is turned into a
 * NullPointerException by the static proxy.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.mapper.DateStreamsMapper;
import io.amuse.android.core.repository.room.mapper.StreamsMapper;

import javax.inject.Provider;

public final class RoomModule_ProvidesDateStreamsMapperFactory
    implements Factory<DateStreamsMapper> {
  private final RoomModule module;

  private final Provider<StreamsMapper> streamsMapperProvider;

  public RoomModule_ProvidesDateStreamsMapperFactory(RoomModule module,
      Provider<StreamsMapper> streamsMapperProvider) {
    this.module = module;
    this.streamsMapperProvider = streamsMapperProvider;
  }

  @Override
  public DateStreamsMapper get() {
    // The StreamsMapper is resolved at call time rather than in the constructor, so building this
    // factory never touches that dependency.
    return proxyProvidesDateStreamsMapper(module, streamsMapperProvider.get());
  }

  public static RoomModule_ProvidesDateStreamsMapperFactory create(RoomModule module,
      Provider<StreamsMapper> streamsMapperProvider) {
    return new RoomModule_ProvidesDateStreamsMapperFactory(module, streamsMapperProvider);
  }

  public static DateStreamsMapper proxyProvidesDateStreamsMapper(RoomModule instance,
      StreamsMapper streamsMapper) {
    // Callers that already hold a StreamsMapper can use this static entry and skip the provider.
    return Preconditions.checkNotNull(instance.providesDateStreamsMapper(streamsMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
