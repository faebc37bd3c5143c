/*
 * Picks a signup country from a typed phone number and dispatches SignupAction.SetCountry through
 * dispatchWrapper. Matching the leading digits against countryList dial codes narrows the
 * candidates, and libphonenumber settles the choice when more than one country matches.
 */
package io.amuse.android.core.data.repository

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

import io.amuse.android.domain.model.country.Country
import io.amuse.android.domain.redux.signup.SignupAction

internal suspend fun UserAndAccountRepository.setCountryFromPhoneNumber(phoneNumber: String, currentCountry: Country?) {
    // Empty input leaves the current country untouched.
    if (phoneNumber.isEmpty()) return

    try {
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        val hasLeadingPlus = phoneNumber.startsWith("+")
        val phoneNumberWithoutPlus = phoneNumber.removePrefix("+")
        // Only the leading digits are matched against the dial codes
        val e164 = phoneNumberWithoutPlus.takeWhile { it.isDigit() }

        // Several countries can share a dial code, such as 1, so this list can hold more than one
        // entry.
        val possibleCountries = countryList
            .filter { e164.startsWith(it.dialCode.toString()) }

        if (possibleCountries.isEmpty()) return

        // A single match is accepted only when the number has a leading plus, and this branch
        // dispatches even when that country is already current.
        if (possibleCountries.size == 1 && hasLeadingPlus) {
            val possibleCountry = possibleCountries.first()
            dispatchWrapper.dispatchOnMain(
                SignupAction.SetCountry(
                    possibleCountry,
                    currentCountry,
                    false
                )
            )
        } else {
            // Parsing with a null region requires a leading plus; without one,
            // NumberParseException is thrown and caught below, so nothing is dispatched.
            val regionCode = phoneNumberUtil.getRegionCodeForNumber(phoneNumberUtil.parse(phoneNumber, null))
            // Falls back to the first prefix match when the parsed region matches none of them.
            val country = possibleCountries.firstOrNull { it.regionCode == regionCode } ?: possibleCountries.first()

            // Skips the dispatch when the region is already selected.
            if (country.regionCode != currentCountry?.regionCode) {
                dispatchWrapper.dispatchOnMain(
                    SignupAction.SetCountry(
                        country,
                        currentCountry,
                        false
                    )
                )
            }
        }
    } catch (_: NumberParseException) {}
}
