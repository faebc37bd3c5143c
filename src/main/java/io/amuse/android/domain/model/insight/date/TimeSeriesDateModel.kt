/*
 * Wraps a single kotlinx-datetime Instant as a time-series point's date.
 */
package io.amuse.android.domain.model.insight.date

import kotlinx.datetime.Instant

data class TimeSeriesDateModel(
    val date: Instant,
)
