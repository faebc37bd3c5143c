/*
 * Converts TrackExplicitType to and from the text stored in its value property, leaving nulls as
 * null.
 */
package io.amuse.android.core.repository.room.converter

import androidx.room.TypeConverter
import io.amuse.android.core.repository.api.model.TrackExplicitType

class TrackExplicitTypeConverter {

    @TypeConverter
    fun fromString(value: String?): TrackExplicitType? {
        if (value != null) {
            val values = TrackExplicitType.values()
            // Each constant's value is compared in turn, and text left unmatched after the loop,
            // such as an outdated stored value, gives null.
            for (element in values) {
                if (element.value == value) {
                    return element
                }
            }
        }
        return null
    }

    @TypeConverter
    fun fromEnum(trackExplicitType: TrackExplicitType?): String? {
        return trackExplicitType?.value
    }
}
