/*
 * Adds country selection to the shared picker base. A click copies the country's name and code
 * into the stored account state, then posts OnCountrySelected, which the fragment answers by
 * returning that state.
 */
package io.amuse.android.presentation.screens.authentication.signup.picker.country

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import io.amuse.android.domain.interactors.country.GetCountriesUseCase
import io.amuse.android.domain.model.country.Country
import io.amuse.android.presentation.screens.authentication.signup.picker.BasePickerViewModel
import io.amuse.android.presentation.screens.authentication.signup.picker.PickerEvent

class CountryPickerViewModel(
    application: Application,
    getCountries: GetCountriesUseCase,
    savedStateHandle: SavedStateHandle,
) : BasePickerViewModel(application, getCountries, savedStateHandle) {

    override val isPhoneNumberPicker: Boolean = false

    override fun onCountryClick(countryModel: Country) {
        setStoredData(accountStateData?.copy(
            country = countryModel.name,
            isoCountryCode = countryModel.code,
        ))
        // postValue delivers the event later on the main thread, after setStoredData has already
        // run.
        eventHandler.postValue(PickerEvent.OnCountrySelected)
    }
}
