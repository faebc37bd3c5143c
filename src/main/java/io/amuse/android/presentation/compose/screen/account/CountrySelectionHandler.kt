/*
 * Turns a picked list index into an UpdateCountryCode action carrying that entry's code, looked up
 * in the delegate's current list.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.runtime.State
import io.amuse.android.domain.model.country.Country
import io.amuse.android.domain.redux.account.AccountAction

private class CountrySelectionHandler(
    private val dispatcher: (AccountAction) -> Unit,
    private val countryListDelegate: State<List<Country>>,
) : (Int) -> Unit {
    /**
     * The index must fall inside the list as it is read now, since list indexing throws
     * IndexOutOfBoundsException otherwise.
     */
    override fun invoke(index: Int) {
        dispatcher(
            AccountAction.UpdateCountryCode(
                countryListDelegate.value[index].code
            )
        )
    }
}
