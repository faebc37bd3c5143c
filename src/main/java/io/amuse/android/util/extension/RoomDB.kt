/*
 * Registers a destructive-migration fallback from every start version in a range; for example,
 * 3..5 registers 3, 4 and 5.
 */
package io.amuse.android.util.extension

import androidx.room.RoomDatabase

fun <T : RoomDatabase> RoomDatabase.Builder<T>.fallbackToDestructiveMigrationFromTo(
 versions: IntRange
): RoomDatabase.Builder<T> =
 apply {
  for (version in versions) {
   fallbackToDestructiveMigrationFrom(version)
  }
 }
