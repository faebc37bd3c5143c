/*
 * Turns a picked Uri into upload metadata and checks it against upload rules.
 * createFileDataFromUri combines a display name, a random storage key and an extension, all
 * resolved through getFileExtension from the Uri's MIME type or its text. Separate checks accept
 * only WAV or FLAC names and audio of at least three seconds.
 */
package io.amuse.android.ui.screens.release_builder

import android.content.Context
import android.database.Cursor
import android.media.MediaPlayer
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import io.amuse.android.util.FileUtils
import timber.log.Timber
import java.io.File
import java.util.UUID

object RBFileUtils {

    fun createFileDataFromUri(context: Context, uri: Uri) = RBTrackFileData(
        uri = uri,
        filename = getFileName(context, uri),
        key = generateFileName(context, uri),
        extension = getFileExtension(context, uri),
    )

    fun createLocalFile(context: Context, filename: String): File =
        File(context.applicationContext.filesDir, filename)

    fun getFileName(context: Context, uri: Uri): String? {
        var result: String? = null
        // Content Uris take their display name from the provider. If the query returns null or the
        // cursor is empty, the fallback below uses the last path segment.
        if (uri.scheme == "content") {
            val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
            result = cursor?.use {
                if (it.moveToFirst()) {
                    it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                } else {
                    null
                }
            }
        }
        if (result == null) {
            result = uri.path
            val cut = result?.lastIndexOf('/') ?: -1
            if (cut != -1) {
                result = result?.substring(cut + 1)
            }
        }

        // Adds the resolved extension unless the name already ends with it, so "song" with "wav"
        // becomes "song.wav" while "song.wav" stays as it is.
        return result?.let { filename ->
            val ext = getFileExtension(context, uri)
            ext?.let {
                if (!filename.endsWith(".$ext")) {
                    "$filename.$ext"
                } else {
                    filename
                }
            } ?: filename
        }
    }

    private fun generateFileName(context: Context, uri: Uri): String {
        // The random UUID keeps keys distinct even when picked files share a name; an extension is
        // added only when it is non-empty.
        var filename = UUID.randomUUID().toString()
        getFileExtension(context, uri)?.let {
            if (it.isNotEmpty()) {
                filename += ".$it"
            }
        }
        return filename
    }

    private fun getFileExtension(context: Context, uri: Uri): String? {
        // Prefers the resolver's MIME type and otherwise guesses from the Uri text; either branch
        // can return null.
        val type = context.contentResolver.getType(uri)
        return if (type != null) {
            MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
        } else {
            MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        }
    }

    fun isFileNameAllowed(filename: String): Boolean {
        val fileExtension = FileUtils.getFileExtension(filename)

        // Compares the extension of the name with each enum entry, ignoring case, so only wav and
        // flac pass.
        FileExtensions.values().forEach {
            if (it.ext.equals(fileExtension, ignoreCase = true)) {
                return true
            }
        }

        return false
    }

    fun getAudioFileDurationFromUri(context: Context, uri: Uri): Int {
        return try {
            val mediaPlayer = MediaPlayer.create(context, uri)
            // MediaPlayer.create returns null when it cannot open the Uri, which gives -1;
            // otherwise the player is released right after its duration is read.
            mediaPlayer?.duration?.apply { mediaPlayer.release() } ?: -1
        } catch (e: Exception) {
            Timber.e(e)
            -1
        }
    }

    fun isAudioFileDurationAllowed(durationMs: Int): Boolean {
        // A failed read reports -1, so it is rejected along with anything under 3000 ms.
        return durationMs >= 3000
    }

    enum class FileExtensions(val ext: String) {
        WAV("wav"),
        FLAC("flac"),
    }
}
