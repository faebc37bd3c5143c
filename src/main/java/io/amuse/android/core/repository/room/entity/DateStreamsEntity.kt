/*
 * Pairs an optional date with optional streams data, both defaulting to null.
 */
package io.amuse.android.core.repository.room.entity

import java.util.Date

data class DateStreamsEntity constructor(
    var date: Date? = null,
    val streams: StreamsEntity? = null,
)
