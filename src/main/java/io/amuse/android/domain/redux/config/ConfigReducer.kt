/*
 * Reduces ConfigAction into ConfigState. Each setter action replaces exactly one field on a copy,
 * and every other action returns the given state.
 */
package io.amuse.android.domain.redux.config

import org.reduxkotlin.Reducer

val configReducer: Reducer<ConfigState> = { state, action ->
    if (action is ConfigAction) {
        // LoadCountries reaches the else branch, because none of the setter cases match it.
        when (action) {
            is ConfigAction.SetCountries -> state.copy(
                countriesList = action.countries
            )

            is ConfigAction.SetLoadingCountries -> state.copy(
                countriesLoading = action.state
            )

            is ConfigAction.SetAvailableTimeZoneList -> state.copy(
                availableTimeZoneList = action.timeZoneList
            )

            is ConfigAction.SetAmericanStates -> state.copy(
                americanStates = action.americanStates
            )

            else -> state
        }
    } else {
        // Actions of other types return the same state instance untouched.
        state
    }
}
