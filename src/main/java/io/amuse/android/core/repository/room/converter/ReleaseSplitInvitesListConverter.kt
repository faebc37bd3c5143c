package io.amuse.android.core.repository.room.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.amuse.android.core.repository.room.entity.ReleaseSplitInviteEntity

/**
 * Unlike the other list converters, this one produces an ArrayList, so entity fields must be
 * declared as ArrayList for Room to choose it.
 */
class ReleaseSplitInvitesListConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromString(value: String): ArrayList<ReleaseSplitInviteEntity> {
        // TypeToken asks Gson for an ArrayList holding ReleaseSplitInviteEntity elements.
        val listType = object : TypeToken<ArrayList<ReleaseSplitInviteEntity>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun fromArrayList(list: ArrayList<ReleaseSplitInviteEntity>): String {
        return gson.toJson(list)
    }
}
