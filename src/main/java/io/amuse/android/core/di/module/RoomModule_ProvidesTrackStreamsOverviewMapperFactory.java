/*
 * Produces a TrackStreamsOverviewMapper from four mapper types: streams summary, date streams,
 * tracks streams summary and countries streams summary. The get method resolves the four providers
 * and passes the results, in that order, to RoomModule.providesTrackStreamsOverviewMapper by way
 * of the static proxy method. Callers that already hold the instances can use that proxy directly.
 * Each get call resolves all four providers and calls the module again.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.mapper.CountriesStreamsSummaryMapper;
import io.amuse.android.core.repository.room.mapper.DateStreamsMapper;
import io.amuse.android.core.repository.room.mapper.StreamsSummaryMapper;
import io.amuse.android.core.repository.room.mapper.TrackStreamsOverviewMapper;
import io.amuse.android.core.repository.room.mapper.TracksStreamsSummaryMapper;

import javax.inject.Provider;

public final class RoomModule_ProvidesTrackStreamsOverviewMapperFactory implements Factory<TrackStreamsOverviewMapper> {
  private final RoomModule module;

  /**
   * The four dependencies are stored as providers, so constructing the factory or calling create
   * resolves none of them.
   */
  private final Provider<StreamsSummaryMapper> streamsSummaryMapperProvider;

  private final Provider<DateStreamsMapper> dateStreamsMapperProvider;

  private final Provider<TracksStreamsSummaryMapper> tracksStreamsSummaryMapperProvider;

  private final Provider<CountriesStreamsSummaryMapper> countriesStreamsSummaryMapperProvider;

  public RoomModule_ProvidesTrackStreamsOverviewMapperFactory(RoomModule module,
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
  public TrackStreamsOverviewMapper get() {
    // Left-to-right argument evaluation means the providers are asked in field order, and an
    // exception from one skips the rest and the module call.
    return proxyProvidesTrackStreamsOverviewMapper(module, streamsSummaryMapperProvider.get(), dateStreamsMapperProvider.get(), tracksStreamsSummaryMapperProvider.get(), countriesStreamsSummaryMapperProvider.get());
  }

  public static RoomModule_ProvidesTrackStreamsOverviewMapperFactory create(RoomModule module,
      Provider<StreamsSummaryMapper> streamsSummaryMapperProvider,
      Provider<DateStreamsMapper> dateStreamsMapperProvider,
      Provider<TracksStreamsSummaryMapper> tracksStreamsSummaryMapperProvider,
      Provider<CountriesStreamsSummaryMapper> countriesStreamsSummaryMapperProvider) {
    return new RoomModule_ProvidesTrackStreamsOverviewMapperFactory(module, streamsSummaryMapperProvider, dateStreamsMapperProvider, tracksStreamsSummaryMapperProvider, countriesStreamsSummaryMapperProvider);
  }

  public static TrackStreamsOverviewMapper proxyProvidesTrackStreamsOverviewMapper(RoomModule instance,
      StreamsSummaryMapper streamsSummaryMapper, DateStreamsMapper dateStreamsMapper,
      TracksStreamsSummaryMapper tracksStreamsSummaryMapper,
      CountriesStreamsSummaryMapper countriesStreamsSummaryMapper) {
    // The four mapper arguments go to the module unchecked; only a null result is rejected, as a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesTrackStreamsOverviewMapper(streamsSummaryMapper, dateStreamsMapper, tracksStreamsSummaryMapper, countriesStreamsSummaryMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
