/*
 * Copies a chosen track from its content URI into app-private storage on an io thread, then
 * uploads that copy to an S3 bucket through TransferUtility, tracking each track by its key. Every
 * step changes one shared state object per key in `states` and pushes it through a single
 * PublishSubject, so callers can read the latest snapshot or filter the stream by key.
 * startTrackUpload must run first for a key, because updateFileStatus ignores keys it has no entry
 * for. Running transfers are kept by key so removeFileAndPendingOperations can cancel them and
 * delete the local copy.
 */
package io.amuse.android.core.repository

import android.annotation.SuppressLint
import android.content.Context
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import io.amuse.android.R
import io.amuse.android.misc.getResString
import io.amuse.android.ui.screens.release_builder.RBFileUploadProgress
import io.amuse.android.presentation.screens.releaseBuilder.RBFileUploadStatus
import io.amuse.android.ui.screens.release_builder.RBFileUtils
import io.amuse.android.ui.screens.release_builder.RBTrackFileData
import io.amuse.android.ui.screens.release_builder.RBTrackFileUploadData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.File
import timber.log.Timber

class RBTrackUploadRepository(private val context: Context,
                              private val transferUtility: TransferUtility) {
    private val util = RBFileUtils
    private val states = HashMap<String, RBTrackFileUploadData>()
    /**
     * Maps a file key to the transfer id and its observer; the id is what TransferUtility.cancel
     * takes, and entries leave on COMPLETED, FAILED or removal.
     */
    private val transfers = HashMap<String, Pair<Int, TransferObserver>>()
    /**
     * A PublishSubject replays nothing, so a late subscriber sees only later changes and must call
     * getTrackFileStatus for the current one.
     */
    private val publisher: PublishSubject<RBTrackFileUploadData> = PublishSubject.create()

    @SuppressLint("CheckResult")
    fun startTrackUpload(data: RBTrackFileData) {
        Timber.d("Generating file data & state for ${data}.uri")
        val trackFileUploadData = RBTrackFileUploadData(data, RBFileUploadStatus.DEFAULT, RBFileUploadProgress())
        // The entry has to exist before any update, since updateFileStatus drops changes for
        // unknown keys; a second call with the same key replaces the earlier state object.
        states[data.key] = trackFileUploadData

        Observable.fromCallable {
            updateFileStatus(data.key) { it.status = RBFileUploadStatus.LOADING_LOCAL_STORAGE }
            copyFileToLocalStorage(data)
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            updateFileStatus(data.key) { uploadData ->
                                uploadData.status = RBFileUploadStatus.UPLOADING
                            }

                            // The copy's name serves as both the S3 object key and the key the
                            // listener passes to updateFileStatus, so progress only reaches this
                            // state if that name equals data.key.
                            uploadTrack(it.name, it)
                        },
                        {
                            val errorMessage = getResString(R.string.release_track_error_file_retrieve_from_local_storage)

                            updateFileStatus(data.key) { uploadData ->
                                uploadData.status = RBFileUploadStatus.ERROR.apply { this.errorMessage = errorMessage }
                            }

                            Timber.d("Could not copy file from local storage...")
                            Timber.e(it)
                        }
                )
    }

    /**
     * Streams the URI's content into a private file named after data.key, replacing any earlier
     * file with that name, and returns the File built by createLocalFile for that name.
     */
    private fun copyFileToLocalStorage(data: RBTrackFileData) : File {
        val generatedFilename = data.key
        val uri = data.uri

        Timber.d("Copying file... name: ${data.filename} generated name: ${data.key}")

        val inputStream = context.contentResolver.openInputStream(uri)

        val bytes = inputStream.use { input ->
            context.openFileOutput(generatedFilename, Context.MODE_PRIVATE).use { outputStream ->
                input?.copyTo(outputStream) ?: -1L
            }
        }
        Timber.d("Copied $bytes bytes")

        return util.createLocalFile(context, generatedFilename)
    }

    private fun uploadTrack(filename: String, file: File) {
        val bucketKey = context.getString(R.string.settings_aws_s3_songfile_bucket)
        val transferObserver = transferUtility.upload(bucketKey, filename, file)

        transferObserver.setTransferListener(object : TransferListener {
            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                // update uploading progress
                Timber.d("progress $bytesCurrent/$bytesTotal")
                updateFileStatus(filename) {
                    it.progress = RBFileUploadProgress(bytesCurrent, bytesTotal)
                }
            }

            override fun onStateChanged(id: Int, state: TransferState?) {
                // Only terminal states change the status; other states leave it alone, and
                // progress comes from onProgressChanged instead.
                when (state) {
                    TransferState.COMPLETED -> {
                        updateFileStatus(filename) {
                            it.status = RBFileUploadStatus.COMPLETE
                        }
                        transfers.remove(filename)
                        Timber.d("Successfully uploaded: $filename")
                    }
                    TransferState.FAILED -> {
                        updateFileStatus(filename) {
                            it.status = RBFileUploadStatus.ERROR
                        }
                        transfers.remove(filename)
                    }
                    else -> {
                    }
                }
            }

            // Marks ERROR but keeps the transfers entry, so a later removeFileAndPendingOperations
            // can still cancel by its id.
            override fun onError(id: Int, ex: Exception) {
                updateFileStatus(filename) {
                    it.status = RBFileUploadStatus.ERROR
                }
                Timber.e("Upload failed $ex")
            }
        })

        // Save observer to keep track if needed to cancel
        transfers[filename] = Pair(transferObserver.id, transferObserver)
    }

    // Remove key data from local storage
    // If uploading, attempt to cancel upload
    @Synchronized
    fun removeFileAndPendingOperations(key: String) {
        // Any exception from cancel or delete is only logged, so callers cannot tell whether
        // removal worked; the states entry is kept either way.
        try {
            // Cancel transfer if in progress
            transfers[key]?.run {
                Timber.d("Canceling upload operation for $key")
                transferUtility.cancel(first)
                transfers.remove(key)
            }

            // Remove from local storage
            val wasDeleted = util.createLocalFile(context, key).delete()
            Timber.d("Deleted $key from local storage... $wasDeleted")
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun getTrackFileStatus(key: String) : RBTrackFileUploadData? {
        return states[key]
    }

    fun getTrackFileStatusObservable(key: String) : Observable<RBTrackFileUploadData> {
        // All uploads share one subject, so with keys a and b in flight, a subscriber for a
        // receives only emissions whose data.key is a.
        return publisher.filter { it.data.key == key }
    }

    @Synchronized
    private fun updateFileStatus(key: String, function: (RBTrackFileUploadData) -> Unit) {
        // Synchronized because states are changed both from the io thread inside fromCallable and
        // from the main thread and listener callbacks.
        states[key]?.let {
            function(it)
            Timber.d("Broadcasting status: ${it.status.name}")
            publisher.onNext(it)
        }
    }
}
