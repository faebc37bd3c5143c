/*
 * Room converter that stores ContributorRole as its enum constant name.
 */
package io.amuse.android.data.cache.converter

import androidx.room.TypeConverter
import io.amuse.android.domain.model.track.contributor.ContributorRole

class ContributorRoleConverter {

    companion object {
        @TypeConverter
        @JvmStatic
        fun fromString(value: String): ContributorRole =
            ContributorRole.valueOf(value)

        @TypeConverter
        @JvmStatic
        fun fromObject(role: ContributorRole): String =
            role.name
    }
}
