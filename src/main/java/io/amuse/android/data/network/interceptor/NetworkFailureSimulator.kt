package io.amuse.android.data.network.interceptor

import io.amuse.android.core.data.preferences.getAppSettings
import io.amuse.android.domain.Constants
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.information.InformationAction
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Response
import org.reduxkotlin.TypedStore

/**
 * Lets a debug build try the app's offline paths: while debug mode is on and the app settings hold
 * "simulate_network_failure", every request fails as if the host could not be reached, after a
 * snackbar naming the refused path. Release builds never read the switch.
 */
class NetworkFailureSimulator(
    private val dispatchWrapper: DispatchWrapper,
    private val store: TypedStore<AppState, Any>,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (Constants.isDebugMode() && getAppSettings().getBoolean(SIMULATE_NETWORK_FAILURE, false)) {
            dispatchWrapper.dispatch(
                InformationAction.ShowSnackBar("Simulated network failure: ${request.url.encodedPath}")
            )
            throw UnknownHostException("Simulated network failure for ${request.url.host}")
        }
        return chain.proceed(request)
    }

    companion object {
        const val SIMULATE_NETWORK_FAILURE = "simulate_network_failure"
    }
}
