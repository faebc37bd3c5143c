/*
 * Room converter that stores InsightFilterCategoryType by its constant name, with null in either
 * direction kept as null.
 */
package io.amuse.android.data.cache.converter

import androidx.room.TypeConverter
import io.amuse.android.presentation.compose.insight.model.InsightFilterCategoryType

class InsightFilterCategoryTypeConverter {

    companion object {
        @TypeConverter
        @JvmStatic
        fun fromInsightFilterCategoryType(value: InsightFilterCategoryType?): String? =
            value?.name

        @TypeConverter
        @JvmStatic
        fun toInsightFilterCategoryType(value: String?): InsightFilterCategoryType? =
            value?.let { InsightFilterCategoryType.valueOf(value) }
    }
}
