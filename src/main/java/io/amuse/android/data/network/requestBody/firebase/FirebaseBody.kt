/*
 * Wraps one required Firebase token string as a request body.
 */
package io.amuse.android.data.network.requestBody.firebase

class FirebaseBody(
    private val firebaseToken: String,
)
