@file:JvmName("LatestReleaseKt")

package io.amuse.android.domain.model.insight.release

import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.data.cache.entity.insight.ReleaseStoreStatsEntity
import java.time.Instant
import java.time.LocalDate

/**
 * Stream counts come only from the entry whose dsp equals the store's internalName; with no match,
 * or no summary, every count is 0. If several entries match, the first one wins.
 */
fun LatestRelease.toLatestReleaseStatsStoreEntity(insightStoreEntity: InsightStoreEntity): ReleaseStoreStatsEntity {
    // The ninth argument is passed by position as false; it must stay in that slot of the
    // constructor. A missing date falls back to 1970-01-01 and a missing instant to
    // 1970-01-01T00:00:00Z, so absent data looks like the epoch. A present but malformed date or
    // instant string makes parse throw rather than fall back. A missing artistId or text field
    // becomes 0 or an empty string.
    return ReleaseStoreStatsEntity(
        artistId = this.releaseSummary?.artistId?.toLong() ?: 0,
        upc = this.releaseSummary?.upc ?: "",
        internalName = insightStoreEntity.internalName,
        displayName = insightStoreEntity.displayName,
        color = insightStoreEntity.color,
        iconUrl = insightStoreEntity.iconUrl,
        name = this.releaseMetaData?.name ?: "",
        releaseDate = this.releaseMetaData?.releaseDate?.let { LocalDate.parse(it) } ?: LocalDate.parse("1970-01-01"),
        false,
        coverArt = this.releaseMetaData?.coverArt ?: "",
        version = this.releaseMetaData?.version ?: "",
        streamsTotal = this.releaseSummary?.streams?.find { it.dsp == insightStoreEntity.internalName }?.streamsTotal?.toLong() ?: 0,
        streams1Days = this.releaseSummary?.streams?.find { it.dsp == insightStoreEntity.internalName }?.streams1Days?.toLong() ?: 0,
        streams1DaysPrev = this.releaseSummary?.streams?.find { it.dsp == insightStoreEntity.internalName }?.streams1DaysPrev?.toLong() ?: 0,
        streams7Days = this.releaseSummary?.streams?.find { it.dsp == insightStoreEntity.internalName }?.streams7Days?.toLong() ?: 0,
        streams7DaysPrev = this.releaseSummary?.streams?.find { it.dsp == insightStoreEntity.internalName }?.streams7DaysPrev?.toLong() ?: 0,
        streams28Days = this.releaseSummary?.streams?.find { it.dsp == insightStoreEntity.internalName }?.streams28Days?.toLong() ?: 0,
        streams28DaysPrev = this.releaseSummary?.streams?.find { it.dsp == insightStoreEntity.internalName }?.streams28DaysPrev?.toLong() ?: 0,
        streams90Days = this.releaseSummary?.streams?.find { it.dsp == insightStoreEntity.internalName }?.streams90Days?.toLong() ?: 0,
        streams90DaysPrev = this.releaseSummary?.streams?.find { it.dsp == insightStoreEntity.internalName }?.streams90DaysPrev?.toLong() ?: 0,
        streams365Days = this.releaseSummary?.streams?.find { it.dsp == insightStoreEntity.internalName }?.streams365Days?.toLong() ?: 0,
        streams365DaysPrev = this.releaseSummary?.streams?.find { it.dsp == insightStoreEntity.internalName }?.streams365DaysPrev?.toLong() ?: 0,
        lastSeenDate = this.releaseSummary?.streams?.find { it.dsp == insightStoreEntity.internalName }?.lastSeenDate?.let { Instant.parse(it) } ?: Instant.parse("1970-01-01T00:00:00Z"),
        lastReportedDate = this.releaseSummary?.streams?.find { it.dsp == insightStoreEntity.internalName }?.lastReportedDate?.let { Instant.parse(it) } ?: Instant.parse("1970-01-01T00:00:00Z")
    )

}
