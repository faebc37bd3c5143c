/*
 * Stores UserCategoryType by its value text and finds the matching constant when reading, with
 * nulls preserved.
 */
package io.amuse.android.core.repository.room.converter

import androidx.room.TypeConverter
import io.amuse.android.core.repository.api.model.UserCategoryType

class UserCategoryTypeConverter {

    @TypeConverter
    fun fromString(value: String?): UserCategoryType? {
        if (value != null) {
            val values = UserCategoryType.values()
            for (element in values) {
                // This is a sequential match on value. If no constant matches, the loop finishes
                // and null is returned, just as for a null column.
                if (element.value == value) {
                    return element
                }
            }
        }
        return null
    }

    @TypeConverter
    fun fromEnum(userCategoryType: UserCategoryType?): String? {
        return userCategoryType?.value
    }
}
