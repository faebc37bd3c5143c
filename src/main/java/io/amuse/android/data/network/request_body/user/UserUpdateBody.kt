/*
 * Holds a user update as one data class whose properties are all nullable, so any of them can be
 * left null when the object is built.
 */
package io.amuse.android.data.network.request_body.user

/**
 * artistName and email are read-only, while every other field is var and can be reassigned after
 * construction; the superclass shares this simple name but lives in another package.
 */
data class UserUpdateBody(
    val artistName: String?,
    val email: String?,
    var newsletter: Boolean?,
    var password: String?,
    var firstName: String?,
    var lastName: String?,
    var country: String?,
    var phone: String?,
    var royaltyToken: String?,
    var userArtistRoleToken: String?,
    var profilePhoto: String?,
    var language: String?,
    var googleId: String?,
    var googleIdToken: String?,
    var firebaseToken: String?,
    var facebookId: String?,
    var facebookAccessToken: String?,
    var profileLink: String?,
    var smsCode: String?,
    var verifyPhone: Boolean?
) : io.amuse.android.data.network.requestBody.user.UserUpdateBody()
