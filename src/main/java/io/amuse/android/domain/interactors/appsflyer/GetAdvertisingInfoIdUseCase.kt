/*
 * Fetches the advertising ID lazily: the blocking lookup runs only on subscription, and any error
 * it throws reaches onError.
 */
package io.amuse.android.domain.interactors.appsflyer

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import io.amuse.android.AmuseApp
import io.reactivex.Single

class GetAdvertisingInfoIdUseCase {

    fun execute(): Single<String> {
        return Single.fromCallable {
            AdvertisingIdClient.getAdvertisingIdInfo(AmuseApp.appInstance).id
        }
    }

}
