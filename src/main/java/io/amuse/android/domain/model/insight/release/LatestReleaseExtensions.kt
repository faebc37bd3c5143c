/*
 * Turns a fetched latest release into a cached stats row for one store. Identity fields come from
 * the release, display fields come from the store entity, and stream counts come from the
 * release's stream entry for that store. Every missing value becomes a fixed default instead of
 * null: 0, an empty string, the epoch day or the epoch instant. The JvmName makes Java callers
 * reach the function through the class LatestReleaseKt.
 */
@file:JvmName("LatestReleaseKt")

package io.amuse.android.domain.model.insight.release

import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.data.cache.entity.insight.ReleaseStoreStatsEntity
import java.time.Instant
import java.time.LocalDate

/**
 * Each field looks up its stream entry again: the first entry in releaseSummary.streams whose dsp
 * equals insightStoreEntity.internalName. For example, with entries for stores A and B and
 * internalName B, only B's counts are copied. If no entry matches, every count is 0 and both dates
 * are the epoch.
 */
fun LatestRelease.toLatestReleaseStatsStoreEntity(insightStoreEntity: InsightStoreEntity): ReleaseStoreStatsEntity {
    // Dates must be ISO strings, yyyy-MM-dd for releaseDate and an instant ending in Z for the
    // other two, because LocalDate.parse and Instant.parse throw DateTimeParseException on other
    // input. The unnamed false fills the parameter that follows releaseDate, so it depends on the
    // constructor's parameter order.
    return ReleaseStoreStatsEntity(
        artistId = this.releaseSummary?.artistId?.toLong() ?: 0,
        upc = this.releaseSummary?.upc ?: "",
        dsp = insightStoreEntity.internalName,
        displayName = insightStoreEntity.displayName,
        color = insightStoreEntity.color,
        dspIcon = insightStoreEntity.iconUrl,
        title = this.releaseMetaData?.name ?: "",
        releaseDate = this.releaseMetaData?.releaseDate?.let { LocalDate.parse(it) } ?: LocalDate.parse("1970-01-01"),
        false,
        coverArt = this.releaseMetaData?.coverArt ?: "",
        version = this.releaseMetaData?.version ?: "",
        streamsTotal = this.releaseSummary?.streams?.find { it.dsp == insightStoreEntity.internalName }?.streamsTotal?.toLong() ?: 0,
        oneDayStreams = this.releaseSummary?.streams?.find { it.dsp == insightStoreEntity.internalName }?.streams1Days?.toLong() ?: 0,
        previousOneDayStreams = this.releaseSummary?.streams?.find { it.dsp == insightStoreEntity.internalName }?.streams1DaysPrev?.toLong() ?: 0,
        sevenDayStreams = this.releaseSummary?.streams?.find { it.dsp == insightStoreEntity.internalName }?.streams7Days?.toLong() ?: 0,
        previousSevenDayStreams = this.releaseSummary?.streams?.find { it.dsp == insightStoreEntity.internalName }?.streams7DaysPrev?.toLong() ?: 0,
        twentyEightDayStreams = this.releaseSummary?.streams?.find { it.dsp == insightStoreEntity.internalName }?.streams28Days?.toLong() ?: 0,
        previousTwentyEightDayStreams = this.releaseSummary?.streams?.find { it.dsp == insightStoreEntity.internalName }?.streams28DaysPrev?.toLong() ?: 0,
        ninetyDayStreams = this.releaseSummary?.streams?.find { it.dsp == insightStoreEntity.internalName }?.streams90Days?.toLong() ?: 0,
        previousNinetyDayStreams = this.releaseSummary?.streams?.find { it.dsp == insightStoreEntity.internalName }?.streams90DaysPrev?.toLong() ?: 0,
        threehundredSixtyFiveDaysStreams = this.releaseSummary?.streams?.find { it.dsp == insightStoreEntity.internalName }?.streams365Days?.toLong() ?: 0,
        previousThreehundredSixtyFiveDaysStreams = this.releaseSummary?.streams?.find { it.dsp == insightStoreEntity.internalName }?.streams365DaysPrev?.toLong() ?: 0,
        lastSeenDate = this.releaseSummary?.streams?.find { it.dsp == insightStoreEntity.internalName }?.lastSeenDate?.let { Instant.parse(it) } ?: Instant.parse("1970-01-01T00:00:00Z"),
        lastReportedDate = this.releaseSummary?.streams?.find { it.dsp == insightStoreEntity.internalName }?.lastReportedDate?.let { Instant.parse(it) } ?: Instant.parse("1970-01-01T00:00:00Z")
    )

}
