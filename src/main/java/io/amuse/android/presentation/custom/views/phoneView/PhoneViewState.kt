/*
 * Mutable state of a phone input: validity, parsed number, formatted text and chosen country. The
 * number can only be written, through setNumber, but it still counts in the data class's equals
 * and copy.
 */
package io.amuse.android.presentation.custom.views.phoneView

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

data class PhoneViewState(
        var isValid: Boolean = false,
        private var number: PhoneNumber? = null,

        var formattedNumber: String? = null,
        var selectedCountry: Country? = null) {

    fun setNumber(number: PhoneNumber?) {
        this.number = number
    }

}
