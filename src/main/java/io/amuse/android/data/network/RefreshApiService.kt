package io.amuse.android.data.network

import io.amuse.android.data.network.annotation.NonAuth

import retrofit2.Response
import retrofit2.http.POST

/**
 * The one call that renews the session cookies. It goes out on the refresh client, which carries
 * the stored refresh cookie but has no TokenRefreshAuthenticator, so a refused refresh comes back
 * as a response code instead of triggering another refresh.
 */
interface RefreshApiService {

    /**
     * The new cookies arrive as Set-Cookie headers, which RetrieveCookieInterceptor stores; the body
     * is not read.
     */
    @NonAuth
    @POST("users/refresh/")
    suspend fun refreshCookies(): Response<Unit>
}
