/*
 * Sets up app-wide services in two stages. The companion's setup needs no instance: it plants a
 * Crashlytics-backed Timber tree and enables crash collection. initServices refreshes Remote
 * Config and records an app launch through the dispatch wrapper.
 */
package io.amuse.android.core.data.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.amuse.android.domain.redux.analytics.AnalyticsAction
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.util.CrashlyticsTree
import timber.log.Timber

class InitRepository(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val dispatchWrapper: DispatchWrapper,
) {
    private fun updateFirebaseConfig() {
        firebaseRemoteConfig
           .fetch(0)
           .addOnCompleteListener { task ->
              if (task.isSuccessful) {
                  // Values are activated only after a successful fetch, so a failed fetch leaves
                  // the previously active config in place.
                  firebaseRemoteConfig.activate()
              }
           }
    }

    fun initServices() {
        updateFirebaseConfig()
        // The fetch is asynchronous, so this dispatch runs without waiting for the config to
        // arrive or activate.
        dispatchWrapper.dispatch(AnalyticsAction.TrackAppLaunched)
    }

    companion object {

        fun setup() {
            initLogging()
            initCrashlytics()
        }

        private fun initCrashlytics() {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        }

        private fun initLogging() {
            Timber.plant(CrashlyticsTree())
        }
    }
}
