/*
 * Posts a LogoutEvent to the event bus when OkHttp reports a 401, and never retries the request.
 */
package io.amuse.android.data.network.interceptor.logout

import com.priralio.rxeventbus.RxEventBus
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class LogoutAuthenticator : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.code == 401) {
            RxEventBus.notifySubscribers(LogoutEvent())
        }

        // Returning null tells OkHttp not to retry, so the 401 response goes back to the caller.
        return null
    }
}
