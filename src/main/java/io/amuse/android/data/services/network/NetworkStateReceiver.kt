package io.amuse.android.data.services.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.github.pwittchen.networkevents.library.ConnectivityStatus
import com.github.pwittchen.networkevents.library.event.ConnectivityChanged
import com.github.pwittchen.networkevents.library.logger.NetworkEventsLogger
import com.priralio.rxeventbus.RxEventBus

/**
 * Registered by AmuseApp for CONNECTIVITY_ACTION for the life of the process. Each change of the
 * connection (Wi-Fi, mobile, offline) is posted once on RxEventBus as a ConnectivityChanged event;
 * repeated broadcasts for the same state are dropped.
 */
class NetworkStateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ConnectivityManager.CONNECTIVITY_ACTION) return
        val status = readStatus(context)
        if (status == lastStatus) return
        lastStatus = status
        RxEventBus.notifySubscribers(ConnectivityChanged(status, NetworkEventsLogger(), context))
    }

    /**
     * Any connection other than a mobile one counts as Wi-Fi.
     */
    @Suppress("DEPRECATION")
    private fun readStatus(context: Context): ConnectivityStatus {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info = manager?.activeNetworkInfo
        return when {
            info == null || !info.isConnected -> ConnectivityStatus.OFFLINE
            info.type == ConnectivityManager.TYPE_MOBILE -> ConnectivityStatus.MOBILE_CONNECTED
            else -> ConnectivityStatus.WIFI_CONNECTED
        }
    }

    companion object {
        /**
         * Shared by every instance, so a receiver registered again still knows the last state.
         */
        @Volatile
        private var lastStatus: ConnectivityStatus? = null
    }
}
