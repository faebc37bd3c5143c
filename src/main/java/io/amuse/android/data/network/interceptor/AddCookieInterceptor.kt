package io.amuse.android.data.network.interceptor

import io.amuse.android.core.data.repository.UserSessionRepository
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored session cookies with every request, in the same Cookie header form that
 * TokenRefreshAuthenticator uses for its retry. A request that already carries a Cookie header
 * (the one-time-password calls name their own) and a session without both cookies go out as
 * they are.
 */
class AddCookieInterceptor(
    private val userSessionRepository: UserSessionRepository,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("Cookie") != null) return chain.proceed(request)

        // OkHttp runs interceptors on its own threads, so waiting for the stored session is safe.
        val session = runBlocking { userSessionRepository.getAuthSessionFlow().firstOrNull() }
        if (session == null || !session.hasCredentials()) return chain.proceed(request)

        return chain.proceed(
            request.newBuilder()
                .header("Cookie", "${session.accessCookie};${session.refreshCookie}")
                .build()
        )
    }
}
