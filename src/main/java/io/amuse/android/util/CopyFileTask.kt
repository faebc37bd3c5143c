/*
 * Copies the content behind a Uri into a private app file on a background thread, then notifies a
 * listener. doInBackground opens only the streams that mInputStream and mOutputStream do not
 * already hold, copies and flushes, then closes both. onPostExecute calls onComplete unless the
 * task was cancelled. IO and security errors are logged, not rethrown, so onComplete still runs
 * after a failed copy.
 */
package io.amuse.android.util

import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import com.amazonaws.util.IOUtils
import timber.log.Timber

open class CopyFileTask(
    context: Context?,
    @JvmField protected val mInputUri: Uri?,
    @JvmField protected val mOutputFileName: String?,
    private val mCallback: OnCompleteListener,
) : AsyncTask<Void?, Void?, Void?>() {
    interface OnCompleteListener {
        fun onComplete()
    }

    @JvmField protected var mInputStream: InputStream? = null
    /**
     * The application context is kept, so the task holds no reference to a shorter-lived Activity
     * context.
     */
    @JvmField protected val context: Context? = context?.applicationContext
    @JvmField protected var mOutputStream: OutputStream? = null

    override fun onPostExecute(v: Void?) {
        super.onPostExecute(v)
        // A cancelled task finishes silently and never calls onComplete.
        if (!isCancelled) {
            mCallback.onComplete()
        }
    }

    protected override fun doInBackground(vararg params: Void?): Void? {
        try {
            if (mInputStream == null && mInputUri != null) {
                val contentResolver = context?.contentResolver
                mInputStream = if (context != null && contentResolver != null) {
                    contentResolver.openInputStream(mInputUri)
                } else {
                    null
                }
            }
            if (mOutputStream == null && mOutputFileName != null) {
                mOutputStream = context?.openFileOutput(mOutputFileName, Context.MODE_PRIVATE)
            }
            IOUtils.copy(mInputStream, mOutputStream)
            mOutputStream?.flush()
        } catch (e: IOException) {
            Timber.e(e)
        } catch (e: SecurityException) {
            Timber.e(e)
        } finally {
            try {
                // Each stream is closed in its own try, so a failure closing the output still lets
                // the input be closed.
                mOutputStream?.close()
            } catch (e: IOException) {
                Timber.e(e)
            }
            try {
                mInputStream?.close()
            } catch (e: IOException) {
                Timber.e(e)
            }
        }
        return null
    }
}
