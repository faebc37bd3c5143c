/*
 * Turns TransferUtility callbacks for S3 uploads into progress notifications, when a builder is
 * present, and into FileTransferState events on the Otto bus. Every event goes through the open
 * broadcastState, so subclasses can tag it before posting. Subclasses set mTransferObserver when
 * they start an upload, and the notification helpers take its id.
 */
package io.amuse.android.core.services

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import androidx.core.app.NotificationCompat
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3
import com.sydalio.android.Sydalio
import com.squareup.otto.Bus
import io.amuse.android.AmuseApp
import io.amuse.android.R
import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.api.model.broadcasts.FileTransferState
import timber.log.Timber

abstract class FileTransferReceiver(
    private val mApp: AmuseApp,
    protected val mTransferUtility: TransferUtility,
    private val apiService: ApiService,
    private val bus: Bus,
    private val amazonS3: AmazonS3
) : BroadcastReceiver(), TransferListener {

    /**
     * Set by subclasses when an upload starts; the in-progress and waiting helpers dereference it
     * with !! once a builder is present.
     */
    protected var mTransferObserver: TransferObserver? = null

    private var mProgressNotification: NotificationCompat.Builder? = null
    private val mNotificationManager: NotificationManager =
        mApp.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Exposes the application as a Context so subclasses can resolve string resources.
     */
    val context: Context get() = mApp

    fun onTransferInProgress() {
        setNotificationInProgress()
    }

    /**
     * Completion and failure change no notification; listeners learn of them only through the
     * event posted in onStateChanged.
     */
    fun onTransferCompleted() {
    }

    fun onTransferFailed() {
    }

    fun onTransferWaitingForNetwork() {
        setNotificationWaitingNetwork()
    }

    override fun onProgressChanged(id: Int, current: Long, total: Long) {
        // The transfer id doubles as the notification id, so each transfer updates its own
        // notification.
        setNotificationProgress(id, current, total)
        broadcastState(
            FileTransferState(
                null,
                id,
                TransferState.IN_PROGRESS,
                current,
                total
            )
        )
    }

    override fun onStateChanged(id: Int, state: TransferState) {
        Timber.d("File transfer state changed: %s", state.toString())
        when (state) {
            TransferState.IN_PROGRESS -> onTransferInProgress()
            TransferState.WAITING_FOR_NETWORK -> onTransferWaitingForNetwork()
            TransferState.COMPLETED -> onTransferCompleted()
            TransferState.FAILED -> onTransferFailed()
            else -> Unit
        }
        // Posted after the hook for every state, including ones the when ignores, such as paused
        // or canceled.
        broadcastState(FileTransferState(null, id, state))
    }

    open fun broadcastState(state: FileTransferState) {
        bus.post(state)
    }

    protected fun setNotificationInProgress() {
        // Without a progress builder no notification is shown, and each helper returns at once.
        if (mProgressNotification == null) {
            return
        }

        val text: String = getTextInProgress()
        val id: Int = mTransferObserver!!.id
        mNotificationManager.notify(id, mProgressNotification!!.build())
        mProgressNotification!!.setContentText(text)
    }

    protected fun setNotificationWaitingNetwork() {
        if (mProgressNotification == null) {
            return
        }

        val text: String = getTextWaitingNetwork()

        mProgressNotification!!.setContentText(text)

        val id: Int = mTransferObserver!!.id
        mNotificationManager.notify(id, mProgressNotification!!.build())
    }

    protected fun setNotificationProgress(notificationId: Int, current: Long, total: Long) {
        if (mProgressNotification == null) {
            return
        }

        // setProgress takes Int, so the byte counts are narrowed with toInt; e.g. current 512 of
        // total 1024 draws a half-filled bar.
        mProgressNotification!!.setProgress(total.toInt(), current.toInt(), false)
        mNotificationManager.notify(notificationId, mProgressNotification!!.build())
    }

    protected fun getTextInProgress(): String {
        return Sydalio.getStringNoDefaultValue(mApp, R.string.release_upload_notification_in_progress)
    }

    protected fun getTextWaitingNetwork(): String {
        return Sydalio.getStringNoDefaultValue(mApp, R.string.release_upload_notification_waiting_for_network)
    }

    override fun onError(id: Int, ex: Exception) {
        // Only logs; nothing is posted to the bus for the error.
        Timber.e(ex.toString())
    }

    companion object
}
