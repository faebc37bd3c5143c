/*
 * Reformats a phone-number string from scratch on each call. It strips separators and then feeds
 * the remaining characters one by one into a single reused as-you-type formatter for the given
 * default region.
 */
package io.amuse.android.presentation.compose.component.textField.m3

import android.telephony.PhoneNumberUtils

import com.google.i18n.phonenumbers.AsYouTypeFormatter
import com.google.i18n.phonenumbers.PhoneNumberUtil

class SimplePhoneNumberFormatter(defaultCountry: String) {
    /**
     * The formatter is stateful and shared across calls, so each `format` call must clear it
     * first.
     */
    private val formatter: AsYouTypeFormatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(defaultCountry)

    fun format(number: String): String {
        // Blank input comes back unchanged. Non-blank input that holds only separators, such as
        // "-", returns an empty string because no character is fed in.
        if (number.isBlank()) return number
        val filteredNumber = number.filter {
            PhoneNumberUtils.isNonSeparator(it)
        }
        formatter.clear()
        var lastInput: String? = ""
        for (character in filteredNumber) {
            lastInput = formatter.inputDigit(character)
        }
        // The formatter's output after the final character is the whole formatted number.
        return lastInput ?: number
    }
}
