/*
 * Handles a country click on the phone picker by copying the current account data with that
 * country's code, dialing code and flag emoji in the phone fields. It stores the result and then
 * posts OnCountrySelected, which the fragment uses to return the data to the previous screen.
 */
package io.amuse.android.presentation.screens.authentication.signup.picker.phone

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import io.amuse.android.domain.interactors.country.GetCountriesUseCase
import io.amuse.android.domain.model.account.AccountStateData
import io.amuse.android.domain.model.country.Country
import io.amuse.android.presentation.screens.authentication.signup.picker.BasePickerViewModel
import io.amuse.android.presentation.screens.authentication.signup.picker.PickerEvent

class PhonePickerViewModel(
    application: Application,
    getCountries: GetCountriesUseCase,
    savedStateHandle: SavedStateHandle
) : BasePickerViewModel(application, getCountries, savedStateHandle) {

    override val isPhoneNumberPicker: Boolean = true

    override fun onCountryClick(countryModel: Country) {
        // copy keeps every other field; if accountStateData is null, data is null too.
        val data: AccountStateData? = accountStateData?.copy(
            phoneIsoCountryCode = countryModel.code,
            phoneNumberCountryDialingCode = countryModel.dialCode,
            phoneFlagEmoji = countryModel.countryEmoji
        )
        setStoredData(data)
        // postValue hands the event to the main thread later; if it is posted twice before
        // delivery, only the last value arrives.
        eventHandler.postValue(PickerEvent.OnCountrySelected)
    }
}
