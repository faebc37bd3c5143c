/*
 * Maps TeamRole to the text held in its value property, and that text back to the matching
 * TeamRole.
 */
package io.amuse.android.core.repository.room.converter

import androidx.room.TypeConverter
import io.amuse.android.core.repository.api.model.TeamRole

class TeamRoleConverter {

    @TypeConverter
    fun fromString(value: String?): TeamRole? {
        if (value != null) {
            val values = TeamRole.values()
            // This is a linear search. Text with no matching value gives null, and null input
            // gives null.
            for (element in values) {
                if (element.value == value) {
                    return element
                }
            }
        }
        return null
    }

    @TypeConverter
    fun fromEnum(teamRole: TeamRole?): String? {
        return teamRole?.value
    }
}
