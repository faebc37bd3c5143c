package io.amuse.android.domain.interactors.artist

import io.amuse.android.core.data.repository.ArtistRepository
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.artist.ArtistDto
import io.amuse.android.data.network.requestBody.socials.SocialsBody
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

/**
 * Saves the artist's social links and returns the artist as the server has it now.
 */
class UpdateSocialUseCase(
    private val apiService: ApiService,
    private val artistRepository: ArtistRepository,
) {
    fun execute(artistId: Long, socialsBody: SocialsBody): Single<ArtistDto> = rxSingle {
        apiService.updateSocialsSuspend(artistId, socialsBody)
    }
}
