/*
 * Records which social sign-in an email uses; isSocial is true if either flag is set.
 */
package io.amuse.android.domain.model.emailCheck

data class EmailCheck(
    val isFacebook: Boolean = false,
    val isGoogle: Boolean = false,
) {
    val isSocial: Boolean
        get() = isFacebook || isGoogle
}
