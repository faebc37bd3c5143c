/*
 * Room type converters that store a UserCategory column as its enum constant name and read that
 * text back into the enum.
 */
package io.amuse.android.data.cache.converter

import androidx.room.TypeConverter
import io.amuse.android.domain.model.user.UserCategory

internal abstract class UserCategoryConverter {
	companion object {
		@TypeConverter
		@JvmStatic
		fun fromObject(userCategory: UserCategory): String {
			return userCategory.name
		}

		@TypeConverter
		@JvmStatic
		fun fromString(value: String): UserCategory? {
			// Matching is exact and case-sensitive. Stored text that names no constant gives null
			// rather than an exception.
			return try {
				UserCategory.valueOf(value)
			} catch (e: IllegalArgumentException) {
				null
			}
		}
	}
}
