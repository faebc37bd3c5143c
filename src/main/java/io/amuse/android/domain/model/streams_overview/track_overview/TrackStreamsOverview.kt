package io.amuse.android.domain.model.streams_overview.track_overview

/**
 * Every list and summary is nullable, so callers must handle a track whose stream data has not
 * been provided.
 */
data class TrackStreamsOverview(
    var artistId: Long,                                        //  The ID of the artist for which the overview is being provided
    var isrc: String,                                          //  The ISRC (International Standard Recording Code) of the track for which the overview is being provided
    var artistTrackSummary: StreamsSummary?,                   //  Summary of total streams for the artist's track
    var artistTrackDaily: List<DateStreams>?,                  //  Daily streams data for the artist's track
    var artistTrackSummaries: List<TrackStreamsSummary>?,      //  Summary of streams for various tracks by the artist
    var artistTrackCountries: CountriesStreamsSummary?
)
