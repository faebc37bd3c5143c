package io.amuse.android.util

import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import com.amazonaws.util.IOUtils
import timber.log.Timber

/**
 * Copies the content at mInputUri into a private app file named mOutputFileName, then reports
 * completion on the main thread unless the task was cancelled.
 */
class CopyFileTask(
    context: Context?,
    private val mInputUri: Uri?,
    private val mOutputFileName: String?,
    private val mCallback: OnCompleteListener,
) : AsyncTask<Void?, Void?, Void?>() {
    interface OnCompleteListener {
        fun onComplete()
    }

    private var inputStream: InputStream? = null
    /**
     * Holding the application context rather than the caller's keeps a finished or rotated
     * Activity from being retained by a running task.
     */
    private val appContext: Context? = context?.applicationContext
    private var outputStream: OutputStream? = null

    override fun onPostExecute(v: Void?) {
        super.onPostExecute(v)
        // A cancelled task never calls back.
        if (!isCancelled) {
            mCallback.onComplete()
        }
    }

    protected override fun doInBackground(vararg params: Void?): Void? {
        try {
            // Streams already set are reused; a null Uri or name leaves its stream null and the
            // copy is attempted with it as is.
            if (inputStream == null && mInputUri != null) {
                val contentResolver = appContext?.contentResolver
                inputStream = if (appContext != null && contentResolver != null) {
                    contentResolver.openInputStream(mInputUri)
                } else {
                    null
                }
            }
            if (outputStream == null && mOutputFileName != null) {
                outputStream = appContext?.openFileOutput(mOutputFileName, Context.MODE_PRIVATE)
            }
            IOUtils.copy(inputStream, outputStream)
            outputStream?.flush()
            outputStream?.close()
            inputStream?.close()
        } catch (e: IOException) {
            Timber.e(e)
        } catch (e: SecurityException) {
            Timber.e(e)
        }
        return null
    }
}
