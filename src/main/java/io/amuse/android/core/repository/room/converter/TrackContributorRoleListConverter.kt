/*
 * Stores a nullable list of TrackContributorModel as Gson JSON text and parses it back into a
 * list.
 */
package io.amuse.android.core.repository.room.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.amuse.android.core.repository.api.model.TrackContributorModel
import io.amuse.android.misc.exists

class TrackContributorRoleListConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromString(value: String?): List<TrackContributorModel>? {
        // This converter checks exists() instead of plain null, so any text that fails exists()
        // reads back as null without reaching Gson.
        if (value.exists()) {
            val listType = object : TypeToken<List<TrackContributorModel>>() {}.type
            return gson.fromJson(value, listType)
        }
        return null
    }

    @TypeConverter
    fun fromArrayList(list: List<TrackContributorModel>?): String? {
        // A null list stays a SQL NULL. Any non-null list, including an empty one, is written as a
        // JSON array.
        if (list != null) {
            return gson.toJson(list)
        }
        return null
    }
}
