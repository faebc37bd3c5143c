/*
 * Row model for the picker: gives the dial code as text and passes its country to the click
 * listener supplied by the view model.
 */
package io.amuse.android.presentation.screens.authentication.signup.picker

import androidx.databinding.BaseObservable
import io.amuse.android.domain.model.country.Country

class PickerItem(
    val country: Country,
    val isPhoneNumberPicker: Boolean,
    private val itemClickListener: (Country) -> Unit
) : BaseObservable() {
    fun getCountryDialCode() = country.dialCode.toString()

    fun onItemClick() {
        itemClickListener(country)
    }
}
