/*
 * Room converter that stores a kotlinx LocalTime as its second of the day.
 */
package io.amuse.android.data.cache.converter

import androidx.room.TypeConverter
import kotlinx.datetime.LocalTime

class KotlinLocalTimeConverter {
    companion object {

        @TypeConverter
        @JvmStatic
        fun toLocalTime(value: Int): LocalTime {
            // fromSecondOfDay accepts 0 to 86399; e.g. 3723 reads as 01:02:03.
            return LocalTime.fromSecondOfDay(value)
        }

        @TypeConverter
        @JvmStatic
        fun fromLocalTime(value: LocalTime): Int {
            // Fractions of a second are dropped on write.
            return value.toSecondOfDay()
        }
    }
}
