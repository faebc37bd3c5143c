package io.amuse.android.data.cache.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.amuse.android.data.network.model.release.ReleaseContributorRoleDto
import io.amuse.android.util.extensions.exists

/**
 * A release's contributors are stored as one JSON text.
 */
class ReleaseContributorRoleListConverter {
    private val gson = Gson()

    /**
     * A null or empty text reads back as null instead of being handed to Gson.
     */
    @TypeConverter
    fun fromString(value: String?): List<ReleaseContributorRoleDto>? {
        if (value.exists()) {
            val listType = object : TypeToken<List<ReleaseContributorRoleDto>>() {}.type
            return gson.fromJson(value, listType)
        }
        return null
    }

    @TypeConverter
    fun fromArrayList(list: List<ReleaseContributorRoleDto>?): String? =
        list?.let { gson.toJson(it) }
}
