/*
 * Reads metadata for an audio file chosen by URI. MediaExtractor supplies the first track's
 * MediaFormat, which the WAV, duration, sample-rate and channel readers then take as input. The
 * file name and extension come from the content resolver or the URI itself. Most readers log the
 * exceptions they catch and return a fallback instead of throwing.
 */
package io.amuse.android.domain.redux.util

import android.content.ContentResolver
import android.content.Context
import android.media.AudioFormat
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.IOException
import timber.log.Timber

object FileUtils {
    /**
     * Only track 0 is read. Exceptions from setDataSource reach the caller, but the finally block
     * still releases the extractor.
     */
    fun getMediaFormat(context: Context, uri: Uri): MediaFormat {
        val mediaExtractor = MediaExtractor()
        try {
            mediaExtractor.setDataSource(context, uri, emptyMap())
            return mediaExtractor.getTrackFormat(0)
        } finally {
            mediaExtractor.release()
        }
    }

    /**
     * Prefers the provider's display name for content URIs, then falls back to the last path
     * segment. It appends the MIME-derived extension when the name lacks it, so "track" with
     * extension "mp3" becomes "track.mp3". The suffix test is case-sensitive.
     */
    fun getFileName(context: Context, uri: Uri): String? {
        var result: String? = null
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    // getColumnIndex returns -1 when the provider has no display-name column.
                    if (index >= 0) {
                        result = cursor.getString(index)
                    }
                }
            }
        }
        if (result == null) {
            result = uri.path?.let {
                // A path such as "/a/b/c.wav" gives "c.wav"; a path with no slash is kept whole.
                val cut = it.lastIndexOf('/')
                if (cut != -1) {
                    it.substring(cut + 1)
                } else it
            }
        }
        result?.let {
            getFileExtension(context, uri)?.let { ext ->
                if (!it.endsWith(".$ext")) {
                    result += ".$ext"
                }
            }
        }
        return result
    }

    /**
     * Uses the resolver's MIME type when it knows one; otherwise it takes the extension from the
     * URI string.
     */
    private fun getFileExtension(context: Context, uri: Uri): String? {
        var extension: String? = null
        val mimeType = context.contentResolver.getType(uri)
        if (mimeType != null) {
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        } else {
            MimeTypeMap.getFileExtensionFromUrl(uri.toString())?.let {
                extension = it
            }
        }
        return extension
    }

    fun isFileNameAllowed(filename: String): Boolean {
        // The extension is compared with each FileExtensions entry, ignoring case.
        val extension = io.amuse.android.util.FileUtils.getFileExtension(filename)
        return FileExtensions.entries.any {
            it.ext.equals(extension, ignoreCase = true)
        }
    }

    /**
     * A URI without a path returns false before any check. On API 24 and later, the decision rests
     * on the format's PCM encoding. Older versions fall back to a case-insensitive test of the
     * extension against the WAV entry.
     */
    fun isFileWav(context: Context, uri: Uri, mediaFormat: MediaFormat): Boolean {
        val path = uri.path ?: return false
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                when (mediaFormat.getInteger(MediaFormat.KEY_PCM_ENCODING)) {
                    AudioFormat.ENCODING_PCM_16BIT -> true
                    AudioFormat.ENCODING_PCM_24BIT_PACKED -> true
                    AudioFormat.ENCODING_PCM_32BIT -> true
                    else -> false
                }
            } else {
                getFileExtension(context, uri)?.endsWith(FileExtensions.WAV.ext, true) == true
            }
        } catch (e: IOException) {
            // Every caught failure is logged and treated as not WAV.
            Timber.e(e)
            return false
        } catch (e: NumberFormatException) {
            Timber.e(e)
            return false
        } catch (e: NullPointerException) {
            Timber.e(e)
            return false
        }
    }

    fun getAudioFileDurationFromUri(mediaFormat: MediaFormat): Long =
        try {
            // KEY_DURATION is in microseconds, so 180,000,000 becomes 180,000 milliseconds; -1
            // signals failure.
            mediaFormat.getLong(MediaFormat.KEY_DURATION) / 1000
        } catch (e: IOException) {
            Timber.e(e)
            -1
        } catch (e: NullPointerException) {
            Timber.e(e)
            -1
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
            -1
        }

    fun getAudioFileSampleRate(mediaFormat: MediaFormat): Int? =
        try {
            // Returns null after logging when the sample rate cannot be read.
            mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
        } catch (e: IOException) {
            Timber.e(e)
            null
        } catch (e: NumberFormatException) {
            Timber.e(e)
            null
        } catch (e: NullPointerException) {
            Timber.e(e)
            null
        }

    fun getAudioChannelsCount(mediaFormat: MediaFormat): Int? =
        try {
            // Returns null after logging when the channel count cannot be read.
            mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
        } catch (e: IOException) {
            Timber.e(e)
            null
        } catch (e: NullPointerException) {
            Timber.e(e)
            null
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
            null
        }
}
