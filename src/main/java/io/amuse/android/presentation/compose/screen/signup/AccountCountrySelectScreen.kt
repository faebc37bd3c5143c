/*
 * A signup country picker. It reads the country list and the current signup country from the Redux
 * store and turns the list into picker items with flag emoji. When the user picks an item, it
 * dispatches the set and validate country actions, then navigates back.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import io.amuse.android.domain.model.country.Country
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.signup.SignupAction
import io.amuse.android.domain.redux.util.derivedSelectState
import io.amuse.android.presentation.compose.component.picker.LeadingResType
import io.amuse.android.presentation.compose.component.picker.ListPickerComponentM3
import io.amuse.android.presentation.compose.component.picker.PickerItem
import io.amuse.android.util.extension.toCountryFlagEmoji
import org.reduxkotlin.compose.rememberDispatcher

@Composable
fun AccountCreationCountrySelectScreen() {
    val countryList = derivedSelectState<AppState, List<Country>> { configState.countriesList }
    val country = derivedSelectState<AppState, Country?> { signupState.country }
    val dispatch = rememberDispatcher()
    // The lambda is rebuilt only when the countryList state object changes, and it reads the
    // list's value when the picker calls it. Item ids are list indices, so the third country gets
    // id 2.
    val onDataLoad = remember(
        countryList
    ) {
        { ->
            with(countryList.value) {
                mapIndexed { index, _ ->
                    PickerItem(
                        id = index,
                        text = "${this[index].name} ( +${
                            this[index].dialCode
                        } )",
                        leadingResType = LeadingResType.Emoji,
                        emoji = this[index].code.toCountryFlagEmoji()
                    )
                }


            }
        }
    }
    val onItemClick: (PickerItem) -> Unit = remember(
        dispatch,
        countryList,
        country
    ) {
        { item: PickerItem ->
            // Picker items only carry their display text, so the country is matched by that text
            with(countryList.value) {
                // This label must be built exactly as in onDataLoad. Two countries with the same
                // name and dial code both resolve to the first one.
                firstOrNull { "${it.name} ( +${it.dialCode} )" == item.text }
            }?.let { countryPicked ->
                dispatch.invoke(SignupAction.SetCountry(countryPicked, country.value))
                dispatch.invoke(SignupAction.ValidateCountry(countryPicked))
            }
            // Runs whether or not a country matched, so an unmatched pick still closes the screen.
            dispatch.invoke(NavigationAction.Back)
        }
    }
    ListPickerComponentM3(itemsProvider = onDataLoad, onItemPick = onItemClick)
}
