/*
 * Folds each UserSessionAction into UserSessionState by copying the current state with only the
 * affected fields changed. Cookie expiries arrive as epoch milliseconds and are stored as
 * Instants. SetUserSession and UpdateCookies write the same cookie fields; only SetUserSession
 * also writes userId. SetIsRefreshing touches nothing but the flag.
 */
package io.amuse.android.domain.redux.userSession

import kotlinx.datetime.Instant
import org.reduxkotlin.Reducer
import org.reduxkotlin.typedReducer

/**
 * typedReducer hands this lambda only UserSessionAction instances, so the when covers every
 * subclass of the sealed class; any other action returns the state unchanged.
 */
val userSessionReducer: Reducer<UserSessionState> = typedReducer<UserSessionState, UserSessionAction> { state, action ->
    when (action) {
        is UserSessionAction.SetUserSession -> state.copy(
            accessCookie = action.accessCookie,
            refreshCookie = action.refreshCookie,
            accessCookieExpire = Instant.fromEpochMilliseconds(action.accessCookieExpire),
            refreshCookieExpire = Instant.fromEpochMilliseconds(action.refreshCookieExpire),
            userId = action.userId
        )

        is UserSessionAction.UpdateCookies -> state.copy(
            accessCookie = action.accessCookie,
            refreshCookie = action.refreshCookie,
            accessCookieExpire = Instant.fromEpochMilliseconds(action.accessCookieExpire),
            refreshCookieExpire = Instant.fromEpochMilliseconds(action.refreshCookieExpire)
        )

        is UserSessionAction.SetIsRefreshing -> state.copy(isRefreshing = action.state)
        // Clears the session data but keeps the current refreshing flag
        is UserSessionAction.Clear -> state.copy(
            accessCookie = null,
            refreshCookie = null,
            accessCookieExpire = null,
            refreshCookieExpire = null,
            userId = null
        )
    }
}
