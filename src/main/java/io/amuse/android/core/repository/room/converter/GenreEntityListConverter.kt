/*
 * Writes a nullable list of GenreEntity as Gson JSON text and reads it back, with a null column
 * and a null list mapping to each other.
 */
package io.amuse.android.core.repository.room.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.amuse.android.core.repository.room.entity.GenreEntity

class GenreEntityListConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromString(value: String?): List<GenreEntity>? {
        // A null column returns null rather than an empty list, so callers can tell "never stored"
        // apart from an empty genre list, which is stored as [].
        if (value != null) {
            val listType = object : TypeToken<List<GenreEntity>>() {}.type
            return gson.fromJson(value, listType)
        }
        return null
    }

    @TypeConverter
    fun fromArrayList(list: List<GenreEntity>?): String? {
        if (list != null) {
            return gson.toJson(list)
        }
        return null
    }
}
