/*
 * Registers this device with the backend for AppsFlyer in a single Observable: the advertising ID
 * is read lazily on subscription, combined with the AppsFlyer UID into a request body, and sent to
 * the API, with a debug log on each response.
 */
package io.amuse.android.core.repository

import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.amuse.android.App
import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.api.model.AppsflyerBody
import io.reactivex.Observable
import retrofit2.Response
import timber.log.Timber

class AppsflyerRepository(private val apiService: ApiService) {
    fun registerAppsflyerDevice(): Observable<Response<Void?>?> {
        // The ID is read only when subscribed, on the caller's scheduler, and this lookup blocks,
        // so subscribe off the main thread.
        return Observable.fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(App.instance).id }
                .flatMap { apiService.registerAppsflyerDevice(buildBody(it))!! }
                .doOnNext { Timber.d("Updated advertisement ID for Appsflyer!") }
    }

    private fun buildBody(advertisementId: String): AppsflyerBody {
        return AppsflyerBody(
            appsflyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(App.instance)!!,
            aaid = advertisementId
        )
    }
}
