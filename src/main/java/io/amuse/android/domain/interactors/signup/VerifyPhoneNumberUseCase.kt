/*
 * Sends a phone number with its SMS code to the server for verification and reports the outcome as
 * an ApiResult.
 */
package io.amuse.android.domain.interactors.signup

import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.signup.PhoneRequestDto
import io.amuse.android.domain.model.ApiResult
import io.reactivex.Single

class VerifyPhoneNumberUseCase(
    private val apiService: ApiService
) {

    /**
     * Upstream failures, such as network errors, arrive as ApiResult.error values rather than
     * through onError.
     */
    fun execute(phoneRequestDto: PhoneRequestDto): Single<ApiResult<Unit>> =
        apiService.verifyPhoneNumber(phoneRequestDto)
            .map { ApiResult.success(Unit) }
            .onErrorReturn { ApiResult.error(it) }
}
