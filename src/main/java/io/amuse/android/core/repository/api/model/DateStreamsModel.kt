/*
 * Pairs a date with its stream figures; either may be null.
 */
package io.amuse.android.core.repository.api.model

import java.util.Date

data class DateStreamsModel(
    var date: Date? = null,
    val streams: StreamsModel? = null
)
