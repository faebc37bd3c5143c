/*
 * Checks that NetworkStateReceiver, handed Intents directly, posts a ConnectivityChanged event on
 * RxEventBus only when the status changes. The active network is swapped on the shadowed
 * ConnectivityManager between calls, and events are counted after the main looper is idled. The
 * expected result is OFFLINE, WIFI_CONNECTED and MOBILE_CONNECTED, once each.
 */
package io.amuse.android.data.services.network

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.github.pwittchen.networkevents.library.ConnectivityStatus
import com.github.pwittchen.networkevents.library.event.ConnectivityChanged
import com.priralio.rxeventbus.RxEventBus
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
class NetworkStateReceiverTest {

    private class Owner : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    private val context: Context = RuntimeEnvironment.getApplication()

    @Suppress("DEPRECATION")
    private fun connect(type: Int?) {
        // A null type clears the active network, which the receiver reports as OFFLINE. Any other
        // type installs connected network info of that type.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setActiveNetworkInfo(
            type?.let {
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, it, 0, true, NetworkInfo.State.CONNECTED)
            }
        )
    }

    @Test
    fun postsEachConnectionChangeOnceAndIgnoresOtherActions() {
        val statuses = mutableListOf<ConnectivityStatus>()
        RxEventBus.addSubscriber(Owner(), ConnectivityChanged::class.java) { statuses += it.connectivityStatus }
        val receiver = NetworkStateReceiver()
        val change = Intent(ConnectivityManager.CONNECTIVITY_ACTION)

        connect(null)
        receiver.onReceive(context, change)
        // The same broadcast again while still offline must not post a second OFFLINE.
        receiver.onReceive(context, change)
        connect(ConnectivityManager.TYPE_WIFI)
        // Wi-Fi is now active, but a screen-on Intent posts nothing; the next connectivity
        // broadcast posts WIFI_CONNECTED.
        receiver.onReceive(context, Intent(Intent.ACTION_SCREEN_ON))
        receiver.onReceive(context, change)
        connect(ConnectivityManager.TYPE_MOBILE)
        // A new receiver instance posts MOBILE_CONNECTED, which differs from the previous status.
        NetworkStateReceiver().onReceive(context, change)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf(ConnectivityStatus.OFFLINE, ConnectivityStatus.WIFI_CONNECTED, ConnectivityStatus.MOBILE_CONNECTED),
            statuses,
        )
    }
}
