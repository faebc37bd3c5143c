/*
 * Re-authenticates requests that OkHttp reports as rejected by retrying them with the session's
 * current cookies. Under a shared mutex it reads the session from the repository flow and
 * dispatches a cookie refresh when the access cookie has expired. It then suspends until the flow
 * yields a session whose cookie has not expired and copies that session's cookies into the retried
 * request. runBlocking holds the OkHttp calling thread for the whole wait.
 */
package io.amuse.android.data.network.interceptor

import io.amuse.android.core.data.repository.UserSessionRepository
import io.amuse.android.data.cache.entity.auth.UserSessionEntity
import io.amuse.android.data.network.annotation.NonAuth
import io.amuse.android.domain.redux.auth.action.AuthAction
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.util.extension.isBeforeOrNull
import io.amuse.android.util.extension.isSameOrAfterNotNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import kotlinx.datetime.toKotlinInstant
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.Invocation

class TokenRefreshAuthenticator(
    val dispatchWrapper: DispatchWrapper,
    private val userSessionRepository: UserSessionRepository
) : Authenticator {

    /**
     * Obtained once; each authenticate call collects it anew with first or firstOrNull.
     */
    private val currentUserSessionFlow = userSessionRepository.getAuthSessionFlow()

    override fun authenticate(route: Route?, response: Response): Request? {
        // Retrofit tags the requests it builds with an Invocation; requests without one are never
        // treated as NonAuth.
        val invocation = response.request.tag(Invocation::class.java)
        val nonAuth = invocation?.method()?.getAnnotation(NonAuth::class.java)
        if (nonAuth != null) return null // Requests marked NonAuth are not authenticated
        return runBlocking {
            mutex.withLock {
                val currentUserSessionEntity: UserSessionEntity? =
                    currentUserSessionFlow.firstOrNull()
                if (currentUserSessionEntity != null && !currentUserSessionEntity.hasCredentials()) {
                    // If you're not authorised you can't be refreshed
                    return@runBlocking null
                }
                if (Clock.System.now()
                        .isSameOrAfterNotNull(currentUserSessionEntity?.accessCookieExpire?.toKotlinInstant())
                ) {
                    // The refreshed session is not returned here; it is awaited on the flow below.
                    dispatchWrapper.dispatch(AuthAction.RefreshCookies)
                }
                // Wait until the session holds a cookie that has not expired
                val newCookies = currentUserSessionFlow
                    .first { currentUserSessionEntity ->
                        Clock.System.now().isBeforeOrNull(
                            currentUserSessionEntity?.accessCookieExpire?.toKotlinInstant()
                        )
                    }
                // Returning null makes OkHttp give up and hand back the failed response.
                if (newCookies == null || !newCookies.hasCredentials()) return@runBlocking null

                // Replaces any Cookie header; with accessCookie "a=1" and refreshCookie "b=2" it
                // sends "a=1;b=2".
                response.request.newBuilder().header(
                    "Cookie", "${newCookies.accessCookie};${newCookies.refreshCookie}"
                ).build()
            }
        }
    }

    companion object {
        /** Also held by the splash's refresh, so only one refresh of the session runs at a time. */
        val mutex = Mutex()
    }
}
