/*
 * Asks the server to send a verification SMS to a phone number, rejecting requests that already
 * carry a code and failing after ten seconds.
 */
package io.amuse.android.domain.interactors.signup

import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.signup.PhoneRequestDto
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class RequestSmsVerificationUseCase(
    private val apiService: ApiService
) {

    fun execute(phoneRequestDto: PhoneRequestDto): Single<Unit> {
        val hasSmsCode = phoneRequestDto.smsCode != null
        // Thrown synchronously when execute is called, not emitted through the returned Single.
        if (hasSmsCode) throw IllegalStateException("smsCode field has to be null")

        return apiService
            .requestSmsVerification(phoneRequestDto)
            .timeout(10000L, TimeUnit.MILLISECONDS)
            .map {}
    }
}
