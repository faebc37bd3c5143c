/*
 * Describes an invited split recipient: a required name, with optional email and phone number.
 */
package io.amuse.android.data.network.requestBody.release

data class TrackSplitInviteBody(
    private val name: String,
    private val email: String?,
    private val phoneNumber: String?,
)
