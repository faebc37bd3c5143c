/*
 * Robolectric tests of NetworkEvents. Connectivity broadcasts are sent while the shadowed
 * ConnectivityManager reports a chosen active network, and the main looper is idled so the
 * receiver runs. Each event passed to the callback given at construction is recorded. The second
 * test repeats register and unregister with an unchanged network.
 */
package com.github.pwittchen.networkevents.library

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.telephony.TelephonyManager
import com.github.pwittchen.networkevents.library.event.ConnectivityChanged
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkEventsTest {

    @Test
    fun postsEachConnectivityChangeOnce() {
        val app = RuntimeEnvironment.getApplication()
        val manager = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val posted = mutableListOf<ConnectivityChanged>()
        // The callback casts each event to ConnectivityChanged, so an event of another type would
        // fail the test.
        val networkEvents = NetworkEvents(app) { posted += it as ConnectivityChanged }
        networkEvents.enableInternetCheck()
        networkEvents.register()

        // An active, available mobile EDGE connection.
        manager.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true, NetworkInfo.State.CONNECTED))
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Idling runs the receiver for this broadcast before the network info changes.
        shadowOf(Looper.getMainLooper()).idle()
        manager.setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Two broadcasts with the same offline state; the assertion expects a single OFFLINE
        // event, so an unchanged status is not posted twice.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        networkEvents.unregister()

        // When offline, the mobile network type is reported as UNKNOWN.
        assertEquals(
            listOf(ConnectivityStatus.MOBILE_CONNECTED to MobileNetworkType.EDGE,
                ConnectivityStatus.OFFLINE to MobileNetworkType.UNKNOWN),
            posted.map { it.connectivityStatus to it.mobileNetworkType })
    }

    @Test
    fun aScreenThatRegistersAgainIsToldTheUnchangedStatus() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true,
            NetworkInfo.State.CONNECTED))
        val posted = mutableListOf<ConnectivityStatus>()
        val networkEvents = NetworkEvents(app) { posted += (it as ConnectivityChanged).connectivityStatus }
        // Paused and resumed with the same network: the broadcast on each register carries the status.
        repeat(2) {
            networkEvents.register()
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            shadowOf(Looper.getMainLooper()).idle()
            networkEvents.unregister()
        }

        // Each round posts MOBILE_CONNECTED, so after unregister and register the same status is
        // reported again, not dropped as a repeat.
        assertEquals(listOf(ConnectivityStatus.MOBILE_CONNECTED, ConnectivityStatus.MOBILE_CONNECTED), posted)
    }
}
