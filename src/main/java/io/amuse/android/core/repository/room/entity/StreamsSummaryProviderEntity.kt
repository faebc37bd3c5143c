/*
 * Stream counts for one provider; each count defaults to zero and the date to null.
 */
package io.amuse.android.core.repository.room.entity

import java.util.Date

data class StreamsSummaryProviderEntity(
    val streams7d: Long = 0,
    val streams7dPrev: Long = 0,
    val streamsTotal: Long = 0,
    val mostRecentDate: Date? = null,
)
