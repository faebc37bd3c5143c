/*
 * Base class that turns S3 TransferUtility listener callbacks into RxEventBus events and updates
 * to a progress notification. A subclass starts a transfer and registers this as its listener. The
 * library then calls onStateChanged and onProgressChanged, and each call wraps its data in a
 * FileTransferState and hands it to broadcastState. Subclasses override broadcastState to tag the
 * state before it is posted. The notification helpers act only while progressNotification is
 * non-null, and they use the notification manager taken from the app at construction.
 */
package io.amuse.android.data.services.file_transfer

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context

import androidx.core.app.NotificationCompat

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3

import io.amuse.android.AmuseApp
import io.amuse.android.R
import io.amuse.android.data.network.ApiService
import com.priralio.rxeventbus.RxEventBus

import timber.log.Timber

abstract class FileTransferReceiver(
    private val app: AmuseApp,
    protected val transferUtility: TransferUtility,
    private val apiService: ApiService,
    private val amazonS3: AmazonS3
) : BroadcastReceiver(), TransferListener {

    /**
     * setNotificationInProgress and setNotificationWaitingNetwork read its id, so a subclass must
     * set it before those run.
     */
    protected var transferObserver: TransferObserver? = null
    val context: Context
        get() = app

    private var progressNotification: NotificationCompat.Builder? = null
    private val notificationManager: NotificationManager =
        app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Open so subclasses can fill in identifierId and type before posting; the base version posts
     * the state unchanged.
     */
    open fun broadcastState(state: FileTransferState) {
        RxEventBus.notifySubscribers(FileTransferEvent.FileTransferStateEvent(state))
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        setNotificationProgress(id, bytesCurrent, bytesTotal)

        // Progress events always report IN_PROGRESS with identifierId null, and the byte counts
        // come straight from the library.
        broadcastState(
            FileTransferState(
                identifierId = null,
                transferId = id,
                transferState = TransferState.IN_PROGRESS,
                bytesCount = bytesCurrent,
                bytesTotal = bytesTotal
            )
        )
    }

    override fun onStateChanged(id: Int, state: TransferState) {
        Timber.d("File transfer state changed: %s", state.toString())
        // Only four states have hooks; every other state falls to the empty branch but is still
        // broadcast below.
        when (state) {
            TransferState.IN_PROGRESS -> {
                onTransferInProgress()
            }

            TransferState.WAITING_FOR_NETWORK -> {
                onTransferWaitingForNetwork()
            }

            TransferState.COMPLETED -> {
                onTransferCompleted()
            }

            TransferState.FAILED -> {
                onTransferFailed()
            }

            else -> {}
        }
        // This runs after the hook, so the notification changes before subscribers hear of the new
        // state. No byte counts are passed, so both stay 0.
        broadcastState(FileTransferState(identifierId = null, transferId = id, transferState = state))
    }

    fun onTransferCompleted() {

    }

    fun onTransferFailed() {

    }

    fun onTransferInProgress() {
        setNotificationInProgress()
    }

    fun onTransferWaitingForNetwork() {
        setNotificationWaitingNetwork()
    }

    protected fun setNotificationInProgress() {
        progressNotification?.let { notification ->
            val animationMessage = getTextInProgress()
            notificationManager.notify(transferObserver!!.id, notification.build())
            notification.setContentText(animationMessage)
        }
    }

    protected fun setNotificationWaitingNetwork() {
        progressNotification?.let { notification ->
            notification.setContentText(getTextWaitingNetwork())
            notificationManager.notify(transferObserver!!.id, notification.build())
        }
    }

    /**
     * Uses the id passed in rather than transferObserver's, so it follows whichever transfer
     * reported progress.
     */
    protected fun setNotificationProgress(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        progressNotification?.let { notification ->
            notification.setProgress(bytesTotal.toInt(), bytesCurrent.toInt(), false)
            notificationManager.notify(id, notification.build())
        }
    }

    protected fun getTextInProgress(): String {
        return app.getString(R.string.release_upload_notification_in_progress)
    }

    protected fun getTextWaitingNetwork(): String {
        return app.getString(R.string.release_upload_notification_waiting_for_network)
    }

    /**
     * Errors are only logged and no state is broadcast here, so subscribers see a failure only if
     * the library also reports FAILED.
     */
    override fun onError(id: Int, ex: Exception) {
        Timber.e(ex.toString())
    }
}
