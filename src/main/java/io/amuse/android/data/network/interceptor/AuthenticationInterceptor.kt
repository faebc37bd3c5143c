/*
 * Adds an Authorization header holding the session token to each request while the session reports
 * a logged-in user, and otherwise sends the request unchanged.
 */
package io.amuse.android.data.network.interceptor

import io.amuse.android.domain.interactors.user.UserSessionUseCase
import okhttp3.Interceptor
import okhttp3.Response

class AuthenticationInterceptor(
    private val userSessionUseCase: UserSessionUseCase,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.request()
            .let { request ->
                if (userSessionUseCase.isLogged) {
                    // OkHttp requests are immutable, so a modified copy is built; header()
                    // replaces any Authorization value already on the request.
                    request.newBuilder()
                        .header("Authorization", "Token ${userSessionUseCase.userToken}")
                        .build()
                } else {
                    request
                }
            }
            .let { chain.proceed(it) }
    }
}
