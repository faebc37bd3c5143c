/*
 * Stores a list of integers as comma-joined text, so [1, 2, 3] becomes "1,2,3".
 */
package io.amuse.android.core.repository.room.converter

import androidx.room.TypeConverter
import io.amuse.android.misc.exists

class IntArrayListConverter {
    @TypeConverter
    fun fromString(value: String): ArrayList<Int> {
        val ints = if (value.exists()) {
            // Every piece goes through toInt, so text such as "1, 2" throws NumberFormatException
            // on the space before the 2.
            value.split(",").map { it.toInt() }
        } else {
            listOf()
        }

        return ArrayList(ints)
    }

    @TypeConverter
    fun fromArrayList(list: ArrayList<Int>): String {
        return list.joinToString(",")
    }
}
