/*
 * Registers the device with the backend for attribution. It fetches the advertising ID, pairs it
 * with the value from getAppsflyerId in a request body, and sends it, logging each response.
 */
package io.amuse.android.domain.interactors.appsflyer

import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.requestBody.appsflyer.AppsflyerBody
import io.reactivex.Observable

import timber.log.Timber

class RegisterAppsflyerDeviceUseCase(
    private val apiService: ApiService,
    private val advertisingInfoId: GetAdvertisingInfoIdUseCase,
    private val getAppsflyerId: GetAppsflyerIdUseCase
) {

    /**
     * getAppsflyerId is read only here, after the advertising ID has arrived; a failed advertising
     * ID lookup ends the stream before any request is made.
     */
    private fun buildBody(advertisingId: String): AppsflyerBody {
        return AppsflyerBody(
            getAppsflyerId.execute(),
            advertisingId
        )
    }

    fun execute(): Observable<*> =
        advertisingInfoId
            .execute()
            .toObservable()
            .flatMap { apiService.registerAppsflyerDevice(buildBody(it)) }
            .doOnNext { Timber.d("Updated advertisement ID for Appsflyer!") }
}
