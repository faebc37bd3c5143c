/*
 * Brings up the app's third-party services in two stages. The companion's setup and
 * createDaggerGraph need only the App. An instance also needs the bus and remote config, and its
 * initServices installs font inflation, starts Sydalio with a background update, requests fresh
 * remote config and records an app launch. None of these steps waits for another: the Sydalio
 * update and the config fetch report back through callbacks after initServices has returned.
 */
package io.amuse.android.core.repository

import com.sydalio.android.Sydalio
import com.sydalio.android.SydalioCallback
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.google.android.libraries.places.api.Places
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.otto.Bus
import io.amuse.android.App
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.core.di.component.DaggerAppComponent
import io.amuse.android.core.di.module.ApiModule
import io.amuse.android.core.di.module.AppModule
import io.amuse.android.core.di.module.RoomModule
import io.amuse.android.core.services.BusSubscribers
import io.amuse.android.misc.analytics
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import timber.log.Timber

class InitRepository(
    private val app: App,
    bus: Bus,
    private val firebaseRemoteConfig: FirebaseRemoteConfig
) {

    private val busSubscribers = BusSubscribers(bus)

    /**
     * Calligraphy runs before Sydalio's update, so it reads the font path from whatever strings
     * Sydalio has right after init, not from the remote update.
     */
    fun initServices() {
        initCalligraphy()
        initSydalio()
        updateFirebaseConfig()

        // This runs right after the fetch is only requested, so the launch event goes out before
        // any new remote values are active.
        analytics.trackAppLaunched()
    }

    fun updateFirebaseConfig() {
        // An interval of 0 makes Firebase skip its cached values and go to the server on every
        // call; if the fetch fails, the values already active stay in use.
        firebaseRemoteConfig
            .fetch(0)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Fetched values only become visible to get calls after activate, so without
                    // this a successful fetch would change nothing.
                    firebaseRemoteConfig.activate()
                }
            }
    }

    private fun initCalligraphy() {
        // ViewPump.init is global, so the font config built here applies to every view inflated
        // from then on, and R.attr.fontPath lets a layout override the default font per view.
        ViewPump.builder()
            .setCustomViewInflationEnabled(true)
            .addInterceptor(
                CalligraphyInterceptor(
                    CalligraphyConfig.Builder()
                        .setDefaultFontPath(Sydalio.getStringNoDefaultValue(app, R.string.font_latofontregularpath))
                        .setFontAttrId(R.attr.fontPath)
                        .build()
                )
            )
            .build()
            .apply { ViewPump.init(this) }
    }

    private fun initSydalio() {
        Sydalio.init(app)

        Sydalio.update(object : SydalioCallback {
            override fun onLocalizeFinished(finished: Boolean) {
                // The callback only logs the flag and starts no further step.
                Timber.d("Sydalio update complete: $finished")
            }
        })
    }

    companion object {

        /**
         * Crash collection is switched on before the AppsFlyer and Places calls below run.
         */
        fun setup(app: App) {
            initLogging()
            initCrashlytics()
            // AppsFlyer and Places read their keys through Sydalio, which is never initialised in
            // this path, so they depend on strings available without Sydalio.init.
            initAppsflyer(app)
            initPlaces(app)
        }

        private fun initLogging() {}

        private fun initCrashlytics() {
            FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled = true
        }

        private fun initAppsflyer(app: App) {
            // Conversion and attribution data are ignored; only the two failure callbacks act,
            // logging their message as an error.
            val conversationListener = object : AppsFlyerConversionListener {
                override fun onConversionDataSuccess(map: MutableMap<String, Any>?) {
                    // empty
                }

                override fun onConversionDataFail(s: String) {
                    Timber.e(s)
                }

                override fun onAppOpenAttribution(map: MutableMap<String, String>?) {
                    // empty
                }

                override fun onAttributionFailure(s: String) {
                    Timber.e(s)
                }

            }

            // AppsFlyer needs init with the key and listener before start begins tracking for this
            // app.
            AppsFlyerLib.getInstance().init(Sydalio.getStringNoDefaultValue(app, R.string.app_apps_flyer_id), conversationListener, app)
            AppsFlyerLib.getInstance().start(app)
        }

        private fun initPlaces(app: App) {
            Places.initialize(app, Sydalio.getStringNoDefaultValue(app, R.string.api_google_places_key))
        }

        /**
         * Each module is built from the same App, and the generated builder wires them into one
         * component; every call builds a new, separate graph.
         */
        fun createDaggerGraph(app: App): AppComponent {
            val roomModule = RoomModule(app)
            val apiModule = ApiModule(app)
            val appModule = AppModule(app)

            return DaggerAppComponent.builder()
                .roomModule(roomModule)
                .apiModule(apiModule)
                .appModule(appModule)
                .build()
        }
    }
}
