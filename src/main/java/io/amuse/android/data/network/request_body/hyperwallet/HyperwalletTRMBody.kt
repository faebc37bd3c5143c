/*
 * Data class holding a token and a type, both nullable, so either may be left out.
 */
package io.amuse.android.data.network.request_body.hyperwallet

data class HyperwalletTRMBody(val token: String?, val type: String?)
