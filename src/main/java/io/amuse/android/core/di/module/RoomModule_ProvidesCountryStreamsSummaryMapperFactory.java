/*
 * Builds a CountryStreamsSummaryMapper by calling RoomModule.providesCountryStreamsSummaryMapper
 * with no other inputs, holding only the module between calls.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.mapper.CountryStreamsSummaryMapper;

public final class RoomModule_ProvidesCountryStreamsSummaryMapperFactory
    implements Factory<CountryStreamsSummaryMapper> {
  private final RoomModule module;

  public RoomModule_ProvidesCountryStreamsSummaryMapperFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public CountryStreamsSummaryMapper get() {
    return proxyProvidesCountryStreamsSummaryMapper(module);
  }

  public static RoomModule_ProvidesCountryStreamsSummaryMapperFactory create(RoomModule module) {
    return new RoomModule_ProvidesCountryStreamsSummaryMapperFactory(module);
  }

  public static CountryStreamsSummaryMapper proxyProvidesCountryStreamsSummaryMapper(
      RoomModule instance) {
    // With no dependencies, the result depends only on the module; a null return is rejected with
    // a NullPointerException.
    return Preconditions.checkNotNull(instance.providesCountryStreamsSummaryMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
