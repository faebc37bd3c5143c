/*
 * Copies a track picked by content URI into app-private storage on an IO thread, then uploads it
 * through TransferUtility to the S3 bucket named by a string resource. Each file's state lives in
 * states under its key, and every status or progress change goes through updateFileStatus, which
 * mutates that entry and re-emits it on a PublishSubject that callers filter by key. Running
 * transfers are kept in transfers, so removeFileAndPendingOperations can cancel one by its
 * operation id and delete the local copy. startTrackUpload must run first for a key, because
 * updates for keys absent from states are dropped.
 */
package io.amuse.android.core.data.repository

import android.content.Context
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import io.amuse.android.R
import io.amuse.android.presentation.screens.releaseBuilder.RBFileUploadProgress
import io.amuse.android.presentation.screens.releaseBuilder.RBFileUploadStatus
import io.amuse.android.presentation.screens.releaseBuilder.RBFileUtils
import io.amuse.android.presentation.screens.releaseBuilder.RBTrackFileData
import io.amuse.android.presentation.screens.releaseBuilder.RBTrackFileUploadData
import io.amuse.android.util.getResString
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import timber.log.Timber

class RBTrackUploadRepository(
    private val context: Context,
    private val transferUtility: TransferUtility,
) {
    private val util = RBFileUtils
    /**
     * Maps file key to its mutable upload state; entries are replaced by startTrackUpload and
     * never removed here.
     */
    private val states: HashMap<String, RBTrackFileUploadData> = hashMapOf()
    // First value is operation id, second is observer.
    // Operation id is needed for cancel operation via transferUtility.cancel(operationId: Int)
    private val transfers: HashMap<String, Pair<Int, TransferObserver>> = hashMapOf()
    /**
     * A PublishSubject does not replay, so a late subscriber should read getTrackFileStatus for
     * the current state.
     */
    private val publisher = PublishSubject.create<RBTrackFileUploadData>()

    /**
     * Writes the content under data.key with MODE_PRIVATE, which overwrites an existing file of
     * the same name.
     */
    private fun copyFileToLocalStorage(data: RBTrackFileData): File {
        val generatedName = data.key
        val fileUri = data.uri

        Timber.d("Copying file... name: ${data.filename} generated name: ${data.key}")

        val input: InputStream? = context.contentResolver.openInputStream(fileUri)
        // If the resolver returns a null stream, the output file is still opened and left empty,
        // copyTo is skipped, and bytesCopied logs -1.
        val bytesCopied = input.use { inp ->
            val output: FileOutputStream = context.openFileOutput(generatedName, Context.MODE_PRIVATE)
            output.use { inp?.copyTo(it) }
        } ?: -1

        Timber.d("Copied $bytesCopied bytes")

        return RBFileUtils.createLocalFile(context, generatedName)
    }

    /**
     * Serialises mutate-then-emit with other synchronized calls on this instance; an unknown key
     * emits nothing.
     */
    @Synchronized
    private fun updateFileStatus(
        fileKey: String,
        updateAction: (RBTrackFileUploadData) -> Unit,
    ) {
        val fileData = states[fileKey]

        if (fileData != null) {
            updateAction.invoke(fileData)
            Timber.d("Broadcasting status: ${fileData.status.name}")
            publisher.onNext(fileData)
        }
    }

    /**
     * Status updates from these callbacks are looked up by the key passed here, so they reach
     * states only when that key matches a stored entry.
     */
    private fun uploadTrack(
        key: String,
        trackFile: File,
    ) {
        val trackBucket = context.getString(R.string.settings_aws_s3_songfile_bucket)
        val transferObserver = transferUtility.upload(trackBucket, key, trackFile)

        transferObserver.setTransferListener(
            object : TransferListener {
                override fun onError(
                    id: Int,
                    ex: Exception?,
                ) {
                    updateFileStatus(key) { it.status = RBFileUploadStatus.ERROR }
                    Timber.e("Upload failed $ex")
                }

                override fun onProgressChanged(
                    id: Int,
                    bytesCurrent: Long,
                    bytesTotal: Long,
                ) {
                    Timber.d("progress $bytesCurrent/$bytesTotal")
                    updateFileStatus(key) { it.progress = RBFileUploadProgress(bytesCurrent, bytesTotal) }
                }

                override fun onStateChanged(
                    id: Int,
                    state: TransferState?,
                ) {
                    // COMPLETED and FAILED drop the transfer entry so a later removal does not try
                    // to cancel a finished operation; every other state, CANCELED included, is
                    // only logged and leaves the status unchanged.
                    when (state) {
                        TransferState.COMPLETED -> {
                            updateFileStatus(key) { it.status = RBFileUploadStatus.COMPLETE }
                            transfers.remove(key)
                            Timber.d("Successfully uploaded: $key")
                        }

                        TransferState.FAILED -> {
                            updateFileStatus(key) { it.status = RBFileUploadStatus.ERROR }
                            transfers.remove(key)
                        }

                        else -> Timber.w("Unsupported state")
                    }
                }
            },
        )

        // Stored after the listener is set; the operation id is what transferUtility.cancel needs.
        transfers[key] = Pair(transferObserver.id, transferObserver)
    }

    fun getTrackFileStatus(key: String): RBTrackFileUploadData? = states[key]

    /**
     * Emits the same mutable state object held in states, not a copy.
     */
    fun getTrackFileStatusObservable(key: String) = publisher.filter { it.data.key == key }

    /**
     * Keeps the states entry; any exception from cancelling or deleting is logged and swallowed.
     */
    @Synchronized
    fun removeFileAndPendingOperations(key: String) {
        try {
            transfers[key]?.let {
                Timber.d("Canceling upload operation for $key")
                transferUtility.cancel(it.first)
                transfers.remove(key)
            }

            val localFile = RBFileUtils.createLocalFile(context, key)
            val isDeleteSuccess = localFile.delete()
            Timber.d("Deleted $key from local storage... $isDeleteSuccess")
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    /**
     * Calling it again for the same key replaces the previous state with a fresh DEFAULT one.
     */
    fun startTrackUpload(data: RBTrackFileData) {
        val generatedState: RBTrackFileUploadData
        Timber.d("Generating file data & state for ${data.uri}")

        val progress = RBFileUploadProgress()
        generatedState = RBTrackFileUploadData(data, RBFileUploadStatus.DEFAULT, progress)

        states[data.key] = generatedState

        // The copy runs on the IO scheduler, and the result is handled on the main thread where
        // the upload is started.
        val trackFileObservable =
            Observable
                .fromCallable {
                    updateFileStatus(data.key) { it.status = RBFileUploadStatus.LOADING_LOCAL_STORAGE }
                    copyFileToLocalStorage(data)
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        trackFileObservable.subscribe({ file ->
            updateFileStatus(data.key) { it.status = RBFileUploadStatus.UPLOADING }
            // The upload key is the local file's name, not data.key, and the transfer is tracked
            // under that name.
            val uploadKey = file.name
            uploadTrack(uploadKey, file)
        }, { error ->
            val errorMessage = getResString(R.string.release_track_error_file_retrieve_from_local_storage)
            updateFileStatus(data.key) { it.status = RBFileUploadStatus.ERROR.apply { this.errorMessage = errorMessage } }
            Timber.d("Could not copy file from local storage...")
            Timber.e(error)
        })
    }
}
