/*
 * Produces a StreamsOverviewMapper from four smaller mappers: a streams summary mapper, a date
 * streams mapper, a tracks streams summary mapper and a countries streams summary mapper. The get
 * method resolves all four from their providers and hands them, in that order, to
 * RoomModule.providesStreamsOverviewMapper. The static proxy method makes the same call for
 * callers that already hold the instances. Nothing is cached here, so each get resolves the four
 * providers and calls the module anew.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.mapper.CountriesStreamsSummaryMapper;
import io.amuse.android.core.repository.room.mapper.DateStreamsMapper;
import io.amuse.android.core.repository.room.mapper.StreamsOverviewMapper;
import io.amuse.android.core.repository.room.mapper.StreamsSummaryMapper;
import io.amuse.android.core.repository.room.mapper.TracksStreamsSummaryMapper;

import javax.inject.Provider;

public final class RoomModule_ProvidesStreamsOverviewMapperFactory implements Factory<StreamsOverviewMapper> {
  private final RoomModule module;

  /**
   * These are kept as providers rather than instances so the mappers are resolved only when get
   * runs, not when the factory is built.
   */
  private final Provider<StreamsSummaryMapper> streamsSummaryMapperProvider;

  private final Provider<DateStreamsMapper> dateStreamsMapperProvider;

  private final Provider<TracksStreamsSummaryMapper> tracksStreamsSummaryMapperProvider;

  private final Provider<CountriesStreamsSummaryMapper> countriesStreamsSummaryMapperProvider;

  public RoomModule_ProvidesStreamsOverviewMapperFactory(RoomModule module,
      Provider<StreamsSummaryMapper> streamsSummaryMapperProvider,
      Provider<DateStreamsMapper> dateStreamsMapperProvider,
      Provider<TracksStreamsSummaryMapper> tracksStreamsSummaryMapperProvider,
      Provider<CountriesStreamsSummaryMapper> countriesStreamsSummaryMapperProvider) {
    this.module = module;
    this.streamsSummaryMapperProvider = streamsSummaryMapperProvider;
    this.dateStreamsMapperProvider = dateStreamsMapperProvider;
    this.tracksStreamsSummaryMapperProvider = tracksStreamsSummaryMapperProvider;
    this.countriesStreamsSummaryMapperProvider = countriesStreamsSummaryMapperProvider;
  }

  @Override
  public StreamsOverviewMapper get() {
    // Arguments are evaluated left to right, so a failure in an earlier provider stops the later
    // ones and the module call.
    return proxyProvidesStreamsOverviewMapper(module, streamsSummaryMapperProvider.get(), dateStreamsMapperProvider.get(), tracksStreamsSummaryMapperProvider.get(), countriesStreamsSummaryMapperProvider.get());
  }

  public static RoomModule_ProvidesStreamsOverviewMapperFactory create(RoomModule module,
      Provider<StreamsSummaryMapper> streamsSummaryMapperProvider,
      Provider<DateStreamsMapper> dateStreamsMapperProvider,
      Provider<TracksStreamsSummaryMapper> tracksStreamsSummaryMapperProvider,
      Provider<CountriesStreamsSummaryMapper> countriesStreamsSummaryMapperProvider) {
    return new RoomModule_ProvidesStreamsOverviewMapperFactory(module, streamsSummaryMapperProvider, dateStreamsMapperProvider, tracksStreamsSummaryMapperProvider, countriesStreamsSummaryMapperProvider);
  }

  public static StreamsOverviewMapper proxyProvidesStreamsOverviewMapper(RoomModule instance,
      StreamsSummaryMapper streamsSummaryMapper, DateStreamsMapper dateStreamsMapper,
      TracksStreamsSummaryMapper tracksStreamsSummaryMapper,
      CountriesStreamsSummaryMapper countriesStreamsSummaryMapper) {
    // The parameter order matches the module method's: summary, date, tracks, countries. A null
    // result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesStreamsOverviewMapper(streamsSummaryMapper, dateStreamsMapper, tracksStreamsSummaryMapper, countriesStreamsSummaryMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
