package io.amuse.android.data.network.interceptor

import com.google.gson.Gson
import com.google.gson.JsonObject
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.otp.OtpAction
import io.amuse.android.domain.redux.userSession.UserSessionAction
import okhttp3.Cookie
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Takes the session cookies out of every response and hands them to the store, which persists
 * them (UserSessionRepository) for AddCookieInterceptor to send on the next requests.
 *
 * A response that sets both the access and the refresh cookie starts a session when its body is a
 * user (a login or sign-up answer, read with the app's Gson for the user's "id"), and only renews
 * the cookies otherwise (a refresh). A response that sets the one-time-password cookie starts the
 * OTP flow with it. Cookies are kept as "name=value", the form a Cookie header takes.
 */
class RetrieveCookieInterceptor(
    private val dispatchWrapper: DispatchWrapper,
    private val gson: Gson,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val cookies = Cookie.parseAll(response.request.url, response.headers)
        if (cookies.isEmpty()) return response

        val accessCookie = cookies.firstOrNull { it.name == ACCESS_COOKIE }
        val refreshCookie = cookies.firstOrNull { it.name == REFRESH_COOKIE }
        if (accessCookie != null && refreshCookie != null) {
            val userId = if (response.isSuccessful) userIdOf(response) else null
            dispatchWrapper.dispatch(
                if (userId != null) {
                    UserSessionAction.SetUserSession(
                        accessCookie = accessCookie.toHeaderValue(),
                        refreshCookie = refreshCookie.toHeaderValue(),
                        accessCookieExpire = accessCookie.expiresAt,
                        refreshCookieExpire = refreshCookie.expiresAt,
                        userId = userId,
                    )
                } else {
                    UserSessionAction.UpdateCookies(
                        accessCookie = accessCookie.toHeaderValue(),
                        refreshCookie = refreshCookie.toHeaderValue(),
                        accessCookieExpire = accessCookie.expiresAt,
                        refreshCookieExpire = refreshCookie.expiresAt,
                    )
                }
            )
        }

        cookies.firstOrNull { it.name == OTP_COOKIE }?.let { otpCookie ->
            dispatchWrapper.dispatch(OtpAction.SetOtpCookie(otpCookie.toHeaderValue()))
            dispatchWrapper.dispatch(OtpAction.OtpRequest(otpCookie.toHeaderValue()))
        }
        return response
    }

    /**
     * Peeks at the body so the caller still reads it whole; anything but a JSON object with a
     * numeric "id" gives null.
     */
    private fun userIdOf(response: Response): Long? = try {
        val body = response.peekBody(MAX_PEEKED_BODY).string()
        gson.fromJson(body, JsonObject::class.java)
            ?.get("id")
            ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }
            ?.asLong
    } catch (e: RuntimeException) {
        Timber.d(e, "The response body that set the session cookies is not a user")
        null
    }

    private fun Cookie.toHeaderValue() = "$name=$value"

    companion object {
        const val ACCESS_COOKIE = "access_token"
        const val REFRESH_COOKIE = "refresh_token"
        const val OTP_COOKIE = "otp_token"
        private const val MAX_PEEKED_BODY = 1024L * 1024L
    }
}
