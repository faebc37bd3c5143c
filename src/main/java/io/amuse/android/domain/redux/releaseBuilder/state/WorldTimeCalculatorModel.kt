/*
 * Serializable state pairing the entered time zone text with an optional chosen zone and local
 * date-time.
 */
package io.amuse.android.domain.redux.releaseBuilder.state

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.datetime.serializers.TimeZoneSerializer
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty model can be built; the date-time is written as an ISO
 * 8601 string.
 */
@Serializable
data class WorldTimeCalculatorModel(
    val timeZoneValue: String = "",
    @Serializable(with = TimeZoneSerializer::class) val pickedTimeZone: TimeZone? = null,
    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    val localDateTime: LocalDateTime? = null
)
