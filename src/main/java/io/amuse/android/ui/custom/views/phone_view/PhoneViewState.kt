/*
 * Holds the phone input's validity, parsed number, formatted text and chosen country as one
 * mutable value.
 */
package io.amuse.android.ui.custom.views.phone_view

import com.google.i18n.phonenumbers.Phonenumber

data class PhoneViewState(
    var isValid: Boolean = false,
    var number: Phonenumber.PhoneNumber? = null,
    var formattedNumber: String? = null,
    var selectedCountry: Country? = null
)
