package io.amuse.android.domain.model.account

/**
 * photoUrl is never null, since the mapper stores the text of a missing photo URL rather than
 * null.
 */
data class AmuseGoogleAccount(
    val email: String?,
    val googleId: String?,
    val googleIdToken: String?,
    val photoUrl: String,
    val firstName: String?,
    val lastName: String?,
)
