/*
 * Asks the server whether the account's email is already registered and turns the bare HTTP
 * response into an ApiResult. A 200 status maps to EMAIL_EXISTS and a 404 to EMAIL_UNIQUE. Any
 * other status goes to checkError, which always throws. The final onErrorReturn turns that throw,
 * or a failed request, into an error result instead of a failed Single.
 */
package io.amuse.android.domain.interactors.signup

import io.amuse.android.data.network.ApiService
import io.amuse.android.domain.model.ApiResult
import io.amuse.android.domain.model.account.AccountStateData
import io.amuse.android.domain.model.signup.ApiException
import io.amuse.android.domain.model.signup.EmailExistsResult
import io.amuse.android.util.extensions.getFirstMessage
import io.reactivex.Single
import retrofit2.Response

class CheckEmailExistsUseCase(
    private val apiService: ApiService
) {
    fun execute(accountStateData: AccountStateData): Single<ApiResult<EmailExistsResult>> {
        return apiService.checkEmailExists(accountStateData.email)
            .flatMap { loginResponse ->
                when {
                    // isSuccessful covers the whole 2xx range, so only an exact 200 counts as
                    // taken.
                    emailExists(loginResponse) -> Single.just(ApiResult.success(EmailExistsResult.EMAIL_EXISTS))
                    isEmailUnique(loginResponse) -> Single.just(ApiResult.success(EmailExistsResult.EMAIL_UNIQUE))
                    else -> checkError(loginResponse)
                }
            }
            .onErrorReturn { ApiResult.error(it) }
    }

    private fun emailExists(response: Response<Void>): Boolean =
        response.isSuccessful && response.code() == 200

    private fun isEmailUnique(response: Response<Void>): Boolean =
        !response.isSuccessful && response.code() == 404

    private fun checkError(response: Response<Void>): Single<ApiResult<EmailExistsResult>> {
        when {
            // Reached for a 2xx status other than 200, such as 204; error throws
            // IllegalStateException, which execute turns into an error result.
            response.isSuccessful -> error("This case should have been checked already")
            response.errorBody() != null -> {
                val error = response.errorBody()!!.getFirstMessage()
                // Without an error body, or when no message can be read from it, control falls
                // through to GenericException.
                if (error != null) throw ApiException.HttpException(error)
            }
        }
        throw ApiException.GenericException()
    }
}
