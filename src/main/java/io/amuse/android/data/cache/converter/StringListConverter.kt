/*
 * Room converter that stores a nullable-element string list as comma-joined text.
 */
package io.amuse.android.data.cache.converter

import androidx.room.TypeConverter
import io.amuse.android.util.extensions.exists

class StringListConverter {

    companion object {

        @TypeConverter
        @JvmStatic
        fun fromString(value: String): List<String?> = if (value.exists()) {
            // Split pieces are never null, even though the list type allows nulls.
            ArrayList(value.split(","))
        } else {
            emptyList()
        }

        @TypeConverter
        @JvmStatic
        fun fromList(list: List<String?>): String =
            list.joinToString(",")
    }
}
