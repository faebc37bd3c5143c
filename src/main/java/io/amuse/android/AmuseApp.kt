/*
 * Serves as the Hilt-injected Android application. When created, it stores itself as the
 * process-wide instance and runs repository setup. It then registers lifecycle callbacks that
 * track the resumed activity, along with a connectivity broadcast receiver. Finally, it starts
 * Intercom and forwards unread counts into the store through dispatchWrapper.
 */
package io.amuse.android

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import dagger.hilt.android.HiltAndroidApp
import io.amuse.android.core.data.repository.InitRepository
import io.amuse.android.data.services.network.NetworkStateReceiver
import io.amuse.android.domain.redux.account.AccountAction
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.intercom.android.sdk.Intercom
import java.lang.ref.WeakReference
import javax.inject.Inject
import timber.log.Timber

@HiltAndroidApp
class AmuseApp : Hilt_AmuseApp() {

    @Inject
    lateinit var initRepository: InitRepository

    @Inject
    lateinit var dispatchWrapper: DispatchWrapper
    /**
     * Held weakly so the application does not keep a finished activity alive. It is updated only
     * on resume and never cleared.
     */
    private var currentActivity = WeakReference<Activity?>(null)

    /**
     * Height of the display in pixels, which full-screen sheets take as their height.
     */
    val windowHeight: Int?
        get() = resources?.displayMetrics?.heightPixels
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    private fun setupCallbacks() {
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                Timber.d("onActivityCreated $activity")
            }

            override fun onActivityStarted(activity: Activity) {
                Timber.d("onActivityStarted $activity")
            }

            override fun onActivityResumed(activity: Activity) {
                // Each resume replaces the reference, so it points at the most recently resumed
                // activity.
                currentActivity = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                Timber.d("onActivityPaused $activity")
            }

            override fun onActivityStopped(activity: Activity) {
                Timber.d("onActivityStopped $activity")
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                Timber.d("onActivitySaveInstanceState $activity")
            }

            override fun onActivityDestroyed(activity: Activity) {
                Timber.d("onActivityDestroyed $activity")
            }
        })


        // Only the connectivity-change action is matched. Because the receiver is registered as
        // not exported, other apps cannot deliver broadcasts to it.
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        ContextCompat.registerReceiver(
            this,
            NetworkStateReceiver(),
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    private fun setupIntercom() {
        Intercom.initialize(
            this,
            getString(R.string.intercom_api_key),
            getString(R.string.intercom_app_id)
        )
        // This hides Intercom's in-app messages, but unread counts still reach the store through
        // the listener below.
        Intercom.client().setInAppMessageVisibility(Intercom.GONE)
        Intercom.client().addUnreadConversationCountListener {
            // Each change in the unread conversation count is dispatched as an account action
            // carrying the new count.
            dispatchWrapper.dispatch(AccountAction.SetUnreadHelpCenterMessages(it))
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before any setup step, so instance is already readable while the later calls
        // run.
        appInstance = this
        // The static setup runs before the injected repository starts its services.
        InitRepository.setup()
        initRepository.initServices()
        setupCallbacks()
        setupIntercom()
    }

    companion object {
        /**
         * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
         */
        lateinit var appInstance: Application

        /** The application, under the name that the older code (App.instance) reads. */
        val instance: Application
            get() = appInstance
    }
}
