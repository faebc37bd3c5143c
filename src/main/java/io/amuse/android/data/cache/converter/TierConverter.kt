/*
 * Stores a Tier as its value number; null, or a number matching no tier, reads back as null.
 */
package io.amuse.android.data.cache.converter

import androidx.room.TypeConverter
import io.amuse.android.domain.model.user.Tier

class TierConverter {
    @TypeConverter
    fun fromString(value: Int?): Tier? =
        value?.let { Tier.entries.firstOrNull { tier -> tier.value == it } }

    @TypeConverter
    fun fromEnum(tier: Tier?): Int? = tier?.value
}
