package io.amuse.android.data.cache.converter

import androidx.room.TypeConverter
import io.amuse.android.domain.model.subscription.SubscriptionProvider

/**
 * Stored as the provider's number; NONE has none and is stored as NULL.
 */
class SubscriptionProviderConverter {
    @TypeConverter
    fun fromString(value: Int?): SubscriptionProvider? =
        SubscriptionProvider.entries.firstOrNull { it.provider == value }

    @TypeConverter
    fun fromEnum(value: SubscriptionProvider?): Int? = value?.provider
}
