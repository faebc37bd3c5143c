/*
 * Uploads one cover-art file to the S3 bucket named in string resources and reports its states.
 * setFile must come before start. start uploads the file under its own name, registers this object
 * as the transfer listener and keeps the transfer id, which cancel, pause and resume act on. Every
 * broadcast state is tagged with the file name and a cover-art type, then followed by a
 * CoverArtComplete event.
 */
package io.amuse.android.data.services.fileTransfer.coverArt

import android.content.Context
import android.content.Intent

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3Client

import io.amuse.android.AmuseApp
import io.amuse.android.R
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.services.fileTransfer.FileTransferEvent
import io.amuse.android.data.services.fileTransfer.FileTransferReceiver
import io.amuse.android.data.services.fileTransfer.FileTransferState
import com.priralio.rxeventbus.RxEventBus

import java.io.File

class CoverArtFileTransferService(
    mApp: AmuseApp,
    mTransferUtility: TransferUtility,
    apiService: ApiService,
    amazonS3: AmazonS3Client
) : FileTransferReceiver(mApp, mTransferUtility, apiService, amazonS3) {
    private var file: File? = null
    /**
     * 0 means no upload has started; cancel then does nothing.
     */
    private var id = 0
    private var filename: String? = null
    private var coverArtId: Long? = null

    private fun transferExecuting(): Boolean {
        // The safe call yields null when no transfer matches the id, and null fails both
        // comparisons, so the result is false.
        return transferUtility.getTransferById(id)?.state.let { it == TransferState.IN_PROGRESS || it == TransferState.PAUSED }
    }

    fun cancel() {
        if (id != 0) {
            transferUtility.cancel(id)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
    }

    /**
     * Acts only while the transfer is in progress or paused; otherwise the call is ignored.
     */
    fun pause() {
        if (transferExecuting()) {
            transferUtility.pause(id)
        }
    }

    fun resume() {
        if (transferExecuting()) {
            transferUtility.resume(id)
        }
    }

    fun setFile(coverArtId: Long, file: File) {
        this.coverArtId = coverArtId
        this.file = file
    }

    override fun broadcastState(state: FileTransferState) {
        state.identifierId = file?.name
        state.type = "file_transfer_coverart"
        super.broadcastState(state)
        // Posted for every state, so subscribers get one with false for each non-completed state
        // and true once COMPLETED arrives.
        val complete = CoverArtComplete(
            filename,
            state.isCompleted
        )
        RxEventBus.notifySubscribers(FileTransferEvent.CoverArtCompleteEvent(complete))
    }

    @JvmOverloads
    fun start(force: Boolean = false) {
        // Without a file from setFile, a FAILED state is broadcast and no upload is attempted.
        file = file ?: run {
            broadcastState(FileTransferState(transferState = TransferState.FAILED))
            return
        }
        try {
            file?.let {
                transferObserver = transferUtility.upload(
                    context.getString(R.string.settings_aws_s3_coverart_bucket), it.name, it
                )
            }
            transferObserver?.let {
                it.setTransferListener(this)
                // Stored so that cancel, pause and resume can address this upload.
                id = it.id
            }
        } catch (ex: IllegalArgumentException) {
            broadcastState(FileTransferState(transferState = TransferState.FAILED))
            cancel()
        }
    }
}
