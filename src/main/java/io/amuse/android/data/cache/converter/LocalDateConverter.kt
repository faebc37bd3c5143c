/*
 * Room converter that stores a java.time LocalDate as the epoch milliseconds of its start of day
 * in the system default zone.
 */
package io.amuse.android.data.cache.converter

import androidx.room.TypeConverter
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

class LocalDateConverter {

    companion object {
        @TypeConverter
        @JvmStatic
        fun toLocalDate(value: Long): LocalDate =
            LocalDateTime.ofInstant(Instant.ofEpochMilli(value), ZoneId.systemDefault()).toLocalDate()

        @TypeConverter
        @JvmStatic
        fun fromLocalDate(value: LocalDate): Long =
            value.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }
}
