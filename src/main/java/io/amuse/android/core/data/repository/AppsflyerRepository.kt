/*
 * Reads the device's advertising ID and sends it to the backend together with the app's AppsFlyer
 * UID; buildBody assembles the request body.
 */
package io.amuse.android.core.data.repository

import android.app.Application
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.requestBody.appsflyer.AppsflyerBody
import io.reactivex.Observable
import retrofit2.Response
import timber.log.Timber

class AppsflyerRepository(
    private val application: Application,
    private val apiService: ApiService
) {

    fun registerAppsflyerDevice(): Observable<Response<Void>> =
        Observable.fromCallable {
            AdvertisingIdClient.getAdvertisingIdInfo(application).id
        }
            .flatMap { advertisingId ->
                apiService.registerAppsflyerDevice(buildBody(advertisingId))
            }.doOnNext {
                Timber.d("Updated advertisement ID for Appsflyer!")
            }

    private fun buildBody(advertisingId: String): AppsflyerBody =
        AppsflyerBody(
            appsflyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(application),
            aaid = advertisingId
        )
}
