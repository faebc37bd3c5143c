/*
 * Stores a list of strings as one comma-joined text column and splits it apart on read.
 */
package io.amuse.android.core.repository.room.converter

import androidx.room.TypeConverter
import io.amuse.android.misc.exists

class StringArrayListConverter {
    @TypeConverter
    fun fromString(value: String): ArrayList<String> {
        val strings = if (value.exists()) {
            // An element that contains a comma does not survive the round trip: ["a,b"] is written
            // as "a,b" and read back as ["a", "b"].
            value.split(",")
        } else {
            listOf()
        }

        return ArrayList(strings)
    }

    @TypeConverter
    fun fromArrayList(list: ArrayList<String>): String {
        return list.joinToString(",")
    }
}
