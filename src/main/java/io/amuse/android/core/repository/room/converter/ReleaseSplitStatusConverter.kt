/*
 * Stores ReleaseSplitStatus as the Int in its status property, with null passing through
 * unchanged.
 */
package io.amuse.android.core.repository.room.converter

import androidx.room.TypeConverter
import io.amuse.android.core.repository.api.model.ReleaseSplitStatus

class ReleaseSplitStatusConverter {

    @TypeConverter
    fun fromInt(value: Int?): ReleaseSplitStatus? {
        val values = ReleaseSplitStatus.values()
        for (element in values) {
            // Because the null check sits inside the loop, a null input scans every constant and
            // then returns null, as an unknown integer does.
            if (value != null && element.status == value) {
                return element
            }
        }
        return null
    }

    @TypeConverter
    fun fromEnum(value: ReleaseSplitStatus?): Int? {
        return value?.status
    }
}
