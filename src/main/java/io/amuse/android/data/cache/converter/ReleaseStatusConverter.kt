package io.amuse.android.data.cache.converter

import androidx.room.TypeConverter
import io.amuse.android.domain.model.release.ReleaseStatus

/**
 * The status column is an INTEGER: a status is stored as its position in ReleaseStatus, and an
 * unknown number or null reads back as null.
 */
class ReleaseStatusConverter {
    @TypeConverter
    fun fromInt(value: Int?): ReleaseStatus? =
        value?.let { ReleaseStatus.entries.getOrNull(it) }

    @TypeConverter
    fun fromEnum(value: ReleaseStatus?): Int? = value?.ordinal
}
