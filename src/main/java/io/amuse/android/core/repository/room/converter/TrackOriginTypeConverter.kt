/*
 * Stores TrackOrigin as the text in its value property and resolves that text back to a constant,
 * with null kept as null.
 */
package io.amuse.android.core.repository.room.converter

import androidx.room.TypeConverter
import io.amuse.android.core.repository.api.model.TrackOrigin

class TrackOriginTypeConverter {

    @TypeConverter
    fun fromString(value: String?): TrackOrigin? {
        if (value != null) {
            val values = TrackOrigin.values()
            for (element in values) {
                // Stored text matching no constant yields null, so a renamed value string silently
                // orphans older rows.
                if (element.value == value) {
                    return element
                }
            }
        }
        return null
    }

    @TypeConverter
    fun fromEnum(trackOrigin: TrackOrigin?): String? {
        return trackOrigin?.value
    }
}
