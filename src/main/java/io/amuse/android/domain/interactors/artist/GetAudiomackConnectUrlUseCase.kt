/*
 * Wraps one suspend API call in an RxJava Single, passing the raw Retrofit response straight
 * through.
 */
package io.amuse.android.domain.interactors.artist

import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.response.ForArtistsUrlResponse
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import retrofit2.Response

/**
 * The page where the artist connects Audiomack.
 */
class GetAudiomackConnectUrlUseCase(private val apiService: ApiService) {
    /**
     * Runs per subscription; error statuses emit normally, so callers check isSuccessful.
     */
    fun execute(artistId: Long): Single<Response<ForArtistsUrlResponse>> = rxSingle {
        apiService.getAudiomackForArtistsUrlSuspend(artistId)
    }
}
