/*
 * Request body carrying a nullable appsflyerId and a required aaid.
 */
package io.amuse.android.data.network.requestBody.appsflyer

data class AppsflyerBody(
    val appsflyerId: String?,
    val aaid: String
)
