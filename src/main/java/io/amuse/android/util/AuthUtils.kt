package io.amuse.android.util

import io.amuse.android.domain.utils.isValidEmail

fun toPlainText(email: String) = email.trim().lowercase()

fun isEmailFormatValid(email: String): Boolean {
    return isValidEmail(email)
}

fun checkEmailValid(email: String, isNormalized: Boolean = false): Boolean {
    val vEmail = if (!isNormalized) toPlainText(email) else email
    // Blank check runs first, so empty or whitespace-only input is rejected without calling the
    // format validator.
    return vEmail.isNotBlank() && isEmailFormatValid(vEmail)
}
