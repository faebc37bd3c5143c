/*
 * Maps TrackYoutubeCIDType to the text in its value property and back, passing null through in
 * both directions.
 */
package io.amuse.android.core.repository.room.converter

import androidx.room.TypeConverter
import io.amuse.android.core.repository.api.model.TrackYoutubeCIDType

class TrackYoutubeCIDTypeConverter {

    @TypeConverter
    fun fromString(value: String?): TrackYoutubeCIDType? {
        if (value != null) {
            val values = TrackYoutubeCIDType.values()
            for (element in values) {
                // The first constant whose value equals the stored text wins. Stored text that
                // matches none comes back as null, not as an error.
                if (element.value == value) {
                    return element
                }
            }
        }
        return null
    }

    @TypeConverter
    fun fromEnum(t: TrackYoutubeCIDType?): String? {
        return t?.value
    }
}
