/*
 * Produces a CountriesStreamsSummaryMapper by passing a CountryStreamsSummaryMapper, taken from
 * its provider, to RoomModule.providesCountriesStreamsSummaryMapper. The per-country mapper must
 * be resolvable in the graph before this factory can produce anything.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.mapper.CountriesStreamsSummaryMapper;
import io.amuse.android.core.repository.room.mapper.CountryStreamsSummaryMapper;

import javax.inject.Provider;

public final class RoomModule_ProvidesCountriesStreamsSummaryMapperFactory
    implements Factory<CountriesStreamsSummaryMapper> {
  private final RoomModule module;

  /**
   * Queried once per get, so a scoped provider hands the same per-country mapper to every
   * aggregate mapper built here.
   */
  private final Provider<CountryStreamsSummaryMapper> countryStreamsSummaryMapperProvider;

  public RoomModule_ProvidesCountriesStreamsSummaryMapperFactory(RoomModule module,
      Provider<CountryStreamsSummaryMapper> countryStreamsSummaryMapperProvider) {
    this.module = module;
    this.countryStreamsSummaryMapperProvider = countryStreamsSummaryMapperProvider;
  }

  @Override
  public CountriesStreamsSummaryMapper get() {
    return proxyProvidesCountriesStreamsSummaryMapper(module, countryStreamsSummaryMapperProvider.get());
  }

  public static RoomModule_ProvidesCountriesStreamsSummaryMapperFactory create(
      RoomModule module,
      Provider<CountryStreamsSummaryMapper> countryStreamsSummaryMapperProvider) {
    return new RoomModule_ProvidesCountriesStreamsSummaryMapperFactory(module, countryStreamsSummaryMapperProvider);
  }

  public static CountriesStreamsSummaryMapper proxyProvidesCountriesStreamsSummaryMapper(
      RoomModule instance, CountryStreamsSummaryMapper countryStreamsSummaryMapper) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.providesCountriesStreamsSummaryMapper(countryStreamsSummaryMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
