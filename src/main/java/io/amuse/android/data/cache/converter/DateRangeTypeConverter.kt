/*
 * Room converter that stores DateRangeType as a fixed integer code, so the numbers, not the
 * constant order, must stay stable for existing rows.
 */
package io.amuse.android.data.cache.converter

import androidx.room.TypeConverter
import io.amuse.android.presentation.compose.insight.DateRangeType

class DateRangeTypeConverter {

    companion object {

        @TypeConverter
        @JvmStatic
        fun fromDateRangeType(value: DateRangeType): Int {
            // ALL_TIME, 365, 28 and 7 days map to 0 to 3; any other constant, including UNKNOWN,
            // is stored as -1.
            return when (value) {
                DateRangeType.ALL_TIME -> 0
                DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS -> 1
                DateRangeType.TWENTYEIGHT_DAYS -> 2
                DateRangeType.SEVEN_DAYS -> 3
                else -> -1
            }
        }

        @TypeConverter
        @JvmStatic
        fun toDateRangeType(value: Int): DateRangeType {
            // -1 and any other unmapped code read back as UNKNOWN, so UNKNOWN round trips through
            // -1.
            return when (value) {
                0 -> DateRangeType.ALL_TIME
                1 -> DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS
                2 -> DateRangeType.TWENTYEIGHT_DAYS
                3 -> DateRangeType.SEVEN_DAYS
                else -> DateRangeType.UNKNOWN
            }
        }
    }
}
