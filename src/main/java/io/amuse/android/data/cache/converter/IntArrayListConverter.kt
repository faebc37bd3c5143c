/*
 * Room converter that stores an integer list as comma-separated text.
 */
package io.amuse.android.data.cache.converter

import androidx.room.TypeConverter
import io.amuse.android.util.extensions.exists

class IntArrayListConverter {
    @TypeConverter
    fun fromString(value: String): ArrayList<Int> =
        if (value.exists()) {
            // Example: [3, 14] is stored as "3,14" and read back with toInt on each piece; a piece
            // that is not an integer throws NumberFormatException.
            ArrayList(value.split(",").map { it.toInt() })
        } else {
            ArrayList()
        }

    @TypeConverter
    fun fromArrayList(list: ArrayList<Int>): String =
        list.joinToString(",")
}
