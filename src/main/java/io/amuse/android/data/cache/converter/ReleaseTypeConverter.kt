/*
 * Room converter that stores ReleaseType by its value property rather than its constant name.
 */
package io.amuse.android.data.cache.converter

import androidx.room.TypeConverter
import io.amuse.android.domain.model.release.ReleaseType

class ReleaseTypeConverter {
    @TypeConverter
    fun fromString(value: String?): ReleaseType? =
        ReleaseType.values().find { it.value == value }

    @TypeConverter
    fun fromEnum(value: ReleaseType?): String? = value?.value
}
