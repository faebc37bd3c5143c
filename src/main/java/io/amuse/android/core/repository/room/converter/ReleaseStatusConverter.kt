/*
 * Stores ReleaseStatus by its value text rather than the constant's name, so a constant can be
 * renamed without touching stored rows.
 */
package io.amuse.android.core.repository.room.converter

import androidx.room.TypeConverter
import io.amuse.android.core.repository.api.model.ReleaseStatus

class ReleaseStatusConverter {

    @TypeConverter
    fun fromString(value: String?): ReleaseStatus? {
        if (value != null) {
            val values = ReleaseStatus.values()
            for (element in values) {
                // Text that matches no constant's value reads back as null instead of throwing.
                if (element.value == value) {
                    return element
                }
            }
        }
        return null
    }

    @TypeConverter
    fun fromEnum(value: ReleaseStatus?): String? {
        return value?.value
    }
}
