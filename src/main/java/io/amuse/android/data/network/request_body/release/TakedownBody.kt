/*
 * Carries one required takedown reason string.
 */
package io.amuse.android.data.network.request_body.release

data class TakedownBody(val takedownReason: String)
