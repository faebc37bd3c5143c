/*
 * Inspects audio files that the user picks by Uri. It works out a display name, a random storage
 * key and an extension, and reads the channel count, duration, sample rate and PCM encoding from
 * the first track through MediaExtractor. It also checks the extension, minimum length and
 * encoding against fixed rules. createFileDataFromUri ties the name, key and extension helpers
 * together, and each helper queries the ContentResolver on its own. Each extractor-based reader
 * opens a fresh MediaExtractor, reads track 0, logs IOException and NumberFormatException, always
 * releases the extractor in finally, and returns a fallback value on failure.
 */
package io.amuse.android.presentation.screens.releaseBuilder

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import io.amuse.android.util.FileUtils
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.util.UUID

object RBFileUtils {

    /**
     * The allowed extensions are lowercase and have no dot; isFileNameAllowed compares them
     * ignoring case, so "WAV" and "Flac" also pass.
     */
    enum class FileExtensions(val ext: String) {
        WAV("wav"),
        FLAC("flac")
    }

    /**
     * The key is a random UUID with the resolved extension appended, for example "<uuid>.wav" for
     * a WAV mime type; with a null or empty extension it is the bare UUID.
     */
    private fun generateFileName(context: Context, uri: Uri): String {
        val baseFileName = UUID.randomUUID().toString()
        val extension = getFileExtension(context, uri)

        return if (extension.isNullOrEmpty()) {
            baseFileName
        } else {
            "$baseFileName.$extension"
        }
    }

    /**
     * Prefers the mime type reported by the ContentResolver and parses the Uri string only when
     * none is reported, so a file Uri ending in ".flac" yields "flac"; the result can be null or
     * empty.
     */
    private fun getFileExtension(context: Context, uri: Uri): String? {
        val contentResolver = context.contentResolver
        val mimeType = contentResolver.getType(uri)

        return if (mimeType != null) {
            val mimeTypeMap = MimeTypeMap.getSingleton()
            mimeTypeMap.getExtensionFromMimeType(mimeType)
        } else {
            val fileUrl = uri.toString()
            MimeTypeMap.getFileExtensionFromUrl(fileUrl)
        }
    }

    /**
     * getFileExtension runs three times here (directly, via the key and via the name), so the
     * resolver is queried once per call; a null extension leaves the key as a bare UUID.
     */
    fun createFileDataFromUri(context: Context, uri: Uri): RBTrackFileData {
        val name = getFileName(context, uri)
        val key = generateFileName(context, uri)
        val extension = getFileExtension(context, uri)

        return RBTrackFileData(
            uri = uri,
            filename = name,
            key = key,
            extension = extension
        )
    }

    /**
     * Only builds a path inside the app's private files directory; constructing a File does not
     * create anything on disk.
     */
    fun createLocalFile(context: Context, filename: String): File {
        val appContext = context.applicationContext
        return File(appContext.filesDir, filename)
    }

