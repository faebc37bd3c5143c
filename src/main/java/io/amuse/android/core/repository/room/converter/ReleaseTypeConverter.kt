/*
 * Converts ReleaseType to and from its value string. A null enum and a null column map to each
 * other.
 */
package io.amuse.android.core.repository.room.converter

import androidx.room.TypeConverter
import io.amuse.android.core.repository.api.model.ReleaseType

class ReleaseTypeConverter {

    @TypeConverter
    fun fromString(value: String?): ReleaseType? {
        if (value != null) {
            val values = ReleaseType.values()
            for (element in values) {
                // Changing a constant's value string leaves rows already written with the old text
                // unmatched, and they read back as null.
                if (element.value == value) {
                    return element
                }
            }
        }
        return null
    }

    @TypeConverter
    fun fromEnum(value: ReleaseType?): String? {
        return value?.value
    }
}
