/*
 * Adds a User-Agent to every request that passes through the OkHttp chain; it names the current
 * network type. When a session is stored, it also adds a token Authorization header.
 */
package io.amuse.android.core.repository.api

import android.content.Context
import android.net.ConnectivityManager

import io.amuse.android.core.repository.preferences.PreferenceHelper

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(context: Context, private val preferenceHelper: PreferenceHelper) : Interceptor {

    private val mConnectivityManager: ConnectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Recomputed for each request. With no active network the value is null, which gives "Other",
     * as do types other than mobile and Wi-Fi.
     */
    private val connectionType: String
        get() = mConnectivityManager.activeNetworkInfo?.let {
            when (it.type) {
                ConnectivityManager.TYPE_MOBILE -> "Cellular"
                ConnectivityManager.TYPE_WIFI -> "WiFi"
                else -> "Other"
            }
        } ?: "Other"

    private fun userAgent(): String =
            "amuse-Android/3.20.1; $connectionType"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        requestBuilder.header("User-Agent",  userAgent())
        val userData = preferenceHelper.userSessionData
        // The token is the second element of the stored session pair. header() replaces any
        // Authorization already on the request, and with no session the request goes out without
        // one.
        if (userData != null) requestBuilder.header("Authorization", "Token " + userData.second)
        return chain.proceed(requestBuilder.build())
    }

    companion object
}
