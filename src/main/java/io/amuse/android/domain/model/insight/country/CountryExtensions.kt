/*
 * Turns a parsed Country into an InsightCountryEntity for the cache, tagging it with an artist id,
 * a service name and optional isrc and upc codes. The JvmName makes Java callers reach this
 * function on CountryKt.
 */
@file:JvmName("CountryKt")

package io.amuse.android.domain.model.insight.country

import io.amuse.android.data.cache.entity.insight.InsightCountryEntity
import io.amuse.android.presentation.screens.navigation.tabs.insight.InsightResourceHelper

/**
 * isrc and upc fall back to empty strings when the caller has none to give.
 */
fun Country.toDspCountryEntity(
    id: Long,
    dsp: String,
    isrc: String = "",
    upc: String = "",
    insightResourceHelper: InsightResourceHelper,
): InsightCountryEntity {
    // Each count goes through String.toLong: null stays null and "1500" becomes 1500L, but text
    // such as "12.5" throws NumberFormatException and stops the whole conversion. The country code
    // is kept raw and also as the helper's display name.
    return InsightCountryEntity(
        artistId = id,
        dsp = dsp,
        country = country,
        countryDisplayName = insightResourceHelper.transformCountryCodeIntoSupportedLanguageCountry(country),
        isrc = isrc,
        upc = upc,
        streamsTotal = this.streamsTotal?.toLong(),
        threehundredSixtyFiveDaysStreams = this.streams365D?.toLong(),
        previousThreehundredSixtyFiveDaysStreams = this.streams365DPrev?.toLong(),
        ninetyDayStreams = this.streams90D?.toLong(),
        previousNinetyDayStreams = this.streams90DPrev?.toLong(),
        twentyEightDayStreams = this.streams28D?.toLong(),
        previousTwentyEightDayStreams = this.streams28DPrev?.toLong(),
        sevenDayStreams = this.streams7D?.toLong(),
        previousSevenDayStreams = this.streams7DPrev?.toLong(),
        oneDayStreams = this.streams1D?.toLong(),
        previousOneDayStreams = this.streams1DPrev?.toLong(),
        lastSeenDate = this.lastSeenDate,
        lastReportedDate = this.lastReportedDate,
    )
}
