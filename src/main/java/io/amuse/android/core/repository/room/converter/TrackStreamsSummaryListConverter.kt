package io.amuse.android.core.repository.room.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.amuse.android.data.network.model.streams_overview.track_overview.TrackStreamsSummaryDto

/**
 * Stores the whole list as one JSON text column, and the column is expected never to be null.
 */
class TrackStreamsSummaryListConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromString(value: String): List<TrackStreamsSummaryDto> {
        // TypeToken keeps TrackStreamsSummaryDto as the element type at runtime.
        val listType = object : TypeToken<List<TrackStreamsSummaryDto>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun fromArrayList(list: List<TrackStreamsSummaryDto>): String {
        return gson.toJson(list)
    }
}
