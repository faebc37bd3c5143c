/*
 * Deletes the file only if it exists; it returns false both when the file is absent and when
 * deletion fails.
 */
package io.amuse.android.domain.redux.util

import java.io.File

fun File.deleteFileIfExists(): Boolean = if (exists()) delete() else false
