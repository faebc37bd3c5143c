package io.amuse.android.domain.redux.userSession

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Represents user session state
 *
 * @property accessCookie session cookie necessary for communication with the backend
 * @property refreshCookie token cookie necessary for get refresh of [accessCookie]
 * @property accessCookieExpire the date and time of [accessCookie] expiration
 * @property refreshCookieExpire the date and time of [refreshCookie] expiration
 * @property userId user id of authenticated user
 */
@Serializable
data class UserSessionState(
    val accessCookie: String? = null,
    val refreshCookie: String? = null,
    val accessCookieExpire: Instant? = null,
    val refreshCookieExpire: Instant? = null,
    val userId: Long? = null,
    val isRefreshing: Boolean = false,
) {
    /**
     * True if either cookie is present and non-empty, even when the access cookie is missing or
     * expired, since a refresh cookie alone can still obtain a new session. Expiry instants are
     * not checked here.
     */
    fun hasCredentials(): Boolean = !accessCookie.isNullOrEmpty() || !refreshCookie.isNullOrEmpty()
}
