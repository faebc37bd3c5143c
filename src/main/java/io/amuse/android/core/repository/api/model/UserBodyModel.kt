/*
 * Carries a user's names, contact, locale, password and third-party sign-in ids and tokens as one
 * value.
 */
package io.amuse.android.core.repository.api.model

/**
 * Eight fields lack defaults and must be passed, though any may be null; only artistName and email
 * are read-only.
 */
data class UserBodyModel(
    val artistName: String?,
    val email: String?,
    var newsletter: Boolean? = false,
    var password: String?,
    var firstName: String?,
    var lastName: String?,
    var country: String?,
    var phone: String?,
    var spotifyId: String?,
    var royaltyToken: String? = null,
    var userArtistRoleToken: String? = null,
    var profilePhoto: String? = null,
    var language: String? = null,
    var googleId: String? = null,
    var googleIdToken: String? = null,
    var firebaseToken: String? = null,
    var facebookId: String? = null,
    var facebookAccessToken: String? = null,
    var profileLink: String? = null,
    var smsCode: String? = null
)
