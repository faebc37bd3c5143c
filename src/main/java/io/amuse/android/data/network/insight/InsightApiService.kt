/*
 * Declares the Retrofit endpoints for an artist's analytics. Artist-wide calls cover countries,
 * daily and monthly series, releases, tracks and playlists. Further calls cover one release, keyed
 * by UPC, or one track, keyed by ISRC. Every method is a suspend GET that sends the same versioned
 * Accept header and decodes into the shared InsightBaseResponseDto, so the type alone does not say
 * which endpoint produced a response. Retrofit generates the implementation, and the artist id is
 * always a path segment.
 */
package io.amuse.android.data.network.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface InsightApiService {

    /**
     * This call sends no limit query, unlike the artist daily, monthly and playlist calls.
     */
    @GET("analytics/artist/{ARTIST_ID}/countries")
    @Headers("Accept: application/json; version=5")
    suspend fun getAnalyticsCountriesForArtist(
        @Path("ARTIST_ID") artistId: Long
    ): InsightBaseResponseDto

    /**
     * limit defaults to null, and Retrofit leaves a null query parameter out of the URL, so the
     * request carries no limit unless a caller passes a number.
     */
    @GET("analytics/artist/{ARTIST_ID}/daily")
    @Headers("Accept: application/json; version=5")
    suspend fun getAnalyticsDailyForArtist(
        @Path("ARTIST_ID") artistId: Long,
        @Query("limit") limit: Int? = null,
    ): InsightBaseResponseDto

    @GET("analytics/artist/{ARTIST_ID}/monthly")
    @Headers("Accept: application/json; version=5")
    suspend fun getAnalyticsMonthlyForArtist(
        @Path("ARTIST_ID") artistId: Long,
        @Query("limit") limit: Int? = null,
    ): InsightBaseResponseDto

    @GET("analytics/artist/{ARTIST_ID}/releases")
    @Headers("Accept: application/json; version=5")
    suspend fun getAnalyticsReleasesForArtist(
        @Path("ARTIST_ID") artistId: Long
    ): InsightBaseResponseDto

    @GET("analytics/artist/{ARTIST_ID}/release/{UPC}/daily ")
    @Headers("Accept: application/json; version=5")
    suspend fun getAnalyticsDailyForArtistAndRelease(
        @Path("ARTIST_ID") artistId: Long,
        @Path("UPC") upc: String,
    ): InsightBaseResponseDto

    @GET("analytics/artist/{ARTIST_ID}/release/{UPC}/monthly ")
    @Headers("Accept: application/json; version=5")
    suspend fun getAnalyticsMonthlyForArtistAndRelease(
        @Path("ARTIST_ID") artistId: Long,
        @Path("UPC") upc: String,
    ): InsightBaseResponseDto

    @GET("analytics/artist/{ARTIST_ID}/tracks")
    @Headers("Accept: application/json; version=5")
    suspend fun getAnalyticsTracksForArtist(
        @Path("ARTIST_ID") artistId: Long
    ): InsightBaseResponseDto

    @GET("analytics/artist/{ARTIST_ID}/track/{ISRC}/daily ")
    @Headers("Accept: application/json; version=5")
    suspend fun getAnalyticsDailyForArtistAndTrack(
        @Path("ARTIST_ID") artistId: Long,
        @Path("ISRC") isrc: String,
    ): InsightBaseResponseDto

    @GET("analytics/artist/{ARTIST_ID}/track/{ISRC}/monthly ")
    @Headers("Accept: application/json; version=5")
    suspend fun getAnalyticsMonthlyForArtistAndTrack(
        @Path("ARTIST_ID") artistId: Long,
        @Path("ISRC") isrc: String,
    ): InsightBaseResponseDto

    /**
     * Unlike the daily and monthly calls, limit has no default here, so every caller must name it;
     * passing null still drops the parameter from the request.
     */
    @GET("analytics/artist/{ARTIST_ID}/playlists")
    @Headers("Accept: application/json; version=5")
    suspend fun getPlaylistForArtist(
        @Path("ARTIST_ID") artistId: Long,
        @Query("limit") limit: Int?
    ): InsightBaseResponseDto

    /**
     * Retrofit URL-encodes the UPC string into its path segment, so characters such as a slash are
     * escaped rather than adding path levels.
     */
    @GET("analytics/artist/{ARTIST_ID}/release/{UPC}/countries")
    @Headers("Accept: application/json; version=5")
    suspend fun getInsightReleaseCountryForArtist(
        @Path("ARTIST_ID") artistId: Long,
        @Path("UPC") upc: String
    ): InsightBaseResponseDto

    @GET("analytics/artist/{ARTIST_ID}/track/{ISRC}/countries")
    @Headers("Accept: application/json; version=5")
    suspend fun getInsightTrackCountryForArtist(
        @Path("ARTIST_ID") artistId: Long,
        @Path("ISRC") isrc: String
    ): InsightBaseResponseDto

    /**
     * limit is non-null with a default of 50, so the query parameter is always sent, even when the
     * caller leaves it out.
     */
    @GET("analytics/artist/{ARTIST_ID}/track/{ISRC}/playlists")
    @Headers("Accept: application/json; version=5")
    suspend fun getInsightTrackPlaylistsForArtist(
        @Path("ARTIST_ID") artistId: Long,
        @Path("ISRC") isrc: String,
        @Query("limit") limit: Int = 50
    ): InsightBaseResponseDto

    /**
     * This call shares the default of 50 with the track playlists call, so both playlist requests
     * are capped alike unless a caller overrides one.
     */
    @GET("analytics/artist/{ARTIST_ID}/release/{UPC}/playlists")
    @Headers("Accept: application/json; version=5")
    suspend fun getInsightReleasePlaylistForArtist(
        @Path("ARTIST_ID") artistId: Long,
        @Path("UPC") upc: String,
        @Query("limit") limit: Int = 50
    ): InsightBaseResponseDto

    /**
     * No limit parameter is sent here, so whatever list size the server returns is taken as is.
     */
    @GET("analytics/artist/{ARTIST_ID}/release/{UPC}/tracks")
    @Headers("Accept: application/json; version=5")
    suspend fun getInsightReleaseTracksForArtist(
        @Path("ARTIST_ID") artistId: Long,
        @Path("UPC") upc: String
    ): InsightBaseResponseDto
}
