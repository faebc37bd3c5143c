package io.amuse.android.data.network.request_body.appsflyer

/**
 * Attribution body; the Appsflyer id may be null, but the advertising id must be given.
 */
data class AppsflyerBody(
    val appsflyerId: String?,
    val aaid: String,
)
