/*
 * Removes the country-code prefix from a formatted phone number, sized by the parsed number's
 * country code.
 */
package io.amuse.android.util

import com.google.i18n.phonenumbers.Phonenumber

object PhoneUtil {
    fun makePhoneNumberAmuseInternational(formattedNumber: String, parsedNumber: Phonenumber.PhoneNumber): String {
        var formattedNumber = formattedNumber
        // E.g. code 44 and "+44 123" drop 2 + 2 characters, leaving "123".
        if (formattedNumber.length > parsedNumber.countryCode.toString().length) {
            // no need for double cc-s, starting 2 indices ahead
            formattedNumber = formattedNumber.substring(parsedNumber.countryCode.toString().length + 2, formattedNumber.length);
        }

        return formattedNumber
    }

}
