/*
 * Stores a list of DateStreamsEntity as a JSON array in one text column by way of Gson, and parses
 * it back into a list.
 */
package io.amuse.android.core.repository.room.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.amuse.android.core.repository.room.entity.DateStreamsEntity

class DateStreamsListConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromString(value: String): List<DateStreamsEntity> {
        // The captured TypeToken tells Gson the element class, which erasure would otherwise hide.
        val listType = object : TypeToken<List<DateStreamsEntity>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun fromArrayList(list: List<DateStreamsEntity>): String {
        return gson.toJson(list)
    }
}
