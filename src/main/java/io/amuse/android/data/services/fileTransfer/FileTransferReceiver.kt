/*
 * Base class for S3 upload handlers: it receives TransferUtility callbacks, mirrors progress and
 * state into a notification, and republishes each callback on the RxEventBus as a
 * FileTransferState. Progress callbacks carry byte counts, while state callbacks carry only the
 * new state. Neither sets an identifier; subclasses fill it in by overriding broadcastState. The
 * notification helpers act only once progressNotification holds a builder. The state-driven
 * helpers also read their id from transferObserver, which a subclass must assign when it starts an
 * upload.
 */
package io.amuse.android.data.services.fileTransfer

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

    private val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Every notification helper skips its work while this is null.
     */
    private var progressNotification: NotificationCompat.Builder? = null
    val context: Context
        get() {
            return app
        }

    /**
     * The upload handle kept by subclasses; the in-progress and waiting-for-network helpers
     * dereference it with !!, so it must be set before those states arrive.
     */
    protected var transferObserver: TransferObserver? = null

    protected val textInProgress: String
        get() = app.getString(R.string.release_upload_notification_in_progress)

    protected val textWaitingNetwork: String
        get() = app.getString(R.string.release_upload_notification_waiting_for_network)

    override fun onError(id: Int, ex: Exception) {
        Timber.e(ex.toString())
    }

    /**
     * Each progress tick updates the notification bar under the callback's transfer id, then posts
     * an IN_PROGRESS state with the byte counts.
     */
    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        setNotificationProgress(id, bytesCurrent, bytesTotal)
        broadcastState(FileTransferState(identifierId = null, transferState = TransferState.IN_PROGRESS, transferId = id, bytesCount = bytesCurrent, bytesTotal = bytesTotal))
    }

    /**
     * Only four states change the notification or log; every state, including unsupported ones, is
     * still broadcast afterwards.
     */
    override fun onStateChanged(id: Int, state: TransferState) {
        Timber.d("File transfer state changed: %s", state.toString())
        when (state) {
            TransferState.COMPLETED -> onTransferCompleted()
            TransferState.FAILED -> onTransferFailed()
            TransferState.IN_PROGRESS -> onTransferInProgress()
            TransferState.WAITING_FOR_NETWORK -> onTransferWaitingForNetwork()
            else -> Timber.w("Unsupported state")
        }
        broadcastState(FileTransferState(identifierId = null, transferState = state, transferId = id))
    }

    private fun onTransferCompleted() {
        Timber.d("File transfer completed")
    }

    private fun onTransferFailed() {
        Timber.e("File transfer failed")
    }

    private fun onTransferInProgress() {
        setNotificationInProgress()
    }

    private fun onTransferWaitingForNetwork() {
        setNotificationWaitingNetwork()
    }

    /**
     * The notification is posted before the text changes, so the in-progress text appears only on
     * the next notify, such as the following progress tick.
     */
    protected fun setNotificationInProgress() {
        progressNotification?.let {
            val id = transferObserver!!.id
            notificationManager.notify(id, it.build())
            it.setContentText(textInProgress)
        }
    }

    protected fun setNotificationProgress(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        progressNotification?.let {
            // The bar is determinate, with the total as max; for example, 500 of 2000 bytes shows
            // a quarter filled.
            it.setProgress(bytesTotal.toInt(), bytesCurrent.toInt(), false)
            notificationManager.notify(id, it.build())
        }
    }

    /**
     * Unlike the in-progress helper, this sets the text first, so the waiting message shows right
     * away.
     */
    protected fun setNotificationWaitingNetwork() {
        progressNotification?.let {
            it.setContentText(textWaitingNetwork)
            val id = transferObserver!!.id
            notificationManager.notify(id, it.build())
        }
    }

    /**
     * Open so that subclasses can tag the state before it is posted.
     */
    open fun broadcastState(state: FileTransferState) {
        RxEventBus.notifySubscribers(FileTransferEvent.FileTransferStateEvent(state))
    }
}
