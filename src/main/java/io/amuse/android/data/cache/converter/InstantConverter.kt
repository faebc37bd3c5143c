/*
 * Room converter between java.time.Instant and epoch milliseconds.
 */
package io.amuse.android.data.cache.converter

import androidx.room.TypeConverter
import java.time.Instant

class InstantConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun toInstant(value: Long): Instant {
            return Instant.ofEpochMilli(value)
        }

        @TypeConverter
        @JvmStatic
        fun fromInstant(value: Instant): Long {
            // Anything below a millisecond is truncated, so a stored Instant may read back
            // slightly earlier.
            return value.toEpochMilli()
        }
    }
}
