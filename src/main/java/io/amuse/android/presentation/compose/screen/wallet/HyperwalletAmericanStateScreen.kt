/*
 * Lets the user pick an American state from the store's config list and saves the choice to the
 * Hyperwallet payee state before going back. Picker ids are list indexes, but a picked item is
 * matched back to its state by its shown name.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue

import io.amuse.android.domain.model.americanState.AmericanState
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.hyperwalletPayee.HyperwalletPayeeAction
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.util.derivedSelectState
import io.amuse.android.presentation.compose.component.picker.LeadingResType
import io.amuse.android.presentation.compose.component.picker.ListPickerComponentM3
import io.amuse.android.presentation.compose.component.picker.PickerItem

import org.reduxkotlin.compose.rememberDispatcher

@Composable
fun HyperwalletAmericanStateScreen() {
    // Picker items are rebuilt from this list each time itemsProvider runs.
    val americanStates by derivedSelectState<AppState, List<AmericanState>> { configState.americanStates }
    val dispatch = rememberDispatcher()
    // On a pick, the state is found by name, so the first of any duplicate names wins and an
    // unmatched name throws; the dispatches run in order: validate the code, store the state and
    // its name, then navigate back.
    ListPickerComponentM3(itemsProvider = {
        americanStates.mapIndexed { index, americanState ->
            PickerItem(
                id = index,
                text = americanState.name,
                leadingResType = LeadingResType.RadioButton,
            )
        }
    },
        onItemPick = { pickerItem ->
            val state = americanStates.first { it.name == pickerItem.text }
            dispatch(HyperwalletPayeeAction.ValidateAmericanState(state.code))
            dispatch(HyperwalletPayeeAction.UpdateAmericanState(state))
            dispatch(HyperwalletPayeeAction.UpdateAmericanStateText(state.name))
            dispatch(NavigationAction.Back)
        },
    )
}
