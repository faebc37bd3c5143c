/*
 * Turns an options block into an uploader that copies a content URI to a local file, uploads it to
 * an S3 bucket through TransferUtility and reports each stage through optional callbacks.
 * configuration must run before build. startUpload copies on the calling thread, then maps
 * TransferListener events onto the callbacks and deletes the local copy once the transfer
 * completes or fails.
 */
package io.amuse.android.util.transfer

import android.content.Context
import android.net.Uri
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import io.amuse.android.domain.redux.util.deleteFileIfExists
import io.amuse.android.domain.redux.util.writeInputStreamToFile
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import timber.log.Timber

class AmuseUploaderBuilder(
    private val context: Context,
    private val transferUtility: TransferUtility
) {

    /**
     * Null until configuration runs; build throws a NullPointerException in that state.
     */
    private var amuseUploadOptions: AmuseUploadOptions? = null

    /**
     * Each call builds a fresh options object, so a second call discards everything the first one
     * set.
     */
    fun configuration(options: AmuseUploadOptions.() -> Unit): AmuseUploaderBuilder {
        amuseUploadOptions = AmuseUploadOptions().apply(options)
        return this
    }

    fun build(): AmuseUploader {
        return amuseUploadOptions?.let {
            AmuseUploader(context, transferUtility, it)
        } ?: throw NullPointerException("Configuration is not set")
    }

    class AmuseUploader(
        private val context: Context,
        private val transferUtility: TransferUtility,
        private val amuseUploadOptions: AmuseUploadOptions
    ) {

        fun startUpload() {
            try {
                val uri: Uri = Uri.parse(amuseUploadOptions.path)
                val inputStream = context.contentResolver.openInputStream(uri)

                // Fires before the copy and again on every IN_PROGRESS or WAITING_FOR_NETWORK
                // state, so it may run many times for one upload.
                amuseUploadOptions.loading?.invoke()

                // use closes the stream even when the copy throws; the copy's file name becomes
                // the S3 object key below.
                val file: File = inputStream.use { writeInputStreamToFile(it, context, uri) }

                val observer =
                    transferUtility.upload(
                        amuseUploadOptions.bucket,
                        file.name,
                        file
                    )

                observer.setTransferListener(object : TransferListener {
                    override fun onError(id: Int, e: Exception?) {
                        // A callback without an exception is ignored here.
                        if (e != null) {
                            amuseUploadOptions.failed?.invoke(e)
                        }
                    }

                    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                        amuseUploadOptions.progress?.invoke(id, bytesCurrent, bytesTotal)
                    }

                    @Suppress("ComplexMethod")
                    override fun onStateChanged(id: Int, state: TransferState?) {
                        when (state) {
                            TransferState.IN_PROGRESS,
                            TransferState.WAITING_FOR_NETWORK -> amuseUploadOptions.loading?.invoke()

                            TransferState.COMPLETED -> {
                                // The local copy is deleted right after this callback returns, so
                                // completed gets the name, not a file it can still read.
                                amuseUploadOptions.completed?.invoke(file.name)
                                file.deleteFileIfExists()
                            }

                            TransferState.FAILED -> {
                                // The state carries no cause, so failed receives a generic
                                // exception rather than the transfer's own error.
                                amuseUploadOptions.failed?.invoke(RuntimeException("Transfer failed for unknown reason"))
                                file.deleteFileIfExists()
                            }

                            TransferState.CANCELED -> amuseUploadOptions.canceled?.invoke()
                            else ->
                                /**
                                 * In case of an error or S3 adds a new state
                                 * then application doesn't crash but it silently fails
                                 * then for debugging purposes log it and fail silently
                                 */
                                Timber.w("Unsupported transfer state")
                        }
                    }
                })
            } catch (exception: FileNotFoundException) {
                // FileNotFoundException is an IOException, so both catches report through failed
                // the same way; other exception types reach the caller of startUpload.
                amuseUploadOptions.failed?.invoke(exception)
            } catch (exception: IOException) {
                amuseUploadOptions.failed?.invoke(exception)
            }
        }
    }

    /**
     * Callbacks have private setters and are set through the on functions, while bucket and path
     * are plain properties assigned in the block.
     */
    class AmuseUploadOptions {
        var loading: (() -> Unit)? = null
            private set

        var bucket: String? = null

        /**
         * Parsed with Uri.parse and opened through the ContentResolver, so it must be a URI string
         * the resolver can open.
         */
        var path: String? = null

        /**
         * Returns name of the file on completed
         */
        var completed: ((name: String) -> Unit)? = null
            private set

        var canceled: (() -> Unit)? = null
            private set

        var failed: ((error: Exception) -> Unit)? = null
            private set

        var progress: ((id: Int, bytesCurrent: Long, bytesTotal: Long) -> Unit)? = null
            private set

        fun onLoading(loading: (() -> Unit)?) {
            this.loading = loading
        }

        fun onCompleted(completed: ((name: String) -> Unit)?) {
            this.completed = completed
        }

        fun onCanceled(onCancel: (() -> Unit)?) {
            this.canceled = onCancel
        }

        fun onFailed(onFail: ((exception: Exception) -> Unit)?) {
            this.failed = onFail
        }

        fun onProgress(onProgress: ((id: Int, bytesCurrent: Long, bytesTotal: Long) -> Unit)?) {
            this.progress = onProgress
        }
    }
}
