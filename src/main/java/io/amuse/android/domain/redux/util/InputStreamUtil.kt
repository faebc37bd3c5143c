/*
 * Copies a stream into a file under the app's filesDir, named by generateFileName, in 1 KB chunks.
 * On an IOException it deletes the partial file and rethrows a wrapped IOException. The input
 * stream is left open for the caller to close.
 */
package io.amuse.android.domain.redux.util

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.IOException
import java.io.InputStream

@Throws(IOException::class)
fun writeInputStreamToFile(
    stream: InputStream?,
    context: Context,
    uri: Uri
): File {
    // A null stream throws IllegalArgumentException before any file is created.
    requireNotNull(stream) { "Invalid inputStream: $stream" }

    val filename = io.amuse.android.util.FileUtils.generateFileName(context, uri)
    val file = File(context.filesDir, filename)
    val outputStream = file.outputStream()

    outputStream.use { output ->
        try {
            val array = ByteArray(1024)
            var count: Int
            // read returns -1 at end of stream; otherwise count is the number of bytes filled, and
            // only that slice is written.
            while (stream.read(array).also { count = it } != -1) {
                output.write(array, 0, count)
                output.flush()
            }
        } catch (e: IOException) {
            file.delete()
            throw IOException("Error writing the inputStream into a file.", e)
        }
    }
    return file
}
