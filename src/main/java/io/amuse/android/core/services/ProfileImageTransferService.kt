/*
 * Uploads one profile image file to the S3 bucket named in a profile photo string resource, with
 * the file's name as the key, and reports progress and outcome on the bus through the inherited
 * listener callbacks. start needs a prior setFile call; with no file it posts a failed state
 * instead of uploading.
 */
package io.amuse.android.core.services

import android.content.Context
import android.content.Intent
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3
import com.sydalio.android.Sydalio
import com.squareup.otto.Bus
import io.amuse.android.AmuseApp
import io.amuse.android.R
import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.api.model.broadcasts.FileTransferState
import java.io.File

class ProfileImageTransferService(
    mApp: AmuseApp,
    mTransferUtility: TransferUtility,
    apiService: ApiService,
    bus: Bus,
    amazonS3: AmazonS3
) : FileTransferReceiver(mApp, mTransferUtility, apiService, bus, amazonS3) {

    private var coverArtId: Long? = null
    private var file: File? = null
    /**
     * Transfer id of the upload; stays 0 until one starts, and cancel skips the call while it is
     * 0.
     */
    private var id: Int = 0


    fun setFile(coverArtId: Long, file: File) {
        this.coverArtId = coverArtId
        this.file = file
    }

    override fun onReceive(context: Context, intent: Intent) {
    }

    @JvmOverloads
    fun start(retry: Boolean = false) {
        if (file == null) {
            // Still passes through the override below, so it carries the profile image type and a
            // null file name.
            broadcastState(FileTransferState(TransferState.FAILED))
            return
        }

        mTransferObserver =
            file?.let { mTransferUtility.upload(Sydalio.getStringNoDefaultValue(context, R.string.settings_aws_s3_profile_photo_bucket), it.name, it) }
        if (mTransferObserver != null) {
            // Registering this receiver makes later progress and state callbacks flow into the
            // base class and on to the bus.
            mTransferObserver!!.setTransferListener(this)
            id = mTransferObserver!!.id
        }

    }

    fun cancel() {
        if (id != 0) {
            mTransferUtility.cancel(id)
        }
    }

    override fun broadcastState(state: FileTransferState) {
        // Tags each state with the uploaded file's name, which is null before setFile.
        state.identifierId = file?.name
        // A type of its own, so BusSubscribers does not record these results as cover art outcomes.
        state.type = "file_transfer_profile_image"
        super.broadcastState(state)
    }
}
