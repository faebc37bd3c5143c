/*
 * Uploads one file to an S3 bucket through TransferUtility and reports each transfer state.
 * setFile must be called before start; otherwise start broadcasts FAILED and returns. start
 * registers this object as the observer's listener and keeps the transfer id for cancel. Each
 * state is tagged with the file name and a type string, passed to the base receiver, then posted
 * on RxEventBus as a completion event carrying the file name and completion flag.
 */
package io.amuse.android.data.services.file_transfer.profile_image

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
import io.amuse.android.data.services.file_transfer.cover_art.CoverArtComplete
import com.priralio.rxeventbus.RxEventBus

import java.io.File

class ProfileImageTransferService(
	mApp: AmuseApp,
	mTransferUtility: TransferUtility,
	apiService: ApiService,
	amazonS3: AmazonS3
) : FileTransferReceiver(mApp, mTransferUtility, apiService, amazonS3) {

	private var coverArtId: Long? = null
	private var file: File? = null
	private var filename: String? = null
	/**
	 * Stays 0 until start gets an observer, so cancel before start does nothing.
	 */
	private var id: Int = 0

	fun setFile(coverArtId: Long, file: File) {
		this.coverArtId = coverArtId
		this.file = file
		this.filename = file.name
	}

	fun start(): Unit = start(false)

	fun start(retry: Boolean) {
		val f = file ?: run {
			// With no file set, listeners still receive a FAILED outcome.
			broadcastState(FileTransferState(TransferState.FAILED))
			return
		}

		transferObserver = transferUtility.upload(
			context.getString(R.string.settings_aws_s3_profile_photo_bucket),
			f.name,
			f
		)

		transferObserver?.let {
			it.setTransferListener(this)

			id = it.id
		}
	}

	fun cancel() {
		if (id != 0) {
			transferUtility.cancel(id)
		}
	}

	override fun broadcastState(state: FileTransferState) {
		state.identifierId = file?.name
		state.type = "file_transfer_profile_image"
		super.broadcastState(state)

		// Posted for every state, not only completion, so subscribers must check isCompleted.
		RxEventBus.notifySubscribers(
			FileTransferEvent.CoverArtCompleteEvent(
				CoverArtComplete(filename, state.isCompleted)
			)
		)
	}

	override fun onReceive(context: Context, intent: Intent) {
	}
}