    /**
     * Returns null when the Uri has no path or the format cannot be read; the channel count comes
     * from track 0 only.
     */
    fun getAudioChannelsCount(context: Context, uri: Uri): Int? {
        var numberOfChannels: Int? = null
        val path = uri.path
        if (path == null) {
            return null
        }
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(context, uri, emptyMap())

            val format = extractor.getTrackFormat(0)
            numberOfChannels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
        } catch (e: IOException) {
            Timber.e(e)
        } catch (e: NumberFormatException) {
            Timber.e(e)
        } finally {
            extractor.release()
        }
        return numberOfChannels
    }

    fun getAudioFileDurationFromUri(context: Context, uri: Uri): Long {
        // -1 is the failure result; KEY_DURATION is in microseconds, so 3,500,000 µs becomes 3500
        // ms. Unlike its siblings, this reader does not check uri.path first.
        var duration = -1L
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(context, uri, emptyMap())

            val format = extractor.getTrackFormat(0)
            duration = format.getLong(MediaFormat.KEY_DURATION) / 1000
        } catch (e: IOException) {
            Timber.e(e)
        } catch (e: NumberFormatException) {
            Timber.e(e)
        } finally {
            extractor.release()
        }
        return duration
    }

    /**
     * Same flow as getAudioFileChannelsCount: null for a path-less Uri or a failed read, otherwise
     * track 0's sample rate in Hz.
     */
    fun getAudioFileSampleRate(context: Context, uri: Uri): Int? {
        var sampleRate: Int? = null
        val path = uri.path
        if (path == null) {
            return null
        }
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(context, uri, emptyMap())

            val format = extractor.getTrackFormat(0)
            sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
        } catch (e: IOException) {
            Timber.e(e)
        } catch (e: NumberFormatException) {
            Timber.e(e)
        } finally {
            extractor.release()
        }
        return sampleRate
    }

    /**
     * Content Uris use the provider's DISPLAY_NAME; otherwise, or if that lookup gives nothing,
     * the last path segment is used, so "/music/demo.wav" gives "demo.wav".
     */
    fun getFileName(context: Context, uri: Uri): String? {
        var result: String? = null
        if (uri.scheme == "content") {
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            }
        }
        if (result == null) {
            val path = uri.path
            // cut stays -1 when the path is null or has no slash, and then the whole path
            // (possibly null) becomes the name.
            val cut = path?.lastIndexOf('/') ?: -1
            result = if (cut != -1) {
                path?.substring(cut + 1)
            } else {
                path
            }
        }

        // Add the file extension if it's not already part of the result
        result?.let {
            // For example, "demo" with extension "wav" becomes "demo.wav", while "demo.wav" is
            // left unchanged; endsWith is case-sensitive, so "DEMO.WAV" becomes "DEMO.WAV.wav".
            val extension = getFileExtension(context, uri)
            if (extension != null) {
                val extensionWithDot = ".$extension"
                if (!it.endsWith(extensionWithDot)) {
                    result = "$it$extensionWithDot"
                }
            }
        }

        return result
    }

    fun isAudioFileDurationAllowed(duration: Long): Boolean {
        // The minimum is 3000 ms inclusive, so exactly 3 s passes and the -1 failure result fails.
        return duration >= (3 * 1000).toLong()
    }

    /**
     * Takes the extension from the name through FileUtils and accepts it only if it matches a
     * FileExtensions entry, ignoring case.
     */
    fun isFileNameAllowed(filename: String): Boolean {
        val extension = FileUtils.getFileExtension(filename)
        return FileExtensions.values().any { it.ext.equals(extension, ignoreCase = true) }
    }

    /**
     * True only when track 0 reports 16-bit, packed 24-bit or 32-bit integer PCM; float PCM and
     * every failed read, including the NullPointerException case, give false.
     */
    fun isFileWav(context: Context, uri: Uri): Boolean {
        val path = uri.path
        if (path == null) {
            return false
        }

        var pcmEncoding: Int? = null
        val extractor = MediaExtractor()
        return try {
            extractor.setDataSource(context, uri, emptyMap())
            val format = extractor.getTrackFormat(0)
            pcmEncoding = format.getInteger(MediaFormat.KEY_PCM_ENCODING)
            // SuppressLint silences the lint warning that these encoding constants may be inlined
            // from newer API levels.
            val pcmTypes = setOf(
                AudioFormat.ENCODING_PCM_16BIT,
                @SuppressLint("InlinedApi")
                AudioFormat.ENCODING_PCM_24BIT_PACKED,
                @SuppressLint("InlinedApi")
                AudioFormat.ENCODING_PCM_32BIT
            )
            pcmEncoding in pcmTypes
        } catch (e: IOException) {
            Timber.e(e)
            false
        } catch (e: NumberFormatException) {
            Timber.e(e)
            false
        } catch (e: NullPointerException) {
            Timber.e(e)
            false
        } finally {
            extractor.release()
        }
    }
}
