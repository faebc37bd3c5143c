/*
 * Picks, for a country or a playlist row, the stream count that matches the date range chosen in
 * the settings, and both functions map the ranges the same way.
 */
package io.amuse.android.presentation.compose.insight.extension

import io.amuse.android.data.cache.entity.insight.InsightCountryEntity
import io.amuse.android.data.cache.entity.insight.InsightPlaylistEntity
import io.amuse.android.data.cache.entity.insight.InsightSettingsEntity
import io.amuse.android.presentation.compose.insight.DateRangeType

fun InsightCountryEntity.settingsAwareStreams(settingsEntity: InsightSettingsEntity): Long {
    // Any other range type gives 0, and the elvis also turns a null count for the chosen range
    // into 0, so callers that sum results never receive null.
    return when (val currentSelectedDateRange = settingsEntity.currentSelectedDateRange) {
        is DateRangeType.ALL_TIME -> streamsTotal
        is DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS -> threehundredSixtyFiveDaysStreams
        is DateRangeType.TWENTYEIGHT_DAYS -> twentyEightDayStreams
        is DateRangeType.SEVEN_DAYS -> sevenDayStreams
        else -> 0
    } ?: 0
}

fun InsightPlaylistEntity.settingsAwareStreams(settingsEntity: InsightSettingsEntity): Long {
    // Mirrors the country mapping; a new range type needs a branch in both functions or it falls
    // through to 0.
    return when (val currentSelectedDateRange = settingsEntity.currentSelectedDateRange) {
        is DateRangeType.ALL_TIME -> streamsTotal
        is DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS -> threehundredSixtyFiveDaysStreams
        is DateRangeType.TWENTYEIGHT_DAYS -> twentyEightDayStreams
        is DateRangeType.SEVEN_DAYS -> sevenDayStreams
        else -> 0
    } ?: 0
}
