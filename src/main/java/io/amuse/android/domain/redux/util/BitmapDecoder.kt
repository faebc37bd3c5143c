/*
 * Reads only the pixel dimensions of the image behind a URI, on the IO dispatcher, without
 * decoding pixels. It returns the filled options, or null after logging when the stream cannot be
 * opened or read. If the resolver gives no stream, the options come back undecoded rather than
 * null.
 */
package io.amuse.android.domain.redux.util

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun decodeBitmapByUri(
    context: Context,
    uri: Uri,
): BitmapFactory.Options? =
    withContext(Dispatchers.IO) {
        val options: BitmapFactory.Options = BitmapFactory.Options()
        try {
            context.contentResolver.openInputStream(uri)?.use { stream ->
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(stream, null, options)
            }
        } catch (e: FileNotFoundException) {
            Timber.e(e)
            return@withContext null
        } catch (e: IOException) {
            Timber.e(e)
            return@withContext null
        } catch (e: SecurityException) {
            Timber.e(e)
            return@withContext null
        }
        return@withContext options
    }
