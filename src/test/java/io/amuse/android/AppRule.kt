package io.amuse.android

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import androidx.room.ExperimentalRoomApi
import androidx.room.MultiInstanceInvalidationService
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import io.amuse.android.presentation.screens.SingleActivity
import kotlinx.coroutines.cancel
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import apiserver.ApiServer
import com.android.vending.billing.InAppBillingService
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.URI

/**
 * What the app finds around it when it starts: the API server stand-in on the port that the app's
 * settings name, from before the launcher until after it, and Room's invalidation service and the
 * Play Store's billing service stand-in, bound as Android would bind them (Robolectric binds no
 * declared service by itself), on a device whose active network is a validated Wi-Fi connection
 * with internet. Put it outside the activity's rule.
 * The apps of earlier tests in the same JVM keep their background work; their errors (such as a 401
 * from this test's server, which doesn't know their cookies) go to AppTestRunner's handler and don't
 * fail this test.
 */
class AppRule : ExternalResource() {
    val server = ApiServer()

    @OptIn(ExperimentalRoomApi::class)
    override fun before() {
        restartComposeDispatcher()
        restartGlobalSnapshotManager()
        // kotlinx-coroutines-test's switch for errors of coroutines that no test started (internal to
        // Kotlin callers, public on the JVM).
        Class.forName("kotlinx.coroutines.test.TestScopeKt")
            .getMethod("setCatchNonTestRelatedExceptions", Boolean::class.javaPrimitiveType).invoke(null, false)
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { started += activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        server.start(URI(app.getString(R.string.settings_api_url_backend)).port)
        val room = Robolectric.setupService(MultiInstanceInvalidationService::class.java)
        val intent = Intent(app, MultiInstanceInvalidationService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, room.onBind(intent))
        // The Play Store's billing service stand-in, where Play Billing looks for it.
        val play = ComponentName(InAppBillingService.PACKAGE, InAppBillingService::class.java.name)
        shadowOf(app.packageManager).addServiceIfNotPresent(play)
        shadowOf(app.packageManager).addIntentFilterForService(play, IntentFilter(InAppBillingService.ACTION))
        val billing = Intent(InAppBillingService.ACTION).setPackage(InAppBillingService.PACKAGE).setComponent(play)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(billing, play, InAppBillingService())
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        for (capability in listOf(NET_CAPABILITY_INTERNET, NET_CAPABILITY_VALIDATED, NET_CAPABILITY_NOT_SUSPENDED)) {
            shadowOf(capabilities).addCapability(capability)
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    override fun after() {
        // The app's billing helper keeps its Play connection and work going: as the process would die
        // on a phone, they end with the test.
        started.filterIsInstance<SingleActivity>().forEach { it.googlePlayBillingHelper.externalScope.cancel() }
        started.clear()
        destroyLiveActivities()
        server.stop()
    }

    /**
     * Robolectric drops the main looper's messages at the end of each test. Where a background
     * thread had just dispatched onto Compose's UI dispatcher, the dispatcher's post is lost with
     * them, yet it counts itself scheduled and never posts again: its tasks, the global snapshot's
     * apply notifications among them, never run, and no later Compose test gets idle. Its callback
     * is run once here by hand, which runs what it holds and clears that state.
     */
    private fun restartComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }
        (callback.get(dispatcher) as Runnable).run()
    }

    /**
     * Lets Compose start its global snapshot manager afresh with the test's first composition: an
     * exception thrown as it sends apply notifications ends its coroutine for good, after which no
     * later Compose test gets idle (seen once here, after a failed snapshot read). Its old write
     * observers leave the global list, as they share the flag that gates the new one.
     */
    private fun restartGlobalSnapshotManager() {
        val manager = Class.forName("androidx.compose.ui.platform.GlobalSnapshotManager")
        val observers = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt").getDeclaredField("globalWriteObservers").apply { isAccessible = true }
        observers.set(null, (observers.get(null) as List<*>).filterNot { it!!.javaClass.name.startsWith(manager.name) })
        for (flag in listOf("started", "sent")) {
            (manager.getDeclaredField(flag).apply { isAccessible = true }.get(null) as java.util.concurrent.atomic.AtomicBoolean).set(false)
        }
    }

    /** The activities that the test's app created. */
    private val started = mutableListOf<Activity>()

    /**
     * Destroys the activities that the test left alive (those that the app started and the test
     * built, or that a rule didn't close): their compositions' recomposers would otherwise wait for
     * frames that Robolectric's looper reset drops, and keep every later Compose test from getting
     * idle.
     */
    private fun destroyLiveActivities() {
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        for (stage in listOf(Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.RESTARTED, Stage.STOPPED, Stage.CREATED)) {
            for (activity in monitor.getActivitiesInStage(stage)) {
                if (stage == Stage.RESUMED) instrumentation.callActivityOnPause(activity)
                if (stage in listOf(Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.RESTARTED)) instrumentation.callActivityOnStop(activity)
                instrumentation.callActivityOnDestroy(activity)
            }
        }
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }
}
