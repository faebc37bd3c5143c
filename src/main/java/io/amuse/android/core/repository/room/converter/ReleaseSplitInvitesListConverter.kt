/*
 * Persists an ArrayList of ReleaseSplitInviteDto as Gson JSON text and reads it back as an
 * ArrayList.
 */
package io.amuse.android.core.repository.room.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.amuse.android.data.network.model.releaseSplit.ReleaseSplitInviteDto

class ReleaseSplitInvitesListConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromString(value: String): ArrayList<ReleaseSplitInviteDto> {
        // TypeToken asks Gson for an ArrayList holding ReleaseSplitInviteDto elements.
        val listType = object : TypeToken<ArrayList<ReleaseSplitInviteDto>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun fromArrayList(list: ArrayList<ReleaseSplitInviteDto>): String {
        return gson.toJson(list)
    }
}
