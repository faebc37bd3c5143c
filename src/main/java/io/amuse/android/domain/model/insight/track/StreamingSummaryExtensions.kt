/*
 * Converts one Stream of a StreamingSummary into a per-store cache row, either for a track or for
 * a release. Both functions take the artist and metadata from the summary and the counts from the
 * stream. Each nullable count becomes a Long, with 0 when absent. Date strings are parsed with
 * java.time. The JvmName makes Java callers see these functions as static methods of
 * StreamingSummaryKt.
 */
@file:JvmName("StreamingSummaryKt")

package io.amuse.android.domain.model.insight.track

import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.data.cache.entity.insight.ReleaseStoreStatsEntity
import io.amuse.android.data.cache.entity.insight.TrackStoreStatsEntity
import io.amuse.android.domain.model.insight.Stream
import java.time.Instant
import java.time.LocalDate

/**
 * Builds a track row from trackMetadata, with the dsp taken from the stream itself. When store is
 * null, displayName becomes an empty string and color and dspIcon stay null. The upc defaults to
 * an empty string, and a missing isrc also becomes an empty string.
 */
fun Stream.toTrackStoreStatModel(
    streamingSummary: StreamingSummary,
    store: InsightStoreEntity?, upc: String = ""
): TrackStoreStatsEntity {
    // A non-numeric artistId throws NumberFormatException. A malformed date string throws
    // DateTimeParseException instead of falling back. A missing release date becomes 1970-01-01. A
    // missing lastSeenDate or lastReportedDate becomes the conversion time, so two conversions of
    // the same stream can differ. hasYoutubeCID is always false.
    return TrackStoreStatsEntity(
        artistId = streamingSummary.artistId.toLong(),
        isrc = streamingSummary.isrc ?: "",
        upc = upc,
        dsp = this.dsp,
        displayName = store?.displayName ?: "",
        color = store?.color,
        dspIcon = store?.iconUrl,
        title = streamingSummary.trackMetadata?.name,
        releaseDate = streamingSummary.trackMetadata?.releaseDate?.let { LocalDate.parse(it) }
            ?: LocalDate.parse("1970-01-01"),
        hasYoutubeCID = false,
        coverArt = streamingSummary.trackMetadata?.coverArt ?: "",
        version = streamingSummary.trackMetadata?.version ?: "",
        streamsTotal = this.streamsTotal?.toLong() ?: 0L,
        oneDayStreams = this.streams1Days?.toLong() ?: 0L,
        previousOneDayStreams = this.streams1DaysPrev?.toLong() ?: 0L,
        sevenDayStreams = this.streams7Days?.toLong() ?: 0L,
        previousSevenDayStreams = this.streams7DaysPrev?.toLong() ?: 0L,
        twentyEightDayStreams = this.streams28Days?.toLong() ?: 0L,
        previousTwentyEightDayStreams = this.streams28DaysPrev?.toLong() ?: 0L,
        ninetyDayStreams = this.streams90Days?.toLong() ?: 0L,
        previousNinetyDayStreams = this.streams90DaysPrev?.toLong() ?: 0L,
        threehundredSixtyFiveDaysStreams = this.streams365Days?.toLong() ?: 0L,
        previousThreehundredSixtyFiveDaysStreams = this.streams365DaysPrev?.toLong() ?: 0L,
        lastSeenDate = this.lastSeenDate?.let { Instant.parse(it) } ?: Instant.now(),
        lastReportedDate = this.lastReportedDate?.let { Instant.parse(it) } ?: Instant.now()
    )
}

/**
 * Builds a release row from releaseMetadata, with the dsp taken from currentStore.internalName
 * rather than the stream's own dsp. The store is required, so its displayName, color and icon are
 * copied directly.
 */
fun Stream.toReleaseStoreStatModel(
    streamingSummary: StreamingSummary,
    currentStore: InsightStoreEntity
): ReleaseStoreStatsEntity {
    // A null upc on the summary throws NullPointerException. Dates and counts follow the track
    // variant: a missing release date becomes 1970-01-01, a missing seen or reported instant
    // becomes Instant.now(), and a null count becomes 0L.
    return ReleaseStoreStatsEntity(
        artistId = streamingSummary.artistId.toLong(),
        upc = streamingSummary.upc!!,
        dsp = currentStore.internalName,
        displayName = currentStore.displayName,
        color = currentStore.color,
        dspIcon = currentStore.iconUrl,
        coverArt = streamingSummary.releaseMetadata?.coverArt ?: "",
        releaseDate = streamingSummary.releaseMetadata?.releaseDate?.let { LocalDate.parse(it) }
            ?: LocalDate.parse("1970-01-01"),
        title = streamingSummary.releaseMetadata?.name,
        hasYoutubeCID = false,
        version = streamingSummary.releaseMetadata?.version ?: "",
        streamsTotal = this.streamsTotal?.toLong() ?: 0L,
        oneDayStreams = this.streams1Days?.toLong() ?: 0L,
        previousOneDayStreams = this.streams1DaysPrev?.toLong() ?: 0L,
        sevenDayStreams = this.streams7Days?.toLong() ?: 0L,
        previousSevenDayStreams = this.streams7DaysPrev?.toLong() ?: 0L,
        twentyEightDayStreams = this.streams28Days?.toLong() ?: 0L,
        previousTwentyEightDayStreams = this.streams28DaysPrev?.toLong() ?: 0L,
        ninetyDayStreams = this.streams90Days?.toLong() ?: 0L,
        previousNinetyDayStreams = this.streams90DaysPrev?.toLong() ?: 0L,
        threehundredSixtyFiveDaysStreams = this.streams365Days?.toLong() ?: 0L,
        previousThreehundredSixtyFiveDaysStreams = this.streams365DaysPrev?.toLong() ?: 0L,
        lastSeenDate = this.lastSeenDate?.let { Instant.parse(it) } ?: Instant.now(),
        lastReportedDate = this.lastReportedDate?.let { Instant.parse(it) } ?: Instant.now()
    )
}
