/*
 * Room converter between kotlinx.datetime.Instant and epoch milliseconds.
 */
package io.amuse.android.data.cache.converter

import androidx.room.TypeConverter
import kotlinx.datetime.Instant

class KotlinInstantConverter {

    companion object {
        @TypeConverter
        @JvmStatic
        fun toInstant(value: Long): Instant {
            return Instant.fromEpochMilliseconds(value)
        }

        @TypeConverter
        @JvmStatic
        fun fromInstant(value: Instant): Long {
            // Anything below a millisecond is dropped, so a round trip can return a slightly
            // earlier Instant.
            return value.toEpochMilliseconds()
        }
    }
}
