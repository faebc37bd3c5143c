package io.amuse.android.data.cache.converter

import androidx.room.TypeConverter
import io.amuse.android.domain.model.trackSplit.TrackSplitStatus

/**
 * A split's status is stored as its status code; an unknown code or null reads back as null.
 */
class ReleaseSplitStatusConverter {
    @TypeConverter
    fun fromInt(value: Int?): TrackSplitStatus? =
        value?.let { TrackSplitStatus.entries.firstOrNull { status -> status.status == it } }

    @TypeConverter
    fun fromEnum(value: TrackSplitStatus?): Int? = value?.status
}
