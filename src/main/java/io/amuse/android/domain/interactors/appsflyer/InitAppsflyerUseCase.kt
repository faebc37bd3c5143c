/*
 * Starts attribution tracking. It builds a listener that only logs conversion and attribution
 * results at debug level. It then initialises the AppsFlyer singleton with the key from string
 * resources and that listener, and starts it.
 */
package io.amuse.android.domain.interactors.appsflyer

import android.app.Application

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib

import io.amuse.android.R

import timber.log.Timber

class InitAppsflyerUseCase(
    private val application: Application
) {

    fun execute() {
        // No callback acts on its data; a null payload or message is logged as the text null.
        val onConversionDataListener: AppsFlyerConversionListener = object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
                Timber.d("Conversion data: $conversionData")
            }

            override fun onConversionDataFail(errorMessage: String?) {
                Timber.d("Conversion failed: $errorMessage")
            }

            override fun onAppOpenAttribution(attributionData: Map<String, String>?) {
                Timber.d("Attribution opened: $attributionData")
            }

            override fun onAttributionFailure(errorMessage: String?) {
                Timber.d("Attribution failed: $errorMessage")
            }
        }

        // init puts the key and listener on the shared instance, and the following start launches
        // that same instance with the application as context.
        AppsFlyerLib.getInstance().init(
            application.getString(R.string.appsflyer_key),
            onConversionDataListener,
            application
        )
        AppsFlyerLib.getInstance()
            .start(application)
    }

}
