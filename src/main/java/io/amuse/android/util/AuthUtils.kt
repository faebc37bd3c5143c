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

/**
 * The form the older ui/ screens call: AuthUtils.isEmailFormatValid(email) and
 * AuthUtils.parseSmsCode(input).
 */
object AuthUtils {

    fun isEmailFormatValid(email: String): Boolean = io.amuse.android.util.isEmailFormatValid(email)

    /**
     * The SMS code as typed, with the spaces taken out ("123 456" gives "123456"). Null when the
     * input is null, blank or holds anything other than digits and whitespace.
     */
    fun parseSmsCode(input: String?): String? {
        val code = input?.filterNot { it.isWhitespace() } ?: return null
        return if (code.isNotEmpty() && code.all { it.isDigit() }) code else null
    }
}
