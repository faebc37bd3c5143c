/*
 * Resends the verification email, reporting success or failure as an ApiResult value.
 */
package io.amuse.android.domain.interactors.signup

import io.amuse.android.data.network.ApiService
import io.amuse.android.domain.model.ApiResult
import io.reactivex.Single

/**
 * Asks the server to send the verification email again.
 */
class ResendEmailUseCase(
    private val apiService: ApiService
) {

    /**
     * Only the first emission is used; a stream that completes empty yields
     * NoSuchElementException, which becomes an error result.
     */
    fun execute(): Single<ApiResult<Unit>> =
        apiService.sendVerificationEmail()
            .firstOrError()
            .map { ApiResult.success(Unit) }
            .onErrorReturn { ApiResult.error(it) }
}
