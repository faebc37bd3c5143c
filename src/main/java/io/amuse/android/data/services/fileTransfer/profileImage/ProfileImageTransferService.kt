/*
 * Reports profile image transfer progress. Each state is tagged with the held file's name and a
 * fixed type, then broadcast through the base receiver. After that, a cover-art completion event
 * is posted on the event bus.
 */
package io.amuse.android.data.services.fileTransfer.profileImage

import android.content.Context
import android.content.Intent

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3Client

import io.amuse.android.AmuseApp
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.services.fileTransfer.FileTransferEvent
import io.amuse.android.data.services.fileTransfer.FileTransferReceiver
import io.amuse.android.data.services.fileTransfer.FileTransferState
import io.amuse.android.data.services.fileTransfer.coverArt.CoverArtComplete
import com.priralio.rxeventbus.RxEventBus

import java.io.File

class ProfileImageTransferService(
    mApp: AmuseApp,
    mTransferUtility: TransferUtility,
    apiService: ApiService,
    amazonS3: AmazonS3Client,
) : FileTransferReceiver(mApp, mTransferUtility, apiService, amazonS3) {

    private var file: File? = null
    private var filename: String? = null

    override fun broadcastState(state: FileTransferState) {
        // The safe call gives a null identifier while no file is held.
        state.identifierId = file?.name
        state.type = "file_transfer_profile_image"
        super.broadcastState(state)
        // The event is posted after the base broadcast for every state, not just completed ones,
        // so subscribers must check the completion flag it carries.
        val event = CoverArtComplete(filename, state.isCompleted)
        RxEventBus.notifySubscribers(FileTransferEvent.CoverArtCompleteEvent(event))
    }

    override fun onReceive(context: Context, intent: Intent) {
    }

}
