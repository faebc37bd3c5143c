/*
 * Holds a required name plus a nullable email and phone number.
 */
package io.amuse.android.data.network.request_body.release

data class TrackSplitInviteBody(
    val name: String,
    val email: String?,
    val phoneNumber: String?
)
