/*
 * Room converter that stores TeamRoleType by its constant name.
 */
package io.amuse.android.data.cache.converter

import androidx.room.TypeConverter
import io.amuse.android.domain.model.team.TeamRoleType

class TeamRoleConverter {

    companion object {
        @TypeConverter
        @JvmStatic
        fun fromString(value: String): TeamRoleType? =
            try {
                // A stored name that matches no constant gives null instead of throwing, so
                // callers must handle a null role.
                TeamRoleType.valueOf(value)
            } catch (e: IllegalArgumentException) {
                null
            }

        @TypeConverter
        @JvmStatic
        fun fromObject(role: TeamRoleType): String =
            role.name
    }
}
