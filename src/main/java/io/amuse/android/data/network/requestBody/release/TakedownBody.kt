/*
 * Request body carrying a single required takedown reason string.
 */
package io.amuse.android.data.network.requestBody.release

data class TakedownBody(
    private val takedownReason: String,
)
