package io.amuse.android.core.repository.room.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.amuse.android.data.network.model.streams_overview.track_overview.CountryStreamsSummaryDto

/**
 * Stores the whole list as one JSON text column, so queries cannot filter on individual entries.
 */
class CountryStreamsSummaryListConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromString(value: String): List<CountryStreamsSummaryDto> {
        // The anonymous TypeToken subclass keeps the generic element type, which a plain List
        // class reference would lose.
        val listType = object : TypeToken<List<CountryStreamsSummaryDto>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun fromArrayList(list: List<CountryStreamsSummaryDto>): String {
        return gson.toJson(list)
    }
}
