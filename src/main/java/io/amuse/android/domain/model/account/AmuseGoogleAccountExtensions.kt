@file:JvmName("AmuseGoogleAccountKt")

package io.amuse.android.domain.model.account

import com.google.android.gms.auth.api.signin.GoogleSignInAccount

/**
 * Valid only when email, Google id and id token are all non-null and non-empty; names and photo
 * URL are not checked.
 */
fun AmuseGoogleAccount.isValid(): Boolean =
    !email.isNullOrEmpty() && !googleId.isNullOrEmpty() && !googleIdToken.isNullOrEmpty()

/**
 * A missing photo URL is stored as an empty string, not as the text "null".
 */
fun GoogleSignInAccount.toAmuseGoogleAccount() = AmuseGoogleAccount(
    email = email,
    googleId = id,
    googleIdToken = idToken,
    photoUrl = photoUrl?.toString().orEmpty(),
    firstName = givenName,
    lastName = familyName
)
