/*
 * Sends a Spotify disconnect request for one artist id and returns the raw Retrofit response as an
 * RxJava Single.
 */
package io.amuse.android.domain.interactors.artist

import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.requestBody.artist.DisconnectSpotifyBody
import io.amuse.android.data.network.response.SpotifyForArtistDisconnectResponse
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import retrofit2.Response

/**
 * Disconnects the artist's Spotify for Artists account.
 */
class DisconnectSpotifyUseCase(private val apiService: ApiService) {
    /**
     * Nothing is sent until the Single is subscribed. A failed status comes back inside the
     * Response, and only a thrown exception ends in onError.
     */
    fun execute(artistId: Long): Single<Response<SpotifyForArtistDisconnectResponse>> = rxSingle {
        apiService.disconnectSpotifyForArtistsSuspend(DisconnectSpotifyBody(artistId))
    }
}
