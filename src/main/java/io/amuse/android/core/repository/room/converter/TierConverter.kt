/*
 * Stores Tier in an integer column using the Int held in its value property.
 */
package io.amuse.android.core.repository.room.converter

import androidx.room.TypeConverter
import io.amuse.android.core.repository.api.model.Tier

class TierConverter {

    @TypeConverter
    fun fromString(value: Int?): Tier? {
        if (value != null) {
            val values = Tier.values()
            for (element in values) {
                // The constant whose value equals the stored number is returned. An unknown number
                // or a null column yields null.
                if (element.value == value) {
                    return element
                }
            }
        }
        return null
    }

    @TypeConverter
    fun fromEnum(tier: Tier?): Int? {
        return tier?.value
    }
}
