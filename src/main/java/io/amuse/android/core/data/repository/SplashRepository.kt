/*
 * Decides where the app goes at launch, using remote config values first and the stored user
 * session second. If an update is needed or a critical error is flagged, it sets the splash state
 * machine and stops. Otherwise it dispatches a cookie refresh when the stored access cookie has
 * expired, and waits for a session that passes the expiry check, all while holding the token
 * authenticator's mutex. It then switches to the main dispatcher to navigate either to a fresh
 * activity or to "start".
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.dao.UserSessionDao
import io.amuse.android.data.network.interceptor.TokenRefreshAuthenticator
import io.amuse.android.domain.redux.auth.action.AuthAction
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.navigation.NavigationActivityParams
import io.amuse.android.domain.redux.splash.SplashAction
import io.amuse.android.domain.redux.splash.SplashStateMachine
import io.amuse.android.firebase.FirebaseVariables
import io.amuse.android.util.extension.isAfterNotNull
import io.amuse.android.util.extension.isBeforeOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.toKotlinInstant

class SplashRepository(
    private val firebaseVariables: FirebaseVariables,
    val dispatchWrapper: DispatchWrapper,
    private val userSessionDao: UserSessionDao
) {
    suspend fun handleStartup() {
        val fetchFirebaseVariables = firebaseVariables.fetchLatest()
        // If the flow completes without emitting, firstOrNull gives null and the flag falls back
        // to false, so startup continues.
        val updateNeeded =
            fetchFirebaseVariables.map { it.updateNeeded() }.firstOrNull() ?: false
        val criticalError =
            fetchFirebaseVariables.map { it.isCriticalError }.firstOrNull() ?: false

        // When both flags are true, only UpdateNeeded is dispatched because that branch is checked
        // first and returns.
        when {
            updateNeeded -> {
                dispatchWrapper.dispatch(SplashAction.SetStateMachine(SplashStateMachine.UpdateNeeded))
                return
            }
            criticalError -> {
                dispatchWrapper.dispatch(SplashAction.SetStateMachine(SplashStateMachine.IsCriticalError))
                return
            }
        }

        val userSession = userSessionDao.getSessionFlow()
        // Under the authenticator's lock, so a 401 at startup does not refresh the session a second time
        val confirmedUserSession = TokenRefreshAuthenticator.mutex.withLock {
            val userSessionValue = userSession.firstOrNull()
            // A missing session yields false through the elvis, so no refresh is dispatched.
            val needsRefreshOnInit =
                userSessionValue?.let {
                    Clock.System.now().isAfterNotNull(it.accessCookieExpire?.toKotlinInstant())
                } ?: false

            if (needsRefreshOnInit) {
                dispatchWrapper.dispatch(AuthAction.RefreshCookies)
            }
            // Wait until the stored session is no longer expired
            userSession.first {
                Clock.System.now().isBeforeOrNull(it?.accessCookieExpire?.toKotlinInstant())
            }
        }

        withContext(Dispatchers.Main) {
            // A null session, or one without credentials, takes the else branch to "start".
            if (confirmedUserSession?.hasCredentials() == true) {
                dispatchWrapper.dispatch(
                    NavigationAction.OpenActivityWithParams(
                        NavigationActivityParams.Fresh
                    )
                )
            } else {
                dispatchWrapper.dispatch(NavigationAction.ClearTopAndNavigate("start"))
            }
        }
    }
}
