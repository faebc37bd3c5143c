/*
 * Actions that set, update or clear the user session and its refreshing flag, which
 * userSessionReducer applies to UserSessionState.
 */
package io.amuse.android.domain.redux.userSession

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction

sealed class UserSessionAction: BaseAction, PrintableAction {
    /**
     * Expiry values are epoch milliseconds, which the reducer converts to Instants.
     */
    data class SetUserSession(
        val accessCookie: String, val refreshCookie: String,
        val accessCookieExpire: Long, val refreshCookieExpire: Long,
        val userId: Long
    ) : UserSessionAction()

    /**
     * Same as SetUserSession except that userId is left unchanged.
     */
    data class UpdateCookies(
        val accessCookie: String,
        val refreshCookie: String,
        val accessCookieExpire: Long,
        val refreshCookieExpire: Long
    ) : UserSessionAction()

    data class SetIsRefreshing(val state: Boolean) : UserSessionAction()

    object Clear : UserSessionAction()
}
