/*
 * Caches one string in a private app file and keeps its save time in the "cached_files"
 * preferences, under a key built from the filename. getContent returns the text until
 * expiresInDays have passed. After that it deletes the file and returns null.
 */
package io.amuse.android.util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import java.io.FileNotFoundException
import java.io.FileOutputStream
import org.joda.time.DateTime

class FileCache(
    private val context: Context,

    private val filename: String,

    private val expiresInDays: Int = 1,
) {
    private val preferences: SharedPreferences = context.getSharedPreferences(
        "cached_files", Context.MODE_PRIVATE
    )
    private val prefSaveTimestamp: String = "save_timestamp_$filename"

    private fun getLastTimestamp(): DateTime? {
        val millis = preferences.getLong(prefSaveTimestamp, 0)
        // A stored 0 means the file was never stamped; the null result makes isExpired false, so
        // such a file never expires.
        return if (millis == 0.toLong()) {
            null
        } else {
            DateTime(millis)
        }
    }

    private fun isExpired(): Boolean {
        val lastTimestamp = getLastTimestamp()
        // With expiresInDays 1, a file saved at 10:00 on one day counts as expired from exactly
        // 10:00 the next day, because the comparison uses <=.
        return null != lastTimestamp && lastTimestamp.plusDays(expiresInDays) <= DateTime()
    }

    private fun saveTimestamp() {
        preferences.edit {
            putLong(prefSaveTimestamp, DateTime().millis)
        }
    }

    fun delete(): Boolean {
        return context.deleteFile(filename)
    }

    fun exists(): Boolean {
        return context.getFileStreamPath(filename).exists()
    }

    @Throws(FileNotFoundException::class)
    fun getContent(): String? {
        if (exists()) {
            if (isExpired()) {
                // Only the file is removed; the old timestamp stays until the next save overwrites
                // it.
                delete()
            } else {
                // The whole file is read back exactly as it was saved.
                return context.openFileInput(filename).bufferedReader().use { reader ->
                    reader.readText()
                }
            }
        }
        return null
    }

    fun save(content: String) {
        val fos: FileOutputStream = context.openFileOutput(filename, Context.MODE_PRIVATE)
        fos.use {
            it.write(content.toByteArray())
            // The stamp is written after the bytes, so a write that throws leaves the previous
            // timestamp in place.
            saveTimestamp()
        }
    }
}
