/*
 * Stores a list of CountryStreamsSummaryEntity in one text column as a Gson JSON array and
 * rebuilds the list from that text.
 */
package io.amuse.android.core.repository.room.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.amuse.android.core.repository.room.entity.CountryStreamsSummaryEntity

class CountryStreamsSummaryListConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromString(value: String): List<CountryStreamsSummaryEntity> {
        // Generic types are erased at runtime, so this anonymous TypeToken subclass keeps the
        // element type and lets Gson build entity objects instead of plain maps.
        val listType = object : TypeToken<List<CountryStreamsSummaryEntity>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun fromArrayList(list: List<CountryStreamsSummaryEntity>): String {
        return gson.toJson(list)
    }
}
