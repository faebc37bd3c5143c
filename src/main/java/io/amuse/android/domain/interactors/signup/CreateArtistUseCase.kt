/*
 * Builds a signup request from the account state, creates the artist through the API and yields
 * only the new artist's id, wrapped by toApiResult.
 */
package io.amuse.android.domain.interactors.signup

import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.signup.SignupArtistMapper
import io.amuse.android.domain.model.account.AccountStateData
import io.amuse.android.util.extension.applySingleSchedulers
import io.amuse.android.util.extension.toApiResult
import io.reactivex.Single

class CreateArtistUseCase(
    private val apiService: ApiService,
    private val signupArtistMapper: SignupArtistMapper
) {
    /**
     * Mapping inside Single.just means a mapper exception becomes an error of the returned Single
     * instead of being thrown at call time.
     */
    fun execute(accountStateData: AccountStateData) =
        Single.just(accountStateData)
            .map(signupArtistMapper::fromDomainModel)
            .flatMap { artistBody ->
                apiService.createArtistSingle(artistBody)
                    .compose(applySingleSchedulers())
                    .map { it.id }
                    .toApiResult()
            }
}
