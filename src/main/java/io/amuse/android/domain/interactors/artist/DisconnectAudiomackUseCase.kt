/*
 * Sends an Audiomack disconnect request for one artist id and returns the raw Retrofit response as
 * an RxJava Single.
 */
package io.amuse.android.domain.interactors.artist

import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.requestBody.artist.DisconnectAudiomackBody
import io.amuse.android.data.network.response.AudiomackForArtistDisconnectResponse
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import retrofit2.Response

/**
 * Disconnects the artist's Audiomack account.
 */
class DisconnectAudiomackUseCase(private val apiService: ApiService) {
    /**
     * rxSingle runs the suspend call only on subscription. HTTP error codes arrive inside the
     * Response, while thrown exceptions become onError.
     */
    fun execute(artistId: Long): Single<Response<AudiomackForArtistDisconnectResponse>> = rxSingle {
        apiService.disconnectAudiomackForArtistsSuspend(DisconnectAudiomackBody(artistId))
    }
}
