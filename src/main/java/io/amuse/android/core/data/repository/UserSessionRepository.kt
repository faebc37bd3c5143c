/*
 * Keeps the user session and profile in sync between the Redux store and the local database, and
 * clears all local state on logout. At construction, two IO coroutines start: one writes each
 * session-state change from the store into the session table, and the other loads a saved session
 * back into the store. Logout signs out of third-party services, wipes the database and app files,
 * and then calls the caller's callback.
 */
package io.amuse.android.core.data.repository

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import io.amuse.android.AmuseApp
import io.amuse.android.data.cache.dao.UserDao
import io.amuse.android.data.cache.dao.UserSessionDao
import io.amuse.android.data.cache.database.AmuseDatabase
import io.amuse.android.data.cache.entity.auth.UserSessionEntity
import io.amuse.android.data.network.model.user.UserDto
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.userSession.UserSessionAction
import io.amuse.android.domain.redux.util.select.select
import io.amuse.android.misc.analytics.AppAnalytics
import io.customer.sdk.CustomerIO
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.datetime.toJavaInstant
import org.reduxkotlin.TypedStore
import timber.log.Timber

/**
 * The default scope uses a SupervisorJob, so a failure in one init coroutine does not cancel the
 * other.
 */
class UserSessionRepository(
    private val context: Context,
    private val userSessionDao: UserSessionDao,
    private val userDao: UserDao,
    private val dispatchWrapper: DispatchWrapper,
    private val store: TypedStore<AppState, Any>,
    private val amuseDatabase: AmuseDatabase,
    private val googleSignInClient: GoogleSignInClient,
    private val appAnalytics: AppAnalytics,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) {

    init {
        // Persist every change of the session state in the store to the database
        scope.launch(Dispatchers.IO) {
            callbackFlow {
                // awaitClose calls the unsubscribe function returned by select when collection
                // ends, so the store listener does not outlive the flow.
                val unsubscribe = store.select({ it.userSessionState }) { trySendBlocking(it) }
                awaitClose { unsubscribe() }
            }
                .map {
                    // Null expiries stay null. Because collectLatest is used below, a write still
                    // running when a newer state arrives is cancelled in favour of the newer one.
                    UserSessionEntity(
                        accessCookie = it.accessCookie,
                        accessCookieExpire = it.accessCookieExpire?.toJavaInstant(),
                        refreshCookie = it.refreshCookie,
                        refreshCookieExpire = it.refreshCookieExpire?.toJavaInstant(),
                        userId = it.userId,
                    )
                }
                .collectLatest { userSessionEntity ->
                    createOrUpdateUserSessionEntity(userSessionEntity)
                }
        }

        // Restore a complete stored session into the store
        scope.launch(Dispatchers.IO) {
            // A saved session is restored only when both cookies and the user id are present. A
            // missing expiry is dispatched as 0L.
            userSessionDao.getSession()?.let { userSessionEntity ->
                if (
                    userSessionEntity.accessCookie != null &&
                        userSessionEntity.refreshCookie != null &&
                        userSessionEntity.userId != null
                ) {
                    dispatchWrapper.dispatch(
                        UserSessionAction.SetUserSession(
                            userSessionEntity.accessCookie,
                            userSessionEntity.refreshCookie,
                            userSessionEntity.accessCookieExpire?.toEpochMilli() ?: 0L,
                            userSessionEntity.refreshCookieExpire?.toEpochMilli() ?: 0L,
                            userSessionEntity.userId,
                        )
                    )
                }
            }
        }
    }

    private suspend fun createOrUpdateUserSessionEntity(userSessionEntity: UserSessionEntity) {
        // A state without both cookies, such as a logged-out one, is never written, so the stored
        // row stays as it is. userId may still be null here.
        if (userSessionEntity.accessCookie == null || userSessionEntity.refreshCookie == null) {
            return
        }
        // If a row exists, it is updated only when it is unequal to the new entity. If there is no
        // row, the entity is inserted.
        userSessionDao.getSession()?.let { existingUserSessionEntity ->
            if (existingUserSessionEntity != userSessionEntity) {
                userSessionDao.update(userSessionEntity)
            }
        } ?: userSessionDao.insert(userSessionEntity)
    }

    suspend fun clearSession(navigate: () -> Unit) {
        // The stored user must be read here, before clearAllTables removes it. Google sign-out
        // runs only when that user has a googleId and a Google account is still signed in on the
        // device.
        val googleId =
            getCurrentUser()?.googleId?.let { if (isSignedIn()) it else null }
        if (googleId != null) {
            googleSignInClient.signOut()
        }
        Intercom.client().logout()
        // An IllegalStateException from CustomerIO is logged and swallowed, so the rest of logout
        // still runs.
        try {
            CustomerIO.instance().deleteDeviceToken()
            CustomerIO.instance().clearIdentify()
        } catch (e: IllegalStateException) {
            Timber.d(e)
        }

        amuseDatabase.clearAllTables()
        // Only the top-level entries of the files directory are deleted. If listFiles returns
        // null, nothing is removed.
        AmuseApp.appInstance.filesDir.listFiles()?.forEach { it?.delete() }

        appAnalytics.trackLogout()
        appAnalytics.reset()
        navigate()
    }

    /**
     * An existing user is replaced through deleteAllAndInsert. Otherwise the user is inserted.
     */
    suspend fun createOrUpdateUser(user: UserDto) {
        userDao.getCurrentUserSuspend()?.let {
            userDao.deleteAllAndInsert(user.toUserEntity())
        }
            ?: userDao.insert(user.toUserEntity())
    }

    fun getAuthSessionFlow() = userSessionDao.getSessionFlow()

    suspend fun getCurrentUser() = userDao.getCurrentUserSuspend()

    /**
     * This checks the device's Google Sign-In state, not the stored user.
     */
    fun isSignedIn(): Boolean {
        return GoogleSignIn.getLastSignedInAccount(context) != null
    }
}
