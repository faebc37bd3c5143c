/*
 * Wraps a suspending network call so that its failures are turned into the callback's fallback
 * value rather than thrown. Since the function is inline with crossinline lambdas, its body is
 * copied into each caller.
 */
package io.amuse.android.domain.utils

import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import javax.net.ssl.SSLHandshakeException
import retrofit2.HttpException

/**
 * Runs [apiCall] and hands any exception it throws to [onNullOrExceptionCallback].
 * HTTP 401 and 404 responses yield null without calling the callback.
 */
suspend inline fun <T> ApiCallHandler(
    crossinline apiCall: suspend () -> T?,
    crossinline onNullOrExceptionCallback: suspend (exception: Exception?) -> T?,
): T? {
    try {
        // A null result from apiCall is returned as it is, and the callback does not run.
        return apiCall()
    } catch (unknownHost: UnknownHostException) {
        return onNullOrExceptionCallback(unknownHost)
    } catch (sslHandshake: SSLHandshakeException) {
        return onNullOrExceptionCallback(sslHandshake)
    } catch (http: HttpException) {
        if (http.code() == 401 || http.code() == 404) return null
        return onNullOrExceptionCallback(http)
    } catch (e: Exception) {
        // Cancellation must propagate; swallowing it would keep the coroutine running as if the
        // call had merely failed.
        if (e is CancellationException) throw e
        return onNullOrExceptionCallback(e)
    }
}
