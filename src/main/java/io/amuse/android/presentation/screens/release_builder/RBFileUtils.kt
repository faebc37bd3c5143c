/*
 * Turns a picked Uri into track file data and checks it against the upload rules. Two names are
 * derived from the Uri: a display name and a random UUID-based local name. Each takes its
 * extension from the Uri's MIME type, or from its URL text when there is no MIME type. The rules
 * accept only WAV or FLAC names and audio of at least three seconds, with the length read through
 * MediaPlayer.
 */
package io.amuse.android.presentation.screens.release_builder

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import io.amuse.android.util.FileUtils
import java.io.File
import java.util.UUID
import timber.log.Timber

object RBFileUtils {

    fun createFileDataFromUri(context: Context, uri: Uri): RBTrackFileData {
        val filename = getFileName(context, uri)
        val localFilename = generateFileName(context, uri)
        val extension = getFileExtension(context, uri)
        return RBTrackFileData(
            uri = uri,
            filename = filename,
            localFilename = localFilename,
            extension = extension
        )
    }

    fun isFileNameAllowed(filename: String): Boolean {
        val fileExtension = FileUtils.getFileExtension(filename)
        // The match ignores case and is made against the FileExtensions entries, so only wav and
        // flac pass.
        return FileExtensions.values().find {
            it.ext.equals(fileExtension, true)
        } != null
    }

    fun createLocalFile(context: Context, filename: String): File {
        // Only builds a path in the app's private files directory, and nothing is created on disk
        // here.
        return File(
            context.applicationContext.filesDir,
            filename
        )
    }

    fun getFileName(context: Context, uri: Uri): String? {
        var result: String? = null
        if (uri.scheme == "content") {
            // For content Uris the display name comes from the first row of the resolver query.
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                result = if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)) else null
            }
        }
        if (result == null) {
            // When there is no display name, the last path segment is used, for example
            // "/music/demo" gives "demo".
            result = uri.path
            val cut = result?.lastIndexOf('/') ?: -1
            if (cut != -1 && result != null) {
                result = result!!.substring(cut + 1)
            }
        }
        if (result != null) {
            val resultExtension = getFileExtension(context, uri)
            // Example: "demo" with extension "wav" becomes "demo.wav", while a name that already
            // ends in ".wav" is left alone.
            if (resultExtension != null && !result!!.endsWith(".$resultExtension")) {
                result = "$result.$resultExtension"
            }
        }
        return result
    }

    private fun generateFileName(context: Context, uri: Uri): String {
        val baseName = UUID.randomUUID().toString()
        val extension = getFileExtension(context, uri)
        if (!extension.isNullOrEmpty()) {
            return "$baseName.$extension"
        }
        return baseName
    }

    private fun getFileExtension(context: Context, uri: Uri): String? {
        val mimeType = context.contentResolver.getType(uri)
        return if (mimeType != null) {
            MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        } else {
            MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        }
    }

    fun getAudioFileDurationFromUri(context: Context, uri: Uri): Int {
        // -1 is kept when MediaPlayer cannot open the Uri or throws, and -1 fails
        // isAudioFileDurationAllowed.
        var duration = -1
        try {
            val mp = MediaPlayer.create(context, uri)
            if (mp != null) {
                duration = mp.duration
            }
            mp?.release()
        } catch (e: Exception) {
            Timber.e(e)
        }
        return duration
    }

    fun isAudioFileDurationAllowed(duration: Int): Boolean {
        // MediaPlayer durations are in milliseconds, so this requires at least 3 seconds.
        return duration >= 3000
    }

    enum class FileExtensions(val ext: String) {
        WAV("wav"), FLAC("flac")
    }

}
