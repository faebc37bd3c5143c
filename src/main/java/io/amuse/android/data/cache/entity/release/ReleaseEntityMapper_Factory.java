/*
 * Supplies ReleaseEntityMapper instances for dependency injection. The factory keeps a provider
 * for the mapper's one dependency, a TrackEntityMapper, and each get call asks that provider for
 * it and hands it to newInstance.
 */
package io.amuse.android.data.cache.entity.release;

import io.amuse.android.data.cache.entity.track.TrackEntityMapper;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReleaseEntityMapper_Factory implements Provider<ReleaseEntityMapper> {
  private final Provider<TrackEntityMapper> trackEntityMapperProvider;

  public ReleaseEntityMapper_Factory(Provider<TrackEntityMapper> trackEntityMapperProvider) {
    this.trackEntityMapperProvider = trackEntityMapperProvider;
  }

  @Override
  public ReleaseEntityMapper get() {
    // The track mapper is fetched when get runs, not when the factory is built, and every call
    // returns a new ReleaseEntityMapper.
    return newInstance(trackEntityMapperProvider.get());
  }

  public static ReleaseEntityMapper_Factory create(
      Provider<TrackEntityMapper> trackEntityMapperProvider) {
    return new ReleaseEntityMapper_Factory(trackEntityMapperProvider);
  }

  public static ReleaseEntityMapper newInstance(TrackEntityMapper trackEntityMapper) {
    return new ReleaseEntityMapper(trackEntityMapper);
  }
}
