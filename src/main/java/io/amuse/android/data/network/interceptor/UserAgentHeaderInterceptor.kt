/*
 * Adds a User-Agent header to every request that passes through it, naming the app version and
 * whether the active network is WiFi, cellular or something else. The connection type is looked up
 * anew on each request.
 */
package io.amuse.android.data.network.interceptor

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the User-Agent header with the app version and the current connection type.
 */
class UserAgentHeaderInterceptor(
    context: Context
) : Interceptor {

    private val mConnectivityManager: ConnectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private fun getConnectionType(): String = when (mConnectivityManager.activeNetworkInfo?.type) {
        ConnectivityManager.TYPE_WIFI -> "WiFi"
        ConnectivityManager.TYPE_MOBILE -> "Cellular"
        // Any other or missing connection type
        else -> "Other"
    }

    /**
     * On WiFi this yields "amuse-Android/7.9.0; WiFi".
     */
    private fun userAgent(): String = "amuse-Android/7.9.0; ${getConnectionType()}"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        // header replaces any User-Agent the request already had.
        requestBuilder.header("User-Agent", userAgent())
        return chain.proceed(requestBuilder.build())
    }

    companion object

}
