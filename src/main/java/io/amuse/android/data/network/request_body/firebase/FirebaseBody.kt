/*
 * Plain class rather than data class, so equality is by identity; it holds one required token
 * string.
 */
package io.amuse.android.data.network.request_body.firebase

class FirebaseBody(val firebase_token: String)
