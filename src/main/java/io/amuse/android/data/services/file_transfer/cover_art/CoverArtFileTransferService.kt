/*
 * Uploads one cover art file to S3 and reports on it through the inherited listener callbacks.
 * Callers set the file with setFile and then call start. start uploads the file, registers this
 * object as listener and stores the transfer id, which pause, resume and cancel act on afterwards.
 * Every broadcast is tagged with the file name and a cover art type. Each one is followed by a
 * CoverArtCompleteEvent.
 */
package io.amuse.android.data.services.file_transfer.cover_art

import android.content.Context
import android.content.Intent

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3

import io.amuse.android.AmuseApp
import io.amuse.android.R
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.services.file_transfer.FileTransferEvent
import io.amuse.android.data.services.file_transfer.FileTransferReceiver
import io.amuse.android.data.services.file_transfer.FileTransferState
import com.priralio.rxeventbus.RxEventBus

import java.io.File

class CoverArtFileTransferService(
    mApp: AmuseApp,
    mTransferUtility: TransferUtility,
    apiService: ApiService,
    amazonS3: AmazonS3

) : FileTransferReceiver(mApp, mTransferUtility, apiService, amazonS3) {

    private var file: File? = null
    private var coverArtId: Long? = null
    private var filename: String? = null
    /**
     * 0 means no transfer has been started, and cancel relies on this.
     */
    private var id: Int = 0

    fun setFile(coverArtId: Long, file: File) {
        this.coverArtId = coverArtId
        this.file = file
    }

    fun start() {
        start(false)
    }

    fun start(flag: Boolean) {
        // Without a file nothing is uploaded and FAILED is broadcast; through the override, that
        // also posts a CoverArtCompleteEvent with isSuccess false.
        if (file == null) {
            broadcastState(FileTransferState(TransferState.FAILED))
            return
        } else {
            // The bucket name comes from a string resource and the object key is the file's own
            // name, so two files with the same name get the same key.
            file?.let { file ->
                transferObserver =
                    transferUtility.upload(context.getString(R.string.settings_aws_s3_coverart_bucket), file.name, file)
            }
        }
        // Sets this object as listener so that state and progress callbacks reach the overrides,
        // and keeps the id for pause, resume and cancel.
        transferObserver?.let {
            it.setTransferListener(this)
            id = it.id
        }
    }

    fun resume() {
        if (transferExecuting()) {
            transferUtility.resume(id)
        }
    }

    fun pause() {
        if (transferExecuting()) {
            transferUtility.pause(id)
        }
    }

    /**
     * Looks the transfer up again by id; an unknown id or a missing state counts as not executing,
     * so pause and resume then do nothing.
     */
    private fun transferExecuting(): Boolean {
        val observer = transferUtility.getTransferById(id)
        var transferExecuting = false
        if (observer != null && observer.state != null) {
            val transferState = observer.state
            transferExecuting =
                transferState == TransferState.IN_PROGRESS || transferState == TransferState.PAUSED
        }
        return transferExecuting
    }

    fun cancel() {
        if (id != 0) {
            transferUtility.cancel(id)
        }
    }

    /**
     * Changes the caller's state object before posting it. The completion event follows every
     * state, including progress updates, so its success flag is true only for COMPLETED.
     */
    override fun broadcastState(state: FileTransferState) {
        state.identifierId = file?.name
        state.type = "file_transfer_coverart"
        super.broadcastState(state)
        val complete = CoverArtComplete(filename, state.isCompleted)
        RxEventBus.notifySubscribers(FileTransferEvent.CoverArtCompleteEvent(complete))
    }

    /**
     * Broadcast intents are ignored; this class works only through the transfer listener
     * callbacks.
     */
    override fun onReceive(context: Context, intent: Intent) {}
}
