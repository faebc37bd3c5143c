/*
 * Mutable phone input state: validity, parsed number, formatted text and chosen country, all unset
 * by default.
 */
package io.amuse.android.presentation.custom.views.phone_view

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

data class PhoneViewState(
    var isValid: Boolean = false,
    var number: PhoneNumber? = null,
    var formattedNumber: String? = null,
    var selectedCountry: Country? = null,
)
