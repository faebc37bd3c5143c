package io.amuse.android.domain.model.account

/**
 * photoUrl is never null: the mapper stores a missing photo URL as an empty string.
 */
data class AmuseGoogleAccount(
    val email: String?,
    val googleId: String?,
    val googleIdToken: String?,
    val photoUrl: String,
    val firstName: String?,
    val lastName: String?,
)
