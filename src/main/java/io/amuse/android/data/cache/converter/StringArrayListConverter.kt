/*
 * Room converter that stores a string list as comma-separated text.
 */
package io.amuse.android.data.cache.converter

import androidx.room.TypeConverter
import io.amuse.android.util.extensions.exists

class StringArrayListConverter {
    @TypeConverter
    fun fromString(value: String): ArrayList<String> =
        if (value.exists()) {
            // Example: ["a", "b"] is stored as "a,b" and split back into two items; an element
            // that contained a comma comes back as several items.
            ArrayList(value.split(","))
        } else {
            ArrayList()
        }

    @TypeConverter
    fun fromArrayList(list: ArrayList<String>): String =
        list.joinToString(",")
}
