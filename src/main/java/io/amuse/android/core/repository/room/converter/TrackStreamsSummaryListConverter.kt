/*
 * Keeps a list of TrackStreamsSummaryEntity as Gson JSON text in one column and rebuilds the typed
 * list when the row is read.
 */
package io.amuse.android.core.repository.room.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.amuse.android.core.repository.room.entity.TrackStreamsSummaryEntity

class TrackStreamsSummaryListConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromString(value: String): List<TrackStreamsSummaryEntity> {
        // The TypeToken subclass preserves the list's element type past erasure, so Gson yields
        // TrackStreamsSummaryEntity objects.
        val listType = object : TypeToken<List<TrackStreamsSummaryEntity>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun fromArrayList(list: List<TrackStreamsSummaryEntity>): String {
        return gson.toJson(list)
    }
}
