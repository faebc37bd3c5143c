/*
 * Room converter that stores a kotlinx LocalDate as the epoch milliseconds of its midnight in the
 * device's current time zone.
 */
package io.amuse.android.data.cache.converter

import androidx.room.TypeConverter
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime

class KotlinLocalDateConverter {

    companion object {

        @TypeConverter
        @JvmStatic
        fun toLocalDate(value: Long): LocalDate {
            // Both directions use the zone at call time, so a date reads back unchanged only while
            // the system zone matches the one used when it was written.
            return Instant.fromEpochMilliseconds(value)
                .toLocalDateTime(TimeZone.currentSystemDefault()).date
        }

        @TypeConverter
        @JvmStatic
        fun fromLocalDate(value: LocalDate): Long {
            return value.atStartOfDayIn(TimeZone.currentSystemDefault()).toEpochMilliseconds()
        }
    }
}
