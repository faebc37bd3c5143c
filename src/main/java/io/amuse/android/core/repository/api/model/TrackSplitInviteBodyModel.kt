package io.amuse.android.core.repository.api.model

/**
 * Invite details: a required name with optional email and phone number.
 */
data class TrackSplitInviteBodyModel(
    val name: String,
    val email: String?,
    val phoneNumber: String?
)
