/*
 * Models an artist insight payload. Gson fills its properties from the snake_case JSON keys named
 * in each @SerializedName. It groups streaming summaries and daily and monthly time series for the
 * artist, tracks and releases, plus country, artist, playlist, store and latest-release blocks.
 */
package io.amuse.android.domain.model.insight

import com.google.gson.annotations.SerializedName

import io.amuse.android.domain.model.insight.artist.ArtistMetadata
import io.amuse.android.domain.model.insight.country.CountrySummary
import io.amuse.android.domain.model.insight.daily.ArtistTimeSeries
import io.amuse.android.domain.model.insight.playlist.PlaylistSummary
import io.amuse.android.domain.model.insight.release.LatestRelease
import io.amuse.android.domain.model.insight.track.StreamingSummary

/**
 * Only userId and artistId lack defaults, so Kotlin callers must always pass them. Each list
 * defaults to empty, and each nested block defaults to its no-argument instance. Every one except
 * playlistSummary also accepts null, so readers should handle null as well as empty.
 * artistReleaseSummaries is the single val, and all other properties can be reassigned after
 * creation.
 */
data class Data(
    @SerializedName("user_id")
    var userId: String,
    @SerializedName("artist_id")
    var artistId: String,
    @SerializedName("artist_track_summaries")
    var artistTrackSummaries: List<StreamingSummary>? = emptyList(),
    @SerializedName("artist_daily")
    var artistDaily: List<ArtistTimeSeries>? = emptyList(),
    @SerializedName("artist_monthly")
    var artistMonthly: List<ArtistTimeSeries>? = emptyList(),
    @SerializedName("artist_track_monthly")
    var artistTrackMonthly: List<ArtistTimeSeries>? = emptyList(),
    @SerializedName("artist_track_daily")
    var artistTrackDaily: List<ArtistTimeSeries>? = emptyList(),
    @SerializedName("artist_release_summaries")
    val artistReleaseSummaries: List<StreamingSummary>? = emptyList(),
    @SerializedName("artist_release_monthly")
    var artistReleaseMonthly: List<ArtistTimeSeries>? = emptyList(),
    @SerializedName("artist_release_daily")
    var artistReleaseDaily: List<ArtistTimeSeries>? = emptyList(),
    @SerializedName("country_summary")
    var countrySummary: CountrySummary? = CountrySummary(),
    @SerializedName("artist_metadata")
    var artistMetadata: ArtistMetadata? = ArtistMetadata(),
    @SerializedName("playlist_summary")
    var playlistSummary: PlaylistSummary = PlaylistSummary(),
    @SerializedName("store_metadata")
    var storeMetadata: StoreMetadata? = StoreMetadata(),
    @SerializedName("latest_release")
    var latestRelease: LatestRelease? = LatestRelease(),
    @SerializedName("artist_release_track_summaries")
    var artistReleaseTrackSummaries: List<StreamingSummary>? = emptyList(),
)
